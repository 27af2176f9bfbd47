/*
 * Passes a failed login's exception message to the login callback's onFail.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.exception.HttpResponseException

fun loginError(loginCallback: LoginCallback, exception: HttpResponseException) {
    loginCallback.onFail(exception.message)
}
