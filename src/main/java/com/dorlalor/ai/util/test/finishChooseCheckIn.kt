package com.dorlalor.ai.util.test

import com.dorlalor.ai.bean.TestItem
import com.lib.base.dialog.MiniDialog

/**
 * 完成手选签到项：关闭弹窗，将新增测试项插到列表最前面并回调。
 *
 * @param miniDialog 选择弹窗
 * @param mTestItems 新增测试项列表
 * @param mCallback 签到完成回调
 */
fun finishChooseCheckIn(
    miniDialog: MiniDialog,
    mTestItems: List<TestItem>,
    mCallback: () -> Unit
) {
    // The dialog closes before the list changes and before the callback runs.
    miniDialog.dismissDialog()
    // The new items go in at index 0 in their given order. If items is null, nothing is added, but
    // the callback still runs.
    TestInputUtil.items?.addAll(0, mTestItems)
    mCallback()
}
