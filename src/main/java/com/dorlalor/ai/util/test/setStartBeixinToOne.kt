package com.dorlalor.ai.util.test

/** 将 mStartBeixin 设置为 "1"。 */
fun setStartBeixinToOne() {
    // The value stored is the string "1", not a number. Nothing happens when mStartBeixin is null.
    TestInputUtil.mStartBeixin?.set("1")
}
