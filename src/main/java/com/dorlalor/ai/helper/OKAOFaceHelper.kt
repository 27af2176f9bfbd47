/*
 * Sets up the OKAO face register processor, converts stored face photos into registered face
 * templates in bulk, and optionally lists identify scores. The detection threshold and the photo
 * width limits are read from MMKV when the helper is built. They are passed to OKAOFaceManager
 * when the processor is created, and an input dialog can replace them, save them and recreate the
 * processor. Conversion first fetches unregistered exam numbers in a background task, then enrolls
 * photos from Constant.IMG, then saves the successes and moves the failures to Constant.FAILED,
 * and finally reports the outcome. One MiniDialog carries the progress text through every step.
 */
package com.dorlalor.ai.helper

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib.okao.face.OKAOFaceManager
import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.lib.base.dialog.MiniDialog
import com.lib.base.util.ThreadTaskUtil
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xutil.XUtil
import me.goldze.mvvmhabit.core.Constant
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File

/**
 * mContext may be null; in that case every dialog here is skipped or becomes null, but toasts
 * still appear.
 */
class OKAOFaceHelper(
    private val mContext: Context?
) {

    /**
     * These three values live in memory after being loaded once, and only doWithInput changes them
     * after construction.
     */
    private var detectionThreshold: Int = MMKVUtil.getOkaoDetectionThreshold()//检测阈值
    private var mMinWidth: Int = MMKVUtil.getOkaoMinPhoto()//最小宽度像素
    private var mMaxWidth: Int = MMKVUtil.getOkaoMaxPhoto()//最大宽度像素

    /**
     * 是否显示okao得分
     */
    val isShowScore: ObservableBoolean = ObservableBoolean(false)

    /**
     * Binds each string in items to the BR.result variable of the result row layout.
     */
    val itemBinding = ItemBinding.of<String>(BR.result,
        R.layout.item_okao_identify_result
    )
    /**
     * showIdentifyScore inserts into this list at index 0, so the newest result comes first.
     */
    val items: ObservableList<String> = ObservableArrayList<String>()

    /**
     * 初始化注册用户人脸对象
     */
    fun initOKAOConvertFace() {
        EteLog.d("初始化欧姆龙人脸识别")
        //初始化欧姆龙人脸档案创建和注册对象
        if (CommonUtils.isSelfFaceFunc()) {
            OKAOFaceManager.createFaceRegisterProcessor(
                detectionThreshold, mMinWidth, mMaxWidth
            )
        } else {
            ToastUtils.showShort(R.string.face_device_not_support)
        }
    }

    /**
     * 删除注册用户人脸对象
     */
    fun deleteOKAOConvertFace() {
        if (CommonUtils.isSelfFaceFunc()) {
            OKAOFaceManager.deleteFaceRegisterProcessor()
        } else {
            ToastUtils.showShort(R.string.face_device_not_support)
        }
    }

    /**
     * 修改检测阈值弹窗
     */
    fun showModifyDetectionThresholdDialog() {
        val mContext = mContext ?: return
        // The prefilled text joins the current values with dashes, e.g. "500-200-4000". The
        // Boolean from doWithInput is handed back to the dialog as the callback result.
        DialogUtil.showCommonInputDialog(mContext,
            mContext.getString(R.string.face_modify_detection_standard),
            mContext.getString(R.string.face_input_detection_standard),
            "",
            "$detectionThreshold-$mMinWidth-$mMaxWidth",
            cancelable = false,
            callback = { input: String ->
                return@showCommonInputDialog doWithInput(input)
            }) { materialDialog: MaterialDialog ->
            materialDialog.dismiss()
        }
    }

    /**
     * 删除所有注册人员脸部模板数据
     */
    fun deleteAllRegisterFace() {
        OKAOFaceManager.deleteAllAlbum()
    }

    /**
     * 启动人脸档案数据转换流程
     */
    fun convertFace(callback: () -> Unit) {
        val miniDialog = getMiniDialog()
        miniDialog?.showDialog(R.string.face_convertting)
        // The first block loads the exam numbers that lack a registered face. The second block
        // receives that list, and the third receives an error message, which is shown as a toast.
        ThreadTaskUtil.executeBySingleTask({
            UserUtil.getNoRegisterFaceList()
        }, {
            if (it.isNotEmpty()) {
                // The caller's callback is passed along and runs only after the saving step
                // succeeds; it is not called for an empty list or on error.
                realConvertFace(miniDialog = miniDialog, it, callback)
            } else {//没有用户则直接完成
                miniDialog?.dismissDialog()
                ToastUtils.showShort(R.string.face_convert_finish)
            }
        }, {
            miniDialog?.dismissDialog()
            ToastUtils.showShort(it)
        })
    }

    private fun realConvertFace(
        miniDialog: MiniDialog?,
        convertList: List<String>,
        callback: () -> Unit
    ) {
        // progressCallback rewrites the same progress dialog with text. entryCallback receives the
        // enrolled and rejected entries as two separate lists.
        OKAOFaceManager.createFaceEnrollByDir(photoDir = Constant.IMG,
            convertList, //准考证列表,识别文件夹中所有图片文件，文件名应带上准考证号
            progressCallback = {
                miniDialog?.showDialog(it)
            }, entryCallback = { success: List<FaceEntry>, fail ->
                saveConvertFaceData(
                    miniDialog = miniDialog,
                    success, fail, callback
                )
            })
    }

    /**
     * 存储转换的人脸信息
     */
    private fun saveConvertFaceData(
        miniDialog: MiniDialog?,
        successEntries: List<FaceEntry>, failEntries: List<FaceEntry>,
        callback: () -> Unit
    ) {
        // Saving comes before removal inside one background task. Both steps post their dialog
        // text through runOnUiThread because they run off the main thread.
        ThreadTaskUtil.executeBySingleTask({
            saveConvertSuccessFace(miniDialog, successEntries)
            removeConvertFailFace(miniDialog, failEntries)
        }, {
            miniDialog?.dismissDialog()
            showRegisterResult(successEntries.size, failEntries)
            callback()
        }, {
            miniDialog?.dismissDialog()
            ToastUtils.showShort(it)
        })
    }

    /*
    * 注册结果反馈
    * */
    internal fun showRegisterResult(successCount: Int, failEntries: List<FaceEntry>) {
        // With no failures, only the finish toast is shown. For example, 8 successes and 2
        // failures give a toast formatted with 8 and 2, then a dialog listing two reason lines.
        if (failEntries.isEmpty()) {
            ToastUtils.showShort(R.string.face_convert_finish)
            return
        }
        val message = XUtil.getContext()
            .getString(R.string.face_convert_face_result, successCount, failEntries.size)
        ToastUtils.showShort(
            message
        )
        // The summary toast has already been shown, so a missing context only drops the detailed
        // list dialog.
        if (mContext == null) return
        val list = failEntries.map { faceEntity ->
            XUtil.getContext()
                .getString(
                    R.string.face_convert_fail_reason,
                    faceEntity.examNumber,
                    faceEntity.result
                )
        }
        DialogUtil.showCommonListDialog(
            mContext, XUtil.getContext()
                .getString(R.string.face_convert_result, successCount, failEntries.size),
            items = list,
            callback = {
                val message1 = XUtil.getContext()
                    .getString(R.string.face_convert_fail_face_path, Constant.FAILED)
                ToastUtils.showShort(
                    message1
                )
            }
        )
    }

    /**
     * 存储登记成功的数据
     */
    private fun saveConvertSuccessFace(
        miniDialog: MiniDialog?, entry: List<FaceEntry>
    ) {
        if (entry.isNotEmpty()) {
            ThreadUtils.runOnUiThread {
                miniDialog?.showDialog(R.string.face_save_convert_face_data)
            }
            // Each success is stored against its exam number, together with its face id, album
            // index and photo path.
            entry.forEach {
                UserUtil.setFaceByExamId(
                    examNumber = it.examNumber,
                    faceId = it.faceId,
                    albumIndex = it.albumIndex
                    , localPath = it.photoPath
                )
            }
        }
    }

    /**
     * 删除人脸筛选失败的数据
     */
    private fun removeConvertFailFace(
        miniDialog: MiniDialog?,
        failEntries: List<FaceEntry>
    ) {
        if (failEntries.isNotEmpty()) {
            ThreadUtils.runOnUiThread {
                miniDialog?.showDialog(R.string.face_remove_convert_face_data)
            }
            failEntries.forEach {
                // Entries with state -12 keep their photo in place. Every other failed photo is
                // moved to Constant.FAILED under the same file name, by a copy followed by a
                // delete.
                if (it.state != -12) {
                    val fileName =
                        FileUtils.getFileName(it.photoPath)
                    val path =
                        Constant.FAILED + File.separator + fileName
                    FileUtils.copy(it.photoPath, path)
                    FileUtils.delete(it.photoPath)
                }
            }
        }
    }

    private fun doWithInput(input: String): Boolean {
        // Input must be exactly three dash-separated integers. A value written with a minus sign
        // adds extra parts and is rejected. Wrong format returns false without a toast; only range
        // errors show a message.
        val normalInput = input.split("-")
        if (normalInput.size != 3) return false
        val detection = normalInput[0].toIntOrNull() ?: return false
        val minWidth = normalInput[1].toIntOrNull() ?: return false
        val maxWidth = normalInput[2].toIntOrNull() ?: return false
        // The threshold is accepted from 1 to 999 inclusive.
        if (detection < 1 || detection > 999) {
            ToastUtils.showShort(R.string.face_detection_standard_range)
            return false
        }

        // For example, "300-4000-200" fails because 4000 > 200, and "300-50-800" fails because 50
        // < 100.
        if (minWidth < 100 || maxWidth > 8192 || minWidth > maxWidth) {
            ToastUtils.showShort(R.string.face_detection_photo_range)
            return false
        }

        // The fields are assigned only after every check passes, so rejected input leaves the old
        // settings untouched.
        detectionThreshold = detection
        mMinWidth = minWidth
        mMaxWidth = maxWidth
        updateOkaoConvertFace()
        ToastUtils.showShort(R.string.face_modify_detection_success)
        return true
    }

    /**
     * The values are persisted before the processor is rebuilt, so the next helper instance loads
     * them too. On an unsupported device the values are still saved, but the delete and the init
     * each show the unsupported toast.
     */
    private fun updateOkaoConvertFace() {
        MMKVUtil.saveOkaoMinPhoto(mMinWidth)
        MMKVUtil.saveOkaoMaxPhoto(mMaxWidth)
        MMKVUtil.saveOkaoDetectionThreshold(detectionThreshold)
        //先删除再创建
        deleteOKAOConvertFace()
        initOKAOConvertFace()
    }

    /**
     * 根据人员信息展示okao人脸识别得分并显示到当前活动页面
     */
    private fun showIdentifyScore(
        results: List<FaceEntry>
    ) {
        // Nothing is added unless score display is on and there is at least one result.
        if (!isShowScore.get()) return
        if (results.isEmpty()) return
        // Only the first 10 results are used. With 12 results the header says 10 users.
        val temp = if (results.size > 10) results.subList(0, 10) else results
        var content = "识别到${temp.size}个用户"
        temp.forEach {
            val student =
                UserUtil.getStudentByFace(it.faceId, it.albumIndex)
            // A face with no matching student still counts in the header but adds no detail.
            if (student != null) {
                content += "，学号：[${student.examNumber}]，姓名：[${student.studentName}]，得分：[${it.identifyScore}]"
            }
        }
        items.add(0, content)
    }

    fun isShowOkaoScore(mIsShowScore: Boolean) {
        // On devices without the self face function, score display is forced off whatever the
        // argument says.
        if (CommonUtils.isSelfFaceFunc()) {
            isShowScore.set(mIsShowScore)
        } else {
            isShowScore.set(false)
        }

    }

    private fun getMiniDialog(): MiniDialog? {
        // An Application context cannot show a window-based dialog, so in that case no progress
        // dialog is created.
        return if (mContext != null && mContext !is Application) {
            MiniDialog(mContext, false)
        } else {
            null
        }
    }


}
