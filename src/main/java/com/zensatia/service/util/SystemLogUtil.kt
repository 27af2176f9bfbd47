/*
 * Dumps recent logcat output into a per-day file under a given directory by sending commands to a
 * Shell. It first sends su through the same Shell and only logs whether that worked, then appends
 * the logcat output. The returned flag reflects just the logcat command, and any exception yields
 * false.
 */
package com.zensatia.service.util

import android.util.Log
import com.zensatia.service.service.log.Shell
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object SystemLogUtil {

    private const val TAG = "SystemLogUtil"

    private const val OFFSET_TIME = 120000

    private val dateFormat = SimpleDateFormat("yyyy_MM_dd")

    private const val LOG_FILTER = "'^(?!.*(errlog.umeng.com)).*'"

    private val filterLogDateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS",Locale.US)

    @JvmStatic
    fun createSystemLog(mWriterDir: String): Boolean{
        return try {
            val shell = Shell("sh")
            // The date names the file as system_yyyy_MM_dd.log, and >> appends, so calls on the
            // same day add to one file.
            val date = dateFormat.format(Date())

            //为打开logcat需获取root权限
            val file = File(mWriterDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val resultCommand = shell.run("su")
            if (resultCommand.isSuccess) {
                Log.i(TAG, "Prepare Write system log (su) success.")
            } else {
                Log.i(TAG, "Prepare Write system log (su) failed. Error:" + resultCommand.stderr())
            }

            val systemLogPath = "${mWriterDir}/system_${date}.log"
            // The path is single-quoted so the shell treats it as one literal argument
            val result = shell.run("logcat -t 20000000 >> '${systemLogPath.replace("'", "'\\''")}'")
            if (result.isSuccess) {
                Log.i(TAG, "Write system log to $systemLogPath success.")
                Log.i(TAG, "Start upload system log.")
            } else {
                Log.i(TAG, "Write system log failed. Error:" + result.stderr())
            }
            result.isSuccess
        } catch (e: Exception) {
            Log.e(TAG, "Write system log to upload failed.Error:${e.message}")
            e.printStackTrace()
            false
        }
    }
}
