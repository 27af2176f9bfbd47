/*
 * Builds unexecuted Retrofit calls for several score platforms; callers pass the platform's
 * display name as `url`, and a switch picks the case. The base URL lives in preferences under
 * "SET"/"第三方域名" with URL_JKKC3 as default, and RetrofitClient reads it through getBaseUrl on each
 * call. The two sync overloads request data from a platform, uploadScore maps Score records to
 * that platform's upload body, and syncDate asks for the server time. Most cases serialize a body
 * to JSON with Gson. Unknown names return null. As a side effect, sync stores the caller's key in
 * SPUtils under "MAC" or "PLANCODE".
 */
package com.dorlalor.lib_api;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dorlalor.lib_api.body.JKKCChannelBody;
import com.dorlalor.lib_api.body.JKKCChannelUpBody;
import com.dorlalor.lib_api.body.LingKangBody;
import com.dorlalor.lib_api.body.LingKangUpBody;
import com.dorlalor.lib_api.platform.JKKCChannelService;
import com.dorlalor.lib_api.platform.JKKCService;
import com.dorlalor.lib_api.platform.LingKangService;
import com.dorlalor.lib_api.util.EncryptionUtil;
import com.lib.base.entry.Score;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.core.Constant;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ServiceFactory {
    public static final String URL_JKKC2 = "https://exam.sportsvendor.example:8012/sports/partner/";
    /**
     * Used as the base URL until setBaseUrl stores another.
     */
    public static final String URL_JKKC3 = "http://203.0.113.19:8083/";
    public static final String URL_JKKC4 = "https://data.eduportal.example:9443/spi/physicalhealthtestdataupload/";

    /**
     * Retrofit发送单次最大报文
     */
    public static final int SYNC_PAGE_SIZE = 1000;
    /**
     * 智慧体育考试平台
     */
    public static final String PLATFORM_SPORTS_TEST_PLATFORM = "智慧体育考试平台";
    /**
     * 龙华教育局平台
     */
    public static final String PLATFORM_LONGHUA_EDU_PLATFORM = "龙华教育局平台";
    /**
     * 体测管理云平台
     */
    public static final String PLATFORM_TEST_CLOUD_PLATFORM = "体测管理云平台";
    /**
     * 健康快车
     */
    public static final String PLATFORM_jkkc1 = "健康快车（旧）";
    /**
     * These display names are the switch labels in sync and uploadScore, so editing the text
     * changes which callers match a case.
     */
    public static final String PLATFORM_jkkc2 = "健康快车渠道";
    /**
     * 其他第三方平台
     */
    public static final String PLATFORM_other = "第三方平台";

    public static String getBaseUrl() {
        String baseUrl = me.goldze.mvvmhabit.core.Constant.getSPValue("SET", "第三方域名", URL_JKKC3);
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        // A null or empty value is ignored and the previously stored URL stays in use.
        if (StringUtils.isEmpty(baseUrl)) return;
        me.goldze.mvvmhabit.core.Constant.setSPValue("SET", "第三方域名", baseUrl);
    }

    /**
     * @param startNo 起始编号
     * @param key     加密密钥||设备MAC
     * @return
     */
    public static Call sync(String url, int startNo, String... key) {
        // key[0] is the user key or partner device id and key[1] the project number;
        // PLATFORM_jkkc1 reads only key[0], while the other cases need two entries or throw
        // ArrayIndexOutOfBoundsException.
        Retrofit retrofit = RetrofitClient.getInstance();
        // A switch on a null String throws NullPointerException, so url must not be null.
        switch (url) {
            case PLATFORM_jkkc1://健康快车
                // The key is stored under "MAC" before the call is built, so it is saved even if
                // the request later fails.
                SPUtils.getInstance().put("MAC", key[0]);
                return retrofit.create(JKKCService.class).syncData(key[0]);

            case PLATFORM_jkkc2://健康快车第三方渠道
                JKKCChannelBody body = new JKKCChannelBody();
                body.setAndroidVersion(DeviceUtils.getSDKVersionName());
                body.setAppMac(DeviceUtils.getMacAddress());
                // startNo is sent as the page number, letting callers page through results.
                body.setPageNo(startNo);//开始标志
                body.setAppVersion(AppUtils.getAppVersionName());
                // The sign code is derived from key[0], which is also sent in plain as
                // partnerDeviceId below.
                String signCode = EncryptionUtil.encrypt(key[0], "SECRET_KEY_PLACEHOLDER", "SECRET_SALT_PLACEHOLDER");
                body.setCheckSignCode(signCode);
                body.setDeviceId(DeviceUtils.getUniqueDeviceId());
                body.setFirmwareVersion(Build.MODEL);
                body.setProjectNumber(key[1]);
                body.setPartnerDeviceId(key[0]);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
                return retrofit.create(JKKCChannelService.class).syncData(requestBody);

            case PLATFORM_other://第三方平台
                SPUtils.getInstance().put("MAC", key[0]);
                LingKangBody lingKangBody = new LingKangBody();
                lingKangBody.setExamEvent(key[1]);
                lingKangBody.setUserKey(key[0]);
                // The exam site comes from the stored "考核编号" setting rather than from the
                // arguments.
                lingKangBody.setExamSite(Constant.getSPValue("SET", "考核编号"));
                RequestBody lingKangRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(lingKangBody));
                return retrofit.create(LingKangService.class).syncData(lingKangRequestBody);

            default:
                // Callers get null for any platform name not listed and must check before
                // enqueueing.
                return null;
        }
    }


    /**
     * Builds the same requests as the varargs overload, with named parameters. One difference: the
     * channel case stores userKey under "PLANCODE" instead of "MAC".
     */
    public static Call sync(String url, String userKey, String proNum, int startNo) {
        Retrofit retrofit = RetrofitClient.getInstance();
        switch (url) {
            case PLATFORM_other://第三方平台

                SPUtils.getInstance().put("MAC", userKey);
                LingKangBody lingKangBody = new LingKangBody();
                lingKangBody.setExamEvent(proNum);
                lingKangBody.setUserKey(userKey);
                lingKangBody.setExamSite(Constant.getSPValue("SET", "考核编号"));
                RequestBody lingKangRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(lingKangBody));
                return retrofit.create(LingKangService.class).syncData(lingKangRequestBody);

            case PLATFORM_jkkc1://健康快车
                SPUtils.getInstance().put("MAC", userKey);
                return retrofit.create(JKKCService.class).syncData(userKey);

            case PLATFORM_jkkc2://健康快车第三方渠道

                JKKCChannelBody body = new JKKCChannelBody();
                body.setAndroidVersion(DeviceUtils.getSDKVersionName());
                body.setAppMac(DeviceUtils.getMacAddress());
                body.setAppVersion(AppUtils.getAppVersionName());
                // Saved before signing, so the plan code is kept for later reads whatever the
                // request outcome.
                SPUtils.getInstance().put("PLANCODE", userKey);
                String signCode = EncryptionUtil.encrypt(userKey, "SECRET_KEY_PLACEHOLDER", "SECRET_SALT_PLACEHOLDER");
                body.setCheckSignCode(signCode);
                body.setDeviceId(DeviceUtils.getUniqueDeviceId());
                body.setFirmwareVersion(Build.MODEL);
                body.setProjectNumber(proNum);
                body.setPartnerDeviceId(userKey);
                body.setPageNo(startNo);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
                return retrofit.create(JKKCChannelService.class).syncData(requestBody);
            default:
                return null;
        }
    }

    /**
     * Uses the channel service's time endpoint against whichever base URL is currently stored.
     */
    public static Call syncDate() {
        return RetrofitClient.getInstance().create(JKKCChannelService.class).datetime();
    }

    /**
     * param[0] is the device number or partner id and param[1] the exam event or project number.
     * Both are read in every listed case.
     */
    public static Call<BaseResponse> uploadScore(String url, List<Score> list, String... param) {
        Retrofit retrofit = RetrofitClient.getInstance();
        List<Score> list2 = new ArrayList<>();
        // When the base URL contains "sportsvendor", scores with an empty planId are dropped
        // first. For example, three scores with one lacking a planId upload as two. Only the local
        // reference is replaced, so the caller's list is unchanged.
        if (retrofit.baseUrl().url().toString().contains("sportsvendor")){
            for (Score score : list) {
                if (!StringUtils.isEmpty(score.getPlanId())){
                    list2.add(score);
                }
            }
            list = list2;
        }
        switch (url) {
            case PLATFORM_other:
                List<LingKangUpBody> mList = new ArrayList<>();
                for (Score score : list) {
                    LingKangUpBody bean = new LingKangUpBody();
                    bean.setScore(score.getAchievement());
                    bean.setDeviceNo(param[0]);
                    // This platform takes the plan id in examDate and the score's creation time in
                    // remark.
                    bean.setExamDate(score.getPlanId());
                    bean.setRemark(score.getCreateTime());
                    bean.setExamEvent(param[1]);
                    mList.add(bean);
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mList));
                return retrofit.create(LingKangService.class).submitScore(body);

            case PLATFORM_jkkc1:
            // Both health-express names share one upload body and endpoint.
            case PLATFORM_jkkc2: {//健康快车第三方渠道
                JKKCChannelUpBody upBody = new JKKCChannelUpBody();
                upBody.setAndroidVersion(DeviceUtils.getSDKVersionName());
                upBody.setAppMac(DeviceUtils.getMacAddress());
                upBody.setAppVersion(AppUtils.getAppVersionName());
                String signCode = EncryptionUtil.encrypt(param[0], "SECRET_KEY_PLACEHOLDER", "SECRET_SALT_PLACEHOLDER");
                upBody.setCheckSignCode(signCode);
                // In face-recognition read mode on models other than HT930 and HT950, the cached
                // face device id is sent. Its default is "", so an empty id goes out if none was
                // cached. Otherwise the unique device id is used.
                boolean isFaceReadMode=SPUtils.getInstance().getString("SET_读卡方式", "IC卡").equals("人脸识别");
                String DeviceId= SPUtils.getInstance().getString("SET_cache.key.face.device.id", "");
                if (isFaceReadMode&& !Build.MODEL.equalsIgnoreCase("HT930")&& ! Build.MODEL.equalsIgnoreCase("HT950")){
                    upBody.setDeviceId(DeviceId);
                }else {
                    upBody.setDeviceId(DeviceUtils.getUniqueDeviceId());
                }
                upBody.setFirmwareVersion(Build.MODEL);
                upBody.setProjectNumber(param[1]);
                upBody.setPartnerDeviceId(param[0]);
                // The filtered Score list is embedded as-is, so Gson serializes every Score field
                // into the body.
                upBody.setDataList(list);
                RequestBody upRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(upBody));
                return retrofit.create(JKKCChannelService.class).submitScore(upRequestBody);
            }
            default:
                // Unknown platform names yield null, as in sync.
                return null;
        }
    }
}
