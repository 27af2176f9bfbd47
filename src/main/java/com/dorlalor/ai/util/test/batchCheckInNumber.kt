package com.dorlalor.ai.util.test

/**
 * 批量签到时填入增量考号。
 *
 * @param mIntNumber 起始考号数值
 * @param i 在起始考号上的增量
 */
fun batchCheckInNumber(mIntNumber: Long, i: Int) {
    // The sum is a Long, and toString drops leading zeros: 1000 + 3 gives "1003".
    TestInputUtil.mStuNumber?.set((mIntNumber + i).toString())
}
