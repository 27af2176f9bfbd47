/*
 * Retrofit interface whose methods each return an unexecuted Call, with paths resolved against the
 * base URL of the Retrofit that creates it. checkUpdate always sends appId=1002 and adds its three
 * arguments as query parameters.
 */
package com.dorlalor.lib_cloud_pt.retrofit;

import com.dorlalor.lib_cloud_pt.bean.BaseResponse;
import com.dorlalor.lib_cloud_pt.bean.request.PlanScoreSaveAndroidReq;
import com.dorlalor.lib_cloud_pt.bean.response.Result;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceService {


    /**
     * 检查升级
     */
    @GET("version-checkUpdate?appId=1002")
    Call<ResponseBody> checkUpdate(@Query("versionCode") String versionCode, @Query("versionName") String versionName, @Query("deviceId") String deviceId);

    /**
     * 提交分数
     */
    @POST("inner/android/planScore/save")
    Call<Result> save(@Body PlanScoreSaveAndroidReq planScoreSaveAndroidReq);


    /**
     * The body is sent exactly as given, with no converter involved.
     */
    @POST("channel/upload-user-data")
    Call<BaseResponse> submitScore(@Body RequestBody requestBody);

}
