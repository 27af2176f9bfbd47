/*
 * Closes out a student sync that returned no more records.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.SyncStudentCallback

/**
 * 同步完成结束后调用
 */
fun <T> syncStudentEmpty(pageNo: Int, syncStudentListener: SyncStudentCallback<T>) {
    // Only on page 1, first report zero total pages and an empty list.
    if (pageNo == 1) {
        syncStudentListener.onSyncedStudent(0, 1, mutableListOf<T>())
    }
    syncStudentListener.onFinish()
}
