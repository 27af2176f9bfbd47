/*
 * Checks the settings screen end to end. Values entered through its dialogs and spinners must be
 * stored where the run screen and helper utilities read them, must show again after the screen is
 * reopened, and out-of-range input must be refused with a toast. Rows appear and disappear with
 * device state: the mat strength row depends on ZcpDeviceUtil, and the IC-card row depends on the
 * card mode. The settings live in one SharedPreferences store for the whole run, so the settings
 * changed here are reset before and after every test, and global device state is restored in a
 * finally block. Each test drives the screen through the row click binding, the newest
 * MaterialDialog and its action buttons.
 */
package com.dorlalor.ai.viewmodel

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.ui.SettingActivity
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.lib_zcp.ZcpDeviceUtil
import com.king.zxing.util.CodeUtils
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import me.goldze.mvvmhabit.bean.SpinnerItem
import me.goldze.mvvmhabit.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Test parameters (36), mat signal strength (37), device QR and the hidden double-add-lap switch (44). */
@RunWith(RobolectricTestRunner::class)
class SettingViewModelTest {
    private lateinit var act: SettingActivity
    private lateinit var vm: SettingViewModel

    /** The settings these tests change, at their defaults (kept in one store for the whole run). */
    @After
    fun defaults() = listOf("跑道长度" to "400", "忽略时间" to "10", "自动结束测试" to "关闭", "临时测试" to "false", "读卡方式" to "IC卡", "精度控制" to "分:秒")
        .forEach { SPUtils.getInstance().put("SET_${it.first}", it.second) }

    @Before
    fun open() {
        defaults()
        MMKVUtil.putSettingPwd("135790")
        // Sets up the service manager the way app start-up does, before the screen is built.
        PlatformServiceUtil.initServiceManager() // as the start does
        reopen()
    }

    /**
     * A new activity and view model each time, so values are loaded again from storage.
     */
    private fun reopen() {
        act = Robolectric.buildActivity(SettingActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        vm = ViewModelProvider(act)[SettingViewModel::class.java]
    }

    /**
     * Throws NoSuchElementException when no row has that title, which is how tests notice a row
     * that should exist but is missing.
     */
    private fun rule(title: String) = vm.items.first { it.mTitle.get() == title }

    @Suppress("UNCHECKED_CAST")
    private fun tap(title: String) = (vm.binding.extraBinding(33) as OnItemClick<Rule>).onItem(rule(title))

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Types into the open input dialog and presses 确定 if it can be pressed; true when the dialog closed. */
    private fun enter(text: String): Boolean {
        dialog().inputEditText!!.setText(text)
        // The dialog keeps 确定 disabled for input it refuses on its own, such as an empty field.
        if (!dialog().getActionButton(DialogAction.POSITIVE).isEnabled) return false
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        // A dialog still showing after 确定 means the value was refused, usually with a toast.
        return !dialog().isShowing
    }

    private fun autoFinish(on: Boolean, vararg minSec: String): Boolean {
        tap("自动结束测试")
        ShadowLooper.idleMainLooper() // the form is bound once it shows
        val form = dialog().view
        form.findViewById<CompoundButton>(R.id.dialog_switch).isChecked = on
        // The four fields are filled in the order boy minutes, boy seconds, girl minutes, girl
        // seconds, matching minSec.
        listOf(R.id.dialog_et_boy_minutes, R.id.dialog_et_boy_second, R.id.dialog_et_girl_minutes, R.id.dialog_et_girl_second)
            .forEachIndexed { i, id -> form.findViewById<EditText>(id).setText(minSec[i]) }
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        return !dialog().isShowing
    }

    @Test
    fun job36TestParametersAreStoredKeptAndReadByTheRun() {
        tap("跑道长度")
        assertTrue(enter("300"))
        tap("忽略时间")
        assertTrue(enter("15"))
        assertTrue(autoFinish(true, "4", "30", "3", "0"))
        tap("临时测试")
        rule("精度控制").onItemBinding.execute(SpinnerItem("分:秒.毫秒", "分:秒.毫秒"))
        rule("读卡方式").onItemBinding.execute(SpinnerItem("卡内容", "卡内容"))
        // what the run screen reads
        assertEquals(4, RunTestUtil.getDefaultQsByDistance(1000))
        // 15 seconds are returned as 15000 ms.
        assertEquals(15000L, SpUtils.getIgnoreTimeMill())
        // Boy 4 min 30 s = 270000 ms; girl 3 min 0 s = 180000 ms.
        assertEquals(listOf(true, 270000L, 180000L), CommonUtils.getAutoFinishEntry().run { listOf(isOpen, boyMill, girlMill) })
        assertTrue(SpUtils.isAllowTemp())
        assertEquals("分:秒.毫秒", SpUtils.getPrecisionType())
        // leave and come back: the rows show what was stored, the IC-card row follows the card mode
        act.finish()
        reopen()
        assertEquals(listOf("300", "15", "男：4分30秒\n女：3分0秒"), listOf("跑道长度", "忽略时间", "自动结束测试").map { rule(it).defaultValue.get() })
        assertTrue(rule("临时测试").isChecked.get())
        // With the card mode set to 卡内容, a 成绩写入IC卡 row sits directly below the card mode row.
        assertEquals("成绩写入IC卡", vm.items[vm.items.indexOf(rule("读卡方式")) + 1].mTitle.get())
        rule("读卡方式").onItemBinding.execute(SpinnerItem("IC卡", "IC卡"))
        assertFalse(vm.items.any { it.mTitle.get() == "成绩写入IC卡" })
    }

    @Test
    fun outOfRangeAndEmptyValuesGetTheCodesOwnAnswerAndChangeNothing() {
        tap("跑道长度")
        // An empty track length keeps 确定 disabled; 0 gets through the dialog but is refused by the
        // screen with a toast.
        assertFalse(enter(""))
        assertFalse(enter("0"))
        assertEquals(act.getString(R.string.setting_input_load_length_than_zero), lastToast())
        tap("忽略时间")
        enter("31")
        assertEquals(act.getString(R.string.setting_range_ignore_time), lastToast())
        // 60 seconds is refused, and a boy's time of 0 min 0 s is refused with a message of its
        // own.
        assertFalse(autoFinish(true, "4", "60", "3", "0"))
        assertEquals(act.getString(R.string.setting_auto_finish_second_error), lastToast())
        assertFalse(autoFinish(true, "0", "0", "3", "0"))
        assertEquals(act.getString(R.string.setting_input_boy_auto_finish_second_error), lastToast())
        // Nothing refused was stored: track length 400 (read as a number), ignore time "10", auto
        // finish off.
        assertEquals(listOf(400, "10", "关闭"), listOf(SpUtils.getSpRunWay(), SpUtils.getIgnoreTime(), SpUtils.getAutoFinishTest()))
        assertFalse(vm.isActive.get()) // no licence here: the device shows not activated
    }

    @Test
    fun job37MatStrengthRowFollowsTheTriggerAndTakesZeroToThree() {
        // The row is absent until a trigger is known.
        assertFalse(vm.items.any { it.mTitle.get() == "地毯信号强度" })
        // a trigger heartbeat with strength 1, as DealUtil reports it
        ZcpDeviceUtil.setTriggerAndReadId("1234", "0001")
        ZcpDeviceUtil.setStrength(1)
        ShadowLooper.idleMainLooper()
        try {
            // The strength row is inserted at index 1 and shows the reported strength.
            assertEquals("地毯信号强度", vm.items[1].mTitle.get())
            assertEquals("1", vm.items[1].defaultValue.get())
            tap("地毯信号强度")
            // 4 is outside the accepted 0 to 3 and is refused; 2 is accepted and shown.
            assertFalse(enter("4"))
            assertEquals(act.getString(R.string.setting_update_strength_range), lastToast())
            assertTrue(enter("2"))
            assertEquals("2", rule("地毯信号强度").defaultValue.get())
        } finally {
            ZcpDeviceUtil.setTriggerAndReadId(null, null)
            ZcpDeviceUtil.setStrength(-1)
            ShadowLooper.idleMainLooper()
        }
        assertFalse(vm.items.any { it.mTitle.get() == "地毯信号强度" })
    }

    @Test
    fun loginCheckWithoutAPlanCodeIsRefusedAndItsSwitchShowsOff() {
        SpUtils.putSyncPlatform("体测管理云平台") // logged in to a platform, no plan code chosen
        MMKVUtil.putCurrentPlanCode("")
        reopen()
        // Turning the switch on is refused at once and the switch falls back to off, with nothing
        // stored.
        rule("登录校验").isChecked.set(true)
        assertEquals(act.getString(R.string.setting_not_open_verify), lastToast())
        assertFalse(rule("登录校验").isChecked.get())
        assertFalse(SpUtils.getIsLoginVerify())
        SpUtils.putSyncPlatform("")
    }

    @Test
    fun job44DeviceQrAndFiveTapsForTheDoubleAddLapSwitch() {
        val qr = act.findViewById<ImageView>(R.id.iv_qr)
        // The QR image in iv_qr decodes back to the device id.
        assertEquals(vm.deviceId.get(), CodeUtils.parseQRCode((qr.drawable as BitmapDrawable).bitmap))
        // Five taps on the QR open a password dialog, and enter then types the password into it.
        val fiveTaps = { pwd: String -> repeat(5) { qr.performClick() }; enter(pwd) }
        fiveTaps("000000")
        assertEquals(act.getString(R.string.base_dialog_pwd_error), lastToast())
        fiveTaps("135790")
        // After the right password, the positive button turns the double-add-lap setting on and
        // the negative button turns it off.
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(MMKVUtil.getIsDoubleAddCircle())
        fiveTaps("135790")
        dialog().getActionButton(DialogAction.NEGATIVE).performClick()
        assertFalse(MMKVUtil.getIsDoubleAddCircle())
    }
}
