/*
 * Tells the score upload callback that the login has expired.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback

fun uploadScoreLoginExpired(uploadScoreCallback: UploadScoreCallback<*>) {
    uploadScoreCallback.onLoginExpired()
}
