/*
 * Retrofit endpoints for the JKKC platform: both calls POST a RequestBody that the caller builds,
 * so the caller decides the serialization and content type. The relative paths resolve against the
 * base URL's path.
 */
package com.zensatia.platform.platform.jkkc

import com.zensatia.platform.response.jkkc.JKKCBaseResponse
import com.zensatia.platform.response.jkkc.JKKCResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface JKKCPlatformAPI {
    @POST("channel/sync-user-data")
    fun syncStudent(@Body body: RequestBody): Call<JKKCResponse>

    @POST("channel/upload-user-data")
    fun uploadStudentsAchievement(@Body body: RequestBody): Call<JKKCBaseResponse<Any>>
}
