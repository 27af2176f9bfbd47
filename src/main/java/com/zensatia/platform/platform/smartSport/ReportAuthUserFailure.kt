/*
 * Reports a failed auth-user response through onFail with its message and its code, falling back
 * to "500" if null.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse

internal class ReportAuthUserFailure(
    private val callback: AuthUserCallback,
    private val result: SmartSportsBaseResponse<Boolean>
) {
    suspend operator fun invoke() {
        callback.onFail(result.code ?: "500", result.message)
    }
}
