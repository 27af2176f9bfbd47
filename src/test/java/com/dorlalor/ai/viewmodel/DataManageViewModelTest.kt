/*
 * Exercises the data management screen under Robolectric against a freshly deleted database and
 * image folder, writing its input files into the Download folder and feeding them through
 * MyFileSelectorActivity as a user would. open rebuilds the activity and view model before each
 * test; click runs the view model's menu handler for a tag, confirm presses the latest dialog's
 * positive button, and toast waits until the latest toast reads exactly as given. pick chains the
 * menu click, the picker activity the screen starts for a result, the row click and the result
 * handed back. Every file made is recorded in made and deleted in clean. The tests cover student
 * import from the downloaded template and its row checks, avatar zips, backup and restore, and the
 * confirmed deletions.
 */
package com.dorlalor.ai.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.host.HostSetup
import com.dorlalor.ai.ui.DataManageActivity
import com.dorlalor.ai.ui.MyFileSelectorActivity
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import jxl.Workbook
import jxl.write.Label
import me.goldze.mvvmhabit.core.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The data management screen (jobs 21, 22, 25, 27, 30) on files made here, picked through the picker. */
@RunWith(RobolectricTestRunner::class)
class DataManageViewModelTest {
    /**
     * The folder where the downloaded templates appear and where the test files are written for
     * the picker to list.
     */
    private val download = File("/storage/emulated/0/Download")
    private val made = mutableListOf<File>()
    private lateinit var act: DataManageActivity
    private lateinit var vm: DataManageViewModel
    /**
     * A getter, so each use reads the current MyDb instance after open has closed and deleted the
     * previous database.
     */
    private val dao get() = MyDb.getInstance().studentDao()

    @Before
    fun open() {
        // The database is closed before its file is deleted, so the next getInstance starts empty.
        MyDb.getInstance().closeDb()
        File(MyDb.db_path).delete()
        File(Constant.IMG).deleteRecursively()
        act = Robolectric.buildActivity(DataManageActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        vm = ViewModelProvider(act)[DataManageViewModel::class.java]
    }

    @After
    fun clean() {
        made.forEach { it.delete() }
    }

    /**
     * Throws NoSuchElementException if no menu item carries the tag.
     */
    private fun click(tag: String) = vm.onItemClick.onItem(vm.meuItems.first { it.tag == tag })

    private fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

    /**
     * Earlier toasts with other text do not count; waitFor keeps polling until the latest one
     * matches.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }

    /** Picks the file in the picker the menu opens, and hands its answer back to the screen. */
    private fun pick(tag: String, file: File) {
        click(tag)
        // The intent the menu click started for a result; receiveResult needs this same intent to
        // route the answer back to the screen.
        val asked = shadowOf(act).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MyFileSelectorActivity::class.java, asked.intent).setup().get()
        // The picker's root content view is a ListView whose items are file names.
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // The first row whose item equals the file's name; this throws if the picker does not list
        // the file.
        val row = (0 until list.count).first { list.getItemAtPosition(it) == file.name }
        list.performItemClick(null, row, 0)
        // The picker's own result intent reaches the screen as RESULT_OK, as if the user had
        // confirmed the pick.
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** An .xls written like a user fills the downloaded template: its header row, then the rows given. */
    private fun sheet(name: String, header: List<String>, vararg rows: List<String>): File {
        // Recorded in made so clean deletes it after the test.
        val file = File(download, name).also { made.add(it) }
        val book = Workbook.createWorkbook(file)
        val s = book.createSheet("Sheet1", 0)
        (listOf(header) + rows).forEachIndexed { r, cells -> cells.forEachIndexed { c, v -> s.addCell(Label(c, r, v)) } }
        // jxl only puts the cells into the file on write, and close releases it before the picker
        // reads it.
        book.write()
        book.close()
        return file
    }

    private fun templateHeader(): List<String> {
        val template = File(download, "学生信息模版.xls")
        // Deleted first, so the wait below passes only once this download has written the file
        // anew.
        template.delete()
        click("download")
        // The download writes both the template and a sample avatar zip; both must be non-empty
        // before the header is read.
        waitFor { File(download, "模板学生头像.zip").length() > 0 && template.length() > 0 }
        made.add(template)
        // The cell texts of the header row, which sheet writes back so the columns match what
        // import expects.
        return Workbook.getWorkbook(template).getSheet(0).getRow(0).map { it.contents }
    }

    // 学校名称 年级编号 班级编号 班级名称 学籍号 民族代码 姓名 性别 出生日期 学生来源 身份证号 家庭住址 卡号
    private fun row(exam: String, name: String, sex: String = "1", grade: String = "31", school: String = "一中") =
        listOf(school, grade, "01", "1班", exam, "01", name, sex, "2008-01-01", "", "", "", "C$exam")

    @Test
    fun job25And21TemplateDownloadedFilledAndImportedThroughThePicker() {
        val header = templateHeader()
        // Index 4 is the exam number column, matching the fifth value that row produces.
        assertEquals("学籍号", header[4])
        pick("import", sheet("three.xls", header, row("2024001", "张三"), row("2024002", "李四", "2"), row("2024003", "王五", school = "二中")))
        toast("成功导入3人")
        // The three rows name two schools, "一中" twice and "二中" once, so schoolCount is 2.
        waitFor { vm.stuCount.get() == "3" }
        assertEquals("2", vm.schoolCount.get())
        assertEquals("李四", dao.getStudentByExamNumber("2024002").studentName)
        // The card column was written as "C2024003" and is found by "c2024003".
        assertEquals("2024003", dao.getStudentByCardID("c2024003").examNumber)
    }

    @Test
    fun importRulesBadRowsWrongHeaderAndRepeatedExamNumbers() {
        val header = templateHeader()
        val cases = listOf(
            listOf(row("1", "甲"), row("2", "乙", sex = "3")) to "性别填写不正确",
            listOf(row("3", "丙", grade = "99")) to "年级编号填写不正确",
            listOf(row("4", "丁", school = "")) to "请填写学校名称",
        )
        // Each bad file raises its own toast, and the index keeps the file names distinct.
        cases.forEachIndexed { i, (rows, message) ->
            pick("import", sheet("bad$i.xls", header, *rows.toTypedArray()))
            toast(message)
        }
        // A * appended to every header name matches no column, so nothing is parsed and the
        // database stays empty.
        pick("import", sheet("header.xls", header.map { "$it*" }, row("5", "戊")))
        toast("未解析到数据")
        assertEquals(0, dao.countAll())
        // columns are found by their header, in any order
        pick("import", sheet("order.xls", header.reversed(), row("8", "壬").reversed()))
        toast("成功导入1人")
        assertEquals("壬", dao.getStudentByExamNumber("8").studentName)
        // a repeated exam number keeps the first row; importing the same students again adds none
        val twice = sheet("twice.xls", header, row("6", "己"), row("6", "庚"), row("7", "辛"))
        // Of the two rows with exam number 6 only the first is kept, and 7 is added, so two are
        // imported.
        pick("import", twice)
        toast("成功导入2人")
        assertEquals("己", dao.getStudentByExamNumber("6").studentName)
        // The same file again adds nobody, since every exam number in it is already stored.
        pick("import", twice)
        toast("未解析到新人员")
    }

    @Test
    fun job22AvatarZipNamedByExamNumberSetsThePhotoPaths() {
        dao.saveAll(listOf(Student().apply { examNumber = "2024001"; studentName = "张三" }, Student().apply { examNumber = "2024002"; studentName = "李四" }))
        val zip = File(download, "avatars.zip").also { made.add(it) }
        // One entry is at the zip's root and one inside photos/; both are matched by file name
        // alone.
        ZipOutputStream(zip.outputStream()).use { out ->
            listOf("2024001.jpg", "photos/2024002.jpg").forEach { out.putNextEntry(ZipEntry(it)); out.write(byteArrayOf(1, 2, 3)); out.closeEntry() }
        }
        pick("import_face", zip)
        toast("导入完成：新增2张头像")
        waitFor { vm.avatarCount.get() == "2" }
        // Photos are stored directly under Constant.IMG, named by exam number, whatever folder
        // they came from in the zip.
        assertEquals(File(Constant.IMG, "2024002.jpg").path, dao.getStudentByExamNumber("2024002").localPath)
        assertEquals(File(Constant.IMG, "2024001.jpg").path, dao.getStudentByExamNumber("2024001").localPath)
    }

    @Test
    fun job27BackupDeleteAllAndRestore() {
        dao.saveAll(listOf(Student().apply { examNumber = "1"; studentName = "张三" }, Student().apply { examNumber = "2"; studentName = "李四" }))
        // Emptying the backup folder leaves only this test's backup in the restore list.
        File(Constant.BACKUP).deleteRecursively()
        click("backup")
        toast("数据备份成功")
        click("dele_info")
        confirm()
        waitFor { vm.stuCount.get() == "0" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the backup's and the deletion's refreshes start
        waitFor { !HostSetup.busy() } // and end before the database file is swapped
        click("recovery")
        confirm()
        val sheet = ShadowDialog.getLatestDialog()
        // The backup list is read from the dialog's view tree: its content holds a ScrollView,
        // which holds a LinearLayout of rows.
        val rows = (sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        rows.getChildAt(1).performClick() // the one backup
        waitFor { vm.stuCount.get() == "2" }
        assertEquals("李四", dao.getStudentByExamNumber("2").studentName)
    }

    @Test
    fun job30DeleteTemporaryStudentsGradesAndAvatarsEachConfirmed() {
        // One regular student with a photo path, and one in the grade "临时" that the temporary
        // deletion removes.
        dao.saveAll(listOf(Student().apply { examNumber = "1"; gradeNumber = "31"; localPath = "x" }, Student().apply { examNumber = "T1"; gradeNumber = "临时" }))
        MyDb.getInstance().scoreDao().save(Score().apply { examNumber = "1"; projectNum = "E001"; achievement = "03:35.20"; bxNum = "8" })
        File(Constant.IMG).mkdirs()
        File(Constant.IMG, "1.jpg").writeBytes(byteArrayOf(1))
        click("dele_temp")
        confirm()
        // Deleting temporary students leaves only student "1".
        waitFor { vm.tempCount.get() == "0" && vm.stuCount.get() == "1" }
        click("dele_grade")
        confirm()
        waitFor { vm.scoreCount.get() == "0" }
        click("dele_avatar")
        confirm()
        waitFor { vm.avatarCount.get() == "0" }
        // Deleting avatars empties each student's localPath to "" and keeps the student.
        assertEquals("", dao.getStudentByExamNumber("1").localPath)
        assertNull(MyDb.getInstance().scoreDao().getOneById("1", "E001"))
        assertTrue(File(Constant.BACKUP).list()!!.isNotEmpty()) // grades are backed up before they go
    }
}
