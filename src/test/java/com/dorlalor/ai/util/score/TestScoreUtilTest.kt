/*
 * Checks under Robolectric that saving a run prints a result slip on the BLE printer and writes
 * the score onto the student's IC card through the RFID reader plugged on serial port /dev/ttyS7.
 * cardReader turns card reading and score writing on in SPUtils, plugs the reader and waits for
 * RFIDManager to initialise, and place then lays a card's sectors out. The first test drives
 * TestScoreUtil.processTestScore end to end, then reads the printer's output file and the card's
 * blocks. The second calls WriterIcCardUtils.startFindCardWriterData directly and follows the
 * write dialog's tips as cards are swapped. close tears down the shared singletons and preferences
 * so each test starts from a closed reader and a disconnected printer.
 */
package com.dorlalor.ai.util.score

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.serialport.SerialPort
import com.base.BlePrinterUtil
import com.blankj.utilcode.util.SPUtils
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.rfid.RFIDManager
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.writerCard.WriteScoreToICCardDialog
import com.dorlalor.ai.util.writerCard.WriterIcCardUtils
import com.dorlalor.stub.rfid.RfidReaderStub
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.util.HexUtil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 18: saving a run's results prints the slip on the BLE printer and writes the score to the student's IC card. */
@RunWith(RobolectricTestRunner::class)
class TestScoreUtilTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        WriterIcCardUtils.clearWriterIcCard() // RunActivity.onDestroy
        BlePrinterUtil.disconnect()
        SerialPort.unplug("/dev/ttyS7")
        RFIDManager.getInstance().close()
        // Clearing SPUtils also drops the card settings cardReader put, so every test that needs
        // the reader must call cardReader again.
        SPUtils.getInstance().clear()
    }

    /** The card reader, opened as the run screen opens it (RunActivity.onCreate: WriterIcCardUtils.initRFIDManager). */
    private fun cardReader(): RfidReaderStub {
        // Both settings are stored before initRFIDManager runs below, in the same order the run
        // screen sets things up.
        SPUtils.getInstance().put("SET_读卡方式", "卡内容")
        SPUtils.getInstance().put("SET_成绩写入IC卡", "true")
        val reader = RfidReaderStub()
        SerialPort.plug("/dev/ttyS7", reader)
        // Closing first means initRFIDManager starts from a closed manager even if an earlier step
        // left one open, so isInit below reflects this reader.
        RFIDManager.getInstance().close()
        WriterIcCardUtils.initRFIDManager()
        // Initialisation finishes on its own schedule, so the reader is handed back only once
        // isInit is true and never before.
        idleUntil { RFIDManager.getInstance().isInit }
        return reader
    }

    /** A card: base info "exam#name#sex", testable and tested project numbers. */
    private fun RfidReaderStub.place(info: String, testable: String, tested: String = "") {
        // The four bytes are the card's id. Base info goes to sector 1 block 0, and the testable
        // project numbers go to sector 2 as raw hex bytes, so "E001" becomes the two bytes 0xE0
        // 0x01.
        placeCard(byteArrayOf(1, 2, 3, 4), null)
        setBlock(1, 0, info.toByteArray())
        setBlock(2, 0, HexUtil.hexToByte(testable))
        // With no tested projects, sector 3 is left as the reader holds it.
        if (tested.isNotEmpty()) setBlock(3, 0, HexUtil.hexToByte(tested))
    }

    @Test
    fun savedScorePrintedAndWrittenToIcCard() {
        // the run screen with a connected printer and the card reader
        val paper = File(app.filesDir, "zp-printer.txt").apply { delete() }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BlePrinterUtil.connectedBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        val reader = cardReader()
        // The printer connection is only awaited after the reader is up, so both connections are
        // in progress at the same time.
        idleUntil { BlePrinterUtil.isConnectedPrinter() }
        reader.place("2024001#张三#1#一中", "E001") // the student's card: may be tested in E001 (1000米)

        ProjectUtil.initTestProject()
        val item = TestItem(Student().apply { examNumber = "2024001"; studentName = "张三"; sex = "1"; gradeNumber = "31"; qs = "1"; number = "8" }, 0, "分:秒")
        item.mStartTime = 1_000_000
        // 215_200 ms is 3 min 35.2 s. The slip below shows it as 03'35" and the card as 3.35, so
        // the tenths are dropped in both.
        item.calcAchievement(215_200)
        // The trailing lambda is left empty; the test observes the outcome through the printer
        // file and the dialog instead.
        TestScoreUtil.processTestScore(app, 0, "E000", 1_000_000, listOf(item)) {}

        // The slip is only complete once the signature line ("签名") has been written, so reading
        // earlier could see a partial file.
        idleUntil { paper.exists() && paper.readText().contains("签名") }
        val slip = paper.readText()
        assertTrue(slip, slip.contains("姓名：张三\n学号：2024001\n成绩：03'35\""))
        val dialog = ShadowDialog.getLatestDialog() as WriteScoreToICCardDialog
        idleUntil { dialog.helper.getFinishItems().isNotEmpty() }
        assertEquals("张三", dialog.helper.getFinishItems().single().studentName)
        // The first two bytes of sector 3 block 0 now hold E0 01, formatted back to "E001", so the
        // project is marked as tested.
        assertEquals("E001", String.format("%02X%02X", reader.block(3, 0)[0], reader.block(3, 0)[1]))
        // The score text sits in sector 6 block 0, padded with zero bytes that trimEnd strips.
        assertEquals("3.35#分.秒#", String(reader.block(6, 0)).trimEnd('\u0000'))
    }

    @Test
    fun scoreBlockRules() {
        val reader = cardReader()
        val zhang = Student().apply { examNumber = "2024001"; studentName = "张三"; sex = "1" }
        val score = Score().apply { examNumber = "2024001"; projectNum = "E001"; testTime = 215_200 }
        // With real-time upload on, the call opens no dialog; switching it off makes the same call
        // open the write dialog.
        SPUtils.getInstance().put("SET_实时上传", "true") // scores go to the platform instead
        WriterIcCardUtils.startFindCardWriterData(app, listOf(score), listOf(zhang))
        assertEquals(null, ShadowDialog.getLatestDialog())
        SPUtils.getInstance().put("SET_实时上传", "false")
        WriterIcCardUtils.startFindCardWriterData(app, listOf(score), listOf(zhang))
        val tips = (ShadowDialog.getLatestDialog() as WriteScoreToICCardDialog).helper.getMWriteCardTips()
        // The card is removed and the ready prompt awaited first, so the outcome tip read
        // afterwards belongs to the newly placed card and not the previous one.
        fun write(info: String, testable: String, tested: String = ""): String? {
            reader.removeCard()
            idleUntil { tips.get() == "请放置学生IC卡写入成绩..." }
            reader.place(info, testable, tested)
            idleUntil { tips.get()!!.contains(Regex("失败|不在|成功")) }
            return tips.get()
        }
        // The card lists only E002 as testable, so the E001 score is refused.
        assertEquals("学生 [张三] 写入成绩失败:可测试项目不包含当前项目", write("2024001#张三#1", "E002"))
        // A card whose exam number is not among the students passed in is reported by name and not
        // written.
        assertEquals("学生 [李四] 不在待写入学生列表中", write("2024009#李四#2", "E001"))
        // E002 already on the card: E001 takes the next slot, sector 6 block 1
        assertEquals("学生 [张三] 成绩写入成功.", write("2024001#张三#1", "E002E001", "E002"))
        // The first four bytes of sector 3 block 0 read E002E001: the new project is appended
        // after the one already on the card.
        assertEquals("E002E001", HexUtil.byteToHex(reader.block(3, 0).copyOf(4)).uppercase())
        assertEquals("3.35#分.秒#", String(reader.block(6, 1)).trimEnd('\u0000'))
        // All bytes of sector 6 block 0 sum to zero, so the first slot stays empty and the score
        // went only to block 1.
        assertEquals(0, reader.block(6, 0).sum())
    }
}
