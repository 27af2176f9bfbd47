/*
 * Backs a data-management screen: it shows counts of students, temporary people, scores, avatars,
 * registered faces and video storage as observable fields for data binding, and sends menu taps to
 * import, sync, backup, delete and face-conversion actions. onCreate registers two activity-result
 * launchers, sets up the face helper when the device supports it, fills the menu, then loads the
 * counts and storage figures. A picked file path goes from a launcher callback into importExcel or
 * unZipFile. Most actions hand updateDateUi to a helper as a completion callback, so the counts
 * refresh after each change. onDestroy releases the face helper.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.DataMenu
import com.dorlalor.ai.entity.ProjectMenu
import com.dorlalor.ai.extend.createObservable
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.helper.OKAOFaceHelper
import com.dorlalor.ai.ui.MyFileSelectorActivity
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.DeleteUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.DownLoadImgUtil
import com.dorlalor.ai.util.ImportFileUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.UnzipFileUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.resourceCopy.ResourceCopyUtil
import com.dorlalor.lib_db.MyDb
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.interfaces.OnItemClick
import com.lib.base.util.ThreadTaskUtil
import com.zlylib.fileselectorlib.FileSelector
import com.zlylib.fileselectorlib.bean.EssFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.core.Constant
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DataManageViewModel(var mApp: Application) :
    BaseViewModel<BaseModel>(mApp) {
    private val TAG = "DataManageViewModel"
    /**
     * Stays null when CommonUtils.isSelfFaceFunc() is false, so convertFace and
     * updateFaceThreshold then do nothing.
     */
    private var mFaceHelper: OKAOFaceHelper? = null

    //数据
    @JvmField val schoolCount = ObservableField<String>()          //学校名单数量
    @JvmField val stuCount = ObservableField<String>()           //学生数量
    @JvmField val syncCount = ObservableField<String>()            //同步数量
    @JvmField val tempCount = ObservableField<String>()          //临时人员数量
    @JvmField val scoreCount = ObservableField<String>()          //成绩数量
    @JvmField val avatarCount = ObservableField<String>()          //头像数量
    @JvmField val mVerifyFaceCount = ObservableField<String>()          //人脸个数
    /**
     * Percentage of external storage still free, from 0 to 100, set by showMemory.
     */
    @JvmField val leftProgress = ObservableField<Int>()
    @JvmField val videoCount = ObservableField<String>()          //视频数量
    @JvmField val videoMemory = ObservableField<String>()          //视频大小
    @JvmField val videoPath = ObservableField<String>()          //视频保存路径

    /**
     * Both launchers stay null if no activity is attached when onCreate runs.
     */
    private var mExcelLauncher: ActivityResultLauncher<Intent>? = null
    private var mZipLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Picks the action from the tapped item's tag, and tags not listed here are ignored. "backup"
     * calls backupThenDel(false), so it backs up without deleting, while "dele_grade" asks for
     * confirmation and then deletes as well.
     */
    val onItemClick = OnItemClick<DataMenu> { item: DataMenu ->
        when (item.tag) {
            "import" -> navigationSelectorFile(true)
            "import_face" -> navigationSelectorFile(false)
            "sync" -> syncStudentList()
            "sync_avatar" -> syncAvatar()
            "download" -> downloadList()
            "faceVerify" -> convertFace()
            "backup" -> backupThenDel(false)
            "recovery" -> recoveryData()
            "mark" -> ARouterUtils.navigation("/app/mark")
            "check" -> ARouterUtils.navigation("/app/check")
            "dele_temp" -> deleteTemp()
            "dele_info" -> deleteList()
            "dele_grade" -> deleteAchievement()
            "dele_avatar" -> deleteAvatar()
        }
    }

    /**
     * Filled once in onCreate, and each row receives onItemClick as a binding extra.
     */
    val meuItems: ObservableList<DataMenu> = ObservableArrayList()
    val menuBinding = ItemBinding.of<DataMenu>(BR.item, R.layout.item_data_menu)
        .bindExtra(BR.itemClick, onItemClick)

    /**
     * Rebuilt in full by showScoreCount each time the counts refresh.
     */
    val projectItems: ObservableList<ProjectMenu> = ObservableArrayList()
    val proBinding = ItemBinding.of<ProjectMenu>(BR.item, R.layout.item_count)

    /**
     * The launchers are registered first, because the Activity Result API requires registration
     * before the host activity is started.
     */
    override fun onCreate() {
        super.onCreate()
        initLauncher()
        initFaceHelper()

        meuItems.addAll(DataMenu.getDataMenus())
        updateDateUi()
        showMemory()
    }

    override fun onDestroy() {
        // Releases the face-conversion resources that initFaceHelper set up.
        mFaceHelper?.deleteOKAOConvertFace()
        super.onDestroy()
    }

    /** 初始化人脸转化 */
    private fun initFaceHelper() {
        if (CommonUtils.isSelfFaceFunc()) {
            mFaceHelper = OKAOFaceHelper(context)
            mFaceHelper?.initOKAOConvertFace()
        } else {
            LogUtils.d("设备型号：${Build.MODEL}，无人脸识别功能")
        }
    }

    private fun initLauncher() {
        mExcelLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data != null) {
                // The selector returns its picks under this key, and only the first entry is used
                // because the selector runs in single-choice mode.
                val paths =
                    result.data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                if (paths != null) {
                    val filePath = paths[0].absolutePath

                    importExcel(filePath)
                }
                LogUtil.writeOperation("导入Excel名单")
            } else {
                // A null result intent means the user left the picker without choosing, and
                // context!! throws if no context is attached.
                showShort(context!!.getString(R.string.data_manager_cancel_import_excel))
            }
        }
        mZipLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data != null) {
                val paths =
                    result.data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                if (paths != null) {
                    val originPath = paths[0].absolutePath

                    unZipFile(originPath)
                }
                LogUtil.writeOperation("导入头像zip")
            } else {
                showShort(context!!.getString(R.string.data_manager_cancel_import_avatar))
            }
        }
    }

    /**
     * Queries the database and the image folder on the IO dispatcher, then publishes the figures
     * on the main thread. Synced count is total minus temporary; for example, 120 students with 20
     * temporary shows 100.
     */
    fun updateDateUi() {
        viewModelScope.launch(Dispatchers.IO) {
            val size = MyDb.getInstance().studentDao().countAll()
            val tempCount = MyDb.getInstance().studentDao().countTemp()
            // Counts only visible regular files directly inside Constant.IMG, and gives 0 when
            // listFiles returns null, as it does for a missing folder.
            val imgCount = File(Constant.IMG).listFiles()?.filter {
                !it.isHidden && !it.isDirectory
            }?.size ?: 0

            val schoolCount = MyDb.getInstance().studentDao().countSchool()

            val scoreSize = MyDb.getInstance().scoreDao().countAll().toInt()

            val faceCount = MyDb.getInstance().studentDao().getRegisterFaceCount()

            // The this@ qualifier is needed because the local schoolCount and tempCount shadow the
            // fields of the same name.
            withContext(Dispatchers.Main) {
                this@DataManageViewModel.schoolCount.set(schoolCount.toString())
                stuCount.set(size.toString())
                syncCount.set((size - tempCount).toString())
                this@DataManageViewModel.tempCount.set(tempCount.toString())
                scoreCount.set(scoreSize.toString())
                avatarCount.set(imgCount.toString())
                mVerifyFaceCount.set(faceCount.toString())

                //分数人数
                showScoreCount()
            }
            // The receiver is the launched coroutine's own scope, so only this job is cancelled,
            // not viewModelScope.
            this.cancel()
        }
    }

    private fun showMemory() {
        val availableSize = SDCardUtils.getExternalAvailableSize()
        val totalSize = SDCardUtils.getExternalTotalSize()
        // Multiplies before dividing so the Long math keeps precision; for example, 8 GB free of
        // 32 GB gives 800 / 32 = 25.
        val p = availableSize * 100
        val per = (p / totalSize).toInt()
        leftProgress.set(per)

        videoPath.set("视频保存路径：${Constant.VIDEO}")
        videoCount.set("视频数量：${FileUtils.listFilesInDir(Constant.VIDEO)?.size ?: 0}")
        // Shows "0.00B" when FileUtils.getSize returns an empty string.
        videoMemory.set("视频大小：${FileUtils.getSize(Constant.VIDEO).takeIf { it.isNotEmpty() } ?: "0.00B"}")
    }

    /**
     * 更新项目分数
     */
    fun showScoreCount() {
        // The per-project counts from scoreDao, or an empty list when the query gives null, become
        // menu entries through ProjectUtil and replace projectItems. The subscription is
        // registered with addSubscribe.
        addSubscribe(
            createObservable({
                MyDb.getInstance().scoreDao().getProjectNum() ?: arrayListOf()
            }, {
                projectItems.clear()
                projectItems.addAll(ProjectUtil.getProMenuList(it))
            })
        )
    }

    private fun navigationSelectorFile(isExcel: Boolean) {
        // Without an activity no picker opens. Both branches pick one file starting in the
        // Download folder: true filters for xls and reports to mExcelLauncher, false filters for
        // zip and reports to mZipLauncher.
        if (activity == null) return
        when (isExcel) {
            true ->
                FileSelector.from(activity!!)
                    .isSingle()
                    .setFileTypes("xls")
                    .setSortType(0)
                    .setTargetPath("/storage/emulated/0/Download/")
                    .start(mExcelLauncher, MyFileSelectorActivity::class.java)
            false ->
                FileSelector.from(activity!!)
                    .isSingle()
                    .setFileTypes("zip")
                    .setSortType(0)
                    .setTargetPath("/storage/emulated/0/Download/")
                    .start(mZipLauncher, MyFileSelectorActivity::class.java)
        }
    }

    private fun syncStudentList() {  //同步学生名单
        EteLog.d(TAG, "点击同步名单")
        // The counts are refreshed once the platform sync calls back.
        PlatformManager.syncStudent(context!!) {
            updateDateUi()
        }
    }

    private fun downloadList() {  //下载名单模板
        EteLog.d(TAG, "点击下载名单模板")
        ResourceCopyUtil.copyStudentModel(context!!)
    }

    private fun convertFace() {
        EteLog.d(TAG, "点击人脸转化")
        mFaceHelper?.convertFace() {
            updateDateUi()
        }
    }

    fun updateFaceThreshold() {
        mFaceHelper?.showModifyDetectionThresholdDialog()
    }

    private fun deleteTemp() {
        EteLog.d(TAG, "点击删除临时")
        // The deletion runs only after the dialog is confirmed; the temporary rows are removed on
        // IO and the counts are refreshed on Main.
        DialogUtil.showCommonDialog(context!!, "确定删除临时人员名单？") { _, _ ->
            LogUtil.writeOperation("确定删除临时人员名单")
            viewModelScope.launch(Dispatchers.IO) {
                MyDb.getInstance().studentDao().deleteTemp()

                withContext(Dispatchers.Main) {
                    updateDateUi()
                    showShort("删除临时人员名单")
                }
                this.cancel()
            }
        }
    }

    private fun deleteList() { //删除名单按钮
        // The !! uses below rely on this early return.
        context ?: return

        DialogUtil.showCommonDialog(context!!, "删除全部人员名单后，会同步删除人脸信息，且不可恢复！") { _, _ ->
            ThreadTaskUtil.executeBySingleTaskAndDialog<Unit>(context!!,
                context!!.getString(R.string.base_please_wait),
                {
                    LogUtil.writeOperation("删除全部人员名单")
                    MyDb.getInstance().studentDao().deleteAll()

                    // The stored backup student list is reset to empty together with the database
                    // rows.
                    MMKVUtil.putBackupStuList(ArrayList())

                    DeleteUtils.deleteFace() //删除头像和人脸
                },
                {
                    updateDateUi()
                    // The wait dialog closes and the success toast appears 500 ms after the
                    // refresh starts.
                    ThreadUtils.runOnUiThreadDelayed({
                        dismissDialog()
                        showShort("删除人员名单成功")
                    }, 500)
                }, { ToastUtils.showShort(it) })
        }
    }

    private fun syncAvatar() {
        // Avatars are downloaded only after confirmation, and the counts refresh when the download
        // calls back.
        DialogUtil.showCommonDialog(context!!, R.string.data_manager_is_sync_avatar) { _, _ ->
            LogUtil.writeOperation("同步头像")
            DownLoadImgUtil.downloadAvatar(context!!) {
                updateDateUi()
            }
        }
    }

    private fun deleteAchievement() {  //删除成绩按钮
        // Score deletion goes through backupThenDel with isDel left at true, so a backup is taken
        // as part of the same call.
        DialogUtil.showCommonDialog(context!!, "确定删除全部成绩？") { _, _ ->
            backupThenDel()
        }
    }

    private fun deleteAvatar() {
        DialogUtil.showCommonDialog(context!!, "确定删除全部头像？删除后不可恢复。") { _, _ ->
            DeleteUtils.deleteFace(context!!) { updateDateUi() }
        }
    }

    /**
     * 备份并删除成绩
     */
    private fun backupThenDel(isDel: Boolean = true) {
        LogUtil.writeOperation(if (isDel) "删除成绩" else "数据备份")
        // Unlike the other actions, this passes context without !!, so a null context reaches
        // CommonUtils as it is.
        CommonUtils.backupThenDel(context, isDel) { updateDateUi() }
    }

    private fun recoveryData() {
        LogUtil.writeOperation("数据恢复")
        CommonUtils.recoveryData(context!!) { updateDateUi() }
    }

    //region 文件管理

    private fun importExcel(filePath: String) {
        // The path comes from the Excel launcher callback, and the counts refresh after the import
        // calls back.
        ImportFileUtils.importExcelFile(context!!, filePath) { updateDateUi() }
    }

    private fun unZipFile(filePath: String) {
        // The callback shows the message it receives as a toast, then refreshes the avatar and
        // other counts.
        UnzipFileUtils.unzipFile(context!!, filePath,
            {
                ToastUtils.showShort(it)
                updateDateUi()
            })
    }

//endregion
}
