/*
 * Forwards an expired login during student sync to the callback's onLoginExpired.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback

suspend inline fun syncStudentLoginExpired(syncStudentListener: SyncStudentCallback<*>) {
    syncStudentListener.onLoginExpired()
}
