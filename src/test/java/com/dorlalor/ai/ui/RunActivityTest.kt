package com.dorlalor.ai.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.Display
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.base.BlePrinterUtil
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.fragment.TestFragment
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.test.AbandonTestDialog
import com.dorlalor.ai.util.test.UpdateQsDialog
import com.dorlalor.ai.viewmodel.CheckViewModel
import com.dorlalor.ai.viewmodel.HomeViewModel
import com.dorlalor.ai.viewmodel.RunViewModel
import com.dorlalor.ai.viewmodel.SettingViewModel
import com.dorlalor.ai.viewmodel.TestFrgViewModel
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.dorlalor.lib_display.databinding.DialogBigscreenBinding
import com.dorlalor.lib_display.ui.BigScreenDisplay
import com.dorlalor.lib_zcp.ZcpService
import com.dorlalor.stub.zcp.ZcpMatStub
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.lib.base.entry.Student
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.popupwindow.status.Status
import com.xuexiang.xui.widget.popupwindow.status.StatusView
import java.io.File
import java.net.InetAddress
import java.net.Socket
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A race on the run screen, the mat stand-in playing the base station (jobs 3, 4, 15-20, 29), with the USB start gun, the barcode gun and the slip printed after save (7, 16, 18). */
@RunWith(RobolectricTestRunner::class)
class RunActivityTest {
    /**
     * Kept across tests because the port cannot be bound twice in one JVM.
     */
    companion object {
        /** DealUtil's server holds port 7110 for the whole JVM: one service, one mat for all tests. */
        var mat: ZcpMatStub? = null
        /**
         * Kept so a test can destroy the service and build a new one.
         */
        var service: ServiceController<ZcpService>? = null
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = MyDb.getInstance()
    /**
     * Holds every activity opened through open(); close destroys them in reverse, so later screens
     * go before the screens that started them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // runCatching lets the rest be destroyed even if one destroy throws.
        opened.reversed().forEach { runCatching { it.destroy() } }
        UsbManagerUtil.unbindUsbManager() // the USB watch is one per process
        BlePrinterUtil.disconnect()
    }

    /** Runs the main looper for [ms] of real time, as frames from the mat come in. */
    private fun idle(ms: Long) {
        // Unlike idleUntil, this always runs for the full time, draining due messages every 10 ms
        // without moving the clock.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity to resumed, and the controller is recorded for close.
     */
    private fun <T : Activity> open(c: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(c, intent).setup().also { opened.add(it) }.get()

    private fun plugMat() {
        // A new stub for each plug; connect is retried until the service accepts on 7110.
        mat = ZcpMatStub("127.0.0.1", 7110)
        waitFor { runCatching { mat!!.connect() }.isSuccess }
    }

    /** Welcome (seeds projects and marks) → Home, which starts the mat service (once a JVM); the mat connects. */
    private fun home(): HomeActivity {
        // The database file is removed so Welcome seeds projects and marks again.
        db.closeDb()
        File(MyDb.db_path).delete()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        val welcome = open(WelcomeActivity::class.java)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // its hand-off
        var next: Intent? = null
        // The hand-off intent may be started from Welcome or from the application.
        waitFor { next = shadowOf(welcome).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
        // Seeding runs beside the hand-off, so it is waited for separately.
        waitFor { db.projectDao().count() > 0 && db.markDao().getAll().isNotEmpty() }
        val home = open(HomeActivity::class.java, next)
        // Only the first test starts the service and mat; later tests reuse them.
        if (mat == null) {
            InetAddress.getLocalHost() // DealUtil binds 7110, then asks this; the JVM's hosts file must know this machine
            val service = shadowOf(app).nextStartedService
            assertEquals(ZcpService::class.java.name, service.component!!.className)
            // Built from the intent Home started, so the service receives the same extras.
            Companion.service = Robolectric.buildService(ZcpService::class.java, service).create()
            plugMat()
        }
        return home
    }

    /** Home with the mat's reader heard from: the link icon shows it connected. */
    private fun linkedHome() = home().also {
        // A reader heartbeat makes the app mark the mat as linked.
        mat!!.readerHeartbeat(12400, 0)
        waitFor { zcpIcon(it) != R.drawable.ic_zcp_unlinked }
    }

    /**
     * Returns the drawable resource id the icon was created from, so icon states compare as ints.
     */
    private fun zcpIcon(act: Activity) = shadowOf(act.findViewById<ImageView>(R.id.layout_event_iv_zcp).drawable).createdFromResId

    private fun stu(exam: String, name: String, sex: String) = Student().apply {
        examNumber = exam; studentName = name; this.sex = sex; gradeNumber = "31"; planId = "P1"
    }

    /**
     * Exam numbers 1001 to 1003 with sexes 1, 2 and 1; the second student is the only girl.
     */
    private fun students() = db.studentDao().saveAll(listOf(stu("1001", "张三", "1"), stu("1002", "李四", "2"), stu("1003", "王五", "1")))

    /**
     * Example: vests(3) stores numbers 1 to 3 with tags 00100001 to 00100003, the tags the mat
     * reports in its lap frames.
     */
    private fun vests(n: Int) = MMKVUtil.putBeixinList((1..n).map { BeiXinEntry("$it", "0010000$it") })

    /** Vests seen by the self-check screen as the mat reports them (job 29), saved. */
    private fun registerVests(vararg tags: String) {
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup()
        val vm = ViewModelProvider(check.get())[CheckViewModel::class.java]
        // Checking starts here; each lap frame adds a vest until every tag is listed, and the save
        // button then stores them.
        vm.onBindClick.execute(R.id.btn_checked)
        tags.forEach { mat!!.lap(it) }
        waitFor { vm.items.size == tags.size }
        vm.onBindClick.execute(R.id.btn_saved)
        check.destroy()
    }

    /** Home → pick the long-run project → the run screen with the bundle home passes; page 1 ready. */
    private fun run(home: HomeActivity): Pair<RunActivity, TestFragment> {
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        // The home list's item click handler, fetched by its binding id and cast, is called with
        // the project tagged E000.
        @Suppress("UNCHECKED_CAST")
        (vm.binding.extraBinding(35) as OnItemClick<Project>).onItem(vm.items.first { it.tag == "E000" })
        ShadowLooper.idleMainLooper()
        val run = open(RunActivity::class.java, shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        // The first page's fragment; once its start button exists, its view is built.
        val frag = run.fragments[0]
        waitFor { frag.view?.findViewById<View>(R.id.layout_btn_start_test) != null }
        return run to frag
    }

    private fun click(frag: Fragment, id: Int) {
        frag.requireView().findViewById<View>(id).performClick()
        // The click posts work, so the looper is run once afterwards.
        ShadowLooper.idleMainLooper()
    }

    /** Start, and let the start command play out (1.9 s, then 0.5 s before the page takes clicks again). */
    private fun start(frag: Fragment) {
        click(frag, R.id.layout_btn_start_test)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    }

    /**
     * Only the newest toast is matched, by the text of its message TextView.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }

    private fun confirm(text: String) {
        val d = ShadowDialog.getLatestDialog() as MaterialDialog
        // The message is the first child of the dialog's view; contains allows surrounding text.
        assertTrue((d.view as ViewGroup).getChildAt(0).let { it as TextView }.text.contains(text))
        d.getActionButton(DialogAction.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun lapTimeIsSpokenInMinutesAndSeconds() {
        val item = TestItem(Student().apply { examNumber = "1001"; studentName = "张三"; sex = "1"; number = "8"; qs = "1" }, 0, "分:秒")
        item.mRunTiming.set("03'35\"")
        assertEquals("3分35秒", item.getPlayTime())
        item.mRunTiming.set("03'00\"")
        assertEquals("3分", item.getPlayTime())
    }

    @Test
    fun job17RaceFromMatFramesToSavedScoresOnBothScreens() {
        // No ignore time, no auto finish and the dual-screen display on; laps are then set to 2
        // for boys and 1 for girls, so the girl finishes first.
        SPUtils.getInstance().put("SET_忽略时间", "0")
        SPUtils.getInstance().put("SET_自动结束测试", "关闭")
        SPUtils.getInstance().put("SET_双屏异显", "true")
        val home = linkedHome()
        registerVests("00100001", "00100002", "00100003")
        students()
        // An external display flagged for presentations lets the app show the big-screen dialog.
        val hdmi = ShadowDisplayManager.addDisplay("w640dp-h360dp", Display.TYPE_EXTERNAL)
        shadowOf(app.getSystemService(DisplayManager::class.java).getDisplay(hdmi)).setFlags(Display.FLAG_PRESENTATION)
        val (run, frag) = run(home)
        assertTrue(zcpIcon(run) != R.drawable.ic_zcp_unlinked)
        val vm = ViewModelProvider(frag)[TestFrgViewModel::class.java]
        vm.btnClickBinding.execute(TestFrgViewModel.KEY_UPDATE_QS) // held on the lap counts
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as UpdateQsDialog).run {
            boyBinding.execute("2")
            girlBinding.execute("1")
            mBtnClickBinding.execute(R.id.dialog_btn_update)
        }
        // The dialog stored the lap counts for boys and girls.
        assertEquals(listOf(2, 1), listOf(MMKVUtil.getBoyQs(), MMKVUtil.getGirlQs()))
        frag.addTestItem("1001")
        waitFor { vm.items.size == 1 }
        frag.addTestItem("1002")
        waitFor { vm.items.size == 2 }
        start(frag)
        assertTrue(vm.isStartTest.get())
        val boy = vm.items.first { it.stuNum == "1001" }
        val girl = vm.items.first { it.stuNum == "1002" }
        // the boy runs 2 laps, the girl 1; a second read of the boy's vest within 10 s is no lap
        mat!!.play("0 lap 00100001\n0 lap 00100002\n300 lap 00100001")
        // The girl is done after one lap, and the boy is one lap short.
        waitFor { girl.isFinish && boy.mEndQs.get() == 1 }
        idle(300)
        // The boy still has one lap after 300 ms more, so his second read did not count.
        assertEquals(1, boy.mEndQs.get())
        // mStartTime + mLastTime is the wall time of the boy's last counted lap; sleeping until 10
        // 050 ms after it clears the 10 s window by 50 ms.
        Thread.sleep(boy.mStartTime + boy.mLastTime + 10050 - System.currentTimeMillis())
        mat!!.lap("00100001")
        waitFor { boy.isFinish }
        assertEquals(listOf("1002", "1001"), vm.items.map { it.stuNum }) // ranked by finish
        val big = ShadowDialog.getShownDialogs().filterIsInstance<BigScreenDisplay>().single()
        val board = DataBindingUtil.findBinding<DialogBigscreenBinding>(big.findViewById(R.id.tv_group))!!.screenModel!!
        // Each big-screen row, ordered by vest number, shows the laps and the same result as the
        // run screen.
        assertEquals(listOf("2" to boy.mRunTiming.get(), "1" to girl.mRunTiming.get()),
            board.items.sortedBy { it.number.get() }.map { it.qs.get() to it.res.get() })
        click(frag, R.id.layout_btn_save_score)
        waitFor { db.scoreDao().countAll() == 2L && vm.items.isEmpty() }
        val score = db.scoreDao().getOneById("1001", "E001")
        // The saved achievement is the boy's last-lap time, formatted.
        assertEquals(RunTestUtil.getRunningStrTime(boy.mLastTime), score.achievement)
        assertEquals("1", score.bxNum)
        // passingTime holds one entry per lap, joined by #.
        assertEquals(2, score.passingTime.split("#").size)
        assertEquals("[\"00.00\",\"00.10\"]", db.scoreDetailDao().getDetailByID("1001", "E001").progressData)
        // The girl's record is saved under E002 and the boy's under E001.
        assertEquals("1", db.scoreDetailDao().getDetailByID("1002", "E002").testTime)
        // job 19: the summary drawer counts tested and waiting students
        run.findViewById<View>(R.id.layout_event_iv_move).performClick()
        // Two students tested and one waiting: the third student was never checked in.
        val counts = ViewModelProvider(run)[RunViewModel::class.java]
        waitFor { counts.mTestedCount.get() == "2" && counts.mWaitCount.get() == "1" }
    }

    @Test
    fun job3StoppedMatServiceStaysStoppedAndServesWhenStartedAgain() {
        val home = linkedHome()
        // Destroying the service is meant to stop its server; the heartbeat that follows lets the
        // blocked read see the stop.
        service!!.destroy() // where 确定停止 ends
        mat!!.readerHeartbeat(12400, 0) // the blocked read returns and sees the stop
        waitFor { zcpIcon(home) == R.drawable.ic_zcp_unlinked }
        waitFor { runCatching { Socket("127.0.0.1", 7110).close() }.isFailure } // the server is closed
        // A service built with no intent binds the port again, and a new mat must connect to it.
        service = Robolectric.buildService(ZcpService::class.java).create()
        plugMat()
        mat!!.readerHeartbeat(12400, 0)
        waitFor { zcpIcon(home) != R.drawable.ic_zcp_unlinked }
    }

    @Test
    fun job4StatusBarFollowsTheMatAndARaceNeedsItLinked() {
        // Battery levels from the mat show on the status bar, and a low trigger battery warns once
        // even though two low frames arrive.
        val home = home()
        mat!!.play("0 reader 12400\n0 trigger 10000 low\n0 trigger 10000 low")
        val trigger = home.findViewById<TextView>(R.id.layout_event_tv_battery_1)
        val reader = home.findViewById<TextView>(R.id.layout_event_tv_battery_2)
        waitFor { trigger.isVisible && reader.isVisible && ShadowDialog.getShownDialogs().isNotEmpty() }
        // compoundDrawables[2] is the drawable on the right-hand side.
        assertEquals(R.drawable.ic_battery_0, shadowOf(trigger.compoundDrawables[2]).createdFromResId)
        assertEquals(R.drawable.ic_battery_100, shadowOf(reader.compoundDrawables[2]).createdFromResId)
        // A second warning dialog would have appeared within this extra 100 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, ShadowDialog.getShownDialogs().size) // warned once
        confirm("触发器电量过低，请及时充电")
        // the mat goes away: unlinked, batteries hidden, and a race is refused
        mat!!.close()
        // Closing the mat hides both battery views and sets the icon back to unlinked.
        waitFor { zcpIcon(home) == R.drawable.ic_zcp_unlinked && !trigger.isVisible && !reader.isVisible }
        vests(1)
        students()
        val (run, frag) = run(home)
        val vm = ViewModelProvider(frag)[TestFrgViewModel::class.java]
        frag.addTestItem("1001")
        waitFor { vm.items.size == 1 }
        click(frag, R.id.layout_btn_start_test)
        // Start is refused while the mat is unlinked.
        toast("未连接中长跑设备，无法开始测试")
        // plugged again, the run screen sees it, and the reader's start gun starts the race
        plugMat()
        // The run screen's icon follows the link as well.
        waitFor { zcpIcon(run) != R.drawable.ic_zcp_unlinked }
        mat!!.gun(0x62)
        // The gun frame from the reader starts the race, and the icon changes to the gun-linked
        // state.
        waitFor { vm.isStartTest.get() && zcpIcon(run) == R.drawable.ic_zcp_gun_linked }
    }

    @Test
    fun raceRulesIgnoreTimeAutoFinishAbandonCheckInAndDelete() {
        // Settings: 1 s ignore time; auto finish on, with 600 000 ms for boys and 1500 ms for
        // girls; one lap for boys and two for girls; a double tap adds a lap. Four vests for three
        // students.
        SPUtils.getInstance().put("SET_忽略时间", "1")
        SPUtils.getInstance().put("SET_自动结束测试", "{\"isOpen\":true,\"boyMill\":600000,\"girlMill\":1500}")
        MMKVUtil.putBoyQs(1)
        MMKVUtil.putGirlQs(2)
        val home = linkedHome()
        MMKVUtil.putDoubleAddCircle(true)
        vests(4)
        students()
        val (_, frag) = run(home)
        val vm = ViewModelProvider(frag)[TestFrgViewModel::class.java]
        // Each refusal shows a toast and clears the number field.
        val refused = { exam: String, text: String -> frag.addTestItem(exam); toast(text); waitFor { vm.mStuNumber.get() == "" } }
        refused("", "请输入学号")
        refused("9999", "未查询到该学生")
        vm.mStuNumber.set("1001") // batch check-in from 1001 takes the consecutive known numbers
        // Batch check-in takes 1001 to 1003 and stops at 1004, which is not saved yet.
        click(frag, R.id.layout_btn_batch_check_in)
        waitFor { vm.items.size == 3 }
        val (boy, girl, out) = listOf("1001", "1002", "1003").map { exam -> vm.items.first { it.stuNum == exam } }
        start(frag)
        mat!!.lap(boy.cardNumber) // inside the 1 s ignore time: no lap
        // Waits until 1050 ms after the start, 50 ms past the ignore window, so the next read
        // counts.
        idle(boy.mStartTime + 1050 - System.currentTimeMillis())
        assertEquals(0, boy.mEndQs.get())
        // This read counts, and with one lap required the boy finishes.
        mat!!.lap(boy.cardNumber)
        @Suppress("UNCHECKED_CAST")
        val tap = vm.itemBinding.extraBinding(BR.onItemClick) as OnItemClick<TestItem>
        tap.onItem(girl)
        tap.onItem(girl) // a double tap adds her first lap
        assertEquals(1, girl.mEndQs.get())
        waitFor { boy.isFinish && girl.isFinish } // her second by the auto-finish time
        // Her second lap comes from the auto finish at 1500 ms, which is why mLastTime is at least
        // that.
        assertEquals(2, girl.mEndQs.get())
        assertTrue(girl.mLastTime >= 1500)
        click(frag, R.id.layout_btn_abandon)
        val abandon = ShadowDialog.getLatestDialog() as AbandonTestDialog
        // The third runner is picked in the abandon dialog and given a reason.
        @Suppress("UNCHECKED_CAST")
        (abandon.itemBinding.extraBinding(BR.onItemClick) as OnItemClick<TestItem>).onItem(out)
        out.exceptionReason.set("脚伤")
        abandon.mBtnClickBinding.execute(R.id.dialog_btn_abandon)
        confirm("1人设置为弃考")
        click(frag, R.id.layout_btn_save_score)
        waitFor { db.scoreDao().countAll() == 3L && vm.items.isEmpty() }
        val abandoned = db.scoreDao().getOneById("1003", "E001")
        // An abandoned result is stored as type 2 with an empty achievement and the reason, and no
        // detail row is written for it.
        assertEquals(listOf(2, "", "脚伤"), listOf(abandoned.achievementType, abandoned.achievement, abandoned.exceptionReason))
        assertEquals(null, db.scoreDetailDao().getDetailByID("1003", "E001"))
        assertEquals(RunTestUtil.getRunningStrTime(girl.mLastTime), db.scoreDao().getOneById("1002", "E002").achievement)
        // A student who already has a score cannot be checked in again.
        refused("1001", "张三已测试完毕")
        // a started group taken back: nothing saved, its runner can be checked in again
        db.studentDao().saveAll(listOf(stu("1004", "赵六", "1")))
        frag.addTestItem("1004")
        waitFor { vm.items.size == 1 }
        start(frag)
        // Deleting a started group asks for confirmation first.
        click(frag, R.id.layout_btn_delete)
        confirm("撤销")
        assertTrue(vm.items.isEmpty() && !vm.isStartTest.get())
        frag.addTestItem("1004")
        waitFor { vm.items.size == 1 }
        // Still three scores: the deleted group saved nothing.
        assertEquals(3L, db.scoreDao().countAll())
    }

    @Test
    fun job37StrengthSetInSettingsReachesTheMat() {
        home()
        // After a trigger heartbeat, the settings item 地毯信号强度 is set to 2, and the test waits
        // until the mat holds that strength.
        mat!!.triggerHeartbeat(10000, false)
        val setting = open(SettingActivity::class.java, Intent().putExtra("bundle", Bundle()))
        val vm = ViewModelProvider(setting)[SettingViewModel::class.java]
        waitFor { vm.items.any { it.mTitle.get() == "地毯信号强度" } }
        @Suppress("UNCHECKED_CAST")
        (vm.binding.extraBinding(33) as OnItemClick<Rule>).onItem(vm.items.first { it.mTitle.get() == "地毯信号强度" })
        val d = ShadowDialog.getLatestDialog() as MaterialDialog
        d.inputEditText!!.setText("2")
        d.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { mat!!.getStrength() == 2 }
    }

    /** The gun (a CDC serial device) is plugged in and the user allows the app to use it. */
    private fun plugGun(): UsbDevice {
        // A CDC data interface with one bulk IN endpoint (0x81) and one bulk OUT endpoint (0x02),
        // both using 64-byte packets.
        val intf = UsbInterface(0, 0, "0", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        intf.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val conf = UsbConfiguration(1, "1", 0, 50).apply { setInterfaces(arrayOf(intf)) }
        val dev = UsbDevice.Builder("/dev/bus/usb/001/005", 0x1a86, 0x7523, 0, 0, 0, "m", "p", "1", arrayOf(conf), "1", false, false, false, false, false).build(IUsbSerialReader.Default())
        // The device is added with permission, then the permission broadcast tells the app the
        // user allowed it.
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(dev, true)
        app.sendBroadcast(Intent("com.android.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, dev).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        return dev
    }

    /** A keyboard-wedge scanner: keys into the focused window, the pre-IME stage first, then Enter. */
    private fun scan(field: View, text: String) {
        field.requestFocus()
        // Characters become key events through the virtual keyboard map, and an Enter press and
        // release follows them.
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).toList() +
            listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val window = field.rootView
        // Each key goes through pre-IME dispatch first, and to normal dispatch only if pre-IME did
        // not consume it.
        keys.forEach { if (!window.dispatchKeyEventPreIme(it)) window.dispatchKeyEvent(it) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun usbGunReadyThenStartStartsTheRace() {
        val home = linkedHome()
        vests(1)
        students()
        val (run, frag) = run(home)
        val vm = ViewModelProvider(frag)[TestFrgViewModel::class.java]
        frag.addTestItem("1001")
        waitFor { vm.items.size == 1 }
        val status = run.findViewById<StatusView>(R.id.act_run_status)
        val gun = plugGun()
        // The status view shows LOADING while the gun is set up and COMPLETE after the ready
        // frame; only the next frame starts the race.
        waitFor { status.status == Status.LOADING } // configuring the gun
        UsbSerialPort.send(gun, byteArrayOf(0x5A, 0x01, 0x00, 0x64, 0x00)) // on your marks
        waitFor { status.status == Status.COMPLETE }
        // The ready frame alone does not start the race.
        assertFalse(vm.isStartTest.get())
        UsbSerialPort.send(gun, byteArrayOf(0x5A, 0x01, 0x00, 0x62, 0x00)) // bang
        waitFor { vm.isStartTest.get() }
    }

    @Test
    fun barcodeCheckInRaceSavedAndSlipPrinted() {
        // Barcode check-in of one student, a one-lap race, then save; the slip must reach the
        // printer's paper file.
        SPUtils.getInstance().put("SET_忽略时间", "0")
        MMKVUtil.putBoyQs(1)
        val home = linkedHome()
        vests(1)
        students()
        val paper = File(app.filesDir, "zp-printer.txt").apply { delete() } // the BLE printer stand-in's paper
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BlePrinterUtil.connectedBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        waitFor { BlePrinterUtil.isConnectedPrinter() }
        val (_, frag) = run(home)
        val vm = ViewModelProvider(frag)[TestFrgViewModel::class.java]
        scan(frag.requireView().findViewById(R.id.layout_et_stu_num), "1001")
        waitFor { vm.items.size == 1 }
        assertEquals("张三", vm.items[0].name)
        frag.requireView().findViewById<View>(R.id.layout_btn_start_test).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) // the start command plays out
        assertTrue(vm.isStartTest.get())
        mat!!.lap("00100001")
        waitFor { vm.items[0].isFinish }
        frag.requireView().findViewById<View>(R.id.layout_btn_save_score).performClick()
        // The list empties once the group has been saved.
        waitFor { vm.items.isEmpty() } // saved, printed, ranked
        val score = db.scoreDao().getOneById("1001", "E001")
        // The slip's score line is getTestAchievement's text followed by a space; the paper text
        // is the failure message.
        assertTrue(paper.readText(), paper.readText().contains("姓名：张三\n学号：1001\n成绩：${RunTestUtil.getTestAchievement(score)} "))
    }
}
