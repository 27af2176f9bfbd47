/*
 * Retrofit description of the exam platform's HTTP endpoints. SmartExamManager reaches it through
 * RetrofitClient.createExamApi() and enqueues the Call that each method returns. Every reply is
 * wrapped in BaseResponse. All methods except login send a token header. All methods except login
 * and validateUser also add the fixed header from-source:inner.
 */
package com.lib.smart.exam.api

import com.lib.smart.exam.bean.entry.FileEntry
import com.lib.smart.exam.bean.req.StudentEntryOrExitReq
import com.lib.smart.exam.bean.req.StudentScoreOrCheckedReq
import com.lib.smart.exam.bean.req.ValidateUserReq
import com.lib.smart.exam.bean.response.BaseResponse
import com.lib.smart.exam.bean.response.ExamCountResponse
import com.lib.smart.exam.bean.response.LoginResponse
import com.lib.smart.exam.bean.response.ScoreResponse
import com.lib.smart.exam.bean.response.ScoreUploadResponse
import com.lib.smart.exam.bean.response.StudentInfoResponse
import com.lib.smart.exam.bean.upload.AchievementSignUpload
import com.lib.smart.exam.bean.upload.StudentsScoreUpload

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ExamPlatformApi {

    //考生签名
    @POST("sportsExam/examPlanDevice/plan/student/sign")
    @Headers("from-source:inner")
    fun uploadAchievementSign(
        @Header("token") token: String, @Body body: AchievementSignUpload,
    ): Call<BaseResponse<String>>

    //设备登录
    @POST("sportsExam/examPlanDevice/login")
    fun login(@Body body: Map<String, String>): Call<BaseResponse<LoginResponse>>

    //上传文件
    @Multipart
    @POST("sportsExam/examPlanDevice/upload/file")
    @Headers("from-source:inner")
    fun uploadFile(
        @Header("token") token: String, @Part file: MultipartBody.Part,
        @Part("mac") deviceUuid: RequestBody
    ): Call<BaseResponse<FileEntry>>

    //考生考核成绩
    @POST("sportsExam/examPlanDevice/plan/student/achievement/upload")
    @Headers("from-source:inner")
    fun uploadStudentsAchievement(
        @Header("token") token: String,
        @Body body: StudentsScoreUpload
    ): Call<BaseResponse<ScoreUploadResponse>>

    //向考生定项目检录
    @POST("equipment/plan/student/check")
    @Headers("from-source:inner")
    fun examStudentChecked(
        @Header("token") token: String,
        @Body body: StudentScoreOrCheckedReq
    ): Call<BaseResponse<String>>

    //获得考生统计成绩
    @GET("sportsExam/examPlanDevice/plan/student/countExamination")
    @Headers("from-source:inner")
    fun getCountExamination(
        @Header("token") token: String,
        @Query("planCode") planCode: String,
        @Query("deviceUuid") deviceUuid: String
    ): Call<BaseResponse<ExamCountResponse>>

    //获取考生成绩列表
    @GET("sportsExam/examPlanDevice/plan/student/achievement/detail")
    @Headers("from-source:inner")
    fun getStudentAchievementDetail(
        @Header("token") token: String,
        @QueryMap body: Map<String, Any>
    ): Call<BaseResponse<ScoreResponse>>

    //考生进场或离场
    @POST("sportsExam/examPlanDevice/plan/student/entryOrExit")
    @Headers("from-source:inner")
    fun examStudentEntryOrExit(
        @Header("token") token: String,
        @Body body: StudentEntryOrExitReq
    ): Call<BaseResponse<String>>

    //根据项目码获取考生列表
    @GET("sportsExam/examPlanDevice/plan/student/listByProject")
    @Headers("from-source:inner")
    fun getStudentsByProjectCode(
        @Header("token") token: String,
        @QueryMap body: Map<String, Any>
    ): Call<BaseResponse<StudentInfoResponse>>

    //获取所有考生
    @GET("sportsExam/examPlanDevice/plan/student/listByPlan")
    @Headers("from-source:inner")
    fun getAllStudentsByPlan(
        @Header("token") token: String,
        @QueryMap body: Map<String, Any>
    ): Call<BaseResponse<StudentInfoResponse>>

    //查看项目最新人员身份
    @POST("sportsExam/examPlanDevice/check/item/servantAccount")
    fun validateUser(@Header("token") token: String,@Body body: ValidateUserReq): Call<BaseResponse<Boolean>>
}
