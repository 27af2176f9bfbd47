/*
 * Unzips an archive into the Constant.IMG photo folder on one background task while a MiniDialog
 * shows progress on the UI thread. After extraction, copyFileByDir flattens any extracted
 * subfolders by moving their jpg files up into Constant.IMG and deleting those folders. Each file
 * left in the folder is then bound to the student whose exam number equals its file name without
 * extension. The result string reaches the caller through callback: either a count of added photos
 * or a message.
 */
package com.dorlalor.ai.util

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.lib_db.MyDb
import com.lib.base.dialog.MiniDialog
import com.lib.base.extend.getFileCountByPath
import com.lib.base.extend.getFileDirOrNullByPath
import com.lib.base.extend.getFileOrNullByPath
import com.lib.base.extend.runOnUiThread
import com.lib.base.util.ThreadTaskUtil
import java.io.File
import me.goldze.mvvmhabit.core.Constant

object UnzipFileUtils {

    /**
     * Shared across calls because the object is a singleton. It is reset at the start of each
     * background run and raised by copyFileByDir for the dialog text.
     */
    private var unzipPhotoCount = 0

    fun unzipFile(
        mContext: Context?,
        filePath: String?,
        callback: ((message: String) -> Unit)
    ) {
        // Each failed precondition reports a message through callback and returns before any
        // dialog or background work starts.
        if (filePath.isNullOrEmpty()) {
            callback("文件地址不能为空")
            return
        }
        if (filePath.getFileOrNullByPath() == null) {
            callback("路径：$filePath，文件不存在")
            return
        }
        if (mContext == null) {
            callback("解压文件错误，请退出App重试")
            return
        }
        val dialog = MiniDialog.getMiniDialog(mContext, false)
        dialog.showDialog("正在解压文件...")
        ThreadTaskUtil.executeBySingleTask(
            {

                /*
                 * 导入前图片目录
                 */
                val beforeUnzipPhotoCount = Constant.IMG.getFileCountByPath()
                // Resetting here keeps the progress count of an earlier import from carrying into
                // this one.
                unzipPhotoCount = 0
                //添加到这个目录
                val file = File(Constant.IMG)

                // 开始解压
                val unzipFiles = ZipUtils.unzipFile(
                    filePath,
                    Constant.IMG
                ) { index, total ->
                    runOnUiThread {
                        dialog.showDialog("正在解压文件${index}/$total")
                    }
                }
                // The lambda's last expression is its result: this message when nothing was
                // extracted, otherwise the added-photo summary below.
                if (unzipFiles.isNullOrEmpty()) {
                    "解压完成，文件为空"
                } else {
                    runOnUiThread {
                        dialog.showDialog("正在绑定学生...")
                    }
                    // 移动位置
                    file.copyFileByDir(dialog)
                    /*
                     * 绑定头像地址
                     */
                    Constant.IMG.getFileDirOrNullByPath()?.listFiles()?.forEach { photoFile ->
                        val path = photoFile.path
                        // Photos are matched to students by file name, so 1001.jpg updates the
                        // student with exam number 1001. Every file in the folder is rebound,
                        // including files that were there before the import.
                        val examNumber = FileUtils.getFileNameNoExtension(photoFile)
                        MyDb.getInstance().studentDao().updateLocalPathByExamNumber(
                            examNumber,
                            path
                        )
                    }
                    // Added photos are the folder count after moving minus the count taken before
                    // unzipping. With 10 before and 13 after, diff is 3; a zero or negative diff
                    // reports that no images were added.
                    val diff =
                        (Constant.IMG.getFileDirOrNullByPath()?.listFiles()?.size ?: 0) - beforeUnzipPhotoCount
                    if (diff > 0) "导入完成：新增${diff}张头像" else "无新增图片"
                }
            },
            {
                // Both follow-up lambdas close the dialog before passing their string to callback.
                dialog.dismissDialog()
                callback(it)
            },
            {
                dialog.dismissDialog()
                callback(it)
            })
    }

    /**
     * 将文件夹下的jpg文件移动到图片目录下，如果是文件夹就遍历文件夹里面的元素
     */
    private fun File.copyFileByDir(miniDialog: MiniDialog) {
        listFiles()?.forEach {
            // Subfolders are handled depth-first, so nested jpg files are moved out before the
            // folder is emptied and deleted.
            if (it.isDirectory) {
                // 1. 移动File
                // 如果是文件夹，采用递归
                it.copyFileByDir(miniDialog)
                //2. 清空文件夹
                FileUtils.deleteAllInDir(it)
                //3. 删除空文件夹
                val isDelete = it.delete()
                LogUtils.d("删除文件夹 isDelete = $isDelete")
            } else {
                //1. 移动后缀为jpg的文件
                if (it.name.endsWith("jpg")) {
                    // 2. 判断重复
                    val repeatDir = it.absolutePath.substring(
                        0, it.absolutePath.lastIndexOf("/")
                    )
                    // Files whose parent is already Constant.IMG are left in place, so top-level
                    // images are neither moved again nor counted.
                    if (repeatDir != Constant.IMG) {
                        // 3. 执行文件移动
                        FileUtils.move(it, File(Constant.IMG + File.separator + it.name))
                        runOnUiThread {
                            miniDialog.showDialog("添加头像${unzipPhotoCount++}张")
                        }
                    }
                }
            }
        }
    }
}
