/*
 * Copies raw resources into a directory and replaces any existing file with the same name.
 * copyStudentModel runs two such copies on an IO thread behind a wait dialog and reports the
 * result with a toast.
 */
package com.dorlalor.ai.util.resourceCopy

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.LogUtil
import com.lib.base.dialog.MiniDialog
import com.lib.base.extend.deleteFileByPath
import com.lib.base.util.ThreadTaskUtil
import java.io.File
import java.io.IOException

object ResourceCopyUtil {
    /**
     * 复制并返回文件地址
     */
    @JvmStatic
    fun copy(resource:Int, copyDir:String, name:String): String {
        val c=copyDir.lastOrNull()
        val isEnd="/"==c?.toString()
        FileUtils.createOrExistsDir(copyDir)
        // A separator is added only when copyDir lacks a trailing slash: "/a/b" with "x.zip" gives
        // "/a/b/x.zip". An empty copyDir gives "/" followed by name.
        val path=if (isEnd) copyDir+name else copyDir+File.separator+name
        path.deleteFileByPath()
        //开始复制成功 或者失败
        if (!ResourceUtils.copyFileFromRaw(resource,path)) throw IOException("copy failed: $path")
        return path
    }

    /**
     * 复制学生模板和头像
     */
    @JvmStatic
    fun copyStudentModel(mContext:Context){
        LogUtil.writeOperation("下载学生模板和头像")
        val miniDialog=MiniDialog.getMiniDialog(mContext,false)
        miniDialog.showDialog(R.string.base_please_wait)
        // The second copy runs only if the first succeeds. The block's last expression is the
        // second file's path.
        ThreadTaskUtil.executeByIo({
            copy(R.raw.import_template_avatar,"/storage/emulated/0/Download/","模板学生头像.zip")
            copy(R.raw.import_template,"/storage/emulated/0/Download/", "学生信息模版.xls")
        },{
            miniDialog.dismissDialog()
            ToastUtils.showLong("模版下载成功:${it}")
        },{
            miniDialog.dismissDialog()
            ToastUtils.showLong("模版下载失败:${it}")
        })
    }

}
