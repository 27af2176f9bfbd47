/*
 * Forwards a student-sync error string unchanged to the callback's onError, whatever the
 * callback's type argument.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback

internal class ReportSyncStudentError(
    private val syncStudentCallback: SyncStudentCallback<*>,
    private val error: String
) {
    suspend operator fun invoke() {
        syncStudentCallback.onError(error)
    }
}
