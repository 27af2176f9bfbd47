/*
 * Tests UsbManagerUtil against two USB devices. One is a serial start gun read through the run
 * screen's StatusView and EventStatusHelper; the other is a mass-storage disk used by the query
 * screen's Excel export. Before each test, fresh() disconnects, clears static USB state and resets
 * settings, and unplug() unbinds after it. plugIn registers a device in the shadow UsbManager and
 * broadcasts a granted permission. The gun tests then feed frames with UsbSerialPort.send and idle
 * the looper until the status or the command list changes.
 */
package com.dorlalor.ai.usb

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.UserHandle
import android.os.storage.StorageManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.helper.EventStatusHelper
import com.dorlalor.ai.idleUntil
import com.dorlalor.ai.ui.QueryActivity
import com.dorlalor.ai.viewmodel.QueryViewModel
import com.dorlalor.lib_db.MyDb
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.popupwindow.status.Status
import com.xuexiang.xui.widget.popupwindow.status.StatusView
import java.io.File
import java.util.concurrent.TimeUnit
import jxl.Workbook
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
import org.robolectric.shadows.StorageVolumeBuilder

/** Jobs 7 and 33: the USB start gun and the USB disk, plugged in and allowed by the user. */
@RunWith(RobolectricTestRunner::class)
class UsbManagerUtilTest {
    /**
     * Read on each use, because Robolectric gives every test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Nothing plugged in, default settings, and the USB watch (one per process) free of apps of earlier tests. */
    @Before
    fun fresh() {
        UsbManagerUtil.disConnectUsbDevice()
        // Both static fields are nulled by reflection, so the receiver and context left from an
        // earlier test's application are dropped.
        for (f in listOf("mUsbReceiver", "mContext")) com.lib.base.util.usb.UsbManager::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        SPUtils.getInstance().clear()
    }

    @After
    fun unplug() = UsbManagerUtil.unbindUsbManager()

    /** A device with one interface of class cls (bulk IN and OUT) is plugged in and the user allows the app to use it. */
    private fun plugIn(name: String, cls: Int): UsbDevice {
        val intf = UsbInterface(0, 0, "0", cls, 0, 0)
        // 0x81 has the IN bit (0x80) set and 0x02 does not, giving one bulk endpoint each way with
        // 64-byte packets.
        intf.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val conf = UsbConfiguration(1, "1", 0, 50).apply { setInterfaces(arrayOf(intf)) }
        val dev = UsbDevice.Builder(name, 0x1a86, 0x7523, 0, 0, 0, "m", "p", "1", arrayOf(conf), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
        // True marks the device as permitted in the shadow, but this alone does not notify the
        // app.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(dev, true)
        // The permission result is therefore also broadcast, carrying the device and a true grant
        // flag.
        app.sendBroadcast(Intent("com.android.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, dev).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        return dev
    }

    /** The run screen's gun status (RunActivity: EventStatusHelper(::receiveGunCommand, act_run_status)), the gun plugged in. */
    private fun gun(commands: MutableList<Int>): Pair<StatusView, UsbDevice> {
        // Inflated under AppTheme from the real run layout, so the test uses the screen's own
        // StatusView.
        val status = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.activity_run, null).findViewById<StatusView>(R.id.act_run_status)!!
        EventStatusHelper({ commands += it }, status).registerEvent()
        // Order matters here: initUsbManager, then the gun connection type, then the plug-in, as
        // the home and run screens do in turn.
        UsbManagerUtil.initUsbManager() // home screen
        UsbManagerUtil.connectUsbDevice(UsbManagerUtil.USB_TYPE_GUN) // run screen
        val dev = plugIn("/dev/bus/usb/001/005", UsbConstants.USB_CLASS_CDC_DATA)
        idleUntil { status.status == Status.LOADING } // configuring the gun
        return status to dev
    }

    /**
     * Five bytes with the command in the fourth; frame(0x64) is 5A 01 00 64 00.
     */
    private fun frame(cmd: Int) = byteArrayOf(0x5A, 0x01, 0x00, cmd.toByte(), 0x00)

    @Test
    fun gunReadyThenStartReachTheRunScreen() {
        val commands = mutableListOf<Int>()
        val (_, gun) = gun(commands)
        UsbSerialPort.send(gun, frame(0x64))
        UsbSerialPort.send(gun, frame(0x62))
        idleUntil { commands.size == 2 }
        // The two frames must come out in the order sent, as EACH then RUNNING.
        assertEquals(listOf(EventStatusHelper.USB_GUN_COMMAND_EACH, EventStatusHelper.USB_GUN_COMMAND_RUNNING), commands)
    }

    @Test
    fun gunFrameRules() {
        val commands = mutableListOf<Int>()
        val (status, gun) = gun(commands)
        // Advances the main looper's clock by a minute with no frame sent.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS) // a gun that stays silent for a minute
        assertEquals(Status.ERROR, status.status)
        assertEquals("发令枪连接错误", status.errorView.findViewById<TextView>(R.id.layout_sv_tv_statue)!!.text.toString())
        for (cmd in listOf(0x63, 0x65, 0x99)) UsbSerialPort.send(gun, frame(cmd)) // online, worked, unknown
        idleUntil { status.status == Status.COMPLETE }
        // The condition never holds, so the looper runs for the whole 300 ms and any late status
        // change or command shows up in the checks below.
        idleUntil(300) { false }
        assertEquals(Status.COMPLETE, status.status) // connected, but nothing to start
        assertEquals(emptyList<Int>(), commands)
    }

    @Test
    fun queryListExportedToUsbDisk() {
        MyDb.getInstance().studentDao().save(Student().apply { examNumber = "2024001"; studentName = "张三"; sex = "1"; gradeNumber = "31" })
        MyDb.getInstance().scoreDao().save(Score().apply {
            examNumber = "2024001"; projectNum = "E001"; achievement = "03:35.20"; testTime = 215200; state = "未上传"; bxNum = "8"
            createTime = "2024-05-01 09:00:00"; endTime = "2024-05-01 09:03:35"
        })
        // the stick's FAT32 volume as the system mounts it
        val disk = File(app.cacheDir, "udisk").apply { deleteRecursively(); mkdirs() }
        // Registered as a mounted, removable volume named U盘.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("usb", disk, "U盘", UserHandle.of(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).build())
        UsbManagerUtil.initUsbManager()
        // Built with an empty Bundle under the key "bundle".
        val act = Robolectric.buildActivity(QueryActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val vm = ViewModelProvider(act)[QueryViewModel::class.java]
        plugIn("/dev/bus/usb/001/006", UsbConstants.USB_CLASS_MASS_STORAGE)
        // Export is only triggered once the util reports a disk present.
        idleUntil { UsbManagerUtil.isExitsUDisk }
        vm.onBindingClick.execute(R.id.layout_btn_excel) // export, with the columns offered
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The export is written off the main thread, so the test waits for the file.
        idleUntil { disk.listFiles()!!.isNotEmpty() }
        // single() fails if more than one file was written; row 1 is the row after the first, read
        // cell by cell as text.
        val row = Workbook.getWorkbook(disk.listFiles()!!.single()).getSheet(0).getRow(1).map { it.contents }
        // On failure the message shows the whole row.
        assertTrue(row.toString(), row.containsAll(listOf("2024001", "张三")))
    }
}
