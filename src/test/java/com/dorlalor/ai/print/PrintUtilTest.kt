/*
 * Checks score slips sent to the BLE printer, whose printed text lands in zp-printer.txt under
 * filesDir, so each test compares that file's contents. Stored settings are cleared before each
 * test, and the printer and USB watch are released after it. One test drives the query screen's
 * long press; another calls PrintUtil.print directly for the refusal, reason-wrapping and pairing
 * rules.
 */
package com.dorlalor.ai.print

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.base.BlePrinterUtil
import com.blankj.utilcode.util.SPUtils
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.ui.QueryActivity
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.viewmodel.QueryViewModel
import com.dorlalor.lib_db.MyDb
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/** Job 34: a score slip printed from the query list on the BLE printer stand-in (its paper: zp-printer.txt); the slip rules. */
@RunWith(RobolectricTestRunner::class)
class PrintUtilTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * connectPrinter deletes this file, so each test reads only the slips it printed itself.
     */
    private val paper get() = File(app.filesDir, "zp-printer.txt")

    /**
     * Clears stored settings so one test's preferences cannot change another's slips.
     */
    @Before
    fun settings() = SPUtils.getInstance().clear()

    @After
    fun disconnect() {
        BlePrinterUtil.disconnect()
        UsbManagerUtil.unbindUsbManager() // the query screen watches USB disks
    }

    /**
     * A toast matches when its message TextView holds exactly this text; a toast without a view
     * never matches.
     */
    private fun toasted(text: String) = shadowOf(app).shownToasts
        .any { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() == text }

    /** The printer paired in the printer screen is connected. */
    private fun connectPrinter() {
        paper.delete()
        // Bluetooth must be enabled on the shadow adapter before BlePrinterUtil connects; the wait
        // ends once it reports a connection.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BlePrinterUtil.connectedBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        idleUntil { BlePrinterUtil.isConnectedPrinter() }
    }

    /**
     * The exam number matches every score() below, so print pairs them.
     */
    private val zhang = Student().apply { examNumber = "2024001"; studentName = "张三"; sex = "1"; gradeNumber = "31" }

    /**
     * The defaults give a normal result; type and reason give abandoned or abnormal ones, as in
     * score(2, reason).
     */
    private fun score(type: Int = 0, reason: String = "") = Score().apply {
        examNumber = "2024001"; projectNum = "E001"; achievement = "03:35.20"; testTime = 215200; state = "未上传"; bxNum = "8"
        achievementType = type; exceptionReason = reason; createTime = "2024-05-01 09:00:00"; endTime = "2024-05-01 09:03:35"
    }

    @Test
    fun printerReconnectedRightAfterADisconnectStaysConnected() {
        connectPrinter()
        BlePrinterUtil.disconnect()
        connectPrinter()
        // Moves the looper clock 2.1 s so work the disconnect posted with a delay has run before
        // the connection is checked.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertTrue(BlePrinterUtil.isConnectedPrinter())
        assertEquals("00:11:22:33:44:55", BlePrinterUtil.getConnectedAddress())
    }

    @Test
    fun slipPrintedFromQueryList() {
        MyDb.getInstance().studentDao().save(zhang)
        MyDb.getInstance().scoreDao().save(score())
        connectPrinter()
        val act = Robolectric.buildActivity(QueryActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val vm = ViewModelProvider(act)[QueryViewModel::class.java]
        vm.freshUi() // pulled down to refresh
        // freshUi loads rows in the background, so the test waits until the list has a row.
        idleUntil { vm.items.isNotEmpty() }
        vm.onLongClickItem.execute(vm.items[0]) // long press the row, then confirm
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        idleUntil { toasted("发送完成") }
        // The stored 03:35.20 prints as 03'35" followed by the unit passed in; the slip ends with
        // a signature line and a blank line.
        assertEquals("项目名称：中长跑\n姓名：张三\n学号：2024001\n成绩：03'35\" 秒\n测试时间：2024-05-01 09:03:35\n签名：___________\n\n", paper.readText())
    }

    @Test
    fun slipRules() {
        // Disconnected explicitly, so the first call has no printer.
        BlePrinterUtil.disconnect()
        var sent: Boolean? = null
        PrintUtil.print(listOf(zhang), listOf(score()), "中长跑", "秒") { sent = it }
        idleUntil { sent != null }
        assertEquals(false, sent) // no printer connected, no serial printer on this model
        assertTrue(toasted("打印机初始化失败"))

        connectPrinter()
        val li = Student().apply { examNumber = "2024002"; studentName = "李四" }
        // abandoned and abnormal results print their reason, cut into lines of 16 characters; no project name: 中长跑
        PrintUtil.print(listOf(zhang, li), listOf(score(2, "摔倒后由医务人员带离跑道终止测试"), score(4, "漏圈")), null, "秒") { sent = it }
        // With a printer connected, the callback has already run when print returns.
        assertEquals(true, sent)
        // No callback is given here; two scores for one student are refused with a toast and
        // nothing reaches the paper.
        PrintUtil.print(listOf(zhang), listOf(score(), score()), "中长跑", "秒") // students and scores must pair up
        assertTrue(toasted("参数异常，测试人员和成绩数量不匹配"))
        val end = "测试时间：2024-05-01 09:03:35\n签名：___________\n\n"
        // Wrap example: 成绩：弃考（ is six characters, and the next ten of the reason fill the line to
        // 16; the rest of the reason and the closing bracket go to the next line.
        assertEquals("项目名称：中长跑\n姓名：张三\n学号：2024001\n成绩：弃考（摔倒后由医务人员带离\n跑道终止测试）\n$end" +
            "项目名称：中长跑\n姓名：李四\n学号：2024002\n成绩：异常（漏圈）\n$end", paper.readText())
    }
}
