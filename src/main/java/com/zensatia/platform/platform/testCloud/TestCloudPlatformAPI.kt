/*
 * Retrofit interface for the test cloud platform's endpoints; each method returns an unexecuted
 * Call, and the caller runs it and reads the TestCloudBaseResponse wrapper around the payload.
 * Login posts a string map as the body. The other three each send their token in the satoken
 * header. The student list is a GET whose map entries become query parameters, score upload posts
 * an already built RequestBody, and the user check posts a map and gets back a Boolean.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.bean.testCloud.TestCloudScore
import com.zensatia.platform.bean.testCloud.TestCloudStudent
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse
import com.zensatia.platform.response.testCloud.TestCloudLoginResponse
import com.zensatia.platform.result.testCloud.TestCloudSyncStudentResult
import com.zensatia.platform.result.testCloud.TestCloudUploadScoreResult

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Kotlin would compile Map<String, Any> parameters to wildcard types such as Map<String, ? extends
 * Object>, which Retrofit rejects when it parses method parameters, so wildcards are suppressed
 * for the whole interface.
 */
@JvmSuppressWildcards
internal interface TestCloudPlatformAPI {

    /**
     * 登录
     * @param body 请求参数
     * @return 平台返回包装后的数据
     *
     */
    @POST("ua/device/login/password")
    fun login(
        @Body body: Map<String, String>
    ): Call<TestCloudBaseResponse<TestCloudLoginResponse>>

    /**
     * 同步学生信息
     *
     * @param token 用户token
     * @param body 请求参数
     * @return 平台返回包装后的数据
     */
    @GET("pt/inner/android/student/list")
    fun syncStudent(
        @Header("satoken") token: String,
        @QueryMap body: Map<String, Any>
    ): Call<TestCloudBaseResponse<TestCloudSyncStudentResult<TestCloudStudent>>>

    /**
     * 上传学生成绩
     *
     * @param token 用户token
     * @param body 请求参数
     * @return 平台返回包装后的数据
     */
    @POST("pt/equipment/upload/score/v3")
    fun uploadStudentsAchievement(
        @Header("satoken") token: String,
        @Body body: RequestBody
    ): Call<TestCloudBaseResponse<TestCloudUploadScoreResult<TestCloudScore>>>

    /**
     * 校验用户
     *
     * @param token 用户token
     * @param body 请求参数
     * @return 平台返回包装后的数据
     */
    @POST("pt/equipment/check/item/servantAccount")
    fun authUser(
        @Header("satoken") token: String,
        @Body body: Map<String, Any>
    ): Call<TestCloudBaseResponse<Boolean>>
}
