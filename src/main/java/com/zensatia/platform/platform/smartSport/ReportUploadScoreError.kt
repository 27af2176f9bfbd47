/*
 * Forwards a score-upload error string unchanged to the callback's onError, whatever the
 * callback's type argument.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.UploadScoreCallback

internal class ReportUploadScoreError(
    private val uploadScoreCallback: UploadScoreCallback<*>,
    private val error: String
) {
    suspend operator fun invoke() {
        uploadScoreCallback.onError(error)
    }
}
