/*
 * Declares the same version-check POST path twice, once returning a Retrofit Call for direct
 * execution and once returning an RxJava Observable.
 */
package com.dorlalor.lib_api.platform;

import com.dorlalor.lib_api.response.AppUpdateResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppService {

    @POST("system/app/checkVersionCode")
    Call<AppUpdateResponse> downloadApp(@Body RequestBody body);

    @POST("system/app/checkVersionCode")
    Observable<AppUpdateResponse> downloadApp2(@Body RequestBody body);
}
