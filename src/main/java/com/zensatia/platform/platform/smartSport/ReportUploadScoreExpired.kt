/*
 * Forwards an expired login during score upload to the callback's onLoginExpired.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.UploadScoreCallback

suspend inline fun uploadScoreLoginExpired(uploadScoreCallback: UploadScoreCallback<*>) {
    uploadScoreCallback.onLoginExpired()
}
