package com.dorlalor.ai.util.score

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.serialport.SerialPort
import com.base.BlePrinterUtil
import com.blankj.utilcode.util.SPUtils
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.rfid.RFIDManager
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.writerCard.WriteScoreToICCardDialog
import com.dorlalor.ai.util.writerCard.WriterIcCardUtils
import com.dorlalor.stub.rfid.RfidReaderStub
import com.lib.base.entry.Student
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 18: saving a run's results prints the slip on the BLE printer and writes the score to the student's IC card. */
@RunWith(RobolectricTestRunner::class)
class TestScoreUtilTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(ms: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savedScorePrintedAndWrittenToIcCard() {
        // the run screen with a connected printer and the card reader (RunActivity.onCreate: WriterIcCardUtils.initRFIDManager)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BlePrinterUtil.connectedBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        val paper = File(app.filesDir, "zp-printer.txt").apply { delete() }
        SPUtils.getInstance().put("SET_读卡方式", "卡内容")
        SPUtils.getInstance().put("SET_成绩写入IC卡", "true")
        val reader = RfidReaderStub()
        SerialPort.plug("/dev/ttyS7", reader)
        RFIDManager.getInstance().close()
        WriterIcCardUtils.initRFIDManager()
        waitFor { RFIDManager.getInstance().isInit && BlePrinterUtil.isConnectedPrinter() }
        // the student's card: 2024001#张三#1#一中, may be tested in E001 (1000米)
        reader.placeCard(byteArrayOf(1, 2, 3, 4), null)
        reader.setBlock(1, 0, "2024001#张三#1#一中".toByteArray())
        reader.setBlock(2, 0, byteArrayOf(0xE0.toByte(), 0x01))

        ProjectUtil.initTestProject()
        val item = TestItem(Student().apply { examNumber = "2024001"; studentName = "张三"; sex = "1"; gradeNumber = "31"; qs = "1"; number = "8" }, 0, "分:秒")
        item.mStartTime = 1_000_000
        item.calcAchievement(215_200)
        TestScoreUtil.processTestScore(app, 0, "E000", 1_000_000, listOf(item)) {}

        waitFor { paper.exists() && paper.readText().contains("签名") }
        val slip = paper.readText()
        assertTrue(slip, slip.contains("姓名：张三\n学号：2024001\n成绩：03'35\""))
        val dialog = ShadowDialog.getLatestDialog() as WriteScoreToICCardDialog
        waitFor { dialog.helper.getFinishItems().isNotEmpty() }
        assertEquals("张三", dialog.helper.getFinishItems().single().studentName)
        assertEquals("E001", String.format("%02X%02X", reader.block(3, 0)[0], reader.block(3, 0)[1]))
        assertEquals("3.35#分.秒#", String(reader.block(6, 0)).trimEnd('\u0000'))
    }
}
