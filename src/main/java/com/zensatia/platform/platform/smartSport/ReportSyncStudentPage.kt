/*
 * Delivers one page of synced students to the callback, then calls onFinish after it when
 * hasNestPage is false.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.SyncStudentCallback

suspend inline fun <T> syncStudentPage(syncStudentListener: SyncStudentCallback<T>, totalPage: Int, pageNo: Int, finalStudentList: List<T>, hasNestPage: Boolean) {
    syncStudentListener.onSyncedStudent(totalPage, pageNo, finalStudentList)

    if (!hasNestPage) syncStudentListener.onFinish()
}
