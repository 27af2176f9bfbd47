package com.dorlalor.ai.util.test

/**
 * 初始化 mStartBeixin 和测试次数。
 *
 * @param mBx mStartBeixin 的值
 * @param count 测试次数
 */
fun initBeixinAndCount(mBx: String, count: String) {
    // Each field is null-checked separately, so one may be set while the other is skipped.
    TestInputUtil.mStartBeixin?.set(mBx)
    TestInputUtil.mTestCount?.set(count)
}
