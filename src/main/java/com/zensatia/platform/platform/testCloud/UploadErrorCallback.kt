/*
 * Forwards an error string unchanged to a score-upload callback of any type argument.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback

fun uploadErrorToCallback(
    callback: UploadScoreCallback<*>,
    error: String,
) {
    callback.onError(error)

}
