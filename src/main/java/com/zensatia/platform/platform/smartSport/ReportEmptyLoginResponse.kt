/*
 * Reports an empty login response body through onFail with a fixed message and no code.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback

internal class ReportEmptyLoginResponse(
    private val loginCallback: LoginCallback
) {
    suspend operator fun invoke() {
        loginCallback.onFail("请求服务器错误, 响应消息体为空")
    }
}
