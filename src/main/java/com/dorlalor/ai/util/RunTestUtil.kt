/*
 * Formats millisecond times as display strings and turns score records into result text.
 * getRunningStrTime builds the base "mm:ss.xxx" string. getShowStrTime and getShowCompleteStrTime
 * split that string into minutes'seconds"millis, and getShowStrTime drops the millis when SpUtils
 * reports the "分:秒" precision. The getTestAchievement variants choose text from achievementType.
 * getTestScore passes a whole-second time to CalcMarkUtil to get a mark. The lap helpers divide a
 * distance by the runway length stored in SpUtils.
 */
package com.dorlalor.ai.util

import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.entry.Score

object RunTestUtil {

    private fun getPrecisionType(): String {
        return SpUtils.getPrecisionType()
    }

    /**
     * 返回计时数据
     *
     * @param time time
     * @return
     */
    @JvmStatic
    fun getRunningStrTime(time: Long): String {
        // Example: time = 83456 gives mm 1, ss 23, ms 4, sms 5, ssms 6, so the result is
        // "01:23.456". Minutes are not capped, so values of 100 or more widen the field.
        val mm = (time / 1000 / 60).toInt()
        val ss = (time / 1000 % 60).toInt()
        val ms = (time % 1000).toInt() / 100
        val sms = (time % 1000 / 10).toInt() % 10
        val ssms = time.toInt() % 10
        return String.format("%02d:%02d.%d%d%d", mm, ss, ms, sms, ssms)
    }

    /**
     * 返回显示数据
     *
     * @param time time
     * @return
     */
    @JvmStatic
    fun getShowStrTime(time: Long): String {
        // Splitting "01:23.456" on ':' and '.' gives three parts, so the result is "01'23\"" in
        // 分:秒 mode and "01'23\"456" otherwise.
        val split = getRunningStrTime(time).split(":", ".")
        return if (getPrecisionType() == "分:秒") {
            if (split.size == 3) {
                split[0] + "'" + split[1] + "\""
            } else {
                "00'00\""
            }
        } else {
            if (split.size == 3) {
                split[0] + "'" + split[1] + "\"" + split[2]
            } else {
                "00'00\"000"
            }
        }
    }

    /**
     * 返回显示完整数据
     *
     * @param time time
     * @return
     */
    @JvmStatic
    fun getShowCompleteStrTime(time: Long): String {
        val split = getRunningStrTime(time).split(":", ".")
        return if (split.size == 3) {
            split[0] + "'" + split[1] + "\"" + split[2]
        } else {
            "00'00\"000"
        }
    }

    /**
     * 分'秒"毫秒 -> 分.秒
     *
     * @param showTime showTime
     * @return
     */
    @JvmStatic
    fun getShowTime2DoubleTime(showTime: String?): String {
        if (showTime.isNullOrEmpty()) {
            return "00.00"
        }

        // For example "01'23\"456" becomes "01.23\"456", then is cut at the last quote to give
        // "01.23". With no quote, only the replacement applies; a quote at index 0 is not cut
        // because index must be above 0.
        var new = showTime.replace("'", ".")
        var index = -1

        var i = new.length - 1
        while (i >= 0) {
            if (new[i].toString() == "\"") {
                index = i
                break
            }
            i--;
        }
        if (index > 0) {
            new = new.substring(0, index)
        }
        return new
    }

    /**
     * 返回计时数据
     *
     * @return
     */
    @JvmStatic
    @JvmOverloads
    fun getRunningStrMSTime(time: Long, symbol: String = ":"): String {
        // Seconds are truncated and millis dropped; for example 83456 with "." gives "01.23".
        // getTestScore uses this form for CalcMarkUtil.
        val mm = (time / 1000 / 60).toInt()
        val ss = (time / 1000 % 60).toInt()
        return String.format("%02d" + symbol + "%02d", mm, ss)
    }

    /**
     * 返回计时数据
     *
     * @return
     */
    @JvmStatic
    @JvmOverloads
    fun getRunningStrMSTime2(time: Long, symbol: String = ":"): String {
        val mm = (time / 1000 / 60).toInt()
        val ss = (time / 1000 % 60).toInt()
        // Same as getRunningStrMSTime, but minutes are not zero-padded: 83456 gives "1.23".
        return String.format("%d" + symbol + "%02d", mm, ss)
    }

    /**
     * 获取成绩
     */
    @JvmStatic
    fun getTestAchievement(score: Score): String {
        // Types 0, 2 and 4 have their own text; any other type shows "--".
        return when (score.achievementType) {
            0 ->
                //成绩
                getShowStrTime(score.testTime)
            2 ->
                "弃考"
            4 ->
                "异常"
            else -> "--"
        }
    }

    /**
     * 获取成绩
     */
    @JvmStatic
    fun getTestAchievement2(score: Score): String {
        return when (score.achievementType) {
            0 ->
                //成绩
                getRunningStrMSTime2(score.testTime, ".")
            2 ->
                "弃考"
            4 ->
                "异常"
            else -> "--"
        }
    }

    /**
     * 获取成绩
     */
    // 成绩类型：0正常 2弃考 4异常
    @JvmStatic
    fun getTestAchievement3(score: Score): String {
        // Types 2 and 4 return numeric codes and -1 returns "0"; type 0 and all other types fall
        // through to the minutes.seconds time.
        if (score.achievementType == 2) {
            return "-1006"
        } else if (score.achievementType == 4) {
            return "-1007"
        } else if (score.achievementType == -1) {
            return "0"
        }
        return getRunningStrMSTime2(score.testTime, ".")
    }

    /**
     * 获取成绩
     */
    @JvmStatic
    fun getTestScore(studentAndScore: StudentAndScore): String? {
        var score = "--"
        val isShowScore = SpUtils.getIsShowScore()
        // A mark is computed only when showing scores is enabled and the result is normal;
        // otherwise "--" is returned. The sex-specific code is first folded back to "E000".
        if (isShowScore && studentAndScore.score.achievementType == 0) {
            val projectNumByNum = ProjectUtil.getProjectNumByNum(studentAndScore.score.projectNum)
            val calcEntry = CalcMarkUtil.getCalcEntry(
                getRunningStrMSTime(studentAndScore.score.testTime, "."),
                studentAndScore.score.achievementType,
                studentAndScore.gradeNumber,
                studentAndScore.sex, projectNumByNum)
            // If there is no entry, or the entry has no score, the result stays "--".
            if (calcEntry != null && calcEntry.score != null) {
                score = calcEntry.score
            }
        }
        return score
    }

    @JvmStatic
    fun getPassingTimeByPrecision(passingTime: String?): String? {
        if (passingTime.isNullOrEmpty()) {
            return ""
        }
        // In 分:秒 mode each '#'-separated part is cut at its quote: "1'20\"500#1'45\"300" becomes
        // "1'20#1'45". A part without exactly one quote is dropped, and '#' is written only
        // between kept parts.
        if (getPrecisionType() != "分:秒") {
            return passingTime
        }

        return StringBuilder().apply {
            var appended = false
            passingTime.split("#").forEachIndexed { index, s ->
                val split = s.split("\"")
                if (split.size == 2) {
                    if (appended) {
                        append("#")
                    }
                    appended = true
                    append(split[0])
                }
            }

        }.toString()
    }

    fun getDefaultQsByDistance(distance: Int): Int {
        //跑道长度
        val spRunWay = SpUtils.getSpRunWay()
        // A partial lap counts as a whole lap; with a 400 runway, 800 gives 2 laps and 1000 gives
        // 1000 / 400 + 1 = 3.
        val isWholeLaps = distance % spRunWay == 0
        return if (isWholeLaps) {
            //默认圈数
            distance / spRunWay
        } else {
            distance / spRunWay + 1
        }
    }

    fun getDefaultQsByName(proName: String, callback: (Boolean, Int) -> Unit) {
        // "1000米" becomes 1000 after the characters are removed. A non-numeric or non-positive
        // result gives flag false, 0 laps and a toast; the callback is called exactly once either
        // way.
        val replace = proName.replace("米", "").replace("跑", "")
        var distance = replace.toIntOrNull() ?: 0
        var qs = 0
        var flag = true
        if (distance > 0) {
            qs = getDefaultQsByDistance(distance);
        } else {
            flag = false
            ToastUtils.showShort("项目名称：（距离+米）命名，例如1500米")
        }
        callback(flag, qs)
    }

}
