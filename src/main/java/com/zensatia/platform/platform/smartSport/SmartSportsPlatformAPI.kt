/*
 * Retrofit endpoints for the smart-sports exam platform. Login and logout return a login response,
 * and every endpoint except login sends a "token" header. GET calls turn their map into query
 * parameters, POST calls send theirs as a converted body, and every response is wrapped in
 * SmartSportsBaseResponse.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.bean.smartSport.SmartSportStudent
import com.zensatia.platform.bean.smartSport.SmartSportsScore
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse
import com.zensatia.platform.response.smartSport.SmartSportsMarkResponse
import com.zensatia.platform.result.smartSport.SmartSportsSyncStudentResult
import com.zensatia.platform.result.smartSport.SmartSportsUploadScoreResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin writes Map<String, Any> parameters with wildcard generics in the bytecode,
 * and Retrofit rejects wildcard parameter types when it builds the converters.
 */
@JvmSuppressWildcards
interface SmartSportsPlatformAPI {
    /**
     * Each path starts with "/", so Retrofit resolves it from the host root and drops any path
     * segment that is part of the base URL.
     */
    @POST("/sportsExam/examPlanDevice/login")
    fun login(@Body body: Map<String, String>): Call<SmartSportsBaseResponse<SmartSportsLoginResponse>>

    @POST("/sportsExam/examPlanDevice/check/item/servantAccount")
    fun authUser(
        @Header("token") token: String,
        @Body body: Map<String, Any>
    ): Call<SmartSportsBaseResponse<Boolean>>


    /**
     * Each map entry becomes one query parameter, so the caller chooses the filter keys.
     */
    @GET("/sportsExam/examPlanDevice/plan/student/listByProject")
    fun getStudentsByProjectCode(
        @Header("token") token: String, @QueryMap body: Map<String, Any>
    ): Call<SmartSportsBaseResponse<SmartSportsSyncStudentResult<SmartSportStudent>>>


    @POST("/sportsExam/examPlanDevice/upload/achievementByType")
    fun uploadStudentsAchievement(
        @Header("token") token: String,
        @Body body: Map<String, Any>
    ): Call<SmartSportsBaseResponse<SmartSportsUploadScoreResult<SmartSportsScore>>>

    @GET("/sportsExam/examPlanDevice/list/scoreTemplateRule")
    fun scoreTemplateRule(
        @Header("token") token: String,
        @QueryMap body: Map<String, Any>
    ): Call<SmartSportsBaseResponse<SmartSportsMarkResponse>>

    /**
     * Only the token is sent, and the result is parsed with the same response type as login.
     */
    @GET("/sportsExam/examPlanDevice/logout")
    fun logout(@Header("token") token: String): Call<SmartSportsBaseResponse<SmartSportsLoginResponse>>


}
