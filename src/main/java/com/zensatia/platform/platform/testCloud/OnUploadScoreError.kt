/*
 * Reports a failed score upload by passing the HTTP exception's message to the callback's onError.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.exception.HttpResponseException

fun uploadScoreException(uploadScoreCallback: UploadScoreCallback<*>, exception: HttpResponseException) {
    uploadScoreCallback.onError(exception.message)
}
