/*
 * Compresses a list of files and directories into one archive on an IO thread, and extracts an
 * archive on the caller's thread, reporting through an IZipCallback. zipDirFile filters the
 * sources, returns early when the target already exists, and tears down any earlier job. It then
 * runs startZipFile inside a ThreadUtils task. Progress, success and errors from the archive
 * operations reach the callback through the ZipProgress monitor held in mZipProgress. mTask and
 * mZipProgress are shared state, so only one tracked job exists at a time, and cancelTask clears
 * both.
 */
package com.zensatia.service.service.log

import android.Manifest
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zensatia.service.callback.log.IZipCallback
import com.zensatia.service.service.R
import com.zensatia.service.util.log.EteLog
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File

object ZipFileUtil {

    // 日志标签
    private const val TAG = "UploadLogManager"

    // 当前执行的压缩任务
    private var mTask: ThreadUtils.SimpleTask<String>? = null
    /**
     * Monitor of the current zip or unzip run; each startZipFile and unZipDirFile call replaces
     * it, and cancelTask clears it.
     */
    private var mZipProgress: ZipProgress? = null

    /**
     * @param fromZipPathList List<String>
     * @param toZipPath
     * @param zipPassword
     */
    @JvmStatic
    @JvmOverloads
    fun zipDirFile(
        fromZipPathList: List<String>,
        toZipPath: String,
        callback: IZipCallback,
        zipPassword: String? = null
    ) {
        EteLog.d(TAG, "Compress filePathList, $fromZipPathList")
        // Missing write permission fails with code -1 before any source is checked.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EteLog.d(TAG, "无读写权限")
            callback.onError(-1, UploadLogUtil.getString(R.string.upload_not_permission))
            return
        }
        // Only existing paths are kept, so one missing entry does not stop the rest; with [a, b]
        // and b missing, only a is zipped.
        val finalPathList = ArrayList<String>()
        fromZipPathList.forEach {
            if (FileUtils.isFileExists(it)) {
                finalPathList.add(it)
            } else {
                EteLog.d(TAG, "压缩文件/目录不存在, 目录:$it")
            }
        }
        // No existing source gives code -2, and onStart is never called.
        if (finalPathList.isEmpty()) {
            EteLog.d(TAG, "所有压缩文件/目录源不存在, 无法压缩, 目录:$fromZipPathList")
            callback.onError(-2, UploadLogUtil.getString(R.string.upload_zip_file_not_exists))
            return
        }

        // An existing target counts as success at once and is not rebuilt; onStart is not called.
        if (FileUtils.isFileExists(toZipPath)) {
            EteLog.d(TAG, "压缩文件已存在")
            callback.onSuccess(finalPathList, toZipPath)
            return
        }
        // Any running task and its monitor are torn down first, so only the latest call's callback
        // receives progress.
        cancelTask()
        callback.onStart()
        val task = object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                startZipFile(finalPathList, toZipPath, callback, zipPassword)
                // The result string is unused; completion reaches the callback through the
                // ZipProgress monitor, not through this task.
                return ""
            }

            override fun onSuccess(result: String?) {
                EteLog.d(TAG, "解压任务成功")
                cancelTask()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                EteLog.d(TAG, "解压任务失败error:[${t?.message}]")
                cancelTask()
            }

            override fun onDone() {
                super.onDone()
                EteLog.d(TAG, "解压任务完成")
                // State is cleared only if this task is still the current one, so an older task
                // finishing late cannot cancel a newer one.
                if (mTask === this) {
                    cancelTask()
                }
            }
        }
        // Stored before execution so a later zipDirFile or cancelTask can reach it.
        mTask = task
        ThreadUtils.executeByIo(task)
    }

    @JvmStatic
    private fun startZipFile(
        fromZipPathList: List<String>,
        toZipPath: String,
        callback: IZipCallback,
        zipPassword: String? = null
    ) {
        var mParameters: ZipParameters? = null
        val zipFile = File(toZipPath)
        // The monitor counts 100 per source, so with three sources each added entry moves the
        // overall figure by about a third.
        mZipProgress = ZipProgress(fromZipPathList, toZipPath, callback)
        try {
            val mZipFile = ZipFile(zipFile, mZipProgress)
            // GBK is the same file name charset that unZipDirFile sets when reading, so non-ASCII
            // names map consistently.
            mZipFile.setFileNameCharset("GBK")
            // 初始化压缩文件参数
            mParameters = ZipParameters()
            // DEFLATE 压缩, 普通压缩级别
            mParameters.compressionMethod = 8
            mParameters.compressionLevel = 5
            // 初始化设置密码
            if (zipPassword.isNullOrEmpty().not()) {
                mParameters.isEncryptFiles = true
                // 标准加密
                mParameters.encryptionMethod = 0
                mParameters.setPassword(zipPassword)
            }
            // 压缩文件夹，文件
            fromZipPathList.forEach {
                val file = File(it)
                // Each source is added as its own operation, which matches ZipProgress finishing
                // one 100 share per list entry.
                if (file.isDirectory) {
                    mZipFile.addFolder(file, mParameters)
                } else {
                    mZipFile.addFile(file, mParameters)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EteLog.d(TAG, "压缩文件夹错误error:[${e.message}]")
            // The partial target is deleted, so a later zipDirFile will not take it for a finished
            // archive through its existence check.
            FileUtils.delete(toZipPath)
        }
    }

    /**
     * 解压文件
     * @param fromZipPath String
     * @param toZipPath String
     * @param zipPassword String?
     */
    @JvmStatic
    @JvmOverloads
    fun unZipDirFile(
        fromZipPath: String,
        toZipPath: String,
        callback: IZipCallback,
        zipPassword: String? = null
    ) {
        val zFile = File(fromZipPath)
        val fz = File(toZipPath)
        try {
            // This runs on the caller's thread and overwrites the shared mZipProgress, so calling
            // it during a compression replaces that task's monitor.
            mZipProgress = ZipProgress(mutableListOf(fromZipPath), toZipPath, callback)
            // 初始化压缩实例
            val zipFile = ZipFile(zFile, mZipProgress)
            // 防乱码
            zipFile.setFileNameCharset("GBK")
            // 校验压缩文件
            if (!zipFile.isValidZipFile) {
                throw ZipException("压缩文件不合法,可能被损坏")
            }
            if (!fz.exists()) {
                // mkdir creates only the last path segment; if a parent is missing, the directory
                // is not created.
                fz.mkdir()
            }
            if (zipFile.isEncrypted) {
                if (zipPassword.isNullOrEmpty()) {
                    throw ZipException("压缩文件已加密，请输入密码")
                }
                zipFile.setPassword(zipPassword)
            }

            // 解压所有文件
            zipFile.extractAll(toZipPath)
        } catch (e: ZipException) {
            EteLog.e(TAG, "解压异常error:[${e.message}]")
            // A failure during extraction has already reached the callback through the monitor.
            if (mZipProgress?.result != ProgressMonitor.RESULT_ERROR) {
                callback.onError(-3, e.message ?: "解压异常")
            }
        }
    }

    @JvmStatic
    fun cancelTask() {
        EteLog.d(TAG, "取消压缩日志任务")
        // The monitor is paused and its tasks cancelled before the reset, so no further progress
        // reaches the old callback; nulling the fields lets the next call start fresh.
        mZipProgress?.isPause = true
        mZipProgress?.cancelAllTasks()
        mZipProgress?.fullReset()
        mZipProgress = null
        mTask?.cancel()
        mTask = null
    }
}
