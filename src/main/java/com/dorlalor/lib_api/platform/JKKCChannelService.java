package com.dorlalor.lib_api.platform;

import com.dorlalor.lib_api.BaseResponse;
import com.dorlalor.lib_api.MyResponse;
import com.lib.base.entry.Student;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JKKCChannelService {
    /**
     * Bodies are prebuilt RequestBody objects, so the caller chooses the content type.
     */
    @POST("channel/upload-user-data")
    Call<BaseResponse> submitScore(@Body RequestBody body);

    @POST("channel/sync-user-data")
    Call<MyResponse<Student>> syncData(@Body RequestBody body);

    /**
     * appId 1002 is fixed in the path, matching the JKKCChannelUpBody default. The raw
     * ResponseBody leaves response parsing to the caller.
     */
    @GET("version-checkUpdate?appId=1002")
    Call<ResponseBody> checkUpdate(@Query("versionCode") String code, @Query("versionName") String name, @Query("deviceId") String deviceId);

    @GET("channel/datetime")
    Call<BaseResponse> datetime();

}
