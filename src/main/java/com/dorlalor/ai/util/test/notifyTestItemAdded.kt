package com.dorlalor.ai.util.test

import com.dorlalor.ai.bean.TestItem

/**
 * 通知测试项已添加。
 *
 * @param mCallback 测试项添加回调
 * @param item 新增测试项
 */
fun notifyTestItemAdded(
    mCallback: (TestItem) -> Unit,
    item: TestItem
) {
    // Runs the callback synchronously, so any exception it throws reaches the caller.
    mCallback(item)
}
