package com.dorlalor.longhua_edu_api.api

import com.dorlalor.longhua_edu_api.response.LongHuaResponse
import com.dorlalor.longhua_edu_api.response.LongHuaResponseState

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 龙华教育体育网成绩上传接口
 */
interface LongHuaChannelService {

    /**
     * 按身份证号批量上传学生成绩
     */
    @POST("v1/batchUploadByIdcard/{appKey}")
    fun uploadScore(
        @Path("appKey") appKey: String,
        @Body body: RequestBody,
    ): Call<LongHuaResponse<LongHuaResponseState>>

}
