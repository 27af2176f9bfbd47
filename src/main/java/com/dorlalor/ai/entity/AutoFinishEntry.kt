/*
 * Holds auto-finish settings, kept per sex as display strings, minutes and seconds, and
 * milliseconds, defaulting to five minutes (5 × 60 × 1000 = 300000).
 */
package com.dorlalor.ai.entity

import androidx.databinding.ObservableBoolean

data class AutoFinishEntry(
    var isOpen: Boolean = false,
    var statue: String = "关闭",
    var boy: String = "男：",
    var boyMinutesStr: String = "5",
    var boySecondStr: String = "0",
    var boyMinutes:Int = 5,
    var boySecond:Int = 0,
    var boyMill:Long = 300000L,
    var girl: String = "女：",
    var girlMinutesStr:String = "5",
    var girlSecondStr:String = "0",
    var girlMinutes: Int = 5,
    var girlSecond: Int = 0,
    var girlMill:Long = 300000L,
)

{
    /**
     * Copies isOpen only once, at construction; being outside the constructor, it is left out of
     * equals, hashCode and copy.
     */
    val isSwitchStatue: ObservableBoolean = ObservableBoolean(isOpen)


}
