/*
 * Wraps android.util.Log with a default tag and an optional timestamp prefix. The one-argument
 * methods forward to the tag versions with the default tag. Those versions replace a null tag with
 * the default and a null message with an empty string. When isAddTime is set, they prepend the
 * current time as yyyy-MM-dd HH:mm:ss.SSS followed by a comma.
 */
package com.zensatia.service.util.log

import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic

object EteLog {

    private const val TAG = "EteLog"

    private const val DATE_FORMAT_PATTERN_YMDHMSS = "yyyy-MM-dd HH:mm:ss.SSS"

    private val format: SimpleDateFormat = TimeUtils.getSafeDateFormat(DATE_FORMAT_PATTERN_YMDHMSS)

    /**
     * With one argument the value is the message, not the tag, because the tag overloads need log
     * passed explicitly.
     */
    @JvmStatic
    fun d(log: String?) {
        d(TAG, log)
    }

    @JvmStatic
    fun i(log: String?) {
        i(TAG, log)
    }

    @JvmStatic
    fun w(log: String?) {
        w(TAG, log)
    }

    @JvmStatic
    fun e(log: String?) {
        e(TAG, log)
    }

    @JvmStatic
    fun d(tag: String? = TAG, log: String?, isAddTime: Boolean = false) {
        var message = log ?: ""
        if (isAddTime) message = "${getTimeStr()},${log}"
        Log.d(tag ?: TAG, message)
    }

    @JvmStatic
    fun i(tag: String? = TAG, log: String?, isAddTime: Boolean = false) {
        var message = log ?: ""
        if (isAddTime) message = "${getTimeStr()},${log}"
        Log.i(tag ?: TAG, message)
    }

    @JvmStatic
    fun w(tag: String? = TAG, log: String?, isAddTime: Boolean = false) {
        var message = log ?: ""
        if (isAddTime) message = "${getTimeStr()},${log}"
        Log.w(tag ?: TAG, message)
    }

    @JvmStatic
    fun e(tag: String? = TAG, log: String?, isAddTime: Boolean = false) {
        var message = log ?: ""
        if (isAddTime) message = "${getTimeStr()},${log}"
        Log.e(tag ?: TAG, message)
    }

    @JvmStatic
    private fun getTimeStr(): String {
        return TimeUtils.getNowString(format)
    }

}
