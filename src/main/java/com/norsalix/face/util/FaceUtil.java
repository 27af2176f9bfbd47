/*
 * Wraps the PXInterface singleton in static calls for licensing and setup, a native template list
 * (push, erase, count), face detection, tracking, quality, mask and liveness scoring, enrollment,
 * and 1:1 and 1:N matching. Every method that takes a frame first checks that the byte array
 * length matches width and height, and returns early before any native call when it does not. Most
 * native return codes then pass through ErrCodeTrans, which maps known negative codes to ErrorCode
 * constants and leaves other values unchanged. Methods that return lists or result objects return
 * null both for errors and for empty outputs.
 */
package com.norsalix.face.util;

import android.text.TextUtils;

import com.norsalix.face.base.ErrorCode;
import com.norsalix.face.bean.ConfigData;
import com.norsalix.face.bean.FaceDetResult;
import com.norsalix.face.bean.FaceEnrollResult;
import com.norsalix.face.bean.FacePos;
import com.norsalix.face.bean.FaceQualityResult;
import com.norsalix.face.bean.FaceRecResult;
import com.norsalix.face.bean.LicHisInfo;
import com.norsalix.face.bean.LicServerInfo;
import com.norsalix.face.bean.LicenseInfo;
import com.norsalix.face.bean.MachineIdInfo;
import com.norsalix.face.bean.PersonInfo;
import com.norsalix.face.interfaces.PXInterface;

import java.util.ArrayList;
import java.util.List;

public class FaceUtil {

    /**
     * Log tag, the class's simple name, used by the android.util.Log calls in this class.
     */
    private static String TAG = FaceUtil.class.getSimpleName();
    /**
     * Both thresholds are public and non-final, so a write from any caller changes them for the
     * whole process.
     */
    public static float COMPARISON_THRES_HOLD = 0.68f;
    public static float LIVE_THRES_HOLD = 0.5f;
    /**
     * Face limit shared by both tracking methods. It starts at 1 and changes only through
     * setMaxFaceNum, so a new value applies to every later tracking call.
     */
    private static int mMaxFaceNum = 1;
    /**
     * Fixed string that getVersion returns. It does not come from the native layer.
     */
    private static final String VERSION = "1.1.0_82_4_imei";

    /**
     * 初始化 SDK
     */
    public static int init(ConfigData configData, int maxNum, LicenseInfo licInfo) {

        // The license check runs first, with the same config and license object. A negative code
        // skips all native setup, so init returns the translated license error; for example, -257
        // becomes ErrorCode.LICENSE_NOT_FOUND.
        int resultCode = PXInterface.getInstance().licenseStatus(configData, licInfo);
        if (resultCode < 0) {
            android.util.Log.d(TAG, "此SDK未取得授权，" + "errorCode = " + ErrCodeTrans(resultCode));
        } else if (resultCode >= 0) {
            // init fieldId and methodId
            PXInterface.getInstance().initFieldId();
            // Field and method id setup happens only on the licensed path, and always before the
            // native init call.
            PXInterface.getInstance().initMethodId();

            // resultCode is overwritten here, so the returned value reflects native init rather
            // than the license status. A 0 translates to ErrorCode.SUCCESS.
            resultCode = PXInterface.getInstance().init(configData, maxNum, licInfo);
            android.util.Log.d(TAG,
                    "初始化" + (resultCode == 0 ? "成功" : "失败，" + "resultCode = " + ErrCodeTrans(resultCode)));
        }

        return ErrCodeTrans(resultCode);
    }

    public static void destroy() {
        // Called statically on PXInterface rather than through getInstance().
        PXInterface.destroy();
    }

    /**
     * 模板列表初始化
     */
    public static int listInit() {
        int iRet = PXInterface.getInstance().listInit();
        return ErrCodeTrans(iRet);
    }

    /**
     * 模板列表清除
     */
    public static int listClear() {
        int iRet = PXInterface.getInstance().listClear();
        return ErrCodeTrans(iRet);
    }

    /**
     * 模板数目获取
     */
    public static int listCnt() {
        // A non-negative count passes through ErrCodeTrans unchanged. The one exception is an
        // empty list: its 0 becomes ErrorCode.SUCCESS. Negative codes become ErrorCode constants.
        int iRet = PXInterface.getInstance().listCnt();
        return ErrCodeTrans(iRet);
    }

    /**
     * 模板大小获取
     */
    public static int templateSize() {
        // Returned raw without ErrCodeTrans, unlike the other list calls, so a native error code
        // reaches the caller untranslated.
        return PXInterface.getInstance().templateSize();
    }

    /**
     * 单个模板入库
     *
     * @param extInfo 扩展信息
     * @return ErrorCode
     */
    public static int listPush(byte[] faceTpl, String userId, String extInfo) {
        //单人入库
        PersonInfo personInfo = new PersonInfo(faceTpl, userId, extInfo);
        // The PersonInfo is built from the arguments as given. faceTpl and userId get no null or
        // length check before the native push.
        int iRet = PXInterface.getInstance().listPush(personInfo);
        return ErrCodeTrans(iRet);
    }

    /**
     * 单个模板入库
     *
     * @return ErrorCode
     */
    public static int listPush(PersonInfo personInfo) {
        //单人入库
        return ErrCodeTrans(PXInterface.getInstance().listPush(personInfo));
    }

    /**
     * 单张图片入库
     */
    public static int listPushImage(byte[] bgr, int width, int height, String userId,
            String extInfo) {
        if (bgr == null) {
            return ErrorCode.INVALID_PARAM;
        }
        // A packed BGR frame has 3 bytes per pixel, so 640x480 needs exactly 921600 bytes. Any
        // other length, including a 640x480 I420 frame of 460800 bytes, is rejected before native
        // code runs.
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }

        // userId and extInfo go to the native call without a null check.
        int iRet = PXInterface.getInstance().listPushImage(bgr, width, height, userId, extInfo);
        return ErrCodeTrans(iRet);
    }

    /**
     * 批量模板入库
     */
    public static int listPushAll(List<PersonInfo> personInfoList) {
        // personInfoList must be non-null, because its size() is read to build the count argument
        // passed alongside the list.
        int iRet = PXInterface.getInstance().listPushAll(personInfoList.size(), personInfoList);
        return ErrCodeTrans(iRet);
    }

    /**
     * 判断指定id的模板是否存在
     */
    public static boolean templateExist(String userID) {
        // Returns the native boolean directly, so this method has no error-code path.
        return PXInterface.getInstance().listExists(userID);
    }

    /**
     * 名单内删除指定id的特征
     */
    public static int templateErase(String userId) {
        int iRet = PXInterface.getInstance().listErase(userId);
        return ErrCodeTrans(iRet);
    }

    /**
     * 检测人脸
     *
     * @param detObj 检测区域
     */
    public static int detectFace(byte[] bgr, int width, int height, int detObj, List<FacePos> facePosList) {

        // facePosList is the output list the native layer fills, so it must be non-null.
        if (bgr == null || facePosList == null) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }

        // On success the native value passes through unchanged when positive, 0 becomes
        // ErrorCode.SUCCESS, and -128 becomes ErrorCode.DETECT_NOT_FACE.
        int faceCnt = PXInterface.getInstance().detectFace(bgr, width, height, facePosList, detObj, 24, 640);
        return ErrCodeTrans(faceCnt);
    }

    /**
     * 红外活体
     */
    public static float detectLive(byte[] nearInfo, int width, int height, byte[] farInfo, int faceCnt,
            List<FacePos> faceNear, List<FacePos> faceFar, float[] allScore) {
        // The return type is float, so every failure comes back as ErrorCode.INVALID_PARAM or a
        // translated code widened to float. Callers receive scores and error codes through the
        // same value.
        int resultCode = ErrorCode.INVALID_PARAM;
        float score = 0;
        // faceCnt must be positive and both face lists non-empty before any frame is checked.
        if (nearInfo == null || farInfo == null || faceCnt <= 0) {
            return resultCode;
        }
        if (faceNear == null || faceNear.size() <= 0) {
            return resultCode;
        }
        if (faceFar == null || faceFar.size() <= 0) {
            return resultCode;
        }

        if (nearInfo.length <= 0 || nearInfo.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    nearInfo.length));
            return resultCode;
        }
        // The far frame must have the same width and height as the near frame, since one size is
        // passed for both.
        if (farInfo.length <= 0 || farInfo.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d" + "d height=%d bgr.length=%d", width,
                    height, nearInfo.length));
            return resultCode;
        }

        score = PXInterface.getInstance().detectLive(nearInfo, farInfo, width, height, faceCnt, faceNear, faceFar,
                50, allScore);
        // A negative score is truncated to int before translation; for example, -514.0f becomes
        // -514 and then ErrorCode.INVALID_PARAM. A score of 0 or more is returned as is.
        if (score < 0) {
            resultCode = ErrCodeTrans((int) score);
        } else {
            return score;
        }

        return resultCode;
    }

    /**
     * 可见光活体
     */
    public static float detectLiveColor(byte[] bgr, int width, int height, List<FacePos> faceList) {
        int resultCode = ErrorCode.INVALID_PARAM;
        float score = 0;
        if (bgr == null || faceList == null || faceList.size() <= 0) {
            return resultCode;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return resultCode;
        }
        // Same contract as detectLive, but with one BGR frame. The face count comes from
        // faceList.size() rather than a separate argument.
        score = PXInterface.getInstance().detectLiveColor(bgr, width, height, faceList.size(), faceList, 50);
        if (score < 0) {
            resultCode = ErrCodeTrans((int) score);
        } else {
            return score;
        }
        return resultCode;
    }

    /**
     * 可见光黑白活体
     */
    public static float detectLiveBW(byte[] bgr, int width, int height, List<FacePos> faceList) {
        int resultCode = ErrorCode.INVALID_PARAM;
        float score = 0;
        if (bgr == null || faceList == null || faceList.size() <= 0) {
            return resultCode;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return resultCode;
        }
        // Same flow as detectLiveColor, routed to the native detectLiveBW.
        score = PXInterface.getInstance().detectLiveBW(bgr, width, height, faceList.size(), faceList, 50);
        if (score < 0) {
            resultCode = ErrCodeTrans((int) score);
        } else {
            return score;
        }
        return resultCode;
    }

    /**
     * 人脸质量检测
     *
     * @param faceCnt  图像中人脸的个数
     * @param faceList 人脸框坐标
     * @return ErrorCode
     */
    public static int getFaceQuality(byte[] bgr, int width, int height, int faceCnt,
            List<FaceDetResult> faceList) {
        // faceCnt is not checked here; it goes to the native call unchanged with the list.
        if (bgr == null || faceList == null) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }
        int iRet = PXInterface.getInstance().getFaceQuality(bgr, width, height, faceCnt, faceList);

        // Only negative results are translated, so a 0 stays 0 instead of becoming
        // ErrorCode.SUCCESS as it does in most methods here.
        if (iRet < 0) {
            iRet = ErrCodeTrans(iRet);
        }

        return iRet;
    }

    /**
     * 注册单张人脸
     *
     * @param faceIdx   需要注册的人脸下标
     * @param anaJudge  抗攻击等级
     * @param enrollRet 批量注册结果
     * @return ErrorCode
     */
    public static int enroll(byte[] bgr, int width, int height, int faceIdx, float anaJudge,
            List<FaceEnrollResult> enrollRet) {

        if (bgr == null || enrollRet == null) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }
        // faceIdx and anaJudge go to the native layer without a range check. The native call fills
        // enrollRet.
        int iRet = PXInterface.getInstance().enroll(bgr, width, height, faceIdx, anaJudge, enrollRet);
        return ErrCodeTrans(iRet);
    }

    /**
     * 快速注册
     *
     * @param anaJudge  抗攻击等级
     * @param enrollRet 快速注册结果
     * @return ErrorCode
     */
    public static int quicklyEnroll(byte[] bgr, int width, int height, float anaJudge,
            List<FacePos> faceList, List<FaceEnrollResult> enrollRet) {
        // At least one face box is required, and the face count passed to native is the list's
        // size.
        if (bgr == null || faceList == null || enrollRet == null || faceList.size() == 0) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }

        int iRet = PXInterface.getInstance().quicklyEnroll(bgr, width, height, anaJudge, faceList.size(), faceList,
                enrollRet);
        return ErrCodeTrans(iRet);
    }

    /**
     * 1:1模板比对
     *
     * @param localTpl 本地模板
     * @param faceTpl  图象模板
     * @return float
     */
    public static float templateOneToOne(byte[] localTpl, byte[] faceTpl) {
        float score = 0.0f;
        if (localTpl == null || faceTpl == null) {
            // Only null is rejected, so empty templates reach the native call with length 0.
            return ErrorCode.INVALID_PARAM;
        }

        // 比对模板
        score = PXInterface.getInstance().templateOneToOne(localTpl, localTpl.length, faceTpl, faceTpl.length);
        // Same truncation as detectLive: a negative float score is cast to int, then mapped.
        // Non-negative scores are returned unchanged.
        if (score < 0) {
            score = ErrCodeTrans((int) score);
        }

        return score;
    }

    /**
     * 图片转模板
     */
    public static float imageToTemplate(byte[] bgr, int width, int height, byte[] faceTpl) {
        float iRet = 0.0f;
        if (bgr == null || faceTpl == null || faceTpl.length <= 0) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }
        // A throwaway face box, so callers who need only the template don't have to supply one.
        // Its contents are discarded after the call.
        FaceDetResult faceDetResult = new FaceDetResult();

        // faceTpl.length is passed with the buffer, so the caller must size the array beforehand;
        // templateSize reports the native template size.
        iRet = PXInterface.getInstance().imageToTemplate(bgr, width, height, faceTpl, faceTpl.length, faceDetResult);
        if (iRet < 0) {
            iRet = ErrCodeTrans((int) iRet);
        }
        return iRet;
    }

    /**
     * 图片转模板，另外可以得到人脸框坐标
     */
    public static float imageToTemplate(byte[] bgr, int width, int height, byte[] faceTpl,
            FaceDetResult faceDetResult) {
        float iRet = 0.0f;
        if (bgr == null || faceTpl == null || faceTpl.length <= 0 || faceDetResult == null) {
            return ErrorCode.INVALID_PARAM;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }

        // Same as the overload above, except the native layer writes the face box into the
        // caller's faceDetResult.
        iRet = PXInterface.getInstance().imageToTemplate(bgr, width, height, faceTpl, faceTpl.length, faceDetResult);
        if (iRet < 0) {
            iRet = ErrCodeTrans((int) iRet);
        }
        return iRet;
    }

    /**
     * 图象 1:N 比对
     *
     * @param bgr    图象人脸信息bgr
     * @param width  图象宽度
     * @param height 图象高度
     * @return 识别结果
     */
    public static FaceRecResult imageOneToN(byte[] bgr, int width, int height) {
        // Failures return null rather than an ErrorCode, so the cause is visible only in the log.
        if (bgr == null) {
            LogUtil.d(TAG, "imageOneToN invalid param");
            return null;
        }
        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return null;
        }

        List<FaceRecResult> result = new ArrayList<>();
        // Passes 1 for both n and maxNum. ErrCodeTrans runs before the iRet < 0 test, so that test
        // sees the translated value.
        int iRet = ErrCodeTrans(PXInterface.getInstance().imageOneToN(bgr, width, height, 1, 1, result));

        // Null covers three cases: an error code, no result entry, and a first entry whose match
        // list is empty. Otherwise only the first entry is returned.
        if (iRet < 0 || result.size() <= 0 || result.get(0).getMatchResults().size() <= 0) {
            LogUtil.d(TAG, "imageOneToN fail, errorCode = " + iRet);
            return null;
        } else {
            return result.get(0);
        }
    }

    /**
     * 图象 1:N 比对
     *
     * @param bgr    图象人脸信息bgr
     * @param width  图片宽度
     * @param height 图片高度
     * @param n      需要获取前 N 个结果
     * @param maxNum 最大验证人脸数目
     * @return 识别结果
     */
    public static List<FaceRecResult> imageOneToN(byte[] bgr, int width, int height, int n,
            int maxNum) {

        // n and maxNum must both be positive.
        if (bgr == null || n <= 0 || maxNum <= 0) {
            LogUtil.d(TAG, "imageOneToN invalid param");
            return null;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return null;
        }

        List<FaceRecResult> result = new ArrayList<>();
        int iRet = ErrCodeTrans(PXInterface.getInstance().imageOneToN(bgr, width, height, n, maxNum, result));

        // Only the first entry's match list is checked. Later entries are returned exactly as the
        // native call left them.
        if (iRet < 0 || result.size() <= 0 || result.get(0).getMatchResults().size() <= 0) {
            LogUtil.d(TAG, "imageOneToN fail, errorCode = " + iRet);
            return null;
        } else {
            return result;
        }
    }

    /**
     * 模板 1:N 比对
     *
     * @param fTemp 图象模板
     * @return 识别结果
     */
    public static FaceRecResult templateOneToN(byte[] fTemp) {
        // 是否需要 fTempLen 作为参数传入？
        if (fTemp == null || fTemp.length == 0) {
            LogUtil.d(TAG, "templateOneToN invalid param");
            return null;
        }

        List<FaceRecResult> result = new ArrayList<>();
        // Asks for the top 1 result, with the template length taken from the array itself.
        int iRet = ErrCodeTrans(PXInterface.getInstance().templateOneToN(fTemp, fTemp.length, 1, result));

        if (iRet < 0 || result.size() <= 0 || result.get(0).getMatchResults().size() <= 0) {
            LogUtil.d(TAG, "templateOneToN fail, errorCode = " + iRet);
            return null;
        } else {
            return result.get(0);
        }
    }

    /**
     * 模板 1:N 比对
     *
     * @param fTemp 图象模板
     * @param n     需要获取前 N 个结果
     * @return 识别结果
     */
    public static FaceRecResult templateOneToN(byte[] fTemp, int n) {
        // 是否需要 fTempLen 作为参数传入？
        if (fTemp == null || fTemp.length == 0 || n <= 0) {
            LogUtil.d(TAG, "templateOneToN invalid param");
            return null;
        }

        List<FaceRecResult> result = new ArrayList<>();
        // Even when n is above 1, only result.get(0) is returned below, and any further entries in
        // the list are not passed back.
        int iRet = ErrCodeTrans(PXInterface.getInstance().templateOneToN(fTemp, fTemp.length, n, result));

        if (iRet < 0 || result.size() <= 0 || result.get(0).getMatchResults().size() <= 0) {
            LogUtil.d(TAG, "templateOneToN fail, errorCode = " + iRet);
            return null;
        } else {
            return result.get(0);
        }
    }

    /**
     * 人脸跟踪
     *
     * @param bgr       人脸信息 bgr
     * @param width     宽度
     * @param height    高度
     * @param minFace   最小人脸
     * @param frameStep 跟踪步长
     */
    public static List<FacePos> faceTracking(byte[] bgr, int width, int height, int minFace, int frameStep) {
        if (bgr == null) {
            LogUtil.d(TAG, "faceTracking invalid param");
            return null;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d bgr.length=%d", width, height,
                    bgr.length));
            return null;
        }

        // Negative minimum sizes are clamped to 0; for example, -5 becomes 0, while 0 and above
        // are kept.
        if (minFace < 0) {
            minFace = 0;
        }

        // A step of 0 or -3 becomes 1, and 1 or more is kept, so the native tracker always gets a
        // step of at least 1.
        if (frameStep <= 1) {
            frameStep = 1;
        }

        List<FacePos> faceCoordList = new ArrayList<>();
        // Uses the shared mMaxFaceNum together with a fixed leading 0 argument.
        int rtn = ErrCodeTrans(PXInterface.getInstance().faceTrack(0, bgr, faceCoordList, width, height, mMaxFaceNum,
                minFace, frameStep));

        // Null is returned both for an error and for a frame with no tracked faces.
        if (rtn < 0 || faceCoordList.size() <= 0) {
            LogUtil.d(TAG, "faceTracking fail, errorCode = " + rtn);
            return null;
        } else {
            return faceCoordList;
        }
    }

    /**
     * Same flow as faceTracking, but for an I420 frame and routed to the native I420FaceTrack,
     * with the same shared face limit and clamping.
     */
    public static List<FacePos> I420FaceTracking(byte[] data, int width, int height, int minFace, int frameStep) {
        if (data == null) {
            LogUtil.d(TAG, "faceTracking invalid param");
            return null;
        }

        // I420 uses 1.5 bytes per pixel, computed with integer division, so 640x480 needs exactly
        // 460800 bytes.
        if (data.length <= 0 || data.length != width * height * 3 / 2) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d data.length=%d", width, height,
                    data.length));
            return null;
        }

        if (minFace < 0) {
            minFace = 0;
        }

        if (frameStep <= 1) {
            frameStep = 1;
        }

        List<FacePos> faceCoordList = new ArrayList<>();
        int rtn = ErrCodeTrans(PXInterface.getInstance().I420FaceTrack(0, data, faceCoordList, width, height,
                mMaxFaceNum, minFace, frameStep));

        if (rtn < 0 || faceCoordList.size() <= 0) {
            LogUtil.d(TAG, "faceTracking fail, errorCode = " + rtn);
            return null;
        } else {
            return faceCoordList;
        }
    }

    /**
     * The value is stored without validation and takes effect on the next faceTracking or
     * I420FaceTracking call.
     */
    public static void setMaxFaceNum(int maxNum) {
        mMaxFaceNum = maxNum;
    }

    /**
     * 人脸跟踪返回带人脸质量的信息
     *
     * @param bgr       图像信息
     * @param width     宽度
     * @param height    高度
     * @param delayMs   延迟时间
     * @param faceCoord 人脸坐标
     */
    public static List<FaceQualityResult> getMoreFaceQuality(byte[] bgr, int width, int height,
            int delayMs, List<FacePos> faceCoord) {
        // A delayMs of exactly 0 is rejected, but negative values pass. faceCoord must hold at
        // least one face box.
        if (bgr == null || delayMs == 0 || faceCoord == null || faceCoord.size() == 0) {
            LogUtil.d(TAG, "getFaceQuality invalid param");
            return null;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d data.length=%d", width, height,
                    bgr.length));
            return null;
        }

        List<FaceQualityResult> res = new ArrayList<>();
        // The native layer fills res. Null is returned when res stays empty, even if iRet is not
        // negative.
        int iRet = ErrCodeTrans(PXInterface.getInstance()
                .getMoreFaceQuality(0, 0, bgr, width, height, delayMs, res, faceCoord));

        if (iRet < 0 || res.size() <= 0) {
            LogUtil.d(TAG, "faceTracking fail, errorCode = " + iRet);
            return null;
        } else {
            return res;
        }
    }

    /**
     * Sends the frame and face boxes to the native getMaskScore, which writes into the caller's
     * scores array. That array is not checked here, so the caller allocates it.
     */
    public static int getFaceMaskScore(byte[] bgr, int width, int height, int faceCoordNum,
            List<FacePos> faceCoord, float[] scores) {
        // faceCoordNum is rejected only when it is 0. It is passed to native separately from the
        // list.
        if (bgr == null || faceCoordNum == 0 || faceCoord == null || faceCoord.size() == 0) {
            LogUtil.d(TAG, "getFaceMask invalid param");
            return ErrorCode.INVALID_PARAM;
        }

        if (bgr.length <= 0 || bgr.length != width * height * 3) {
            android.util.Log.i(TAG, String.format("FaceData Error: width=%d height=%d data.length=%d", width, height,
                    bgr.length));
            return ErrorCode.INVALID_PARAM;
        }

        int iRet = PXInterface.getInstance()
                .getMaskScore(0, 0, bgr, width, height, faceCoordNum, faceCoord, scores);

        // As in getFaceQuality, only negative results are translated, and non-negative values come
        // back raw.
        if (iRet < 0) {
            return ErrCodeTrans(iRet);
        }

        return iRet;
    }

    /**
     * Maps native codes to ErrorCode constants by exact value, and returns anything not listed,
     * including every positive value, unchanged. Both -4 and -144 become ErrorCode.FAIL, so the
     * two are indistinguishable afterwards. Several callers translate before testing iRet < 0, so
     * which branch they take depends on the sign of the mapped ErrorCode constant.
     */
    private static int ErrCodeTrans(int iCode) {
        switch (iCode) {
            case 0:
                iCode = ErrorCode.SUCCESS;
                break;
            case -2:
                iCode = ErrorCode.INIT_FAILED;
                break;
            case -4:
                iCode = ErrorCode.FAIL;
                break;
            case -128:
                iCode = ErrorCode.DETECT_NOT_FACE;
                break;
            case -144:
                iCode = ErrorCode.FAIL;
                break;
            case -17:
                iCode = ErrorCode.LICENSE_MISMATCH;
                break;
            case -18:
                iCode = ErrorCode.NOT_EXIST_OBJ;
                break;
            case -24:
                iCode = ErrorCode.OBJ_IS_EXIST;
                break;
            case -257:
                iCode = ErrorCode.LICENSE_NOT_FOUND;
                break;
            case -260:
                iCode = ErrorCode.LICENSE_READ_ERROR;
                break;
            case -261:
                iCode = ErrorCode.LICENSE_WRITE_ERROR;
                break;
            case -262:
                iCode = ErrorCode.LICENSE_BAD;
                break;
            case -514:
                iCode = ErrorCode.INVALID_PARAM;
                break;
            case -1281:
                iCode = ErrorCode.LICENSE_NETWORK_ERROR;
                break;
            case -1282:
                iCode = ErrorCode.LICENSE_USERNAME_PASSWORD;
                break;
            default:
                break;
        }
        return iCode;
    }

    //------------------------------------------------------------
    //
    //                 LICENSE MANAGE INTERFACE
    //
    //------------------------------------------------------------

    /**
     * 验证当前SDK的Licence状态
     *
     * @param configParam  渠道参数
     * @param licenseInfos Licence状态信息
     * @return ErrorCode
     */
    public static int getLicenseStatus(ConfigData configParam, LicenseInfo licenseInfos) {
        // Runs the same license query that init performs first, but without any native setup.
        // ErrCodeTrans is applied once for the log and again for the return.
        int resultCode = PXInterface.getInstance().licenseStatus(configParam, licenseInfos);
        android.util.Log.d(TAG, "getLicenseStatus = " + ErrCodeTrans(resultCode));
        return ErrCodeTrans(resultCode);
    }

    /**
     * 在线获取授权许可文件
     *
     * @param configParam 渠道参数
     * @param inputInfo   Licence参数信息
     * @return ErrorCode
     */
    public static int getLicenseOnLine(ConfigData configParam, LicServerInfo inputInfo) {
        // The native getLicense call receives the config and server info unchanged, and its code
        // is translated for both the log and the return.
        int result = PXInterface.getInstance().getLicense(configParam, inputInfo);
        android.util.Log.d(TAG, "getLicenseOnLine = " + ErrCodeTrans(result));
        return ErrCodeTrans(result);
    }

    /**
     * 获取硬件机器码
     *
     * @param configParam   渠道参数
     * @param outputMachine 机器码信息
     * @return ErrorCode
     */
    public static int getMachineId(ConfigData configParam, MachineIdInfo outputMachine) {
        // outputMachine must be non-null, since its fields are read for logging after the native
        // call fills them.
        int result = PXInterface.getInstance().getMachineId(configParam, outputMachine);
        android.util.Log.d(TAG, "getMachineId = " + ErrCodeTrans(result));
        android.util.Log.d(TAG, "getMachineId:outputFile = " + outputMachine.filePath);
        android.util.Log.d(TAG, "getMachineId:outMachineId = " + outputMachine.machineId);
        android.util.Log.d(TAG, "getMachineId:outMd5 = " + outputMachine.md5);
        return ErrCodeTrans(result);
    }

    /**
     * 获取剩余可用授权数
     *
     * @param configParam 渠道参数
     * @param inputInfo   Licence参数信息
     * @return 剩余授权数，失败时返回 ErrorCode
     */
    public static int getLicenseSurplusNum(ConfigData configParam, LicServerInfo inputInfo) {
        // One-element array used as an out-parameter: the native call writes the remaining count
        // into count[0].
        int[] count = new int[1];
        int result = PXInterface.getInstance().licenseCount(configParam, inputInfo, count);
        // On success the method returns count[0], not result, so a remaining count of 0 returns 0.
        // Failure returns the translated code.
        if (result < 0) {
            return ErrCodeTrans(result);
        }
        LogUtil.i(TAG, "getLicenseSurplusNum result = " + result);
        LogUtil.i(TAG, "getLicenseSurplusNum count = " + count[0]);
        return count[0];
    }

    public static int getHisLicLst(ConfigData configParam, LicServerInfo inputInfo, String beginTime,
            String endTime, List<LicHisInfo> licHisinfo) {
        // Null or empty strings become "", so the native call never receives null. The native
        // result is returned raw, without ErrCodeTrans.
        beginTime = (TextUtils.isEmpty(beginTime)) ? "" : beginTime;
        endTime = (TextUtils.isEmpty(endTime)) ? "" : endTime;

        // Empty strings fill the two remaining string arguments of the native call.
        int result = PXInterface.getInstance().licHisInfo(configParam, inputInfo, beginTime, endTime, "", "",
                licHisinfo);

        android.util.Log.d(TAG, "getHisLicLst = " + result);
        return result;
    }

    public static int getHisLicLst(ConfigData configParam, LicServerInfo inputInfo, String presenter,
            String window, String beginTime, String endTime, List<LicHisInfo> licHisinfo) {
        // All four strings are normalised the same way, null to "", before the native call. The
        // result again skips ErrCodeTrans.
        beginTime = (TextUtils.isEmpty(beginTime)) ? "" : beginTime;
        endTime = (TextUtils.isEmpty(endTime)) ? "" : endTime;
        presenter = (TextUtils.isEmpty(presenter)) ? "" : presenter;
        window = (TextUtils.isEmpty(window)) ? "" : window;

        int result = PXInterface.getInstance().licHisInfo(configParam, inputInfo, presenter, window, beginTime,
                endTime, licHisinfo);

        android.util.Log.d(TAG, "getHisLicLst = " + result);
        return result;
    }

    /**
     * 获取SDK版本
     *
     * @return 返回版本号
     */
	public static String getVersion()
	{
		// Returns the fixed VERSION string above.
		return VERSION;
	}
}
