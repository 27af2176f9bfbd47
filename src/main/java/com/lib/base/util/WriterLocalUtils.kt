/*
 * Appends text to date-named files under two configured directories: backup data goes to .txt
 * files and operation logs go to .log files. initWritePath must be called first to store the
 * directories. Until then, each write resolves an empty path, posts a BUS_INIT_WRITER_PATH event
 * and returns without writing. Each write resolves the current file on the caller thread and
 * creates it if needed. It then appends on a single background thread and reports the outcome to
 * the optional callback.
 */
package com.lib.base.util

import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

object WriterLocalUtils {
    private var mBackupPath = ""
    private var mLogPath = ""

    fun initWritePath(backupPath: String, logPath: String) {
        mBackupPath = backupPath
        mLogPath = logPath

        createFile(backupPath, ".txt")
        createFile(mLogPath, ".log")
    }

    /**
     * Returns directory + separator + DateUtil.dateFormat(now) + suffix, or an empty string when
     * the directory is empty or external storage is not mounted. Callers treat an empty string as
     * "skip the write".
     */
    private fun createFile(path: String, suffix: String): String {
        if (path.isEmpty()) {
            LiveEventBus.get("BUS_INIT_WRITER_PATH", String::class.java).post("")
            return ""
        }
        // Once a mounted state has been seen, the cached flag short-circuits this check. Otherwise
        // the storage state is queried again, so a later mount is picked up.
        if (!isSdCardExist && !isSdCardExist()) {
            ToastUtils.showShort("不存在SD卡")
            return ""
        }
        // For example, path /a with suffix .log gives /a/<formatted date>.log, so a new file
        // starts whenever dateFormat yields a new value.
        val filePath = path + File.separator + DateUtil.dateFormat(Date()) + suffix
        val file = File(filePath)
        if (!file.exists()) {
            // mkdirs creates any missing parent directories. createNewFile can throw IOException,
            // which propagates to the caller of the write method.
            if (!file.isFile) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
        }
        return filePath
    }

    @JvmStatic
    @JvmOverloads
    fun writeBackupData(data: String, callback: ((Boolean) -> Unit)? = null) {
        val filePath = createFile(mBackupPath, ".txt")
        if (filePath.isEmpty()) {
            return
        }
        // The task runs on ThreadUtils' single-thread pool, so queued writes are appended one at a
        // time in submission order.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {

            override fun doInBackground(): Boolean {
                var writer: BufferedWriter? = null
                try {
                    // Append mode adds to the end of the current file instead of overwriting it.
                    writer = BufferedWriter(FileWriter(filePath, true))
                    writer.write(data)
                    // Each record is followed by CRLF plus an extra newline, which leaves a blank
                    // line between backup entries.
                    writer.write("\r\n\n")
                    writer.flush()
                    writer.close()
                } catch (e: Exception) {
                    // Closing here releases the file handle when write or flush fails. The failure
                    // is reported as false rather than thrown.
                    if (writer != null) {
                        try {
                            writer.close()
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }

                    }
                    return false
                }
                return true
            }

            override fun onSuccess(result: Boolean) {
                // The callback receives the doInBackground result, so a caught I/O error arrives
                // as false.
                callback?.invoke(result)
                cancel()
            }

            override fun onFail(t: Throwable) {
                super.onFail(t)
                // Exceptions that escape the task also reach the callback as false.
                callback?.invoke(false)
                cancel()
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun writeOperation(log: String, isAddTime: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        val filePath = createFile(mLogPath, ".log")
        if (filePath.isEmpty()) {
            return
        }
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {

            override fun doInBackground(): Boolean {
                var writer: BufferedWriter? = null
                try {
                    LogUtils.d(DateUtil.long2Str(System.currentTimeMillis()) + "," + log)
                    writer = BufferedWriter(FileWriter(filePath, true))
                    if (isAddTime) {
                        writer.write(DateUtil.long2Str(System.currentTimeMillis()) + "," + log)
                    } else {
                        writer.write(log)
                    }
                    // Each entry ends with a single CRLF, so log lines are contiguous, unlike
                    // backup records.
                    writer.write("\r\n")
                    writer.flush()
                    writer.close()
                } catch (e: Exception) {
                    if (writer != null) {
                        try {
                            writer.close()
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }

                    }
                    return false
                }
                return true
            }

            override fun onSuccess(result: Boolean) {
                callback?.invoke(result)
                cancel()
            }

            override fun onFail(t: Throwable) {
                super.onFail(t)
                callback?.invoke(false)
                cancel()
            }
        })
    }

    /**
     * Cached mount state. Once true it is never rechecked, because createFile short-circuits on
     * it.
     */
    private var isSdCardExist: Boolean = false

    // Checks the external storage state and caches the result
    private fun isSdCardExist(): Boolean {
        isSdCardExist = Environment.MEDIA_MOUNTED ==
                Environment.getExternalStorageState()
        return isSdCardExist
    }
}
