/*
 * Retrofit interface whose methods all send a from-source:inner header and return an unexecuted
 * Call. Gson decodes each Result body using the full generic type declared here. NetWork creates
 * the service and NetUtils enqueues its calls.
 */
package com.dorlalor.lib_cloud_pt.retrofit;

import com.dorlalor.lib_cloud_pt.bean.request.PlanScoreSaveAndroidReq;
import com.dorlalor.lib_cloud_pt.bean.response.PageInfo;
import com.dorlalor.lib_cloud_pt.bean.response.Result;
import com.dorlalor.lib_cloud_pt.bean.response.StudentPlanProjectVO;
import com.dorlalor.lib_cloud_pt.bean.response.VersionUpgradeInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SchoolService {


    /**
     * 最新版本
     */
    @GET("inner/android/application/latestVersion")
    @Headers("from-source:inner")
    Call<Result<VersionUpgradeInfo>> getLatestVersion(@Query("type") String type, @Query("version") String version);


    /**
     * 提交测评结果
     */
    @POST("inner/android/planScore/save")
    @Headers("from-source:inner")
    Call<Result> save(@Body PlanScoreSaveAndroidReq planScoreSaveAndroidReq);



    /**
     * Each map entry becomes one query parameter, with the value written in its string form.
     */
    @GET("inner/android/student/list")
    @Headers("from-source:inner")
    Call<Result<PageInfo<StudentPlanProjectVO>>> getStudentList(@QueryMap Map<String,Object> request);


}
