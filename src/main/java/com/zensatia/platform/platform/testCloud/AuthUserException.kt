package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.exception.HttpResponseException

/**
 * Turns an HTTP response exception into a "500" failure, passing the exception's message to the
 * auth callback.
 */
fun authUserException(callback: AuthUserCallback, exception: HttpResponseException) {
    callback.onFail("500", exception.message)
}
