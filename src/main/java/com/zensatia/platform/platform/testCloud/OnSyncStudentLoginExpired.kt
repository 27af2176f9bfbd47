/*
 * Tells the student sync callback that the login has expired.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.SyncStudentCallback

fun syncStudentLoginExpired(syncStudentListener: SyncStudentCallback<*>) {
    syncStudentListener.onLoginExpired()
}
