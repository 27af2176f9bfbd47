/*
 * Fails a login after an HTTP response exception, passing the exception's message straight to
 * onFail.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.exception.HttpResponseException

suspend inline fun loginException(loginCallback: LoginCallback, exception: HttpResponseException) {
    loginCallback.onFail(exception.message)
}
