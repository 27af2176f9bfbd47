package com.dorlalor.ai.util.test

import com.dorlalor.ai.bean.TestItem

/**
 * 通知批量签到完成。
 *
 * @param mCallback 批量签到回调
 * @param mTestItems 新增测试项列表
 */
fun notifyBatchCheckIn(
    mCallback: (List<TestItem>) -> Unit,
    mTestItems: List<TestItem>
) {
    // The list is passed on unchanged, and an empty list is still delivered.
    mCallback(mTestItems)
}
