/*
 * Turns an HTTP failure during score upload into an error callback that carries the exception's
 * message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.exception.HttpResponseException

internal fun uploadScoreException(callback: UploadScoreCallback<*>, exception: HttpResponseException) {
    // 错误处理
    callback.onError(exception.message)
}
