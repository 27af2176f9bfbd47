/*
 * Drives a score-query screen that lists stored student scores, filtered by school, grade, class,
 * project, time, upload state and score type, and optionally narrowed to a single exam number. The
 * filter values sit in ObservableFields bound to spinners, and getSqlQuery turns the current
 * filters into a query. Spinner changes, the exam-number dialog and finished uploads all go
 * through freshUi, which reloads page 1 and hands the rows to showScores. freshList turns rows
 * into numbered QueryItems, either replacing the list or appending to it (loadMore increments page
 * first), and then recounts every matching row for filterCount. The same filters drive the Excel
 * export and the upload, and rows can also be printed on long press or deleted after an optional
 * password check and a confirmation.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.CalcEntry
import com.dorlalor.ai.entity.QueryItem
import com.dorlalor.ai.extend.QUERY_CLAZZ
import com.dorlalor.ai.extend.QUERY_GRADE
import com.dorlalor.ai.extend.QUERY_PRO
import com.dorlalor.ai.extend.QUERY_SCHOOL
import com.dorlalor.ai.extend.QUERY_SCORE
import com.dorlalor.ai.extend.QUERY_STATE
import com.dorlalor.ai.extend.QUERY_STOP_BACK
import com.dorlalor.ai.extend.QUERY_TIME
import com.dorlalor.ai.extend.getString
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.CalcMarkUtil
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.ExcelUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.entry.Student
import com.lib.base.extend.plusOne
import com.lib.base.interfaces.OnItemClick
import com.lib.base.util.DateUtil
import com.lib.base.util.ThreadTaskUtil
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.core.Constant
import me.tatarka.bindingcollectionadapter2.ItemBinding

class QueryViewModel(var mApp: Application) : BaseViewModel<BaseModel>(mApp) {
    private val TAG = "QueryViewModel"
    /**
     * Current 1-based page, used as the default by getSqlQuery; freshUi and the exam-number dialog
     * reset it to 1, and loadMore increments it before querying.
     */
    internal var page = 1
    /**
     * Every filter starts at its "all" string; getSqlQuery reads all of these except projectField
     * with !!, so none of them may ever be set to null.
     */
    val schoolField = ObservableField(mApp.getString(R.string.query_all_school))
    val gradeField = ObservableField(mApp.getString(R.string.query_all_grade))
    val clazzField = ObservableField(mApp.getString(R.string.query_all_clazz))
    val projectField = ObservableField("")
    val timeField = ObservableField(mApp.getString(R.string.query_all_time))
    val stateField = ObservableField(mApp.getString(R.string.query_all_state))
    val scoreField = ObservableField(mApp.getString(R.string.query_all_score))
    /**
     * Each list is built on first access by initList, which adds the fixed entries at once and
     * fills in the rest from a background load, so a spinner can show only "all" until that load
     * ends.
     */
    val schoolList by lazy { initList(QUERY_SCHOOL) }
    val gradeList by lazy { initList(QUERY_GRADE) }
    val clazzList by lazy { initList(QUERY_CLAZZ) }
    val projectList by lazy { initList(QUERY_PRO) }
    val timeList by lazy { initList(QUERY_TIME) }
    val stateList by lazy { initList(QUERY_STATE) }
    val scoreList by lazy { initList(QUERY_SCORE) }

    /**
     * Holds the total number of rows matching the current filters, as text; freshList sets it from
     * a separate query of page 1 with page size 99999.
     */
    val filterCount = ObservableField("")
    val proIndex = ObservableInt(0)

    /**
     * While non-empty, getSqlQuery switches to the exam-number query; the school, grade and class
     * spinners clear it, but the other spinners keep it.
     */
    internal var queryExamNumber = ""

    /**
     * A long press asks for confirmation, naming the student, and only the positive button runs
     * PrintAction for that row.
     */
    val onLongClickItem = BindingCommand<QueryItem>(BindingConsumer {
        DialogUtil.showCommonDialog(context!!,
            content =
            getString(R.string.query_ensure_printer_achievement, it.studentAndScore.studentName),
            positiveCallback = PrintAction(it)
        )
    })

    val items = ObservableArrayList<QueryItem>()
    /**
     * Each row gets a click handler that opens the score-info dialog, and also gets this view
     * model so the row layout can reach its commands.
     */
    val itemBinding: ItemBinding<QueryItem> = ItemBinding.of<QueryItem>(BR.queryItem, R.layout.item_query)
        .bindExtra(BR.onitem, OnItemClick<QueryItem> { showScoreInfoDialog(it) })
        .bindExtra(BR.queryModel, this)
    val spinnerCommand = BindingCommand<Int>(BindingConsumer { })
    /**
     * Any spinner selection refreshes the list; only school, grade and class also drop the
     * exam-number filter, so changing project, time, state or score keeps the same exam number.
     */
    val spinnerIdCommand = BindingCommand<Int>(BindingConsumer {
        when (it) {
            R.id.act_query_spinner_school, R.id.act_query_spinner_grade, R.id.act_query_spinner_clazz -> {
                queryExamNumber = ""
            }
        }
        freshUi()
    })

    val onBindingClick = BindingCommand<Int>(BindingConsumer {
        // Every button click posts QUERY_STOP_BACK to uc before branching on the view id.
        uc.value = QUERY_STOP_BACK
        when (it) {
            R.id.layout_btn_upload -> {
                scoreDataAction()
            }
            R.id.layout_btn_query -> {
                mMaterialDialog?.dismiss()
                // Any earlier dialog is dismissed first, so only one input dialog is kept in
                // mMaterialDialog; the input is prefilled with the current exam number, must not
                // be empty and is limited to 1 to 40 characters.
                mMaterialDialog = MaterialDialog.Builder(context!!)
                    .iconRes(R.mipmap.icon_tip)
                    .title(mApp.getString(R.string.query_num_query))
                    .content(mApp.getString(R.string.query_input_num))
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                    .input("", queryExamNumber, false) { _, input ->
                        page = 1
                        // On confirm, the new exam number replaces the old one and freshUi reloads
                        // the first page with it.
                        queryExamNumber = input.toString()
                        freshUi()
                    }
                    .inputRange(1, 40)
                    .positiveText(R.string.base_dialog_sure)
                    .negativeText(R.string.base_dialog_cancel)
                    .cancelable(false)
                    .build()
                mMaterialDialog?.show()
            }
            R.id.layout_btn_excel -> {
                chooseCol()
            }
            else -> {
            }
        }
    })

    private var mMaterialDialog: MaterialDialog? = null
    /**
     * Writes into the input of the exam-number dialog last built; it does nothing if that dialog
     * was never opened.
     */
    fun inputTypeCallback(examNumber: String) {
        mMaterialDialog?.inputEditText?.setText(examNumber)
    }

    private fun chooseCol() {
        // Each entry is "column header,field key": the header becomes the Excel column title and
        // the key is the field name handed to ExcelUtil.
        val items = listOf(
            "学籍号,examNumber",
            "项目名称,projectName",
            "测试成绩,achievement",
            "姓名,studentName",
            "性别,sex",
            "开始时间,startTime",
            "结束时间,endTime",
            "卡号,cardid",
            "年级,gradeNumber",
            "班级,className",
            "学校,schoolName",
            "出生日期,birthday",
            "身份证号,identityNumber",
            "生源地,studentFrom",
            "民族,studentNation",
            "地址,homeAddress",
            "体测计划编号,planId",
            "项目编号,projectNum",
            "班级编号,classNo",
            "体测卡号,studentCode",
            "过圈时间,passTime",
            "评分,mark",
            "等级,level",
            "异常原因,exceptionReason"
        )

        // Multi-choice dialog with the first seven entries (indices 0 to 6) checked in advance.
        MaterialDialog.Builder(context!!)
            .title(R.string.query_choose_import_info)
            .items(items)
            .itemsCallbackMultiChoice(
                arrayOf(
                    0, 1, 2, 3, 4, 5, 6
                )
            )
            { dialog, which, text ->
                val titles = mutableListOf<String>()
                val keys = mutableListOf<String>()
                // which holds the indices of the checked entries; an entry that does not split
                // into exactly two parts is skipped, so titles and keys always stay paired by
                // index.
                which.forEach {
                    items[it].split(",").apply {
                        if (size == 2) {
                            titles.add(this[0])
                            keys.add(this[1])
                        }
                    }
                }
                importExcelToLocalAndUsb(titles, keys)
                true // allow selection
            }
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .show()
    }


    private fun importExcelToLocalAndUsb(titles: MutableList<String>, keys: MutableList<String>) {
        // Runs the export as a single background task behind a progress dialog; the work block
        // returns a message string, and both result callbacks show that string.
        ThreadTaskUtil.executeBySingleTaskAndDialog(
            context,
            "正在导出数据...",
            {
                // Exports page 1 with page size 65530 under the current filters, not just the rows
                // currently shown.
                val query = getSqlQuery(1, 65530)
                val allScore = MyDb.getInstance().scoreDao().getAllScore(query)

                if (!allScore.isNullOrEmpty()) {
                    val list = mutableListOf<StudentAndScore>().apply {
                        allScore.forEach {
                            // The fields below are overwritten on each fetched score object
                            // itself, so the list written to Excel holds those same enriched
                            // objects.
                            val calculation = getCalcMark(it)
                            val projectNum = it.score.projectNum
                            it.score.apply {
                                projectName = ProjectUtil.getProNameByNum(projectNum)
                                achievement = RunTestUtil.getTestAchievement2(it.score)
                                passTime = RunTestUtil.getPassingTimeByPrecision(it.score.passingTime)
                                mark = calculation.score
                                level = calculation.level
                            }
                            add(it)
                        }
                    }
                    // File name is the export name for the selected project plus a timestamp to
                    // the second, for example "<EXPORT>/<name>_yyyyMMddHHmmss.xls".
                    val path = Constant.EXPORT + "/" +
                            ProjectUtil.getImportName(projectField.get()) +
                            "_" + DateUtil.dateFormat(Date(), "yyyyMMddHHmmss") + ".xls"
                    ExcelUtil.initExcel(path, "student", titles.toTypedArray())
                    ExcelUtil.writeObjListToExcel(list, path, keys.toTypedArray())
                    // The USB message is returned only when a USB disk is present and the copy
                    // succeeds; in every other case the message gives the local export folder.
                    if (UsbManagerUtil.isExitsUDisk) {
                        if (UsbManagerUtil.saveSDFileToUsb(File(path)) { }) {
                            return@executeBySingleTaskAndDialog mApp.getString(R.string.query_import_u)
                        }
                    }
                    mApp.getString(R.string.query_import_position, Constant.EXPORT)
                } else {
                    mApp.getString(R.string.query_not_query_import_data)
                }
            },
            {
                showShort(it)
            },
            {
                showShort(it)
            })
    }

    /**
     * For achievementType 0, the mark comes from the test time formatted with "." as separator,
     * together with grade, sex and project number, and a null result falls back to an all-"未知"
     * entry; type 2, type 4 and any other type get fixed entries with no calculation.
     */
    private fun getCalcMark(stuScore: StudentAndScore): CalcEntry {
        return if (stuScore.score.achievementType == 0) {
            CalcMarkUtil.getCalcEntry(
                RunTestUtil.getRunningStrMSTime(
                    stuScore.score.testTime,
                    "."
                ),
                stuScore.score.achievementType,
                stuScore.gradeNumber,
                stuScore.sex,
                stuScore.score.projectNum
            ) ?: CalcEntry("未知", "未知", "未知")
        } else {
            when (stuScore.score.achievementType) {
                2 -> CalcEntry("弃考", "未知", "未知")
                4 -> CalcEntry("异常", "未知", "未知")
                else -> CalcEntry("未知", "未知", "未知")
            }
        }
    }


    // 1- 点击上传
    private fun scoreDataAction() {
        LogUtil.writeOperation("点击上传成绩")
        // Upload is refused while the project filter equals the "all projects" string, so an
        // upload always covers one project.
        if (mApp.getString(R.string.query_all_pro) == projectField.get()) {
            showShort(R.string.data_manager_need_choose_pro)
            return
        }


        ThreadTaskUtil.executeByIo({
            // Fetches page 1 with page size 99999 off the main thread; the second block receives
            // the rows and starts the upload, and the list is refreshed when the upload reports
            // back.
            val sqlQuery = getSqlQuery(1, 99999)
            MyDb.getInstance().scoreDao().getAllScore(sqlQuery)
        }, {
            LogUtil.writeOperation("上传成绩，查询到count:[${it.size}]条数据，开始上传")
            PlatformManager.uploadAchievement(
                context!!, it
            ) {
                freshUi()
            }
        })
    }


    /**
     * Always reloads from page 1 with the default page size of 50, dropping any pages added by
     * loadMore.
     */
    fun freshUi() {
        page = 1
        viewModelScope.launch(Dispatchers.IO) {
            val query = getSqlQuery()
            val allScore = MyDb.getInstance().scoreDao().getAllScore(query)

            withContext(Dispatchers.Main) {
                showScores(allScore)
            }
            cancel()
        }
    }


    /**
     * Numbering continues from the current list size when appending: after 50 rows are shown, the
     * next page is numbered 51 onward. A plain refresh clears the list and starts again at 1.
     */
    internal fun freshList(list: List<StudentAndScore>, isLoadMore: Boolean = false) {
        var index: Int
        if (isLoadMore) {
            index = items.size
        } else {
            items.clear()
            index = 0
        }
        val listItems = mutableListOf<QueryItem>().apply {
            list.forEach {
                index++
                add(QueryItem(ObservableInt(index), it))
            }
        }
        items.addAll(listItems)

        // The count query runs apart from the paged query, so filterCount shows every matching
        // row, not only the loaded pages.
        viewModelScope.launch(Dispatchers.IO) {
            val query = getSqlQuery(1, 99999)
            val allScore = MyDb.getInstance().scoreDao().getAllScore(query)
            //刷新列表的界面后，再一次性更新所有相关界面内容
            withContext(Dispatchers.Main) {
                filterCount.set(allScore.size.toString())
            }
            cancel()
        }
    }


    val loadMore = BindingCommand<Int>(BindingConsumer {
        // page is raised before the query because getSqlQuery reads it as its default, so going
        // from page 1 to page 2 requests the second page at size 50.
        page += 1
        viewModelScope.launch(Dispatchers.IO) {
            val allScore = MyDb.getInstance().scoreDao().getAllScore(getSqlQuery())
            withContext(Dispatchers.Main) {
                freshList(allScore, true)
            }
        }
    })


    /**
     * Each flag gets its "all" entry at index 0; grade inserts at index 0 explicitly, so the entry
     * stays first even if the loader adds to the list before it. The state and score lists are
     * fixed and are never loaded from the database, and an unknown flag returns an empty list.
     */
    private fun initList(flag: Int): ObservableArrayList<String> {
        val list = ObservableArrayList<String>()
        when (flag) {
            QUERY_SCHOOL -> {
                list.add(mApp.getString(R.string.query_all_school))
                viewModelScope.launch(Dispatchers.IO) {
                    loadSchools(list)
                }
            }
            QUERY_GRADE -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadGrades(list)
                }
                list.add(0, mApp.getString(R.string.query_all_grade))
            }
            QUERY_CLAZZ -> {
                list.add(0, mApp.getString(R.string.query_all_clazz))
                viewModelScope.launch(Dispatchers.IO) {
                    loadClasses(list)
                }
            }
            QUERY_PRO -> {
                list.add(mApp.getString(R.string.query_all_pro))
                viewModelScope.launch(Dispatchers.IO) {
                    loadProjectNames(list)
                }
            }
            QUERY_TIME -> {
                list.add(mApp.getString(R.string.query_all_time))
                viewModelScope.launch(Dispatchers.IO) {
                    loadTimes(list)
                }
            }
            QUERY_STATE -> {
                list.add(mApp.getString(R.string.query_all_state))
                list.add(mApp.getString(R.string.query_str_uploaded))
                list.add(mApp.getString(R.string.query_str_no_upload))
            }
            QUERY_SCORE -> {
                list.add(mApp.getString(R.string.query_all_score))
                list.add(mApp.getString(R.string.base_normal))
                list.add(mApp.getString(R.string.test_abandon))
                list.add(mApp.getString(R.string.base_exception))
            }
        }
        return list
    }

    /**
     * Defaults to the current page and a size of 50. The grade text is turned into a number with
     * Student.getGradeNum, and an empty exam number selects the general query.
     */
    internal fun getSqlQuery(page: Int = this.page, pageSize: Int = 50) = run {
        val schoolName = schoolField.get()!!
        val grade = Student.getGradeNum(gradeField.get()!!)
        val className = clazzField.get()!!
        val projectName = projectField.get()
        val time = timeField.get()!!
        val state = stateField.get()!!
        val achievement = scoreField.get()!!

        if (queryExamNumber.isEmpty()) {
            QueryHelper.getQuerySql(
                schoolName, grade, className, projectName, time, state, achievement, page, pageSize,
                true
            )
        } else {
            QueryHelper.getScoreByExamNumberSql(
                schoolName,
                grade,
                className,
                projectName,
                time,
                state,
                achievement,
                queryExamNumber,
                page,
                pageSize
            )
        }
    }

    /**
     * Shows the name and the formatted achievement; a non-zero achievementType adds the exception
     * reason, or "未知" when that reason is null.
     */
    private fun showScoreInfoDialog(item: QueryItem) {
        LogUtil.writeOperation("$TAG,点击条目显示成绩信息item:[${item}]")
        val studentName = item.studentAndScore.studentName
        val score = item.studentAndScore.score
        var content = "姓名：${studentName}\n成绩：${RunTestUtil.getTestAchievement(score)}"
        if (item.studentAndScore.score.achievementType != 0) {
            content =
                content + "\n原因：${item.studentAndScore.score.exceptionReason
                    ?: "未知"}"
        }
        // Returns without a dialog when there is no context; the negative button, labelled delete,
        // leads to the password check rather than straight to deletion.
        DialogUtil.showCommonDialog(
            context ?: return,
            title = context!!.getString(R.string.query_test_result),
            content = content, negativeText = getString(R.string.base_delete),
            negativeCallback = {
                showInputPwdDialog(item)
            }
        )
    }

    /**
     * When no setting password is stored, the prompt is skipped and the delete confirmation opens
     * at once; a wrong password shows a toast and does not reopen the prompt.
     */
    private fun showInputPwdDialog(item: QueryItem) {
        context?.apply {
            val curSettingPwd = MMKVUtil.getSettingPwd()
            MMKVUtil.getIsPwdSwitch()
            // the factory default password gets its own prompt text
            val content =
                if (curSettingPwd == "DEFAULT_SETTING_PASSWORD") {
                    getString(R.string.base_dialog_input_manager_pwd)
                } else {
                    getString(R.string.base_dialog_input_manager_pwd2)
                }
            if (curSettingPwd.isNotEmpty()) {
                MaterialDialog.Builder(this)
                    .iconRes(R.mipmap.icon_tip)
                    .title(getString(R.string.base_dialog_input_pwd))
                    .content(content)
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("", "", false) { _, input ->
                        if (input.toString() == curSettingPwd) {
                            deleteScoreDialog(item)
                        } else {
                            Toast.makeText(this@apply, R.string.base_dialog_input_pwd, Toast.LENGTH_SHORT).show()
                        }
                    }
                    .positiveText(R.string.base_dialog_sure)
                    .negativeText(R.string.base_dialog_cancel)
                    .cancelable(false)
                    .build().apply {
                        // focus the input and open the keyboard once the dialog is laid out
                        inputEditText?.let { editText ->
                            editText.postDelayed({
                                editText.requestFocus()
                                (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }, 400)
                        }
                        show()
                    }
            } else {
                deleteScoreDialog(item)
            }
        }
    }


    /**
     * Shows a second confirmation; the row is removed only when it is confirmed.
     */
    internal fun deleteScoreDialog(item: QueryItem) {
        LogUtil.writeOperation("$TAG,点击删除成绩，显示删除成绩二次确认框，item:[${item}]")
        context?.let {
            val studentName = item.studentAndScore.studentName
            DialogUtil.showCommonDialog(
                it,
                content = getString(R.string.query_ensure_delete_achievement, studentName),
                positiveCallback = {
                    items.remove(item)
                    items.forEachIndexed { index, queryItem ->
                        queryItem.position.set(index.plusOne())
                    }
                    item.studentAndScore.score.apply {
                        // After the row is removed, the remaining rows are renumbered from 1 with
                        // plusOne, and the stored score matching this exam number and project
                        // number is deleted.
                        MyDb.getInstance().scoreDao().deleteScore(examNumber,projectNum)
                    }
                    LogUtil.writeOperation("$TAG,点击确定删除成绩,item:[${item}]")
                }
            )
        }
    }
}
