/*
 * Ends an empty student sync; on page 1 it first reports zero total pages and an empty list.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback

suspend inline fun <T> syncStudentEmptyPage(pageNo: Int, syncStudentListener: SyncStudentCallback<T>) {
    if (pageNo == 1) syncStudentListener.onSyncedStudent(0, 1, ArrayList())

    syncStudentListener.onFinish()
}
