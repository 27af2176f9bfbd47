/*
 * Checks the score query screen: filtering by school, grade, class, project, date, state and score
 * type, searching by exam number, paging, a guarded delete, export to an .xls file, and the report
 * screen reached through its route. Each test starts from a fresh database holding four students,
 * each with one score, and a newly built QueryActivity with its view model. Filters are applied by
 * writing the spinner text and running the spinner command. The list is read only after
 * filterCount has changed from a "?" placeholder, because the count is published after the rows.
 * Rows are ordered newest creation time first, so the four seeded scores always show as 4, 3, 2,
 * 1.
 */
package com.dorlalor.ai.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.QueryItem
import com.dorlalor.ai.ui.QueryActivity
import com.dorlalor.ai.ui.ReportActivity
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.ScoreDetail
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import jxl.Workbook
import me.goldze.mvvmhabit.core.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Query and filter scores (31), export them to .xls (33), the student report (35). */
@RunWith(RobolectricTestRunner::class)
class QueryViewModelTest {
    /**
     * Both fields are set in open before every test; each test therefore has its own activity and
     * view model.
     */
    private lateinit var act: QueryActivity
    private lateinit var vm: QueryViewModel

    @Before
    fun open() {
        MyDb.getInstance().closeDb()
        File(MyDb.db_path).delete()
        ProjectUtil.initTestProject()
        val db = MyDb.getInstance()
        // 学籍号 姓名 性别 学校 年级 班级 项目 用时 状态 日期 成绩类型
        listOf(
            arrayOf("1", "张三", "1", "一中", "31", "1班", "E001", "215200", "未上传", "2024-05-01", "0"),
            arrayOf("2", "李四", "2", "一中", "31", "2班", "E002", "230000", "已上传", "2024-05-01", "0"),
            arrayOf("3", "王五", "1", "一中", "32", "1班", "E001", "0", "未上传", "2024-05-02", "2"),
            arrayOf("4", "赵六", "1", "二中", "31", "1班", "E001", "250000", "未上传", "2024-05-02", "0"),
        ).forEach { r ->
            db.studentDao().save(Student().apply { examNumber = r[0]; studentName = r[1]; sex = r[2]; schoolName = r[3]; gradeNumber = r[4]; className = r[5] })
            db.scoreDao().save(Score().apply {
                // The seconds of createTime equal the exam number, so student 4 is the newest and
                // comes first, and student 1 is the oldest.
                examNumber = r[0]; projectNum = r[6]; testTime = r[7].toLong(); state = r[8]; createTime = "${r[9]} 09:00:0${r[0]}"; updateTime = createTime
                // The shown achievement comes from testTime: 215200 ms gives 215200 / 60000 = 3
                // minutes and 215200 / 1000 % 60 = 35 seconds, so "03:35.000"; student 3 has 0 ms
                // and is marked abandoned through achievementType 2.
                achievementType = r[10].toInt(); bxNum = r[0]; achievement = "%02d:%02d.000".format(testTime / 60000, testTime / 1000 % 60)
            })
        }
        // The activity is built only after the rows are saved, so its first load already sees all
        // four scores.
        act = Robolectric.buildActivity(QueryActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        vm = ViewModelProvider(act)[QueryViewModel::class.java]
    }

    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /** Chooses an entry of a filter spinner the way its popup does, and waits for the list. */
    private fun choose(id: Int, value: String): List<String> {
        // "?" marks the count as stale; shown waits until it is replaced, so the returned list
        // belongs to this filter and not the previous one.
        vm.filterCount.set("?")
        act.findViewById<TextView>(id).text = value
        vm.spinnerIdCommand.execute(id)
        return shown()
    }

    private fun shown(): List<String> {
        waitFor { vm.filterCount.get() != "?" } // the count comes after the rows
        return vm.items.map { it.studentAndScore.score.examNumber }
    }

    private fun search(exam: String): List<String> {
        vm.filterCount.set("?")
        act.findViewById<View>(R.id.layout_btn_query).performClick()
        dialog().inputEditText!!.setText(exam)
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        return shown()
    }

    @Test
    fun job31FilterBySchoolGradeClassProjectTimeAndStateThenSearch() {
        // With every project allowed and no other filter set, all four scores show, newest first.
        assertEquals(listOf("4", "3", "2", "1"), choose(R.id.act_query_spinner_pro, "全部项目"))
        val swipe = act.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.isRefreshing = true
        // A pull to refresh calls freshUi, which should also clear isRefreshing and reload the
        // spinner lists.
        vm.freshUi() // what a pull does
        waitFor { !swipe.isRefreshing }
        // Each list holds a leading "all" entry plus two distinct seeded values, which gives a
        // size of 3.
        waitFor { vm.schoolList.size == 3 && vm.gradeList.size == 3 && vm.projectList.size == 3 && vm.timeList.size == 3 }
        // Grade code "31" is shown as 高中一年级 and "32" as 高中二年级.
        assertEquals(listOf("全部年级", "高中一年级", "高中二年级"), vm.gradeList)
        // Filters add up. 一中 drops student 4 (二中); the grade then drops student 3 (grade 32); 1班
        // drops student 2; the project, date and state keep only student 1.
        assertEquals(listOf("3", "2", "1"), choose(R.id.act_query_spinner_school, "一中"))
        assertEquals(listOf("2", "1"), choose(R.id.act_query_spinner_grade, "高中一年级"))
        assertEquals(listOf("1"), choose(R.id.act_query_spinner_clazz, "1班"))
        assertEquals(listOf("1"), choose(R.id.act_query_spinner_pro, "1000米跑"))
        assertEquals(listOf("1"), choose(R.id.act_query_spinner_time, "2024-05-01"))
        // Student 1 is 未上传, so 已上传 together with the other filters matches nothing.
        assertEquals(emptyList<String>(), choose(R.id.act_query_spinner_state, "已上传"))
        assertEquals(listOf("1"), choose(R.id.act_query_spinner_state, "未上传"))
        // a search keeps the filters; a number that is not there shows nothing
        assertEquals(listOf("1"), search("1"))
        // Student 4 exists but is from 二中, so the school filter still hides it.
        assertEquals(emptyList<String>(), search("4"))
        assertEquals(emptyList<String>(), search("999"))
        assertEquals("0", vm.filterCount.get())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun job31ScoreDetailAndDeleteAskTheSettingsPassword() {
        MMKVUtil.putSettingPwd("135790")
        choose(R.id.act_query_spinner_pro, "1000米跑")
        val zhang = vm.items.first { it.studentAndScore.studentName == "张三" }
        // Extra binding 35 opens a score's detail dialog; its negative button starts the delete,
        // which asks for the settings password first.
        val open = { (vm.itemBinding.extraBinding(35) as OnItemClick<QueryItem>).onItem(zhang); dialog().getActionButton(DialogAction.NEGATIVE).performClick() }
        open()
        dialog().inputEditText!!.setText("000000")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals(act.getString(R.string.base_dialog_input_pwd), ShadowToast.getTextOfLatestToast())
        // A wrong password leaves all three 1000米跑 rows (4, 3, 1) in place.
        assertEquals(3, vm.items.size)
        open()
        dialog().inputEditText!!.setText("135790")
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick() // 确定删除
        assertEquals(listOf("4", "3"), vm.items.map { it.studentAndScore.score.examNumber })
        // After the delete the remaining rows are renumbered from 1.
        assertEquals(listOf(1, 2), vm.items.map { it.position.get() })
        assertNull(MyDb.getInstance().scoreDao().getOneById("1", "E001"))
    }

    @Test
    fun scoreTypeFilterAndPagingWithLoadMore() {
        // Score type 弃考 matches achievementType 2 (student 3), and 正常 matches type 0.
        assertEquals(listOf("3"), choose(R.id.act_query_spinner_score, "弃考"))
        assertEquals(listOf("4", "2", "1"), choose(R.id.act_query_spinner_score, "正常"))
        // Sixty more students from exam number 10 to 69 in 三中, each with a score whose creation
        // time ends in seconds 10 to 69.
        MyDb.getInstance().studentDao().saveAll((10 until 70).map { Student().apply { examNumber = "$it"; sex = "1"; schoolName = "三中"; gradeNumber = "31"; className = "1班" } })
        MyDb.getInstance().scoreDao().saveAll((10 until 70).map { Score().apply { examNumber = "$it"; projectNum = "E001"; state = "未上传"; bxNum = "$it"; createTime = "2024-06-01 10:00:$it" } })
        // The first page holds 50 rows while the count reports all 60 matches.
        assertEquals(50, choose(R.id.act_query_spinner_school, "三中").size)
        assertEquals("60", vm.filterCount.get())
        vm.filterCount.set("?")
        // The count is marked stale again so shown waits for the appended page.
        vm.loadMore.execute(0)
        assertEquals(60, shown().size)
        assertEquals((1..60).toList(), vm.items.map { it.position.get() })
        // Exam number 10 has the smallest creation time, so it sorts last when newest comes first.
        assertEquals("10", vm.items.last().studentAndScore.score.examNumber)
    }

    @Test
    fun job33ExportTheFilteredScoresWithTheChosenColumnsToXls() {
        choose(R.id.act_query_spinner_pro, "1000米跑")
        File(Constant.EXPORT).deleteRecursively()
        // The export dialog lists the optional columns as "label,field"; choosing 学校,schoolName
        // adds one column after the fixed seven.
        act.findViewById<View>(R.id.layout_btn_excel).performClick()
        dialog().view.withText("学校,schoolName")!!.performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        val saved = setOf(act.getString(R.string.query_import_position, Constant.EXPORT), act.getString(R.string.query_import_u)) // local, or also on a USB disk
        waitFor { lastToast() in saved }
        // The export folder was emptied first, so exactly one file is expected.
        val file = File(Constant.EXPORT).listFiles()!!.single()
        // The file name is the project name, an underscore, 14 digits and .xls.
        assertTrue(file.name.matches(Regex("1000米跑_\\d{14}\\.xls")))
        val sheet = Workbook.getWorkbook(file).getSheet(0)
        val rows = (0 until sheet.rows).map { r -> sheet.getRow(r).map { it.contents } }
        assertEquals(listOf("学籍号", "项目名称", "测试成绩", "姓名", "性别", "开始时间", "结束时间", "学校"), rows[0])
        // The result is written as minutes.seconds: 250000 ms gives 4 minutes and 10 seconds, so
        // "4.10", and 215200 ms gives "3.35".
        assertEquals(listOf("4", "1000米跑", "4.10", "赵六", "1"), rows[1].take(5))
        assertEquals("二中", rows[1][7])
        // The abandoned score shows 弃考 in the result column; rows follow the list order 4, 3, 1
        // after the header, four rows in all.
        assertEquals(listOf("3", "弃考", "一中"), listOf(rows[2][0], rows[2][2], rows[2][7]))
        assertEquals(listOf("1", "1000米跑", "3.35", "张三", "1"), rows[3].take(5))
        assertEquals(4, rows.size)
    }

    @Test
    fun job35ReportOpenedThroughItsRouteShowsTheStudentAndRanking() {
        // Student 1 gets a detail record, and a new student 5 in the same school, grade and class
        // gets a slower result so that a ranking exists.
        MyDb.getInstance().scoreDetailDao().save(ScoreDetail().apply { examNumber = "1"; projectNum = "E001"; achievement = "03:35.000"; testTime = "3" })
        MyDb.getInstance().studentDao().save(Student().apply { examNumber = "5"; studentName = "孙七"; sex = "1"; schoolName = "一中"; gradeNumber = "31"; className = "1班" })
        MyDb.getInstance().scoreDao().save(Score().apply { examNumber = "5"; projectNum = "E001"; testTime = 240000; state = "未上传"; createTime = "2024-05-01 09:00:05"; bxNum = "5"; achievement = "04:00.000" })
        ARouterUtils.navigation("/app/report", Bundle().apply { putString("examNumber", "1"); putString("projectNum", "E001") })
        var intent: Intent? = null
        // The route does not build the activity itself; the test takes the started intent and
        // builds ReportActivity from it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val rvm = ViewModelProvider(report)[ReportViewModel::class.java]
        assertEquals("03:35.000", rvm.res.get())
        assertEquals("1", rvm.rankingField.get()) // 3'35" ahead of the slower 4'00" in the same class
        ShadowLooper.idleMainLooper()
        assertEquals(true, report.window.decorView.withText("张三")?.isShown)
        // another student from the drawer, whose result is not among the class's scores: no rank
        MyDb.getInstance().scoreDetailDao().save(ScoreDetail().apply { examNumber = "5"; projectNum = "E001"; achievement = "04:10.000"; testTime = "1" })
        // Posting an exam number on the stuQuery event switches the report to that student.
        LiveEventBus.get("stuQuery", String::class.java).post("5")
        ShadowLooper.idleMainLooper()
        assertEquals("04:10.000", rvm.res.get())
        assertEquals("--", rvm.rankingField.get())
    }
}
