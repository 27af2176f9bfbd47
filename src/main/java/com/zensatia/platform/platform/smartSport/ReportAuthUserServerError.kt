/*
 * Reports an unsuccessful auth-user HTTP response as a failure with code "500"; the message is a
 * fixed prefix plus Retrofit's HTTP status message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse
import retrofit2.Response

internal class ReportAuthUserServerError(
    private val callback: AuthUserCallback,
    private val response: Response<SmartSportsBaseResponse<Boolean>>
) {
    suspend operator fun invoke() {
        callback.onFail("500", "请求服务器错误: " + response.message())
    }
}
