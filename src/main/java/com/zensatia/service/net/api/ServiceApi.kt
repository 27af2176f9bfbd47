package com.zensatia.service.net.api

import com.zensatia.service.entry.hardware.HardwareConfig
import com.zensatia.service.entry.hardware.StateEntry
import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.net.bean.BaseResponse

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/** 服务接口 */
interface ServiceApi {

    /** 获取最新版本 */
    @GET("pt/inner/operation/application/version")
    fun getLatestVersion(
            @Query("type") type: String,
            @Query("version") version: String
    ): Call<BaseResponse<VersionUpgradeInfo>>

    /** 多文件上传 */
    @Multipart
    @POST("sys/device/log/save")
    fun uploadLogFile(@PartMap params: HashMap<String, RequestBody>): Call<BaseResponse<Boolean>>

    /** 上传硬件信息 */
    @POST("sys/device/data/batch/save")
    fun uploadHardwareInfo(@Body mConfig: HardwareConfig): Call<BaseResponse<StateEntry>>

    /**
     * 下载
     * @param url 下载链接（含域名）
     */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
