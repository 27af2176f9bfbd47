package com.dorlalor.ai.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Environment
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.base.BlePrinterUtil
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.fragment.TestFragment
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.viewmodel.HomeViewModel
import com.dorlalor.ai.viewmodel.TestFrgViewModel
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.dorlalor.lib_zcp.ZcpService
import com.dorlalor.stub.zcp.ZcpMatStub
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.lib.base.entry.Student
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.popupwindow.status.Status
import com.xuexiang.xui.widget.popupwindow.status.StatusView
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** Issue 13 on the run screen: the USB start gun (job 7), the barcode gun at check-in (7, 16), the slip printed after save (18). */
@RunWith(RobolectricTestRunner::class)
class RunPeripheralsTest {
    companion object {
        /** DealUtil's server holds port 7110 for the whole JVM: one service, one mat for all tests. */
        var mat: ZcpMatStub? = null
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = MyDb.getInstance()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        opened.reversed().forEach { runCatching { it.destroy() } }
        UsbManagerUtil.unbindUsbManager() // the USB watch is one per process
        BlePrinterUtil.disconnect()
    }

    private fun waitFor(ms: Long = 5000, what: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T : Activity> open(c: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(c, intent).setup().also { opened.add(it) }.get()

    /** Welcome → Home (starts the mat service once a JVM); the mat linked, one vest, three students. */
    private fun home(): HomeActivity {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        db.closeDb()
        File(MyDb.db_path).delete()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        val welcome = open(WelcomeActivity::class.java)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        var next: Intent? = null
        waitFor { next = shadowOf(welcome).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
        waitFor { db.projectDao().count() > 0 && db.markDao().getAll().isNotEmpty() }
        val home = open(HomeActivity::class.java, next)
        if (mat == null) {
            InetAddress.getLocalHost()
            Robolectric.buildService(ZcpService::class.java, shadowOf(app).nextStartedService).create()
            mat = ZcpMatStub("127.0.0.1", 7110)
            waitFor { runCatching { mat!!.connect() }.isSuccess }
        }
        mat!!.readerHeartbeat(12400, 0)
        waitFor { shadowOf(home.findViewById<ImageView>(R.id.layout_event_iv_zcp).drawable).createdFromResId != R.drawable.ic_zcp_unlinked }
        MMKVUtil.putBeixinList(listOf(BeiXinEntry("1", "00100001")))
        db.studentDao().saveAll(listOf("1001" to "张三", "1002" to "李四", "1003" to "王五").map { (exam, name) ->
            Student().apply { examNumber = exam; studentName = name; sex = "1"; gradeNumber = "31"; planId = "P1" }
        })
        return home
    }

    /** Home → the long-run project → the run screen; page 1's check-in field ready. */
    private fun run(home: HomeActivity): Triple<RunActivity, TestFragment, TestFrgViewModel> {
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        (vm.binding.extraBinding(35) as OnItemClick<Project>).onItem(vm.items.first { it.tag == "E000" })
        ShadowLooper.idleMainLooper()
        val run = open(RunActivity::class.java, shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        val frag = run.fragments[0]
        waitFor { frag.view?.findViewById<View>(R.id.layout_et_stu_num) != null }
        return Triple(run, frag, ViewModelProvider(frag)[TestFrgViewModel::class.java])
    }

    /** The gun (a CDC serial device) is plugged in and the user allows the app to use it. */
    private fun plugGun(): UsbDevice {
        val intf = UsbInterface(0, 0, "0", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        intf.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val conf = UsbConfiguration(1, "1", 0, 50).apply { setInterfaces(arrayOf(intf)) }
        val dev = UsbDevice.Builder("/dev/bus/usb/001/005", 0x1a86, 0x7523, 0, 0, 0, "m", "p", "1", arrayOf(conf), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(dev, true)
        app.sendBroadcast(Intent("com.android.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, dev).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        return dev
    }

    /** A keyboard-wedge scanner: keys into the focused window, the pre-IME stage first, then Enter. */
    private fun scan(field: View, text: String) {
        field.requestFocus()
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).toList() +
            listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val window = field.rootView
        keys.forEach { if (!window.dispatchKeyEventPreIme(it)) window.dispatchKeyEvent(it) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun usbGunReadyThenStartStartsTheRace() {
        val (run, frag, vm) = run(home())
        frag.addTestItem("1001")
        waitFor { vm.items.size == 1 }
        val status = run.findViewById<StatusView>(R.id.act_run_status)
        val gun = plugGun()
        waitFor { status.status == Status.LOADING } // configuring the gun
        UsbSerialPort.send(gun, byteArrayOf(0x5A, 0x01, 0x00, 0x64, 0x00)) // on your marks
        waitFor { status.status == Status.COMPLETE }
        assertFalse(vm.isStartTest.get())
        UsbSerialPort.send(gun, byteArrayOf(0x5A, 0x01, 0x00, 0x62, 0x00)) // bang
        waitFor { vm.isStartTest.get() }
    }

    @Test
    fun barcodeCheckInRaceSavedAndSlipPrinted() {
        SPUtils.getInstance().put("SET_忽略时间", "0")
        MMKVUtil.putBoyQs(1)
        val home = home()
        val paper = File(app.filesDir, "zp-printer.txt").apply { delete() } // the BLE printer stand-in's paper
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BlePrinterUtil.connectedBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        waitFor { BlePrinterUtil.isConnectedPrinter() }
        val (_, frag, vm) = run(home)
        scan(frag.requireView().findViewById(R.id.layout_et_stu_num), "1001")
        waitFor { vm.items.size == 1 }
        assertEquals("张三", vm.items[0].name)
        frag.requireView().findViewById<View>(R.id.layout_btn_start_test).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the start command plays out
        assertTrue(vm.isStartTest.get())
        mat!!.lap("00100001")
        waitFor { vm.items[0].isFinish }
        frag.requireView().findViewById<View>(R.id.layout_btn_save_score).performClick()
        waitFor { vm.items.isEmpty() } // saved, printed, ranked
        val score = db.scoreDao().getOneById("1001", "E001")
        assertTrue(paper.readText(), paper.readText().contains("姓名：张三\n学号：1001\n成绩：${RunTestUtil.getTestAchievement(score)} "))
    }
}
