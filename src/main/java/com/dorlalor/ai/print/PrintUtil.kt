/*
 * Sends student test results to a printer, either a connected Bluetooth printer or a serial-port
 * printer picked by device model. print checks the Bluetooth connection first and routes to
 * blePrint or portPrint, which both format each student paired with the score at the same index.
 * init opens the serial printer in an IO coroutine and stores its Job in initJob. portPrint reads
 * initJob before printing, so a print issued while init is still running waits for it to finish.
 */
package com.dorlalor.ai.print

import android.os.Build
import com.base.BlePrinterUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.extend.ConstantEx
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.extend.getStrOrDefault
import com.lib.base.extend.minusOne
import com.lib.base.extend.plusOne
import com.lib.base.util.PrintUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

/**
 * @ClassName  PrintUtil
 * @description 内部打印工具类
 */
object PrintUtil {

    /**
     * Holds the coroutine started by init so portPrint can join it before printing.
     */
    private var initJob: Job? = null

    @JvmStatic
    fun init() {

        initJob = CoroutineScope(Dispatchers.IO).launch {

            // Build.MODEL and ConstantEx.isRK3568Device pick the serial device path; other models
            // get a toast and the bare "/dev/" path.
            val dev40 = if (Build.MODEL == "rk3288") {
                "/dev/${"ttysWK3"}" //rk3288
            } else if (Build.MODEL == "rk3566_r") {
                "/dev/${"ttyS5"}"//rk3566 打印口/dev/ttyS5
            } else if (ConstantEx.isRK3568Device()) {
                "/dev/${"ttyS7"}"
            } else {
                // The coroutine runs on IO, so the toast is switched to Main.
                withContext(Dispatchers.Main){
                    ToastUtils.showShort("该设备不支持打印功能")
                }
                "/dev/"
            }

            PrintUtils.init(dev40, 9600)
            cancel()
        }
    }

    @JvmStatic
    fun close() {
        PrintUtils.close()
    }


    @JvmStatic
    fun print(
        students: List<Student>,
        scores: List<Score>,
        proName: String?,
        unit: String?,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        // Logs every argument before choosing a printer.
        LogUtil.writeOperation("打印信息students = $students，成绩scores = $scores，项目proName = $proName，单位unit = $unit")

        // A connected Bluetooth printer takes priority, and the serial port is used only
        // otherwise.
        if (BlePrinterUtil.isConnectedPrinter()) {
            blePrint(students, scores, proName, unit, callback)
        } else {
            portPrint(students, scores, proName, unit, callback)
        }
    }

    @JvmStatic
    fun print(
        students: List<Student>,
        scores: List<Score>,
        proName: String?,
        unit: String?,

        ) {
        // Overload without a callback, which passes null to the main print.
        print(students, scores, proName, unit, null)

    }


    private fun blePrint(
        students: List<Student>,
        scores: List<Score>,
        proName: String?,
        unit: String?,
        callback: ((isSuccess: Boolean) -> Unit)?
    ) {
        // Empty input returns without calling callback.
        if (students.isEmpty() || scores.isEmpty()) return
        // Students and scores are matched by index, so unequal sizes are rejected with a toast and
        // callback is not called.
        if (students.size != scores.size) {
            ToastUtils.showShort("参数异常，测试人员和成绩数量不匹配")
            return
        }
        try {
            // Walks scores in step with the forEach over students.
            var index = 0

            students.forEach {

                var line = arrayListOf<String>()
                line.add("项目名称：${proName.getStrOrDefault("中长跑")}")
                line.add("姓名：${it.studentName}")
                line.add("学号：${it.examNumber}")

                //成绩状态 0为默认值，1正常，2弃考，3未匹配，4异常 5缺考
                val achStr = when (scores[index].achievementType) {
                    2 -> {
                        //弃考
                        "成绩：弃考（${scores[index].exceptionReason ?: ""}）"
                    }
                    4 -> {
                        //过程数据异常
                        "成绩：异常（${scores[index].exceptionReason ?: ""}）"
                    }
                    else -> {
                        "成绩：${RunTestUtil.getTestAchievement(scores[index])} $unit"
                    }

                }

                //保证成绩中，不回出现单个字被分行；
                val count =
                    if (achStr.length % 16 == 0) achStr.length / 16 else achStr.length / 16 + 1
                // Splits the score line into 16-character pieces, each sent as its own line; a
                // 20-character line gives count 2, pieces [0,16) and [16,20).
                for (i in 0 until count) {
                    var end = (i + 1) * 16
                    if (end > achStr.length) end = achStr.length
                    val subStr: String = achStr.substring(i * 16, end)
                    line.add(subStr)
                }

                line.add("测试时间：${scores[index].endTime}")
                line.add("签名：___________")
                // Each student goes out as its own sendPrinter call with their list of lines.
                BlePrinterUtil.sendPrinter(line)
                index++
            }

            // Reports true only after every student has been sent. An exception on any student
            // skips the rest and reports false, but earlier students were already sent.
            callback?.invoke(true)
        } catch (ex: Exception) {
            LogUtils.e("发送蓝牙打印异常 ex = $ex")
            callback?.invoke(false)
        }
    }

    private fun portPrint(
        students: List<Student>,
        scores: List<Score>,
        proName: String?,
        unit: String?,
        callback: ((isSuccess: Boolean) -> Unit)?
    ) {
        // init runs asynchronously, so printing may still need to wait on initJob further below.
        if (!PrintUtils.isInitPrinter()) {
            init()
        }
        if (students.isEmpty() || scores.isEmpty()) return
        if (students.size != scores.size) {
            ToastUtils.showShort("参数异常，测试人员和成绩数量不匹配")
            return
        }
        // Groups five students per page and adds a page through plusOne when there is a remainder,
        // so 12 students fill two full pages plus a short third.
        var num = students.size
        var pageNum = num / 5
        if (num % 5 != 0) pageNum = pageNum.plusOne()
        var i = 0
        var head = ""

        val list = arrayListOf<String>()

        while (i < pageNum) {

            var stuList: List<Student>
            var scoreList: List<Score>
            // The last page takes everything from i * 5 to the end, covering a short final group.
            if (i == pageNum.minusOne()) {
                stuList = students.subList(i * 5, students.size)
                scoreList = scores.subList(i * 5, students.size)
            } else {
                stuList = students.subList(i * 5, i.plusOne() * 5)
                scoreList = scores.subList(i * 5, i.plusOne() * 5)
            }

            head = ""
            val str = StringBuilder(head)
            var index = 0

            while (index < stuList.size) {

                str.append("项目名称:").append(proName).append("\n")
                str.append("姓名:").append(stuList[index].studentName).append("\n")
                str.append("学号:").append(stuList[index].examNumber).append("\n")

                //成绩状态 0为默认值，1正常，2弃考，3未匹配，4异常 5缺考
                val achStr = when (scoreList[index].achievementType) {

                    2 -> {//放弃
                        "成绩：弃考（${scoreList[index].exceptionReason ?: ""}）"
                    }
                    4 -> {
                        //过程数据异常
                        "成绩：异常（${scoreList[index].exceptionReason ?: ""}）"

                    }
                    else -> {
                        "成绩：${RunTestUtil.getTestAchievement(scoreList[index])} $unit"
                    }
                }

                //保证成绩中，不回出现单个字被分行；
                val count =
                    if (achStr.length % 16 == 0) achStr.length / 16 else achStr.length / 16 + 1
                // This loop's i shadows the page counter only inside the loop; the outer i is
                // unchanged.
                for (i in 0 until count) {
                    var end = (i + 1) * 16
                    if (end > achStr.length) end = achStr.length
                    val subStr: String = achStr.substring(i * 16, end)
                    str.append(subStr).append("\n")
                }


                str.append("测试时间：").append(scoreList[index].endTime).append("\n")
                str.append("签名:").append("________").append("\n").append("\n")
                // Adds two more newlines after the very last student of the last page only.
                if (i == pageNum.minusOne() && index == stuList.size.minusOne()) str.append("\n")
                    .append("\n")
                index++

            }

            val newstr = str.toString()

            // Each page becomes one string, so list holds one entry per page.
            list.add(newstr)
            i++
        }

        // If init's coroutine is still active, the print waits for it on Main through join.
        // Otherwise it prints at once.
        val job = initJob
        if (job != null && job.isActive) {
            CoroutineScope(Dispatchers.Main).launch {
                job.join()
                PrintUtils.print(list, callback)
            }
        } else {
            PrintUtils.print(list, callback)
        }

    }
}
