/*
 * Backs the scoring-standard screen: on create it initialises national marks through MarkUtils,
 * resets the project, grade and sex filters, loads matching Mark rows into items, builds the
 * title-bar view and registers an Excel import launcher. Picking a mark type stores it through
 * MarkUtils and reloads. A spinner change reloads with the current filters and leaves them as they
 * are. Button clicks are routed by view id to template download, import, clear and the
 * score-switch save. Each load clears items first; MarkUtils then fills the list through a
 * callback, and mIsNoData records whether that result was empty.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.LayoutMarkviewTitleRightBinding
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.lib_db.entity.Mark
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MarkViewModel(private val mApp: Application) : BaseViewModel<BaseModel>(mApp) {
    val mTitleRightView = ObservableField<View>()
    /**
     * Set only in initImportMark when an activity exists; importMark hands it to
     * MarkUtils.importMark.
     */
    private var mExcelLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * initImportMark runs last and needs a host activity; its callback reloads through the same
     * initQueryAndUpdateUi path used here.
     */
    override fun onCreate() {
        super.onCreate()
        MarkUtils.initNationalMark()
        initQueryAndUpdateUi()
        initTitleRightView()
        initImportMark()
    }

    private fun initTitleRightView() {
        // Binding markVm to this lets the title view's bindings reach this view model; the root is
        // exposed through mTitleRightView for the host layout to place.
        val viewBinding = LayoutMarkviewTitleRightBinding.inflate(LayoutInflater.from(context))
        viewBinding.markVm = this
        mTitleRightView.set(viewBinding.root)
    }

    private fun initImportMark() {
        val mActivity = activity ?: return
        mExcelLauncher = MarkUtils.getImportMarkLauncher(mActivity) {
            // mMarkType is read when the file result arrives, not when the launcher is registered,
            // so rows go to the type selected at that moment.
            MarkUtils.importMarkByExcelFile(mActivity, it, mMarkType.get()!!) {
                initQueryAndUpdateUi()
            }
        }
    }

    val mIsOpenMark = ObservableBoolean(SpUtils.getIsShowScore())

    /**
     * Persists whatever mIsOpenMark holds at the moment layout_mark_switch is clicked.
     */
    private fun updateMarkSwitch() {
        SpUtils.putIsShowScore(mIsOpenMark.get())
    }

    val mMarkType = ObservableField<String>(MarkUtils.getMarkType())

    val mMarkCommand: BindingCommand<Int> = BindingCommand<Int> {
        updateMarkType(it)
    }

    val mMarkItems: ObservableArrayList<String> by lazy {
        ObservableArrayList<String>().apply {
            addAll(MarkUtils.MARK_TYPE_ITEMS)
        }
    }

    /**
     * Position of the stored mark type within mMarkItems, or -1 if that name is not in
     * MARK_TYPE_ITEMS; first access also builds mMarkItems.
     */
    val mMarkIndex: ObservableInt by lazy {
        ObservableInt().apply {
            val indexOf = mMarkItems.indexOf(MarkUtils.getMarkType())
            this.set(indexOf)
        }
    }

    /**
     * The name is stored through MarkUtils before mMarkType changes, so the reload that follows
     * queries the new type.
     */
    private fun updateMarkType(index: Int) {
        val value = mMarkItems[index]
        mIsCustomMark.set(value == "自定义标准")
        MarkUtils.putMarkByName(value)
        mMarkType.set(value)
        initQueryAndUpdateUi()
    }

    /**
     * Starts from MarkUtils.getIsCustomMark and afterwards changes only in updateMarkType.
     */
    val mIsCustomMark = ObservableBoolean(MarkUtils.getIsCustomMark())


    /**
     * 查询内容
     */
    val mIsNoData = ObservableBoolean(false)
    val projectField = ObservableField<String>("全部项目")
    val projectItems = ObservableArrayList<String>()

    val gradeField = ObservableField<String>("全部年级")
    val gradeItems = ObservableArrayList<String>()

    val sexField = ObservableField<String>("全部性别")
    val sexItems = ObservableArrayList<String>()

    val mQueryIndex = ObservableInt(0)


    /**
     * Filters are reset before loading, so every reload triggered from here queries with the three
     * "全部" defaults.
     */
    internal fun initQueryAndUpdateUi() {
        updateQueryConfig()
        updateData()
    }

    private fun updateData() {
        val project = projectField.get()
        val grade = gradeField.get()
        val sex = sexField.get()
        val markType = mMarkType.get()!!
        // Clearing up front makes the callback's result replace the old rows rather than append to
        // them.
        items.clear()
        MarkUtils.getMarkItems(
            context,
            project,
            grade,
            sex,
            markType,
        ) { result ->
            if (result.isEmpty()) {
                // An empty result shows a toast and switches on the no-data state instead of
                // adding rows.
                ToastUtils.showShort(R.string.base_no_data)
                mIsNoData.set(true)
            } else {
                mIsNoData.set(false)
                items.addAll(result)
            }
        }
    }

    private fun updateQueryConfig() {
        // Query index, labels and option lists all go back to defaults, with each list rebuilt by
        // MarkUtils from its "全部" label.
        mQueryIndex.set(0)
        projectField.set("全部项目")
        gradeField.set("全部年级")
        sexField.set("全部性别")
        projectItems.clear()
        gradeItems.clear()
        sexItems.clear()
        projectItems.addAll(MarkUtils.initMarkQueryItem("全部项目"))
        gradeItems.addAll(MarkUtils.initMarkQueryItem("全部年级"))
        sexItems.addAll(MarkUtils.initMarkQueryItem("全部性别"))
    }

    /**
     * Spinner selections reload with the current field values and keep the option lists intact.
     */
    val spinnerIdCommand: BindingCommand<Int> = BindingCommand<Int> {
        updateData()
    }


    /**
     * Click ids not listed below are ignored.
     */
    val onCommandClick = BindingCommand<Int> {

        when (it) {
            R.id.act_mark_btn_download_mark -> {
                downloadMarkModel()
            }
            R.id.act_mark_btn_import -> {
                importMark()
            }
            R.id.act_mark_btn_clear -> {
                clearAllData()
            }
            R.id.layout_mark_switch -> {
                updateMarkSwitch()
            }
        }
    }

    // 下载模版
    private fun downloadMarkModel() {
        // Fixed path on shared storage; the success toast shows it to the user.
        val fileName = "/storage/emulated/0/Download/评分标准模版.xls"
        if (MarkUtils.downloadMarkModel(fileName)) {
            ToastUtils.showShort(
                mApp.getString(
                    R.string.data_manager_mark_download_path,
                    fileName
                )
            )
        } else {
            ToastUtils.showShort(R.string.data_manager_mark_download_fail)
        }

    }

    // 导入评分标准
    private fun importMark() {
        if (activity == null) return
        // The selected type is turned into a flag for MarkUtils; a completed import reloads the
        // list.
        val markFlagType = MarkUtils.getMarkFlagByType(mMarkType.get()!!)
        MarkUtils.importMark(activity!!, markFlagType, mExcelLauncher) {
            initQueryAndUpdateUi()
        }

    }


    // 清空数据
    private fun clearAllData() {
        if (context == null) return
        // After clearing, the list is emptied, the no-data state is set and the filters are reset,
        // with no new query.
        MarkUtils.clearAllDataByType(context!!, mMarkType.get()!!) {
            items.clear()
            mIsNoData.set(true)
            updateQueryConfig()
        }

    }

    /**
     * Each Mark row is rendered with item_mark_data, bound to that layout's mark variable.
     */
    val items = ObservableArrayList<Mark>()
    val itemBinding: ItemBinding<Mark> =
        ItemBinding.of(BR.mark, R.layout.item_mark_data)


}
