/*
 * Records logcat output to rotating files by launching logcat as a background process in one
 * shared shell object. It keeps the pids of the recordings it started in a list, and it caps how
 * many files stay in each log directory. Each start runs on the cached pool: it builds the
 * command, launches it, reads the pid, stores it and passes the pid (or null on any failure) to
 * the callback on that pool thread. Stopping kills the pid, then removes it from the list. Old log
 * files are pruned on each stop.
 */
package com.lib.base.util.logcat

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.dorlalor.fastface.util.logcat.Shell
import com.elvishew.xlog.XLog
import com.lib.base.constant.Constant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * description：日志控制类。<p/>
 * 此类实现：<br/>
 * <ol>
 * <li>日志命令的存储，方便后续停止某条日志命令。</li>
 * <li>本地日志文件的循环覆盖策略控制。</li>
 * </ol>
 */
@SuppressLint("SimpleDateFormat")
object LogcatManager {

    /**
     * logcat's -r takes kilobytes, so 1024 * 10 gives 10240 KB per file, rotated across up to
     * LOG_FILE_COUNT files.
     */
    private const val LOG_FILE_SIZE = 1024 * 10                /*单个日志文件大小*/
    private const val LOG_FILE_COUNT = 50                      /*日志文件最大数量*/

    /**
     * logcat 过滤正则，排除包含以下关键字的日志。
     */
    private const val LOG_FILTER = "'^(?!.*(errlog.umeng.com|onIsLanguageAvailable|OnBootPhase_500|ReadResCallback|com.iflytek.speechcloud|Accessing hidden method)).*'"

    /**
     * APP_LOG_FILE_COUNT is also the pruning limit for all three log directories in
     * stopRecordLogcat and stopAllRecord.
     */
    private const val APP_LOG_FILE_SIZE = 1024 * 10            /*单个应用日志文件大小*/
    private const val APP_LOG_FILE_COUNT = 20                  /*日志文件最大数量*/
    /**
     * SimpleDateFormat is not thread-safe, so every use here is wrapped in synchronized on this
     * instance.
     */
    private val filterLogDateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
    private val logDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
    private const val RECORD_FILE_MAX_COUNT = 50
    /**
     * Guarded by its own lock, because pool threads add and remove pids at the same time.
     */
    private val logcatPidList = mutableListOf<String?>()
    private val shell = Shell("sh")

    /**
     * Runs once, on first access to the object; failures are only logged, so recording can still
     * be started afterwards.
     */
    init {
        //首次使用时，设置日志缓存到5M
        try {
            var result = shell.run("su")
            if (result.isSuccess) {
                Log.i("LogcatManager", "Prepare set log cache success.")
            } else {
                Log.e("LogcatManager", "Prepare set log cache fail:${result.stderr()}")
            }

            result = shell.run("logcat -G 5M -b main ")
            if (result.isSuccess) {
                Log.i("LogcatManager", "Set log cache to 5M success")
            } else {
                Log.e("LogcatManager", "Set log cache to 5M fail:${result.stderr()}")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e("LogcatManager", "Set log cache to 5M fail, error:${e.message}")
        }
    }

    /**
     * 启动某个文本日志记录。
     */
    @SuppressLint("ThreadUtils")
    fun startRecordLogcat(filePath: String, callback: (logcatPid: String?) -> Unit) {
        startRecordLogcat(filePath, null, LOG_FILE_SIZE, LOG_FILE_COUNT, callback)
    }

    /**
     * 启动某个文本日志记录。
     */
    @JvmStatic
    @JvmOverloads
    fun startRecordLogcatRightNow(filePath: String, callback: ((logcatPid: String?) -> Unit)? = null) {
        // The current time goes to logcat -T, so the recording starts at this moment and skips
        // lines already in the buffer.
        startRecordLogcat(filePath, synchronized(filterLogDateFormat) { filterLogDateFormat.format(Date()) }, LOG_FILE_SIZE, LOG_FILE_COUNT, { callback?.invoke(it) })
    }

    /**
     * 启动应用程序所有日志记录。
     */
    @JvmStatic
    @JvmOverloads
    fun startRecordAPPLogcat(filePath: String, callback: ((logcatPid: String?) -> Unit)? = null) {
        startRecordLogcat(filePath, null, APP_LOG_FILE_SIZE, APP_LOG_FILE_COUNT, { callback?.invoke(it) })
    }

    /**
     * Pruning runs before the empty check, so a null or empty pid still trims the directories;
     * only the kill is skipped.
     */
    fun stopRecordLogcat(logcatPid: String?) {
        checkAndDeleteOldLogcatLog(Constant.LOGCAT_LOG_APP, APP_LOG_FILE_COUNT)
        checkAndDeleteOldLogcatLog(Constant.LOGCAT_LOG_PROJECT, APP_LOG_FILE_COUNT)
        checkAndDeleteOldLogcatLog(Constant.LOG, APP_LOG_FILE_COUNT)
        if (TextUtils.isEmpty(logcatPid)) return
        ThreadUtils.getCachedPool().execute {
            try {
                val result = shell.run("kill -9 $logcatPid")
                if (result.isSuccess) {
                    XLog.i("Stop record logcat success, pid:$logcatPid")
                    // A pid is removed only after a successful kill; a failed kill leaves it
                    // listed for stopAllRecord to try again.
                    synchronized(logcatPidList) { logcatPidList.remove(logcatPid) }
                } else {
                    XLog.e("Stop record logcat failed. error:${result.stderr()}")
                }
            } catch (e: Exception) {
                XLog.e("Stop record logcat failed. error:${e.message}")
            }
        }
    }

    @SuppressLint("ThreadUtils")
    fun startRecordLogcat(filePath: String, startRecordTime: String?, logFileSizeKB: Int, logFileCount: Int, callback: (logcatPid: String?) -> Unit) {
        ThreadUtils.getCachedPool().execute {
            try {
                // parse only checks the format; a bad string throws, and the catch below then
                // calls back with null.
                val startTime = if (startRecordTime != null) {
                    synchronized(filterLogDateFormat) { filterLogDateFormat.parse(startRecordTime) }
                    "-T '$startRecordTime'"
                } else {
                    ""
                }
                // With the defaults this gives "logcat -r 10240 -n 50 -e <filter> -f <path> &",
                // where the trailing & sends logcat to the background.
                val logCommand = "logcat -r $logFileSizeKB -n $logFileCount $startTime -e $LOG_FILTER -f $filePath &"
                // The shell lock keeps any other command from running between the launch and echo
                // $!, so $! refers to this logcat.
                val (result, resultPid) = synchronized(shell) {
                    val started = shell.run(logCommand)
                    started to if (started.isSuccess) shell.run("echo $!") else null
                }
                if (result.isSuccess) {
                    if (resultPid != null && resultPid.isSuccess) {
                        val pid = resultPid.output()
                        synchronized(logcatPidList) { logcatPidList.add(pid) }
                        XLog.i("Start record logcat log success, pid:$pid ")
                        callback(pid)
                    } else {
                        XLog.e("Start record logcat log failed, error:${resultPid?.stderr()} ")
                        callback(null)
                    }
                } else {
                    XLog.e("Start record logcat failed. error:${result.stderr()}")
                    callback(null)
                }
            } catch (e: Exception) {
                XLog.e("Start record logcat failed. error:${e.message}")
                callback(null)
            }
        }
    }

    @JvmStatic
    @SuppressLint("ThreadUtils")
    fun stopAllRecord() {
        ThreadUtils.getCachedPool().execute {
            // Iterates over a copy, because stopRecordLogcat removes pids from the list on other
            // threads while this loop runs.
            synchronized(logcatPidList) { logcatPidList.toList() }.forEach {
                stopRecordLogcat(it)
            }
            checkAndDeleteOldLogcatLog(Constant.LOGCAT_LOG_APP, APP_LOG_FILE_COUNT)
            checkAndDeleteOldLogcatLog(Constant.LOGCAT_LOG_PROJECT, APP_LOG_FILE_COUNT)
            checkAndDeleteOldLogcatLog(Constant.LOG, APP_LOG_FILE_COUNT)
        }
    }

    /**
     * Sorts entries oldest first and deletes the surplus; for example, 23 entries with a maximum
     * of 20 delete indices 0 to 2. Subdirectories are counted too, and failed deletes are ignored.
     */
    fun checkAndDeleteOldLogcatLog(dirPath: String, maxFileCount: Int) {
        val parent = File(dirPath)
        if (!parent.exists() || !parent.isDirectory) return
        val listFiles: Array<out File> = parent.listFiles() ?: return
        if (listFiles.size > maxFileCount) {
            /* 按照修改时间升序排序，最旧的文件在前*/
            if (listFiles.size > 1) {
                listFiles.sortBy {
                    it.lastModified()
                }
            }
            listFiles.forEach {
                // Every entry name is logged at error level before any deletion.
                XLog.e("Log file:${it.name}")
            }
            val deleteFileCount = listFiles.size - maxFileCount
            for (i in 0 until deleteFileCount) {
                listFiles[i].delete()
            }
        }
    }
}
