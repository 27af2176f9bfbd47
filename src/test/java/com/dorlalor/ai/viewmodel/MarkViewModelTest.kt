/*
 * Tests scoring standards: the national standard the mark screen seeds into the database,
 * CalcMarkUtil.getCalcEntry turning a result into a score and a level, and the import and clearing
 * of a custom standard through the screen and the file picker. open deletes the database, selects
 * the national standard, clears the sync platform, loads the projects, opens MarkActivity and
 * waits for the national marks to exist. importCustom selects the custom standard on the title
 * spinner, writes an .xls under the template's header, taps import, confirms replacing the
 * standards if asked, and hands the picked file back. clean deletes the files made and selects the
 * national standard again, so the next test starts from it.
 */
package com.dorlalor.ai.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.CalcEntry
import com.dorlalor.ai.ui.MarkActivity
import com.dorlalor.ai.ui.MyFileSelectorActivity
import com.dorlalor.ai.util.CalcMarkUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import jxl.Workbook
import jxl.write.Label
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 28: scoring standards (national seed, scores by CalcMarkUtil, local import and clear on the mark screen). */
@RunWith(RobolectricTestRunner::class)
class MarkViewModelTest {
    private val download = File("/storage/emulated/0/Download")
    private val made = mutableListOf<File>()
    private lateinit var act: MarkActivity
    private lateinit var vm: MarkViewModel
    private val marks get() = MyDb.getInstance().markDao()

    @Before
    fun open() {
        MyDb.getInstance().closeDb()
        File(MyDb.db_path).delete()
        MarkUtils.putMarkFlag(MarkUtils.MARK_TYPE_NATIONAL_FLAG)
        SpUtils.putSyncPlatform("")
        ProjectUtil.initTestProject()
        act = Robolectric.buildActivity(MarkActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        vm = ViewModelProvider(act)[MarkViewModel::class.java]
        waitFor { marks.checkIsExists(MarkUtils.MARK_TYPE_NATIONAL_FLAG) } // seeded by the screen, as at the start
    }

    @After
    fun clean() {
        made.forEach { it.delete() }
        MarkUtils.putMarkFlag(MarkUtils.MARK_TYPE_NATIONAL_FLAG)
    }

    private fun toast(text: String) = waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }

    private fun tap(id: Int) = act.findViewById<View>(id).performClick()

    /**
     * getCalcEntry takes the result, type, grade, sex and project in that order; grade defaults to
     * "21" and type to 0.
     */
    private fun calc(result: String, sex: String, pro: String, grade: String = "21", type: Int = 0) = CalcMarkUtil.getCalcEntry(result, type, grade, sex, pro)

    /** The header row of the standards template the screen downloads. */
    private val header by lazy {
        tap(R.id.act_mark_btn_download_mark)
        val template = File(download, "评分标准模版.xls").also { made.add(it) }
        Workbook.getWorkbook(template).getSheet(0).getRow(0).map { it.contents }
    }

    /** The custom standard chosen on the title spinner, then a file made from the downloaded template imported through the picker. */
    private fun importCustom(name: String, vararg rows: List<String>) {
        // The spinner text is changed before mMarkCommand runs with 1, so the command sees the
        // custom standard's name.
        vm.mTitleRightView.get()!!.findViewById<TextView>(R.id.layout_mark_spinner).text = MarkUtils.MARK_TYPE_CUSTOM
        vm.mMarkCommand.execute(1)
        val file = File(download, name).also { made.add(it) }
        val book = Workbook.createWorkbook(file)
        val sheet = book.createSheet("Sheet1", 0)
        (listOf(header) + rows).forEachIndexed { r, cells -> cells.forEachIndexed { c, v -> sheet.addCell(Label(c, r, v)) } }
        book.write()
        book.close()
        tap(R.id.act_mark_btn_import)
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.getActionButton(DialogAction.POSITIVE)?.performClick() // replace the standards there
        val asked = shadowOf(act).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MyFileSelectorActivity::class.java, asked.intent).setup().get()
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Clicks the row whose item equals the file name; this throws if the picker does not list
        // it.
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == name }, 0)
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    // 项目名称 性别 符号 项目成绩 分数 等级 年级编号
    private fun rope(min: String, score: String, level: String, grade: String = "31") = listOf("跳绳", "1", ">=", min, score, level, grade)

    @Test
    fun job28NationalStandardsSeededAndScoredByCalcMarkUtil() {
        // For sex "1", project E001 and grade 21 a lower time scores higher: 03.50 gets 100, 04.20
        // gets 80, and 09.00 gets 0.
        assertEquals(CalcEntry("03.50", "100", "优秀"), calc("03.50", "1", "E001"))
        assertEquals(CalcEntry("04.20", "80", "良好"), calc("04.20", "1", "E001"))
        assertEquals(CalcEntry("09.00", "0", "不及格"), calc("09.00", "1", "E001"))
        // the long run is scored as 800米跑 for girls
        assertEquals("80", calc("04.00", "2", "E002")!!.score)
        assertEquals("不及格", calc("", "1", "E001", type = 2)!!.level) // gave up
        // Type 4 gives the result text "异常" with a score of 0 and a fail.
        assertEquals(CalcEntry("异常", "0", "不及格"), calc("", "1", "E001", type = 4))
        assertNull(calc("03.50", "1", "E001", grade = "11")) // no standard for this grade
        // Sex "3" is neither 1 nor 2, so no entry is found.
        assertNull(calc("03.50", "3", "E001"))
        assertNull(calc("3分50秒", "1", "E001")) // not a number: refused with a toast
        // The refusal of "3分50秒" is checked through the toast it raised.
        toast("请输入正确的成绩")
    }

    @Test
    fun job28CustomStandardImportedFromTheTemplateShownScoredAndCleared() {
        // Project E009 is saved with a type of "2"; the later comment relies on this for
        // more-is-better scoring.
        MyDb.getInstance().projectDao().save(Project("跳绳", "E009", "个", "2"))
        // Projects are loaded again so E009 is known to CalcMarkUtil and to the screen.
        ProjectUtil.initTestProject()
        importCustom("rope.xls", rope("180", "100", "优秀"), rope("120", "60", "及格"))
        toast(act.getString(R.string.data_manager_import_count_data, 2))
        waitFor { vm.items.size == 2 }
        // The project filter lists "全部项目" first, then every project found among the imported
        // standards.
        assertEquals(listOf("全部项目", "跳绳"), vm.projectItems)
        // more is better for a type-2 project: 150 reaches 120 but not 180
        assertEquals(CalcEntry("150", "60", "及格"), calc("150", "1", "E009", grade = "31"))
        // 100 reaches neither 120 nor 180, so it scores 0.
        assertEquals("0", calc("100", "1", "E009", grade = "31")!!.score)
        tap(R.id.act_mark_btn_clear)
        // The clear confirmation may show after the tap returns, so the test waits for it before
        // pressing the positive button.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        toast(act.getString(R.string.data_manager_clear_mark_complete))
        assertEquals(0, vm.items.size)
        assertEquals(false, marks.checkIsExists(MarkUtils.MARK_TYPE_CUSTOM_FLAG))
        assertEquals(true, marks.checkIsExists(MarkUtils.MARK_TYPE_NATIONAL_FLAG)) // national ones stay
    }

    @Test
    fun markImportRefusesBadRowsAndKeepsTheStandardsBefore() {
        importCustom("good.xls", rope("180", "100", "优秀"))
        toast(act.getString(R.string.data_manager_import_count_data, 1))
        // Each row breaks one column: the result is not a number, the score is not a number, the
        // grade is empty, the sex is a word in place of 1, or the symbol is empty.
        val bad = listOf(
            rope("快", "100", "优秀") to R.string.data_manager_result_format_error,
            rope("180", "满分", "优秀") to R.string.data_manager_score_format_error,
            rope("180", "100", "优秀", grade = "") to R.string.data_manager_grade_format_error,
            listOf("跳绳", "男", ">=", "180", "100", "优秀", "31") to R.string.data_manager_sex_format_error,
            listOf("跳绳", "1", "", "180", "100", "优秀", "31") to R.string.data_manager_symbol_format_error,
        )
        bad.forEachIndexed { i, (row, message) ->
            importCustom("bad$i.xls", rope("150", "80", "良好"), row)
            toast(act.getString(message))
        }
        // Only the 180 row from good.xls remains, so none of the valid 150 rows from the refused
        // files were stored.
        assertEquals("180", marks.getAll(MarkUtils.MARK_TYPE_CUSTOM_FLAG).single().result)
        // 1000米 in a file is stored as the national name 1000米跑
        importCustom("km.xls", listOf("1000米", "1", "<=", "3.30", "100", "优秀", "31"))
        toast(act.getString(R.string.data_manager_import_count_data, 1))
        // km.xls replaced the earlier custom standard, so its single row is the only one left.
        assertEquals("1000米跑", marks.getAll(MarkUtils.MARK_TYPE_CUSTOM_FLAG).single().projectName)
    }
}
