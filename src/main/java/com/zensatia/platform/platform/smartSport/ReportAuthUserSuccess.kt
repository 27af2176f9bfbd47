/*
 * Signals a successful auth-user call by invoking the callback's onSuccess with no data.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback

internal class ReportAuthUserSuccess(
    private val callback: AuthUserCallback
) {
    suspend operator fun invoke() {
        callback.onSuccess()
    }
}
