package com.dorlalor.ai.util.test

/**
 * 设置考号。
 *
 * @param examNumber 考号
 */
fun clearExamNumber(examNumber: String) {
    // Stores examNumber as given rather than clearing it. Nothing happens when mStuNumber is null.
    TestInputUtil.mStuNumber?.set(examNumber)
}
