/*
 * Manages scoring-standard records (Mark rows) in the app database, kept in two sets by a type
 * flag, NATIONAL or CUSTOM, with the user's current choice stored through MMKVUtil. The UI shows
 * display names, and the code maps each one to a flag before any query or delete. Rows come from
 * three sources: a bundled raw xls template copied to Download and parsed, an xls the user picks
 * through a file selector launcher, or PlatformManager's cloud fetch. Database work runs on new IO
 * coroutine scopes, and each caller's callback runs on Main, usually behind a MiniDialog progress
 * indicator.
 */
package com.dorlalor.ai.util.mark

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.sqlite.db.SimpleSQLiteQuery
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.dorlalor.ai.ui.MyFileSelectorActivity
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.InputExcelUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Mark
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.extend.deleteFileByPath
import com.lib.base.extend.isFileNotExists
import com.lib.base.extend.isNotNullOrEmpty
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.zlylib.fileselectorlib.FileSelector
import com.zlylib.fileselectorlib.bean.EssFile
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 评分标准工具类
 */
object MarkUtils {

    // 国家体质标准和自定义标准显示
    const val MARK_TYPE_NATIONAL = "国家体质标准"
    /**
     * Any display name other than MARK_TYPE_NATIONAL maps to the custom flag, in both
     * putMarkByName and getMarkFlagByType.
     */
    const val MARK_TYPE_CUSTOM = "自定义标准"

    /**
     * 获取评分标准类型
     */
    val MARK_TYPE_ITEMS by lazy {
        // Display names for a type chooser, with national first.
        listOf(MARK_TYPE_NATIONAL, MARK_TYPE_CUSTOM)
    }

    /**
     * The mark_type column and MMKV store these flags, never the display names.
     */
    const val MARK_TYPE_NATIONAL_FLAG = "NATIONAL"
    const val MARK_TYPE_CUSTOM_FLAG = "CUSTOM"

    // 年级：全部年级 性别：全部性别 项目：全部项目
    const val MARK_QUERY_ALL_GRADE = "全部年级"
    /**
     * These sentinel values tell getMarkItemsByConfig to skip a filter, and initMarkQueryItem puts
     * them first in each filter list.
     */
    const val MARK_QUERY_ALL_SEX = "全部性别"
    const val MARK_QUERY_ALL_PROJECT = "全部项目"

    /**
     * 初始化国家评分标准
     */
    @JvmStatic
    fun initNationalMark() {
        // The scope is created per call and tied to no lifecycle. The template is loaded only when
        // no NATIONAL rows exist, so later calls do not re-import it.
        CoroutineScope(Dispatchers.IO).launch {
            // 判断是否存在国家评分
            val marks = MyDb.getInstance().markDao().getAll(MARK_TYPE_NATIONAL_FLAG)
            if (marks.isEmpty()) {
                LogUtil.writeOperation("国家体质标准评分为空，默认加载")
                createNationalMarkItems(MARK_TYPE_NATIONAL_FLAG)
            }
            // This cancels the scope's own job as the last step, after the import has finished.
            cancel()
        }
    }

    @JvmStatic
    fun getMarkFlag(): String {
        // Returns whatever flag MMKVUtil last stored through putMarkFlag.
        return MMKVUtil.getMarkFlag()
    }

    @JvmStatic
    fun putMarkFlag(markType: String) {
        MMKVUtil.putMarkFlag(markType)
    }

    @JvmStatic
    fun getMarkType(): String {
        // Any stored flag other than NATIONAL, including an unset one, is shown as custom.
        // getIsCustomMark needs the exact CUSTOM flag, so a flag that is neither value reads as
        // custom here but false there.
        return if (getMarkFlag() == MARK_TYPE_NATIONAL_FLAG) {
            MARK_TYPE_NATIONAL
        } else {
            MARK_TYPE_CUSTOM
        }
    }

    /**
     * 是否是自定义标准
     */
    @JvmStatic
    fun getIsCustomMark(): Boolean {
        return getMarkFlag() == MARK_TYPE_CUSTOM_FLAG
    }

    @JvmStatic
    fun putMarkByName(markName: String) {
        // Uses the same name-to-flag mapping as getMarkFlagByType.
        putMarkFlag(
            if (markName == MARK_TYPE_NATIONAL) {
                MARK_TYPE_NATIONAL_FLAG
            } else {
                MARK_TYPE_CUSTOM_FLAG
            }
        )
    }


    /**
     * 获取评分项
     */
    @JvmStatic
    fun getMarkItems(
        context: Context?,
        projectName: String?,
        grade: String?,
        sex: String?,
        markType: String,
        callback: (List<Mark>) -> Unit,
    ) {
        // A null context only skips the progress dialog. The query and callback still run.
        val mDialog = if (context == null) {
            null
        } else {
            MiniDialog.getMiniDialog(context)
        }

        mDialog?.showDialog()
        // The query runs on IO. The dialog is dismissed and the callback invoked on Main, in that
        // order.
        CoroutineScope(Dispatchers.IO).launch {
            val mMarkFlag = getMarkFlagByType(markType)
            val allMarks = getMarkItemsByConfig(projectName, grade, sex, mMarkFlag)

            withContext(Dispatchers.Main) {
                mDialog?.dismissDialog()
                callback.invoke(allMarks)
                // Cancelling here ends the one-off scope after the callback has already received
                // the rows.
                cancel()
            }
        }
    }

    @JvmStatic
    fun getMarkItemsByConfig(
        projectName: String?, grade: String?, sexStr: String?,
        markFlag: String
    ): List<Mark> {
        // The base query always filters by flag and drops rows with a null project name. Each
        // optional filter appends its clause and its argument together, so placeholders and mArgs
        // stay in the same order. Example: project "50米跑", grade "全部年级", sex "女" gives "...
        // mark_type = ? and mark_projectName = ? and mark_sex = ?" with args [flag, "50米跑", "2"].
        val mQuerySql = "select * from Mark where mark_projectName is not null " +
                "and mark_type = ? "
        // 查询参数，按占位符顺序绑定
        val mArgs = arrayListOf<Any?>(markFlag)

        val mStringBuilder = StringBuilder(mQuerySql)
        if (projectName.isNotNullOrEmpty() && projectName != MARK_QUERY_ALL_PROJECT) {
            mStringBuilder.append(" and mark_projectName = ? ")
            mArgs.add(projectName)
        }

        if (grade.isNotNullOrEmpty() && grade != MARK_QUERY_ALL_GRADE) {
            mStringBuilder.append(" and mark_grade = ? ")
            // The grade column holds the number from Student.getGradeNum as a string, not the
            // display name.
            mArgs.add("${Student.getGradeNum(grade)}")
        }

        if (sexStr.isNotNullOrEmpty() && sexStr != MARK_QUERY_ALL_SEX) {
            // "男" and "女" become "1" and "2". Any other text is bound unchanged.
            val sex = getSexBySexStr(sexStr)
            mStringBuilder.append(" and mark_sex = ? ")
            mArgs.add(sex)
        }

        val mQuerySql2 = mStringBuilder.toString()

        LogUtils.d("查询评分信息mQuerySql:[$mQuerySql2]")
        // SimpleSQLiteQuery binds mArgs to the ? placeholders in order.
        return MyDb.getInstance().markDao().getAll(SimpleSQLiteQuery(mQuerySql2, mArgs.toTypedArray()))
    }

    /**
     * 导入评分模板
     */
    @JvmStatic
    suspend fun createNationalMarkItems(markFlag: String) {
        // The temporary file is named by the current millisecond time. If the raw copy fails,
        // nothing is parsed. After the copy, the file is deleted even when parsing fails, because
        // getMarkItemsByPath catches its own exceptions. The returned ToExcelEntry is ignored, so
        // a rejected template leaves the table as it was.
        val mPath = "/storage/emulated/0/Download/${System.currentTimeMillis()}.xls"
        if (downloadMarkModel(mPath)) {
            getMarkItemsByPath(mPath, markFlag)
            mPath.deleteFileByPath()
        }
    }

    /**
     * 本地读取excel文件数据
     */
    @JvmStatic
    fun getMarkItemsByPath(
        path: String,
        markFlag: String
    ): ToExcelEntry {
        // Collects the result. isToExcel and either dataList or toExcelError are set on every path
        // out.
        val mToExcelEntity = ToExcelEntry()

        // Maps Excel column titles to Mark field names. toMutableMap returns a LinkedHashMap that
        // keeps this order, so the cast at the call below holds.
        val headers = mapOf(
            "项目名称" to "projectName",
            "性别" to "sex",
            "符号" to "fh",
            "项目成绩" to "result",
            "分数" to "score",
            "等级" to "level",
            "年级编号" to "grade",
        ).toMutableMap()

        try {
            // use closes the stream even when excelToList throws. The exception then reaches the
            // catch below.
            val allParas = FileInputStream(File(path)).use { stream ->
                InputExcelUtil.excelToList(
                    stream,
                    Mark::class.java,
                    headers as LinkedHashMap<String, String>,
                    arrayOf(),
                    0
                )
            }

            val markList = arrayListOf<Mark>()

            // A null or empty parse result is reported as a file format error.
            if (allParas.isNullOrEmpty()) {
                mToExcelEntity.apply {
                    isToExcel = false
                    toExcelError = Utils.getApp()
                        .getString(R.string.data_manager_file_format_error)
                }
            } else {

                // 全部校验成功才可添加
                var mAddAble = true

                // return@outside leaves the whole labelled run, not just one forEach step. The
                // first invalid row ends validation, keeps that row's error, and clears mAddAble
                // so nothing is saved.
                run outside@{
                    allParas.forEach { mark ->

                        if (mark.projectName.isNullOrEmpty()) {
                            // Checks run in a fixed order: project name, symbol, result, score,
                            // grade, sex. Only the first failing check on the first bad row is
                            // reported.
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp()
                                        .getString(R.string.data_manager_name_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.projectName}]项目名称格式错误")
                            mAddAble = false
                            return@outside
                        }

                        if (mark.fh.isNullOrEmpty()) {
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp()
                                        .getString(R.string.data_manager_symbol_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.fh}]项目名称格式错误")
                            mAddAble = false
                            return@outside
                        }

                        // The result must parse as a Double. For example, "3.45" passes, while ""
                        // or "3分" is rejected.
                        if (mark.result.isNullOrEmpty() || mark.result.toDoubleOrNull() == null) {
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp()
                                        .getString(R.string.data_manager_result_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.result}]项目成绩格式错误")
                            mAddAble = false
                            return@outside
                        }

                        // The score has the same numeric rule as the result.
                        if (mark.score.isNullOrEmpty() || mark.score.toDoubleOrNull() == null) {
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp().getString(R.string.data_manager_score_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.score}]项目分数格式错误")
                            mAddAble = false
                            return@outside
                        }

                        // The grade must be non-empty and must resolve to a non-empty name through
                        // Student.getGradeName.
                        if (mark.grade.isNullOrEmpty() || Student.getGradeName(mark.grade)
                                .isNullOrEmpty()
                        ) {
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp()
                                        .getString(R.string.data_manager_grade_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.grade}]年级格式错误")
                            mAddAble = false
                            return@outside
                        }

                        // The sex value must pass UserUtil.isSexValid2.
                        if (mark.sex.isNullOrEmpty() || !UserUtil.isSexValid2(mark.sex)) {
                            mToExcelEntity.apply {
                                isToExcel = false
                                toExcelError =
                                    Utils.getApp().getString(R.string.data_manager_sex_format_error)
                            }
                            LogUtil.writeOperation("导入评分[${mark.sex}]性别格式错误")
                            mAddAble = false
                            return@outside
                        }

                        // Tagging every row with markFlag lets later flag-based queries, counts
                        // and deletes find them.
                        mark.setType(markFlag)

                        // 1000米跑不等于1000米 800米跑不等于800米
                        if (mark.projectName == "1000米") mark.projectName = "1000米跑"
                        // Rows are saved under the names ending in "跑", so project filters must
                        // use that spelling.
                        if (mark.projectName == "800米") mark.projectName = "800米跑"

                        markList.add(mark)
                    }
                }

                // Rows are saved only when every row passed. All rows for the flag are deleted
                // first, so an import replaces that set instead of merging with it.
                if (mAddAble) {
                    if (markList.isNotEmpty()) {
                        // 保存数据库
                        MyDb.getInstance().markDao().deleteAllByFlag(markFlag)
                        MyDb.getInstance().markDao().saveAll(markList)

                        mToExcelEntity.apply {
                            isToExcel = true
                            dataList = markList
                        }
                    } else {
                        mToExcelEntity.apply {
                            isToExcel = false
                            toExcelError =
                                Utils.getApp().getString(R.string.data_manager_not_paras_data)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a missing file, a parse failure or a database error, becomes
            // an error result. Its message is used, or "解析失败" when it has none.
            mToExcelEntity.apply {
                isToExcel = false
                toExcelError = e.message ?: "解析失败"
            }
        }

        // When validation stopped early, the loop has already set the error fields.
        return mToExcelEntity
    }

    /**
     * 下载模板
     */
    @JvmStatic
    fun downloadMarkModel(downloadPath: String): Boolean {
        // Copies the bundled R.raw.marks to the path and returns ResourceUtils' success flag.
        val isSuccess = ResourceUtils.copyFileFromRaw(R.raw.marks, downloadPath)
        LogUtil.writeOperation("下载评分模板，路径$downloadPath,$isSuccess")
        return isSuccess
    }


    /**
     * 获取类型
     */
    @JvmStatic
    fun getMarkFlagByType(
        mMarkType: String,
    ): String {
        // Matches exactly the national display name. Everything else, including an empty string,
        // gives CUSTOM.
        return if (mMarkType == MARK_TYPE_NATIONAL) {
            MARK_TYPE_NATIONAL_FLAG
        } else {
            MARK_TYPE_CUSTOM_FLAG
        }
    }

    /**
     * 清除自定义评分
     */
    @JvmStatic
    fun clearDataByType(
        mMarkType: String?,
    ) {
        // Null or empty does nothing. The national type returns early too, so only custom rows can
        // be removed here.
        if (mMarkType.isNullOrEmpty()) {
            return
        }

        val markFlag = getMarkFlagByType(mMarkType)
        if (markFlag == MARK_TYPE_NATIONAL_FLAG) {
            return
        } else {
            LogUtil.writeOperation("清空自定义评分标准markFlag:[$markFlag]")
            MyDb.getInstance().markDao().deleteAllByFlag(markFlag)
        }

    }

    /**
     * 获取评分查询结果
     */
    @JvmStatic
    fun initMarkQueryItem(mQueryFlag: String): ObservableArrayList<String> {
        // Reads the persisted flag, not a parameter. mQueryFlag only picks the list: the project
        // and grade sentinels choose those lists, and any other value yields the sex list.
        val mMarkFlag = getMarkFlag()
        val list = ObservableArrayList<String>()
        if (mQueryFlag == MARK_QUERY_ALL_PROJECT) {
            list.add(MARK_QUERY_ALL_PROJECT)
            val projects = MyDb.getInstance().markDao().getProjectsByFlag(mMarkFlag)
            if (projects != null) {
                for (project in projects) {
                    // Blank project names are skipped here. The grade and sex lists below add
                    // every value as converted.
                    if(!project.isNullOrBlank()){ // 脏数据清除排除
                        list.add(project)
                    }
                }
            }
        } else if (mQueryFlag == MARK_QUERY_ALL_GRADE) {
            list.add(MARK_QUERY_ALL_GRADE)
            val grades = MyDb.getInstance().markDao().getGradesByFlag(mMarkFlag)
            if (grades != null) {
                for (grade in grades) {
                    // Turns stored grade numbers back into display names, the reverse of
                    // getGradeNum in getMarkItemsByConfig.
                    list.add(Student.getGradeName(grade))
                }
            }
        } else {
            list.add(MARK_QUERY_ALL_SEX)
            val sexs = MyDb.getInstance().markDao().getSexsByFlag(mMarkFlag)
            if (sexs != null) {
                for (sex in sexs) {
                    // Stored "1"/"2" become "男"/"女", so the chosen value converts back through
                    // getSexBySexStr in queries.
                    list.add(getSexStrBySex(sex))
                }
            }
        }

        return list
    }

    /**
     * Accepts both stored codes and display names. Unknown values pass through, and null or empty
     * gives "".
     */
    private fun getSexStrBySex(sex: String?): String {
        if (sex.isNullOrEmpty()) {
            return ""
        }
        return when (sex) {
            "1" -> "男"
            "2" -> "女"
            "男" -> "男"
            "女" -> "女"
            else -> sex
        }
    }


    /**
     * Reverse of getSexStrBySex for the two display names. Other text passes through, and null or
     * empty gives "".
     */
    private fun getSexBySexStr(sexStr: String?): String {
        if (sexStr.isNullOrEmpty()) {
            return ""
        }
        return when (sexStr) {
            "男" -> "1"
            "女" -> "2"
            else -> sexStr
        }
    }

    @JvmStatic
    fun getImportMarkLauncher(
        mAct: AppCompatActivity,
        mCallback: (String) -> Unit,
    ): ActivityResultLauncher<Intent> {
        // registerForActivityResult has to be called before the activity reaches STARTED. Only the
        // first file under "extra_result_selection" is used. With no data or an empty list,
        // mCallback is never called.
        return mAct.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.run {

                val mutableList: MutableList<EssFile>? =
                    getParcelableArrayListExtra("extra_result_selection")
                if (mutableList.isNotNullOrEmpty()) {
                    val mFile: EssFile = mutableList!![0]
                    val mFilePath = mFile.absolutePath
                    LogUtil.writeOperation("导入Excel名单mFilePath:[$mFilePath]")
                    mCallback(mFilePath)
                }
            }
        }
    }

    /**
     * 导入评分标准
     * @param mAct 页面对象
     * @param mMarkFlag 评分标准类型
     * @param mExcelLauncher 导入请求对象
     * @param mCallback 结果回调
     */
    @JvmStatic
    fun importMark(
        mAct: AppCompatActivity,
        mMarkFlag: String,
        mExcelLauncher: ActivityResultLauncher<Intent>?,
        mCallback: (Boolean) -> Unit
    ) {
        // Runs a confirmation when rows already exist, then either a platform/local chooser or the
        // file picker directly. mCallback is passed only to the platform route. A local file's
        // path comes back through the launcher callback instead.
        showDeleteDataDialog(
            mAct,
            mMarkFlag
        ) {
            if (PlatformManager.isSmartSportsPlatform()) {
                showImportMarkTypeDialog(mAct, mExcelLauncher, mCallback)
            } else {
                importMarkByLocalFile(mAct, mExcelLauncher)
            }
        }
    }

    /**
     * 判断是否已存在评分数据 弹框提示自动删除该数据
     * @param mContext 页面对象
     * @param callback 结果回调
     */
    private fun showDeleteDataDialog(
        mContext: Context,
        mMarkFlag: String,
        callback: () -> Unit
    ) {
        // 判断是否已存在数据
        if (!MyDb.getInstance()
                .markDao().checkIsExists(mMarkFlag)
        ) {
            // With no rows for the flag, the import goes ahead without asking. The dialog only
            // warns: the actual delete happens later, during the import.
            callback()
            return
        }

        val message = mContext.getString(R.string.data_manager_mark_import_delete)
        // The callback runs only on the positive button, so dismissing the dialog abandons the
        // import.
        DialogUtil.showCommonDialog(mContext, content = message,
            positiveCallback = {
                callback()
            }
        )

    }

    /**
     * 显示导入评分标准类型弹窗
     */
    @JvmStatic
    private fun showImportMarkTypeDialog(
        mAct: AppCompatActivity,
        mExcelLauncher: ActivityResultLauncher<Intent>?,
        mCallback: (Boolean) -> Unit
    ) {
        val mTitle = mAct.getString(R.string.data_manager_mark_choose_import)
        val items = listOf("平台导入", "本地导入")

        MaterialDialog.Builder(mAct).apply {
            title(mTitle)
            items(items)
            itemsCallback(object : MaterialDialog.ListCallback {
                override fun onSelection(
                    dialog: MaterialDialog?,
                    itemView: View?,
                    which: Int,
                    text: CharSequence?,
                ) {
                    // The which index follows the items order: 0 is platform import, 1 is local
                    // import.
                    LogUtil.writeOperation("显示通用列表对话框，items:[" + items.toString() + "],选中条目position:[" + which + "]")
                    when (which) {
                        0 -> showInputPlanCodeDialog(mAct, mCallback)
                        1 -> importMarkByLocalFile(mAct, mExcelLauncher)
                    }
                }
            })
            positiveText(0)
            fullScreen(true)
        }.show()
    }

    /**
     * 获取平台评分
     */
    private fun showInputPlanCodeDialog(
        mContext: Context,
        mCallback: (Boolean) -> Unit
    ) {
        // The input is prefilled with the current plan code, and the entered code is saved before
        // the fetch. Custom rows are deleted before the cloud request, so a failed fetch leaves no
        // custom rows.
        DialogUtil.showInputDialog(mContext, "同步评分标准",
            "请填写计划编码", "请输入计划编码",
            MMKVUtil.getCurrentPlanCode()
        ) { planCode ->
            MMKVUtil.putCurrentPlanCode(planCode)
            // 先删除自定义评分，再获取平台评分
            MyDb.getInstance().markDao()
                .deleteAllByFlag(MARK_TYPE_CUSTOM_FLAG)

            getCloudMark(mContext, mCallback)
        }
    }

    /**
     * 获取平台评分
     */
    @JvmStatic
    private fun getCloudMark(
        mContext: Context,
        mCallback: (Boolean) -> Unit
    ) {
        // The cloud rows are requested for the custom flag, and success or failure is passed
        // straight on to mCallback.
        PlatformManager
            .getCloudMark(mContext, MARK_TYPE_CUSTOM_FLAG, { isSuccess ->
                if (isSuccess) {
                    LogUtil.writeOperation("获取评分标准成功，初始化评分标准")
                } else {
                    LogUtil.writeOperation("获取评分标准失败")
                }
                mCallback(isSuccess)
            })
    }

    @JvmStatic
    private fun importMarkByLocalFile(
        mAct: AppCompatActivity,
        mExcelLauncher: ActivityResultLauncher<Intent>?,
    ) {
        // Opens a single-file xls picker that starts in Download. The result goes to
        // mExcelLauncher, whose callback from getImportMarkLauncher passes the path on.
        FileSelector.from(mAct)
            .isSingle()
            .setFileTypes("xls")
            .setSortType(0)
            .setTargetPath("/storage/emulated/0/Download/")
            .start(
                mExcelLauncher,
                MyFileSelectorActivity::class.java
            )
    }

    @JvmStatic
    fun importMarkByExcelFile(
        mContext: Context,
        path: String,
        markType: String,
        callback: () -> Unit,
    ) {
        // A missing file stops the import with a toast, before any dialog is shown.
        if (path.isFileNotExists()) {
            ToastUtils.showShort(R.string.data_manager_file_not_exists)
            return
        }

        val mDialog = MiniDialog.getMiniDialog(mContext)
        mDialog.showDialog(R.string.data_manager_paras_data)

        // Parsing and saving run on IO. On Main, success toasts the imported row count and then
        // calls callback. Failure only toasts toExcelError.
        CoroutineScope(Dispatchers.IO).launch {
            val markFlag = getMarkFlagByType(markType)
            val mToExcel = getMarkItemsByPath(path, markFlag)
            withContext(Dispatchers.Main) {
                mDialog.dismissDialog()
                if (mToExcel.isToExcel) {
                    val message = mContext.getString(
                        R.string.data_manager_import_count_data,
                        mToExcel.dataList.size
                    )
                    ToastUtils.showShort(message)
                    callback()
                } else {
                    ToastUtils.showShort(mToExcel.toExcelError)
                }
            }
        }
    }

    /**
     * 删除当前数据库所有评分数据
     */
    @JvmStatic
    fun clearAllDataByType(
        context: Context,
        mMarkType: String,
        callback: () -> Unit,
    ) {
        // The existence check runs on IO. The confirmation dialog or the "no data" toast is shown
        // on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val markFlag = getMarkFlagByType(mMarkType)
            // 判断数据是否存在
            val markCount = MyDb.getInstance().markDao().checkIsExists(markFlag)
            withContext(Dispatchers.Main) {
                if (markCount) {
                    clearDataDialog(
                        context,
                        mMarkType,
                        callback
                    )
                } else {
                    ToastUtils.showShort(R.string.base_no_data)
                }
                cancel()
            }
        }
    }

    private fun clearDataDialog(
        context: Context,
        mMarkType: String,
        callback: () -> Unit,
    ) {
        val mClearContent = context.getString(R.string.data_manager_clear_mark_normal)

        // clearDataByType deletes nothing for the national type, but the completion toast and
        // callback still run after confirmation.
        DialogUtil.showCommonDialog(context, content = mClearContent,
            positiveCallback = {
                LogUtil.writeOperation("清空评分标准，markType:[$mMarkType]")
                // 清除数据
                clearDataByType(mMarkType)
                ToastUtils.showShort(R.string.data_manager_clear_mark_complete)
                callback()
            })
    }

}
