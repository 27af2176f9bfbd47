/*
 * Provides shared helpers for copying the database file to a timestamped backup, optionally
 * clearing all scores afterwards, and restoring it from a chosen backup. Both the backup and
 * restore helpers close the database, work on its file in a background task with a progress
 * dialog, then call getInstance again before the callback runs on the UI thread after a delay.
 * Other helpers read settings to decide the face recognition mode, turn the auto-finish setting
 * into an AutoFinishEntry, and hide the navigation bar.
 */
package com.dorlalor.ai.util

import android.content.Context
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.entity.AutoFinishEntry
import com.dorlalor.lib_db.MyDb
import com.lib.base.extend.getFileDirOrNullByPath
import com.lib.base.extend.isExtensionName
import com.lib.base.extend.runOnUiThreadDelayed
import com.lib.base.util.ThreadTaskUtil
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.goldze.mvvmhabit.core.Constant

object CommonUtils {
    /**
     * Cached result of isSelfFaceFunc, where null means not computed yet; updateSelfFaceFunc
     * clears it so the next read recomputes.
     */
    private var isSelfFace: Boolean? = null//是否自带人脸识别功能

    //备份数据库，isDelAction为true时再删除所有成绩
    @JvmStatic
    fun backupThenDel(mContext: Context?, isDelAction: Boolean = true, callback: () -> Unit) {
        // The background block returns whether the copy succeeded. The close before copying and
        // the getInstance call after it bracket the raw file copy. Names are the prefix plus a
        // yyyyMMddHHmm stamp, so two backups in the same minute target the same path.
        ThreadTaskUtil.executeBySingleTaskAndDialog(mContext, if (isDelAction) "正在删除成绩..." else "正在备份数据...", doInBackground = {
            MyDb.getInstance().closeDb()
            val destPath = Constant.BACKUP + File.separator + "FastRun2_0_" + SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Date()) + ".db"
            val success = FileUtils.copy(MyDb.db_path, destPath)
            MyDb.getInstance()
            if (success && isDelAction) {
                // Scores are deleted only when the copy succeeded, so a failed backup leaves them
                // in place.
                LogUtil.writeOperation("删除全部成绩，数据备份目录destPath:[$destPath]")
                MyDb.getInstance().scoreDao().deleteAll()
                MyDb.getInstance().scoreDetailDao().deleteAll()
            }
            success
        }, onSuccess = { it ->
            ToastUtils.showShort(if (it) (if (isDelAction) "删除成绩成功" else "数据备份成功") else (if (isDelAction) "删除成绩失败" else "数据备份失败"))
            runOnUiThreadDelayed({
                // The callback runs on success, on a failed copy and on onFail alike, so callers
                // can always refresh.
                callback()
            }, 500L)
        }, onFail = {
            ToastUtils.showShort(it)
            runOnUiThreadDelayed({
                callback()
            }, 500L)
        })
    }

    //恢复数据
    @JvmStatic
    fun recoveryData(mContext: Context, callback: () -> Unit) {
        // Nothing happens unless the user confirms this warning.
        DialogUtil.showCommonDialog(mContext, content = "恢复数据会删除现有学生名单和成绩等数据，请谨慎操作！！！", positiveCallback = {
            //备份文件按文件名倒序排列
            val backupFiles = Constant.BACKUP.getFileDirOrNullByPath()?.listFiles()?.filter { it.isFile && it.name.isExtensionName(it, "db") }?.sortedWith { o1, o2 -> o2.name.compareTo(o1.name) }
            val backupNames = backupFiles?.map { it.name }
            if (backupFiles.isNullOrEmpty() || backupNames.isNullOrEmpty()) {
                // A missing backup directory and one with no matching files both end here.
                ToastUtils.showShort("暂无备份数据")
            } else {
                BottomSheet.BottomListSheetBuilder(mContext).setTitle("选择数据恢复文件").setIsCenter(true).setOnSheetItemClickListener { dialog, view, position, tag ->
                    LogUtil.writeOperation("显示通用底部弹窗，items:[${backupNames}],选中条目position:[${position}]")
                    dialog.dismiss()
                    // position indexes backupFiles directly because the items are added from
                    // backupNames in the same order.
                    recoveryDataByFile(mContext, backupFiles[position], callback)
                }.also {
                    backupNames.forEach { name ->
                        it.addItem(name, name)
                    }
                }.build().also {
                    StatusBarUtils.fullScreen(it.window)
                }.show()
            }
        })
    }

    //恢复数据--根据备份文件和恢复回调
    @JvmStatic
    private fun recoveryDataByFile(mContext: Context, backupFile: File, callback: () -> Unit) {
        // The background block returns the message text, which onSuccess shows as a toast.
        ThreadTaskUtil.executeBySingleTaskAndDialog(mContext, "正在恢复数据...", doInBackground = {
            MyDb.getInstance().closeDb()
            val success = FileUtils.delete(MyDb.db_path) && FileUtils.copy(backupFile, File(MyDb.db_path))
            MyDb.getInstance()
            if (success) {
                "数据恢复成功"
            } else {
                "数据恢复失败"
            }
        }, onSuccess = { it ->
            runOnUiThreadDelayed({
                callback()
                ToastUtils.showShort(it)
            }, 1000L)
        }, onFail = {
            runOnUiThreadDelayed({
                ToastUtils.showShort(it)
                callback()
            }, 500L)
        })
    }

    //是否带人脸识别功能
    @JvmStatic
    fun isSelfFaceFunc(): Boolean {
        if (isSelfFace == null) {
            // Computed only once per cache reset: the card type setting must be face recognition
            // and the model, upper-cased, must be HT930 or HT950.
            isSelfFace = SpUtils.getTypeCard() == "人脸识别" && (Build.MODEL.uppercase() == "HT930" || Build.MODEL.uppercase() == "HT950")
            LogUtil.writeOperation("自带人脸识别功能isSelfFace:[$isSelfFace]")
        }
        return isSelfFace!!
    }

    //更新自带人脸识别功能
    @JvmStatic
    fun updateSelfFaceFunc() {
        isSelfFace = null
        isSelfFaceFunc()
    }

    //是否外接人脸识别
    @JvmStatic
    fun isOtherFaceFunc(): Boolean {
        // Not cached; it reads the setting on every call and is true for face recognition on any
        // other model.
        return SpUtils.getTypeCard() == "人脸识别" && !(Build.MODEL.uppercase() == "HT930" || Build.MODEL.uppercase() == "HT950")
    }

    //获取自动结束时间的对象
    @JvmStatic
    fun getAutoFinishEntry(): AutoFinishEntry {
        val resultEntry: AutoFinishEntry
        val autoJson = SpUtils.getAutoFinishTest()
        // The setting holds either the closed value, a minutes string or AutoFinishEntry JSON.
        if (autoJson == "关闭") {
            //关闭
            resultEntry = AutoFinishEntry()
        } else if (autoJson.contains("分钟")) {
            //XX分钟
            val entrySelect = autoJson.replace("分钟", "")
            // For "10分钟", selectMin is 10 and both millisecond fields become 600000. A non-numeric
            // prefix falls back to 5, giving 300000.
            val selectMin = entrySelect.toIntOrNull() ?: 5//选择分
            resultEntry = AutoFinishEntry(true, "开启", boyMinutesStr = entrySelect, boyMinutes = selectMin, boySecond = 0, boyMill = selectMin * 60 * 1000L, girlMinutesStr = entrySelect, girlMinutes = selectMin, girlSecond = 0, girlMill = selectMin * 60 * 1000L)
        } else {
            //AutoFinishEntry实例类
            resultEntry = try {
                // Malformed JSON is logged and replaced by a default entry instead of propagating.
                GsonUtils.fromJson(autoJson, AutoFinishEntry::class.java)
            } catch (e: Exception) {
                LogUtil.writeOperation("解析“自动结束时间”对象异常 ex:[$e]")
                AutoFinishEntry()
            }
        }
        LogUtil.writeOperation("获取自动结束时间entry:[$resultEntry]")
        return resultEntry
    }

    //隐藏导航键
    @JvmStatic
    fun hideBottomNavigation(mView: View?) {
        // Assigning the flag replaces any visibility flags already set on the view; a null view is
        // ignored.
        mView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
