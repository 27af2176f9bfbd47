/*
 * Reports an unsuccessful login HTTP response through onFail; the login callback takes only a
 * message, built from a fixed prefix and Retrofit's HTTP status message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse
import retrofit2.Response

internal class ReportLoginServerError(
    private val loginCallback: LoginCallback,
    private val response: Response<SmartSportsBaseResponse<SmartSportsLoginResponse>>
) {
    suspend operator fun invoke() {
        loginCallback.onFail("请求服务器错误: " + response.message())
    }
}
