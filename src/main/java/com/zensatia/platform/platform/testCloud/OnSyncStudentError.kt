/*
 * Reports a failed student sync by passing the HTTP exception's message to the callback's onError.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.exception.HttpResponseException

fun syncStudentException(syncStudentCallback: SyncStudentCallback<*>, exception: HttpResponseException) {
    syncStudentCallback.onError(exception.message)
}
