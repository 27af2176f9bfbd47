/*
 * Syncs student avatar images into the Constant.IMG folder and records each student's local image
 * path. downloadAvatar checks the folder and the network, then scans every student: a student with
 * a photo URL whose image file already exists gets that path saved, and every other student with a
 * photo URL is queued. startDownloadAvatar starts one DownLoadManager load per queued student.
 * Each success or error goes to updateImgInfo, and these calls share one AtomicInteger counter,
 * the queue size and the folder's starting file count. When the counter reaches the queue size,
 * the dialog closes, a summary toast shows and the callback runs.
 */
package com.dorlalor.ai.util

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.extend.getFileCountByPath
import com.lib.base.extend.isFileExistsByPath
import com.lib.base.extend.isNotNullOrEmpty
import com.lib.base.extend.runOnUiThread
import com.lib.base.extend.runOnUiThreadDelayed
import com.lib.base.util.ThreadTaskUtil

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

import com.dorlalor.lib_db.MyDb
import me.goldze.mvvmhabit.core.Constant
import me.goldze.mvvmhabit.http.DownLoadManager
import me.goldze.mvvmhabit.http.download.ProgressCallBack
import me.goldze.mvvmhabit.utils.NetworkUtil

object DownLoadImgUtil {

    @JvmStatic
    fun downloadAvatar(mContext: Context, callback: () -> Unit) {
        LogUtil.writeOperation("同步人脸")
        // The image folder must exist or be creatable before any path check or download; the
        // callback is not invoked on either of these early returns.
        if (!isFileDirExist()) {
            ToastUtils.showShort("请开启存储权限")
            return
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showShort("网络不可用")
            return
        }
        val mMiniDialog: MiniDialog = MiniDialog.getMiniDialog(mContext, false)
        mMiniDialog.showDialog("正在同步头像...")
        // The first lambda's list is handed to the second; the third gets an error message, and
        // every branch dismisses the dialog and invokes the callback.
        ThreadTaskUtil.executeBySingleTask({
            // 已有本地头像的直接记录路径，其余的加入待下载列表
            val mStudents: MutableList<Student> = ArrayList()
            MyDb.getInstance().studentDao().getAll()?.apply {
                forEach {
                    // Students with no photo URL are neither saved nor queued.
                    if (it.studentPhoto.isNotNullOrEmpty()) {
                        // The file is named by exam number, e.g. examNumber 1001 gives
                        // IMG/1001.jpg, which is the same name the download writes to.
                        val path = "${Constant.IMG}/${it.examNumber}${Constant.FILE_FORMAT_JPG}"
                        if (path.isFileExistsByPath()) {
                            it.localPath = path
                            MyDb.getInstance().studentDao().save(it)
                        } else {
                            mStudents.add(it)
                        }
                    }
                }
            }
            mStudents
        }, { mStudents: MutableList<Student> ->
            if (mStudents.isEmpty()) {
                mMiniDialog.dismissDialog()
                ToastUtils.showShort("没有可以同步的人脸")
                callback.invoke()
            } else {
                startDownloadAvatar(mMiniDialog, mStudents, callback)
            }
        }) { message ->
            mMiniDialog.dismissDialog()
            ToastUtils.showShort(message)
            callback.invoke()
        }
    }


    private fun startDownloadAvatar(mMiniDialog: MiniDialog, mStudents: MutableList<Student>, callback: () -> Unit) {
        // Counts finished downloads, whether they succeed or fail.
        val mAtomicIndex = AtomicInteger(0)
        val totalSize: Int = mStudents.size
        // Holds the folder's file count before any download starts, so the summary can work out
        // how many files were added.
        val imgSize = Constant.IMG.getFileCountByPath()
        mStudents.forEach {
            // Loads are started without waiting on each other and can finish in any order, so
            // completion is tallied through the shared counter and not by this loop.
            DownLoadManager.getInstance().load(it.studentPhoto, object : ProgressCallBack<Any>(Constant.IMG, "${it.examNumber}${Constant.FILE_FORMAT_JPG}") {
                override fun onSuccess(t: Any) {
                    it.localPath = "${Constant.IMG}/${it.examNumber}${Constant.FILE_FORMAT_JPG}"
                    MyDb.getInstance().studentDao().save(it)

                    updateImgInfo(mMiniDialog, mAtomicIndex, totalSize, imgSize, callback)
                }

                // A failed download still counts toward completion, so the final summary is
                // reached even when some images fail.
                override fun onError(error: Throwable?) {
                    LogUtil.writeOperation("下载人脸异常 ${error?.toString()}")
                    updateImgInfo(mMiniDialog, mAtomicIndex, totalSize, imgSize, callback)
                }

                override fun progress(progress: Long, total: Long) {

                }
            })
        }
    }

    private fun updateImgInfo(mMiniDialog: MiniDialog, mAtomicIndex: AtomicInteger, totalSize: Int, imgSize: Int, callback: () -> Unit) {
        // incrementAndGet gives each callback a distinct value, so exactly one callback sees
        // totalSize and finishes the sync.
        val atomicLong: Int = mAtomicIndex.incrementAndGet()
        synchronized(this) {
            if (atomicLong == totalSize) {
                // For example, with a baseline of 10 files, 5 queued and 13 files now, 3 were
                // added and 2 failed.
                val imgCount = Constant.IMG.getFileCountByPath() - imgSize
                val failImgCount = totalSize - imgCount
                val message: String = if (failImgCount > 0) {
                    "下载头像完成，新增${imgCount}张，失败${failImgCount}张"
                } else {
                    "下载头像完成，新增${imgCount}张图片"
                }
                LogUtil.writeOperation(message)

                // The dialog, toast and callback are handled on the UI thread after a 500 ms
                // delay.
                runOnUiThreadDelayed({
                    mMiniDialog.dismissDialog()
                    ToastUtils.showShort(message)
                    callback.invoke()
                }, 500L)
            } else {
                runOnUiThread {
                    mMiniDialog.showDialog("正在下载头像：${atomicLong}/${totalSize}")
                }
            }
        }
    }


    private fun isFileDirExist(): Boolean {
        val file = File(Constant.IMG)
        // mkdirs returns false if the folder can't be created, including when a plain file already
        // has that path.
        return if (file.exists() && file.isDirectory) true else file.mkdirs()
    }

}
