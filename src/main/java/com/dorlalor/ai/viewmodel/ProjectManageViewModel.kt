/*
 * Backs a project management screen by keeping an observable list of Project records for a bound
 * list. The user can add a project by typing it in a dialog or by picking a preset entry, and can
 * delete one after confirming. Every change goes through the DAO, then calls
 * ProjectUtil.initTestProject, posts an empty string on the "BUS_ADD_PROJECT" bus and reloads the
 * list with initData. Adds are validated on the calling thread and saved on the IO dispatcher,
 * while deletes run inside the confirm callback with no dispatcher switch.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogAddBinding
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.utils.StringUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ProjectManageViewModel(private val mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    /**
     * Refilled in place by initData (clear, then addAll), so the bound list follows changes
     * through the observable list callbacks instead of a new list object.
     */
    val items: ObservableList<Project> = ObservableArrayList()

    //给ListView绑定的adapter
    val itemBinding = ItemBinding.of<Project>(BR.project, R.layout.item_project)
        .bindExtra(BR.projectVm, this)
        .bindExtra(
            12, OnItemClick<Project> { project: Project ->
                deleteProjectDialog(project)
            }
        )

    override fun onCreate() {
        super.onCreate()
        // Loads the list once when the base view model reaches its create step.
        initData()
    }

    /**
     * Inflated on first use and then reused by every add dialog, so its fields still hold whatever
     * was typed the last time.
     */
    private var dialogAddBinding: DialogAddBinding? = null

    //添加项目
    fun onAddProject() {
        // With no context nothing is shown.
        getContext()?.apply {
            if (dialogAddBinding == null)
                dialogAddBinding = DialogAddBinding.inflate(LayoutInflater.from(this))

            MaterialDialog.Builder(this)
                .customView(dialogAddBinding!!.root, true)
                .title(R.string.pro_manage_project_add)
                .positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .onPositive { _, _ ->
                    val proName = dialogAddBinding!!.etProName.text.toString().filter { !it.isWhitespace() }
                    // As with the name, all whitespace is removed, not only at the ends, so " A 1
                    // " becomes "A1".
                    val proNum = dialogAddBinding!!.proNum.text.toString().filter { !it.isWhitespace() }
                    val unit = dialogAddBinding!!.proUnit.text.toString().filter { !it.isWhitespace() }
                    // Only the rb_time button gives type "1" and any other choice gives "2", while
                    // presets picked in onChooseProject always get "1".
                    val type = if (dialogAddBinding!!.radioGroup.checkedRadioButtonId == R.id.rb_time) "1" else "2"
                    addProject(proName, proNum, unit, type)
                }
                .build().show()
        }
    }

    private var mChooseDialog: MaterialDialog? = null


    //择优添加项目
    fun onChooseProject() {
        // Returns early when there is no context or when the context is the Application itself.
        if (getContext() == null || getContext() is Application) return

        // While the previous dialog is showing, a second call does nothing; once it is closed, a
        // fresh dialog is built.
        if (mChooseDialog != null)
            if (mChooseDialog!!.isShowing) return

        mChooseDialog = getContext()!!.run {
            MaterialDialog.Builder(this)
                .title(R.string.pro_manage_project_choose)
                .autoDismiss(false)
                .items(R.array.project_choose_add)
                .itemsCallbackSingleChoice(0) { dialog, _, _, text: CharSequence ->
                    // 选中项按 "|" 拆分为名称、编号、单位
                    val select = text.toString().split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Trailing empty parts are dropped before the count, so "a|b|c|" still gives
                    // three parts, but "a|b" or "a|b|c|d" is rejected.
                    if (select.size != 3) {
                        ToastUtils.showShort(R.string.base_unknown)
                        return@itemsCallbackSingleChoice false
                    }

                    // The dialog is dismissed only when addProject accepts the input; autoDismiss
                    // is off, so on failure it stays open for another pick.
                    val isSuccess = addProject(select[0], select[1], select[2], "1")
                    if (isSuccess) {
                        dialog.dismiss()
                    }
                    return@itemsCallbackSingleChoice isSuccess
                }
                .onNegative { dialog, _ -> dialog.dismiss() }
                .positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .build()
        }

        StatusBarUtils.fullScreen(mChooseDialog?.window)
        mChooseDialog?.show()
    }

    //删除项目
    private fun deleteProjectDialog(project: Project) {
        val tip = Utils.getApp().getString(R.string.pro_manage_sure_delete_pro, project.name)
        // Throws if the context is null; deletion happens only when the user confirms.
        DialogUtil.showCommonDialog(getContext()!!, tip) { _, _ ->
            MyDb.getInstance().projectDao().delete(project)
            ProjectUtil.initTestProject()
            LiveEventBus.get("BUS_ADD_PROJECT", String::class.java).post("")

            // Runs after the delete and initTestProject, so the reload shows the new state.
            initData()
            showShort(R.string.base_delete_success)
            LogUtil.writeOperation("删除项目:[$project]")
        }
    }

    /**
     * Checks in order: empty name, empty number, then a stored project with the same name; an
     * empty unit is allowed. A true result means only that the save was launched, not that it has
     * finished.
     */
    private fun addProject(proName: String, proNum: String, unit: String, type: String): Boolean {
        when {
            proName.isEmpty() -> {
                showShort(R.string.pro_manage_pro_name_not_empty)
                return false
            }
            proNum.isEmpty() -> {
                showShort(R.string.pro_manage_pro_num_not_empty)
                return false
            }
            // This lookup runs on the calling thread, before the coroutine starts.
            MyDb.getInstance().projectDao().getOne(proName) != null -> {
                showShort(Utils.getApp().getString(R.string.pro_manage_pro_exist,proName))
                return false
            }
            else -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val project = Project(proName, proNum, unit, type)
                    MyDb.getInstance().projectDao().save(project)
                    ProjectUtil.initTestProject()

                    // Posting the event, showing the toast and touching items all happen on the
                    // main thread because items drive the bound UI.
                    withContext(Dispatchers.Main) {
                        LiveEventBus.get("BUS_ADD_PROJECT", String::class.java).post("")
                        showShort(R.string.pro_manage_pro_complete)
                        initData()
                    }
                    // Written back on the IO dispatcher after the main block has finished.
                    LogUtil.writeOperation("添加项目:$proName")
                }
            }
        }
        return true
    }


    fun initData() {
        items.clear()
        // Reads through ProjectUtil.getProjectList, not straight from the DAO.
        items.addAll(ProjectUtil.getProjectList())
    }


    //是否隐藏测量条目
    fun isInvisible(name: String): Boolean {
        // True only when name equals the project_long_run string; a missing context or an empty
        // name gives false.
        return if (getContext() == null || StringUtils.isEmpty(name)) {
            false
        } else name == mApp.getString(R.string.project_long_run)
    }
}
