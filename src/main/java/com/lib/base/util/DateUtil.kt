package com.lib.base.util

import com.blankj.utilcode.util.TimeUtils
import java.util.Date

/**
 * Date/time text in the default time zone.
 */
object DateUtil {
    @JvmStatic
    @JvmOverloads
    fun dateFormat(date: Date, pattern: String = "yyyy-MM-dd"): String = TimeUtils.date2String(date, pattern)

    @JvmStatic
    @JvmOverloads
    fun long2Str(millis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = TimeUtils.millis2String(millis, pattern)

    @JvmStatic
    fun formatTimestamp(millis: Long, pattern: String): String = long2Str(millis, pattern)

    /** -1 when time does not match the pattern. */
    @JvmStatic
    fun str2Long(time: String, pattern: String): Long = TimeUtils.string2Millis(time, pattern)
}
