/*
 * Works the app database directly: students, scores with lap details, projects, marks, hardware
 * records, and the raw SQL that QueryHelper builds for the query screen. Before each test the
 * database is initialised with the application; after each test it is closed and its file deleted,
 * so every test starts empty. Both properties call into the application and MyDb each time they
 * are read, so after closeDb the next use goes through getInstance again, which the restart test
 * relies on. One test opens the separate EteDatabase in the files directory and closes it itself.
 */
package com.dorlalor.lib_db

import com.dorlalor.lib_db.entity.HardwareInfo
import com.dorlalor.lib_db.entity.Mark
import com.dorlalor.lib_db.entity.Project
import com.dorlalor.lib_db.entity.ScoreDetail
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.zensatia.service.db.EteDatabase
import com.zensatia.service.entry.hardware.HardwareInfoEntry
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.mark.MarkUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** MyDb opened as InitUtilsTask opens it: MyDb.init(app), then MyDb.getInstance(). */
@RunWith(RobolectricTestRunner::class)
class MyDbTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = MyDb.getInstance()

    @Before
    fun open() = MyDb.init(app)

    @After
    fun delete() {
        db.closeDb()
        app.deleteDatabase(MyDb.db_path)
    }

    /**
     * Card ids are stored as a lower-case "c" followed by the exam number.
     */
    private fun student(exam: String, name: String, sex: String, school: String = "一中") = Student().apply {
        examNumber = exam; studentName = name; this.sex = sex; cardid = "c$exam"
        schoolName = school; gradeNumber = "31"; className = "1班"
    }

    /**
     * Every score from this helper has the same creation time, bxNum "8" and testTime 215200, so
     * only the fields passed in tell them apart.
     */
    private fun score(exam: String, pro: String, result: String, state: String = "未上传") = Score().apply {
        examNumber = exam; projectNum = pro; achievement = result; this.state = state; bxNum = "8"
        createTime = "2024-05-01 09:00:00"; updateTime = createTime; testTime = 215200
    }

    @Test
    fun studentSavedReadBackByExamNumberAndCounted() {
        db.studentDao().save(student("2024001", "张三", "1"))
        db.studentDao().saveAll(listOf(student("2024002", "李四", "2")))
        assertTrue(File(MyDb.db_path).exists())
        assertEquals("张三", db.studentDao().getStudentByExamNumber("2024001").studentName)
        // The lookup uses an upper-case "C" and still finds the student saved with a lower-case
        // one.
        assertEquals("2024002", db.studentDao().getStudentByCardID("C2024002").examNumber)
        assertEquals(2, db.studentDao().countAll())
    }

    @Test
    fun scoreWithLapsReadBackAfterRestart() {
        db.studentDao().save(student("2024001", "张三", "1"))
        db.scoreDao().save(score("2024001", "E001", "03:35.20"))
        db.scoreDetailDao().save(ScoreDetail().apply {
            examNumber = "2024001"; projectNum = "E001"; achievement = "03:35.20"; testTime = "3"
            progressData = "[\"01:10.10\",\"02:22.40\",\"03:35.20\"]"
        })
        // The reads below go through getInstance after the close, so they only pass if the data
        // was written to the file.
        db.closeDb() // the app restarts
        // Every filter is 全部, page 1, 50 rows per page.
        val all = db.scoreDao().getAllScore(QueryHelper.getQuerySql("全部", "全部", "全部", "全部", "全部", "全部", "全部", 1, 50, true))
        assertEquals("张三", all.single().studentName)
        assertEquals("03:35.20", all.single().score.achievement)
        assertEquals("[\"01:10.10\",\"02:22.40\",\"03:35.20\"]", db.scoreDetailDao().getDetailByID("2024001", "E001").progressData)
        assertEquals(215200L, db.scoreDao().getOneById("2024001", "E001").testTime)
        // The one score is 未上传, so one is counted as not uploaded.
        assertEquals(1, db.scoreDao().getNoLoadCount())
    }

    @Test
    fun projectByNameAndTag() {
        // The second argument is the tag that getOne returns; the project can be found by number
        // or by name.
        db.projectDao().save(Project("中长跑", "E000", "分.秒", "1"))
        assertEquals("中长跑", db.projectDao().getOneById("E000").name)
        assertEquals("E000", db.projectDao().getOne("中长跑").tag)
        assertEquals("中长跑", db.projectDao().getNameById("E000"))
        assertEquals(1, db.projectDao().count())
        db.projectDao().delete(db.projectDao().getAll().single())
        assertEquals(0, db.projectDao().count())
    }

    @Test
    fun marksByFlagGradeProjectAndSex() {
        // Two marks carry flag "N" and one carries "C"; the arguments give grade, sex code,
        // project, comparison, result, points, level and flag.
        db.markDao().saveAll(listOf(
            Mark("31", "1", "1000米跑", "<", "215", "100", "优秀", "N"),
            Mark("31", "2", "800米跑", "<", "206", "100", "优秀", "N"),
            Mark("31", "1", "1000米跑", "<", "400", "0", "不及格", "C")))
        assertEquals(2, db.markDao().getAll("N").size)
        assertTrue(db.markDao().checkIsExists("N"))
        assertEquals("215", db.markDao().getAll("31", "1000米跑", "1", "N").single().result)
        // MarkUtils takes the sex as 女 and matches the mark stored with sex code "2".
        assertEquals("206", MarkUtils.getMarkItemsByConfig("800米跑", "31", "女", "N").single().result)
        // The first argument is the new name and the second the old one: 1000米跑 becomes 1000米 for
        // flag "N".
        db.markDao().updateProjectName("1000米", "1000米跑")
        assertEquals(listOf("1000米", "800米跑"), db.markDao().getProjectsByFlag("N").sorted())
        db.markDao().deleteAllByFlag("N")
        // Deleting by flag "N" leaves only the "C" mark.
        assertEquals("C", db.markDao().getAll().single().type)
    }

    @Test
    fun hardwareInfoLatestHost() {
        db.hardwareInfoDao().saveOrUpdate(HardwareInfo("u1").apply { deviceId = "D1"; type = 1; createTime = 1 })
        db.hardwareInfoDao().saveOrUpdate(HardwareInfo("u2").apply { deviceId = "D1"; type = 1; createTime = 2 })
        // Two records with different unique ids but the same device id are both kept, so
        // saveOrUpdate matches on the unique id; the latest by createTime is u2.
        assertEquals(2, db.hardwareInfoDao().getHardwareByDeviceId("D1"))
        assertEquals("u2", db.hardwareInfoDao().getLatestUploadHostHardwareInfo().uniqueId)
    }

    @Test
    fun eteDatabaseHardwareInfo() {
        EteDatabase.init(app, app.filesDir.path)
        val dao = EteDatabase.getInstance().hardwareInfoDao
        dao.saveAll(mutableListOf(HardwareInfoEntry().apply { serialNumber = "s1"; deviceId = "D1"; createTime = 5 }))
        assertEquals(1, dao.getHardwareByDeviceId("D1"))
        assertEquals("s1", dao.getLatestUploadHostHardwareInfo()?.serialNumber)
        EteDatabase.getInstance().closeDb()
    }

    @Test
    fun rawQueriesAsQueryViewModelBuildsThem() {
        db.studentDao().saveAll(listOf(student("1", "张三", "1"), student("2", "李四", "2"), student("3", "王五", "1", "二中")))
        db.scoreDao().saveAll(listOf(score("1", "E001", "03:35.20"), score("2", "E002", "03:40.00", "已上传"), score("3", "E001", "04:01.00")))
        val all = "全部"
        // Only student 1 is both in 一中 and 未上传: student 2 is 已上传 and student 3 is in 二中.
        val school = db.scoreDao().getAllScore(QueryHelper.getQuerySql("一中", all, all, all, all, "未上传", all, 1, 50, true))
        assertEquals(listOf("张三"), school.map { it.studentName })
        val byExam = db.scoreDao().getAllScore(QueryHelper.getScoreByExamNumberSql(all, all, all, all, all, all, all, "3", 1, 50))
        assertEquals("04:01.00", byExam.single().score.achievement)
        // Page 2 with two rows per page over three scores leaves one row.
        assertEquals(1, db.scoreDao().getAllScore(QueryHelper.getQuerySql(all, all, all, all, all, all, all, 2, 2, true)).size)
        // Empty strings here stand for no filter, and two scores have project E001.
        assertEquals(2, db.scoreDao().getProjectCountIn(QueryHelper.getTestScoreCount("E001", "", "", "", true)))
        assertEquals(2, db.studentDao().getStudentCount(QueryHelper.getStudentCount("一中", "", "")))
        db.studentDao().clearStudentAvatarPath(QueryHelper.clearStudentAvatarPath())
        assertEquals("", db.studentDao().getStudentByExamNumber("1").localPath)
        // An unknown exam number gives null rather than throwing.
        assertNull(db.studentDao().getStudentByExamNumber("9"))
    }
}
