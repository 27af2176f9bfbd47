/*
 * Converts a raw test result into a score and grade. It first short-circuits special result types,
 * then validates the inputs, resolves the project and loads that grade and sex's scoring table
 * from the database. It walks the table from highest score down and returns the first row the
 * result reaches. Invalid input shows a toast and returns null.
 */
package com.dorlalor.ai.util

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.CalcEntry
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Mark

import java.math.BigDecimal

object CalcMarkUtil {

    // 按分数从高到低排序
    @JvmStatic
    private fun sortByScore(mMarks: List<Mark>): List<Mark> {
        // Descending by score; a score that does not parse counts as 0.0.
        return mMarks.sortedWith { mark, mark1 -> (mark1.score.toDoubleOrNull() ?: 0.0).compareTo(mark.score.toDoubleOrNull() ?: 0.0) }
    }

    @JvmStatic
    fun getCalcEntry(
        achievement: String?,
        achievementType: Int,
        grade: String?,
        sex: String?,
        projectNum: String?
    ): CalcEntry? {
        // Types 2, 4 and -1 return a zero score before any input is validated.
        if (achievementType == 2) {
            val string = Utils.getApp().getString(R.string.test_abandon_run_test)
            return CalcEntry(string, "0", "不及格")
        }
        if (achievementType == 4) {
            return CalcEntry("异常", "0", "不及格")
        }
        if (achievementType == -1) {
            return CalcEntry("无成绩", "0", "不及格")
        }
        val notWriteMark = MarkUtils.getMarkFlag()
        if (achievement.isNullOrEmpty()) {
            ToastUtils.showShort("成绩不能为空")
            return null
        }
        if (grade.isNullOrEmpty()) {
            ToastUtils.showShort("年级不能为空")
            return null
        }
        if (sex.isNullOrEmpty()) {
            ToastUtils.showShort("性别不能为空")
            return null
        }
        // Sex is accepted only as "1" or "2", and "1" also selects the 1000m table.
        if ("1" != sex && "2" != sex) {
            ToastUtils.showShort("请输入正确的性别")
            return null
        }
        if (projectNum.isNullOrEmpty()) {
            ToastUtils.showShort("项目编号不能为空")
            return null
        }
        val pro = ProjectUtil.getProjectNumByNum(projectNum)
        val project = ProjectUtil.getProjectByNum(pro)
        if (project == null) {
            ToastUtils.showShort("项目不存在")
            return null
        }

        // The combined middle-distance project is scored from the distance that matches the sex.
        val name = if (project.name == "中长跑") {
            if (sex == "1") "1000米跑" else "800米跑"
        } else project.name

        val markDao = MyDb.getInstance().markDao()
        val all = markDao.getAll(grade, name, sex, notWriteMark)
        // No scoring rows for this grade, project and sex yields null without a toast.
        if (all.isEmpty()) return null

        // A non-numeric achievement makes BigDecimal throw NumberFormatException, which is shown
        // as a toast and yields null.
        val resultDouble = try {
            BigDecimal(achievement)
        } catch (e: NumberFormatException) {
            ToastUtils.showShort("请输入正确的成绩")
            return null
        }
        // Any negative result is scored 0 with level "异常".
        if (resultDouble.toDouble() < 0) {
            return CalcEntry(achievement, "0", "异常")
        }
        val sortMarks = sortByScore(all)
        // 时间越大分数越低
        if (project.type == "1") {
            for (mark in sortMarks) {
                if (resultDouble.toDouble() <= BigDecimal(mark.result).toDouble()) {
                    return CalcEntry(achievement, mark.score, mark.level)
                } else if (mark.fh == ">") {
                    return CalcEntry(achievement, mark.score, mark.level)
                }
            }
        } else {
            // 成绩越大分数越高
            for (mark in sortMarks) {
                // For other projects a larger result is better, and a row marked "<" matches
                // whatever reaches it.
                if (resultDouble.toDouble() >= BigDecimal(mark.result).toDouble()) {
                    return CalcEntry(achievement, mark.score, mark.level)
                } else if (mark.fh == "<") {
                    return CalcEntry(achievement, mark.score, mark.level)
                }
            }
        }

        // A result that matches no row scores 0 and fails.
        return CalcEntry(achievement, "0", "不及格")
    }
}
