package com.dorlalor.ai.util.test

/**
 * 调用 beixinPlus 后设置考号。
 *
 * @param stuExamNum 考号
 */
fun setStuNumberAfterBeixinPlus(stuExamNum: String) {
    // beixinPlus runs first, and it still runs when mStuNumber is null and no number gets set.
    TestInputUtil.beixinPlus()
    TestInputUtil.mStuNumber?.set(stuExamNum)
}
