/*
 * Reports a denied auth-user response as a failure, passing its message and its code, or "500"
 * when null.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse

internal class ReportAuthUserDenied(
    private val callback: AuthUserCallback,
    private val result: SmartSportsBaseResponse<Boolean>
) {
    suspend operator fun invoke() {
        callback.onFail(result.code ?: "500", result.message)
    }
}
