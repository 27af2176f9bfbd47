/*
 * Turns an HTTP failure during student sync into an error callback that carries the exception's
 * message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.exception.HttpResponseException

internal fun syncStudentException(callback: SyncStudentCallback<*>, exception: HttpResponseException) {
    // 错误处理
    callback.onError(exception.message)
}
