/*
 * Checks that PrintUtil sends score slips to a serial printer stub on the board's port, which
 * writes them into a file in the app's files dir. The test sets the board model, plugs in the
 * stub, initialises PrintUtil and waits, then prints six students. It waits for the done callback
 * before reading the file as GB2312; close runs after every test.
 */
package com.lib.base.util

import android.os.Looper
import android.serialport.SerialPort
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.print.PrintUtil
import com.dorlalor.stub.printer.SerialPrinterStub
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import java.io.File
import java.nio.charset.Charset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Job 34 (and the print of job 18) on a board with a built-in serial printer, no BLE printer connected. */
@RunWith(RobolectricTestRunner::class)
class PrintUtilsTest {
    @After
    fun close() = PrintUtil.close()

    @Test
    fun slipsPrintedOnTheSerialPrinterFivePerPage() {
        val paper = File(RuntimeEnvironment.getApplication().filesDir, "serial-printer.txt")
        ShadowBuild.setModel("rk3566_r") // its printer port: /dev/ttyS5
        // Opening this path now connects to the stub, which writes what it receives into paper.
        SerialPort.plug("/dev/ttyS5", SerialPrinterStub(paper))
        PrintUtil.init() // as the welcome screen does
        idleUntil { PrintUtils.isInitPrinter() }
        val students = (1..6).map { Student().apply { examNumber = "100$it"; studentName = "学生$it" } }
        val scores = (1..6).map {
            Score().apply {
                achievement = "03:35.20"; testTime = 215200; endTime = "2024-05-01 09:03:35"
                // Only the sixth score is type 2 with a reason, so its slip shows 弃考（脚伤） in place
                // of the time.
                if (it == 6) { achievementType = 2; exceptionReason = "脚伤" }
            }
        }
        var sent: Boolean? = null
        PrintUtil.print(students, scores, "中长跑", "秒") { sent = it } // two pages, 1.5 s each
        idleUntil { sent != null }
        assertEquals(true, sent)
        val slip = { n: Int, result: String -> "项目名称:中长跑\n姓名:学生$n\n学号:100$n\n成绩：$result\n测试时间：2024-05-01 09:03:35\n签名:________\n\n" }
        // Five normal slips, the sixth slip, then two trailing newlines.
        assertEquals((1..5).joinToString("") { slip(it, "03'35\" 秒") } + slip(6, "弃考（脚伤）") + "\n\n", paper.readText(Charset.forName("GB2312")))
    }
}
