/*
 * Forwards an error string unchanged to a sync callback of any type argument.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.SyncStudentCallback

fun syncErrorToCallback(
    callback: SyncStudentCallback<*>,
    error: String,
) {
    callback.onError(error)

}
