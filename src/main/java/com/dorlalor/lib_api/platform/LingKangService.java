/*
 * Declares two POST endpoints under exam-layout, one fetching the examinee list as LKStudent and
 * one submitting scores, both taking a prebuilt RequestBody.
 */
package com.dorlalor.lib_api.platform;

import com.dorlalor.lib_api.BaseResponse;
import com.dorlalor.lib_api.MyResponse;
import com.dorlalor.lib_api.bean.LKStudent;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LingKangService {

    @POST("exam-layout/GetExamineeList")
    Call<MyResponse<LKStudent>> syncData(@Body RequestBody body);

    @POST("exam-layout/ScoreSubmit")
    Call<BaseResponse> submitScore(@Body RequestBody body);


}
