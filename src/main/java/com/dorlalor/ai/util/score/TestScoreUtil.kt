/*
 * Converts one finished test group into Student and Score records, stores them, sends them on,
 * prints them and records ranking details. processTestScore runs every step in order on one IO
 * coroutine. fillScoreAndStudents builds two lists whose entries pair up by index, and saveScores,
 * realTimeUploadScore, printScores and autoRanking all read those lists. Toasts and the caller's
 * callback switch to the main dispatcher, and the callback runs only after ranking finishes.
 */
package com.dorlalor.ai.util.score

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.entity.CalcEntry
import com.dorlalor.ai.print.PrintUtil
import com.dorlalor.ai.util.CalcMarkUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.writerCard.WriterIcCardUtils
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.ScoreDetail
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.extend.plusOne
import com.lib.base.util.DateUtil
import com.lib.base.util.unique.UniqueUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.utils.NetworkUtil

/**
 * description：测试成绩工具类
 */
object TestScoreUtil {

    /**
     * 上传成绩并保存数据包含排名
     *
     * @param mContext    上下文
     * @param position    第几组
     * @param projectNum 项目编号
     * @param startTime 测试开始时间
     * @param items     学生信息及成绩
     * @param mCallback 回调
     */
    @JvmStatic
    fun processTestScore(
        mContext: Context?,
        position: Int,
        projectNum: String,
        startTime: Long,
        items: List<TestItem>,
        mCallback: () -> Unit,
    ) {
        // A new scope is created per call and is not bound to any lifecycle, so the work continues
        // even if the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val students: MutableList<Student> = ArrayList()
            val scores: MutableList<Score> = ArrayList()

            // Fills both lists in place, one Student and one Score per TestItem in the same order.
            fillScoreAndStudents(projectNum, startTime, items, students, scores)

            // Scores are written to file and database before any upload, card write or print, so
            // they stay stored if a later step throws.
            saveScores(scores)

            // This step switches to Main, so the upload or IC-card write starts on the main
            // thread.
            realTimeUploadScore(mContext, position, scores, students)

            printScores(position, projectNum, students, scores)

            // 保存排名记录信息
            autoRanking(students, scores)
            withContext(Dispatchers.Main){
                mCallback()
            }
            // Cancels the scope made for this call once the callback has returned.
            this@launch.cancel()
        }
    }


    /**
     * 自动排名
     */
    private suspend fun autoRanking(students: List<Student>, scores: List<Score>) {
        EteLog.d("保存排名信息")
        // Ranking pairs students[i] with scores[i], so a size mismatch aborts before any detail is
        // saved.
        if (students.size != scores.size) {
            withContext(Dispatchers.Main){
                ToastUtils.showShort("人数成绩不匹配")
            }
            LogUtil.writeOperation("人数成绩不匹配students = $students，成绩scores = $scores")
            return
        }
        // After the equality check, this equals both list sizes.
        val size = Math.max(students.size, scores.size)
        if (CollectionUtils.isEmpty(students) || CollectionUtils.isEmpty(scores)) {
            return
        }

        for (i in 0 until size) {
            val score = scores[i]
            val student = students[i]

            val achievement = score.achievement
            val examNumber = student.examNumber
            val gradeNumber = student.gradeNumber
            val projectNum = score.projectNum
            val qs = student.qs
            var rankingScore: CalcEntry? = null
            // Only achievementType 0 produces a CalcEntry, so other types never save a
            // ScoreDetail. The entry is used only to decide whether to save.
            when (score.achievementType) {
                0 -> {

                    // The test time is formatted with "." as separator and passed with grade, sex
                    // and project number.
                    rankingScore = CalcMarkUtil.getCalcEntry(
                        RunTestUtil.getRunningStrMSTime(score.testTime,"."),
                        score.achievementType, gradeNumber, student.sex, projectNum
                    )
                }
            }
            if (rankingScore != null) {
                val detail = ScoreDetail().apply {
                    this.achievement = achievement
                    // The detail's testTime holds the student's qs string, which comes from
                    // mMaxQs.
                    this.testTime = qs
                    this.examNumber = examNumber
                    this.progressData = GsonUtils.toJson(score.progressData)
                    this.projectNum = projectNum
                }
                MyDb.getInstance().scoreDetailDao().save(detail)
                EteLog.d("保存排名信息 detail = $detail")
            }

        }
    }



    /**
     * 打印成绩
     */
    private fun printScores(
        position: Int,
        projectNum: String,
        students: List<Student>,
        scores: List<Score>
    ) {
        LogUtil.writeOperation("打印第${position + 1}组成绩")
        // The lookup uses the group's project number, so for E000 it uses E000, not the per-sex
        // code stored in each Score.
        val projects = MyDb.getInstance().projectDao().getOneById(projectNum)
        //打印成绩
        PrintUtil.print(students, scores,projects.name,projects.unit)
    }

    /**
     * 实时上传成绩
     */
    private suspend fun realTimeUploadScore(
        mContext: Context?,
        position: Int,
        scores: List<Score>,
        students: List<Student>
    ) {
        withContext(Dispatchers.Main) {
            // With real-time upload on, an unavailable network only logs and toasts, with no
            // retry. With it off, the scores go to the IC card instead.
            if (SpUtils.getIsRealTimeUpload()) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    //网络不可用
                    LogUtil.writeOperation("网络不可用，无法实时上传成绩")
                    ToastUtils.showShort(R.string.base_net_not_available)
                } else {
                    uploadStuScore(mContext, position, scores, students)
                }
            } else {
                // The card writer needs a context, so a null context skips the card write
                // silently.
                if (mContext == null) return@withContext
                LogUtil.writeOperation("未开启实时上传，成绩写入IC卡")
                WriterIcCardUtils.startFindCardWriterData(mContext, scores, students)
            }
        }
    }


    /**
     * 提交成绩网络-- 上传成绩
     */
    fun uploadStuScore(
        mContext: Context?,
        position: Int,
        scores: List<Score>,
        students: List<Student>
    ) {
        LogUtil.writeOperation("上传第${position.plusOne()}组成绩")
        // Only a non-null, non-Application context reaches PlatformManager; any other context ends
        // the upload without a message.
        if (mContext == null) return
        if (mContext is Application) return
        // Passes mutable copies of both lists; the completion lambda only logs.
        PlatformManager.uploadAchievement(mContext, scores.toMutableList(), students.toMutableList()) {
            LogUtil.writeOperation("上传第${position.plusOne()}组成绩完成")
        }
    }

    /**
     * 保存数据
     */
    @JvmStatic
    private suspend fun saveScores(scores: List<Score>) {
        //保存成绩信息到文件
        LogUtil.writeBackupData(scores)
        //保存成绩信息到数据库
        MyDb.getInstance().scoreDao().saveAll(scores)
        LogUtil.writeOperation("保存成绩信息到数据库完成")
        // The success toast appears after both the file backup and the database save.
        withContext(Dispatchers.Main) {
            ToastUtils.showShort("保存成功！")
        }
    }

    /**
     * 设置成绩和学生数据
     */
    @JvmStatic
    private fun fillScoreAndStudents(
        projectNum: String,
        startTime: Long,
        datas: List<TestItem>,
        students: MutableList<Student>,
        scores: MutableList<Score>
    ) {
        // One Student and one Score per item keeps the two lists index-aligned for autoRanking.
        for (data in datas) {
            val student = Student().apply {
                studentName = data.name
                examNumber = data.stuNum
                gradeNumber = data.grade
                sex = data.sex
                // The student's qs holds mMaxQs as text; autoRanking later stores it as the
                // detail's testTime.
                qs = "" + data.mMaxQs
            }
            students.add(student)

            val score = Score().apply {
                examNumber = data.stuNum
                planId = data.planId
                //项目编号为E000时，按性别分为E001（男）和E002（女）
                if (projectNum == "E000") {
                    // Any sex string other than "男", including an unknown one, maps to E002.
                    this.projectNum =
                        if (data.getSexStr() == "男") "E001" else "E002"
                } else {
                    this.projectNum = projectNum
                }
                progressData = data.qsHistory
                // New scores are marked with the localized not-uploaded string from resources.
                state = BaseApplication.getInstance().getString(R.string.query_str_no_upload)
                startTime.let {
                    this.startTime = DateUtil.long2Str(it)
                }
                endTime = DateUtil.long2Str(data.getEndTime())
                createTime = DateUtil.long2Str(System.currentTimeMillis())
                // The update time starts equal to the end time string.
                updateTime = endTime
                maxQs = "" + data.mMaxQs
                // qs is the current value of mRunQs, while maxQs above comes from mMaxQs.
                qs = data.mRunQs.get().toString()
                sex = student.sexStr
                stuName = student.studentName
                bxNum = data.beixin
                studentCode = data.stuCode
                passingTime = data.passingTime
                this.achievementType = data.achievementType
                // A null exception reason is stored as an empty string.
                exceptionReason = data.exceptionReason.get()?:""
                // Type 0 stores the formatted time and the raw testTime. Types 2, 4 and -1 clear
                // both. Any other type leaves the Score defaults.
                when (data.achievementType) {
                    0 -> {
                        achievement = RunTestUtil.getRunningStrTime(data.getTestTime())
                        testTime = data.getTestTime()
                    }
                    2, 4 -> {
                        //成绩为空
                        achievement = ""
                        testTime = 0
                    }
                    -1 -> {
                        //成绩为空
                        achievement = ""
                        testTime = 0
                    }
                }
                // Each Score gets its own serial number from UniqueUtils.
                serialNumber = UniqueUtils.getUniqueFlag()

            }
            scores.add(score)
        }
        // Logs both full lists so the operation log shows what was saved.
        LogUtil.writeOperation("保存的成绩信息scores = $scores，学生信息students = $students")

    }

}
