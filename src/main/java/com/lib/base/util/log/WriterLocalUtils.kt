/*
 * Appends text entries to three local files on external storage: an operation log, a backup file
 * and a score file, each kept in a directory set by initWritePath. Each non-empty write runs as a
 * ThreadUtils IO task. The task rebuilds its file path with createFile, opens the file in append
 * mode and reports true or false to an optional callback. The directory fields are shared state,
 * so initWritePath must run before any write; until then createFile gets an empty directory and
 * returns an empty path.
 */
package com.lib.base.util.log

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.util.log.EteLog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lib.base.util.DateUtil
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import java.util.Locale

object WriterLocalUtils {

//    文件后缀
    private const val LOG_SUFFIX = ".log"
    private const val SCORE_FILE_SUFFIX = ".csv"
    private const val BACKUP_FILE_SUFFIX = ".txt"

    /**
     * Becomes true after the first mounted check and is never set back to false, so later
     * createFile calls skip the storage query.
     */
    private var isSdCardExist: Boolean = false
    /**
     * Hold the last paths built by createFile; each write overwrites its own path before use, and
     * an empty string means no file path was built.
     */
    private var mLogFilePath = ""
    private var mScorePath = ""
    private var mBackupFilePath = ""
    /**
     * Set only by initWritePath; an empty value makes createFile return an empty path.
     */
    private var mLogDirPath = ""
    private var mScoreDirPath = ""
    private var mBackupDirPath = ""

    private const val TAG = "WriterLocalUtils"

    /**
     * Stores the backup and log directories, builds their first file paths and then queues the
     * device-info block into both files; the score directory is left unchanged.
     */
    @JvmStatic
    fun initWritePath(backupPath: String, logPath: String, deviceId: String) {
        mBackupDirPath = backupPath
        mLogDirPath = logPath
        mBackupFilePath = createFile(backupPath, BACKUP_FILE_SUFFIX)
        mLogFilePath = createFile(mLogDirPath, LOG_SUFFIX)
        writeDeviceInfo(deviceId)
    }

    /**
     * 初始化文件路径，包含成绩文件目录
     *
     * @param backupPath String 备份文件目录
     * @param logPath String 操作日志文件目录
     * @param scoreDirPath String 成绩数据文件目录
     * @param deviceId String 设备的唯一标识
     */
    @JvmStatic
    fun initWritePath(backupPath: String, logPath: String, scoreDirPath: String, deviceId: String) {
        // Runs the three-argument setup first, so the device info is already queued before the
        // score directory is stored.
        initWritePath(backupPath, logPath, deviceId)

        mScoreDirPath = scoreDirPath
        // writeRunAchievement rebuilds mScorePath from mScoreDirPath before every score write, so
        // this value is replaced on that write.
        mScorePath = createFile(mBackupDirPath, BACKUP_FILE_SUFFIX)
    }

    /**
     * 创建相关的设备数据
     */
    private fun writeDeviceInfo(deviceId: String) {
//        记录该文件的设备
        val log = "\u8BBE\u5907\u540D\u79F0\uFF1A${DeviceUtils.getModel().uppercase(Locale.getDefault())}" +
                "\n\u7cfb\u7edf\u7248\u672c\uFF1Aandroid v${DeviceUtils.getSDKVersionName()}" +
                "\n\u8BBE\u5907\u552F\u4E00\u6807\u8BC6\uFF1A${deviceId}" +
                "\nApp\u540D\u79F0\uFF1A${AppUtils.getAppName()}" +
                "\nApp\u7248\u672C\uFF1A${AppUtils.getAppVersionName()}" +
                "\nApp\u5305\u540D\uFF1A${AppUtils.getAppPackageName()}" +
                "\nAppVersionCode\uFF1A${AppUtils.getAppVersionCode()}" +
                "\nApp\u662F\u5426\u9996\u6B21\u5B89\u88C5\uFF1A${AppUtils.isFirstTimeInstall()}" +
                "\nApp\u662F\u5426\u4E3A\u8C03\u8BD5\u7248\uFF1A${AppUtils.isAppDebug()}" +
                "\nApp\u662F\u5426\u66F4\u65B0\uFF1A${AppUtils.isAppUpgraded()}"
        // Each write is queued as its own IO task, and this method returns without waiting for
        // either of them.
        writeOperation(log)
        writeBackupData(log)
    }

    /**
     * Builds dir/MODEL-vVERSION-DATE plus the suffix; for example, dir /sdcard/log, model abc and
     * version 1.0 give /sdcard/log/ABC-v1.0-DATE.log. Locale.ROOT keeps this upper-casing
     * independent of the device language, and the result of createOrExistsFile is not checked.
     */
    private fun createFile(dirPath: String, suffix: String): String {
        if (dirPath.isEmpty()) {
            // Signals a missing directory by posting an empty string on the BUS_INIT_WRITER_PATH
            // channel, then returns an empty path, so the caller's write ends in its catch and
            // returns false.
            LiveEventBus.get("BUS_INIT_WRITER_PATH", String::class.java).post("")
            return ""
        }

        /*检查SD卡是否存在*/
        if (!isSdCardExist && !isSdCardExist()) {
            ToastUtils.showShort("\u4E0D\u5B58\u5728SD\u5361")
            return ""
        }

        val filePath = "$dirPath/${DeviceUtils.getModel().uppercase(Locale.ROOT)}" +
                "-v${AppUtils.getAppVersionName()}" +
                "-${DateUtil.dateFormat(Date())}${suffix}"
        FileUtils.createOrExistsFile(filePath)
        return filePath
    }

    /**
     * 备份文件写入操作
     *
     * @param data String 备份数据
     * @param callback Function1<Boolean, Unit> 回调函数
     */
    @JvmOverloads
    @JvmStatic
    fun writeBackupData(data: String, callback: ((Boolean) -> Unit)? = null) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Rebuilt on every call, so the file name follows the current date and app version
                // rather than the values at initWritePath.
                mBackupFilePath = createFile(mBackupDirPath, BACKUP_FILE_SUFFIX)
                var writer: BufferedWriter? = null
                return try {
                    val date = DateUtil.long2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")
                    //true = append file
                    writer = BufferedWriter(FileWriter(mBackupFilePath, true))
                    // Each backup entry is timestamp,data followed by CRLF and an extra LF, so
                    // entries are separated by a blank line, unlike in the log and score files.
                    writer.write("$date,$data")
                    writer.write("\r\n\n")
                    writer.flush()
                    writer.close()
                    true
                } catch (e: Exception) {
                    // Closes whatever was opened before the failure; an IOException from close is
                    // only printed, and the task still returns false.
                    try {
                        writer?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    false
                }
            }

            // Passes the background result, false included, on to the callback.
            override fun onSuccess(result: Boolean) {
                callback?.invoke(result)
                cancel()
            }

            // Reached when the task fails outside the catch in doInBackground; the callback then
            // receives false.
            override fun onFail(t: Throwable) {
                super.onFail(t)
                callback?.invoke(false)
                cancel()
            }
        })
    }

    /**
     * 写入运行日志数据
     *
     * @param log String
     * @param isAddTime Boolean
     * @param callback Function1<Boolean, Unit> 回调函数
     */
    @JvmOverloads
    @JvmStatic
    fun writeOperation(log: String, isAddTime: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Rebuilt before each write, in the same way as the backup path.
                mLogFilePath = createFile(mLogDirPath, LOG_SUFFIX)

                //true = append file
                var writer: BufferedWriter? = null
                return try {
                    val date = DateUtil.long2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")
                    // Sends the timestamped line to EteLog whether or not isAddTime is set; the
                    // flag affects only the file.
                    EteLog.d(TAG, "$date,$log", false)

                    writer = BufferedWriter(FileWriter(mLogFilePath, true))
                    // With isAddTime the file gets timestamp,log, and without it the bare log;
                    // both forms end with CRLF.
                    if (isAddTime)
                        writer.write("$date,$log")
                    else
                        writer.write(log)
                    writer.write("\r\n")
                    writer.flush()
                    writer.close()
                    true
                } catch (e: Exception) {
                    try {
                        writer?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    false
                }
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
     * 写入成绩数据
     *
     * @param log String 跑步成绩
     * @param isAddTime Boolean    是否在每一行的开头添加时间戳
     */
    @JvmOverloads
    @JvmStatic
    fun writeRunAchievement(log: String = "", isAddTime: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        // Empty input, which is also the default, writes nothing and reports true to the callback
        // at once on the calling thread.
        if (log.isEmpty()) {
            callback?.invoke(true)
            return
        }

        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // mScoreDirPath stays empty unless the four-argument initWritePath has run, and in
                // that case this write returns false.
                mScorePath = createFile(mScoreDirPath, BACKUP_FILE_SUFFIX)

                //true = append file
                var writer: BufferedWriter? = null
                return try {
                    val date = DateUtil.long2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS")
                    EteLog.d(TAG, "$date,$log", false)

                    writer = BufferedWriter(FileWriter(mScorePath, true))
                    // isAddTime defaults to false here, so score lines are written as given unless
                    // the caller asks for the timestamp.
                    if (isAddTime)
                        writer.write("$date,$log")
                    else
                        writer.write(log)
                    writer.write("\r\n")
                    writer.flush()
                    writer.close()
                    true
                } catch (e: Exception) {
                    try {
                        writer?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    false
                }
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

    private fun isSdCardExist(): Boolean {
        // Stores the result so that a mounted state is remembered; an unmounted result leaves the
        // flag false, and the check repeats on the next call.
        isSdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        return isSdCardExist
    }

}

/** The operation log entry, for callers that use it without the object. */
fun writeOperation(log: String) = WriterLocalUtils.writeOperation(log)
