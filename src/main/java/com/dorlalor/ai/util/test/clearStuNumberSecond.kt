/*
 * Clears the exam number kept in TestInputUtil.mStuNumber.
 */
package com.dorlalor.ai.util.test

/** 清空考号。 */
fun clearStuNumberSecond() {
    // Has no effect if mStuNumber is null.
    TestInputUtil.mStuNumber?.set("")
}
