/*
 * Delivers one synced page of students, then ends the sync on the last page.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.SyncStudentCallback

/**
 * 分页回调同步到的学生列表，没有下一页时结束
 */
fun <T> syncStudentPage(
    syncStudentListener: SyncStudentCallback<T>,
    totalPage: Int,
    pageNo: Int,
    finalStudentList: List<T>,
    hasNextPage: Boolean
) {
    syncStudentListener.onSyncedStudent(totalPage, pageNo, finalStudentList)
    // The end is set by hasNextPage, not by comparing pageNo with totalPage.
    if (!hasNextPage) {
        syncStudentListener.onFinish()
    }
}
