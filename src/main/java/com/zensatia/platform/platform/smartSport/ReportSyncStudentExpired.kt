package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback

/**
 * Expiry is a separate signal here; onFinish is not called.
 */
suspend inline fun syncStudentCode1015(syncStudentListener: SyncStudentCallback<*>) {
    syncStudentListener.onLoginExpired()
}
