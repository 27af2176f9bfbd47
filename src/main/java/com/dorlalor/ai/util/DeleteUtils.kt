/*
 * Deletes stored face data: visible avatar files in Constant.IMG, all OKAOFaceManager albums, and
 * the face and avatar path cached in UserUtil. With a context, the work runs as one background
 * task while a dialog shows per-file progress; it then toasts the result and calls the callback on
 * success or failure. The no-argument overload clears the whole directory synchronously, with no
 * UI.
 */
package com.dorlalor.ai.util

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.lib.okao.face.OKAOFaceManager
import com.lib.base.dialog.MiniDialog
import com.lib.base.extend.runOnUiThread
import com.lib.base.util.ThreadTaskUtil
import me.goldze.mvvmhabit.core.Constant
import java.io.File

/**
 *@func:删除工具类
 */
object DeleteUtils {

    @JvmStatic
    fun deleteFace(mContext: Context? = null, callback: () -> Unit) {
        // Without a context no dialog can be shown, so nothing is deleted and the callback is
        // never called.
        if (mContext == null) {
            return
        }
        val miniDialog = MiniDialog.getMiniDialog(mContext, false)
        ThreadTaskUtil.executeBySingleTask(doInBackground = {
            LogUtil.writeOperation("删除头像")
            //删除头像
            val listFiles = File(Constant.IMG).listFiles();
            val files = listFiles?.toList()?.filter { !it.isDirectory && !it.isHidden } ?: mutableListOf()
            if (files.isNotEmpty()) {
                val size = files.size
                files.forEachIndexed { index, file ->
                    runOnUiThread {
                        // Progress text is posted to the UI thread; with 3 files it reads 1/3,
                        // 2/3, 3/3 as each deletion starts.
                        miniDialog.showDialog("删除头像(${index + 1}/${size})")
                    }
                    FileUtils.delete(file)
                }
            }
            //删除特征值
           OKAOFaceManager.deleteAllAlbum()
            //删除缓存
            UserUtil.clearFace()
            UserUtil.clearStudentAvatarPath()
        }, onSuccess = {
            ThreadUtils.runOnUiThreadDelayed({
                miniDialog.dismissDialog()
                ToastUtils.showShort("删除头像成功")
                callback()
            },500)
        }, onFail = {
            miniDialog.dismissDialog()
            ToastUtils.showShort("删除头像失败$it")
            callback()
        })
    }

    @JvmStatic
    fun deleteFace() {
        FileUtils.deleteAllInDir(Constant.IMG)
        //删除特征值
        OKAOFaceManager.deleteAllAlbum()
        //删除缓存
        UserUtil.clearFace()
        UserUtil.clearStudentAvatarPath()
    }

}
