/*
 * Reports an HTTP exception during the auth-user call as a failure with fixed code "500" and the
 * exception's message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.exception.HttpResponseException

internal class ReportAuthUserException(
    private val callback: AuthUserCallback,
    private val exception: HttpResponseException
) {
    suspend operator fun invoke() {
        callback.onFail("500", exception.message)
    }
}
