/*
 * Reports an empty auth-user response as a failure: code "500" and a fixed message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback

internal class ReportEmptyAuthUserResponse(
    private val callback: AuthUserCallback
) {
    suspend operator fun invoke() {
        callback.onFail("500", "服务器响应结果为空")
    }
}
