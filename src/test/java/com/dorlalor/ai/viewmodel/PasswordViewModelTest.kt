/*
 * Checks that the settings password changed on PasswordActivity is the one HomeActivity asks for
 * before opening data management and settings, and that switching the password off needs a
 * confirmation and then lets those doors open without a dialog. stored puts a known password and
 * turns the switch on before each test. door drains earlier activity starts, taps a home button,
 * answers the password dialog when a password is given, then polls for up to 100 rounds, each
 * advancing the main looper 10 ms and sleeping 10 ms, for a started activity and returns its class
 * name or null. save types the new password and its confirmation, taps save and returns the latest
 * toast.
 */
package com.dorlalor.ai.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlalor.ai.R
import com.dorlalor.ai.ui.DataManageActivity
import com.dorlalor.ai.ui.HomeActivity
import com.dorlalor.ai.ui.PasswordActivity
import com.dorlalor.ai.ui.SettingActivity
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Job 40: the password set on the password screen is the one the home screen's data and settings doors ask for. */
@RunWith(RobolectricTestRunner::class)
class PasswordViewModelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun stored() {
        MMKVUtil.putSettingPwd("135790")
        MMKVUtil.putPwdSwitch(true)
    }

    private fun <T : Activity> open(c: Class<T>) = Robolectric.buildActivity(c, Intent().putExtra("bundle", Bundle())).setup().get()

    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Taps a home door, types the password asked (if asked), and returns the screen it opens, if any. */
    private fun door(home: HomeActivity, id: Int, pwd: String?): String? {
        // The queue of started activities is drained first, so a start left by an earlier step is
        // not taken as this door's answer.
        while (shadowOf(app).nextStartedActivity != null) continue
        home.findViewById<View>(id).performClick()
        if (pwd != null) {
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.inputEditText!!.setText(pwd)
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
        }
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // The first started activity ends the wait, and its class name is returned.
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(10)
        }
        // No screen opened within the rounds, as happens when the password is refused.
        return null
    }

    private fun save(act: PasswordActivity, pwd: String, again: String = pwd): String? {
        act.findViewById<EditText>(R.id.act_pwd_et_pwd2).setText(pwd)
        act.findViewById<EditText>(R.id.act_pwd_et_pwd3).setText(again)
        act.findViewById<View>(R.id.layout_btn_right).performClick()
        // The latest toast, which may be an older one if this save raised none.
        return lastToast()
    }

    @Test
    fun job40NewPasswordIsAskedAtTheDoorsAndTheOldOneRefused() {
        val act = open(PasswordActivity::class.java)
        act.findViewById<View>(R.id.act_pwd_change_pwd).performClick()
        // Five characters and eighteen characters are both refused with the same length message.
        assertEquals(act.getString(R.string.setting_pwd_length_6), save(act, "12345"))
        assertEquals(act.getString(R.string.setting_pwd_length_6), save(act, "1".repeat(18)))
        // A confirmation that differs is refused; after all three refusals the stored password is
        // still "135790".
        assertEquals(act.getString(R.string.setting_input_sure_pwd_not), save(act, "246810", "246811"))
        assertEquals("135790", MMKVUtil.getSettingPwd())
        assertEquals(act.getString(R.string.base_save_success), save(act, "246810"))
        assertTrue(act.isFinishing)
        val home = open(HomeActivity::class.java)
        // The old password now opens nothing and raises the error toast.
        assertNull(door(home, R.id.home_tv_data_manager, "135790"))
        assertEquals(home.getString(R.string.base_dialog_pwd_error), lastToast())
        // The input "2468 10" carries a space and still opens data management, so the space does
        // not make it differ from "246810".
        assertEquals(DataManageActivity::class.java.name, door(home, R.id.home_tv_data_manager, "2468 10"))
        assertEquals(SettingActivity::class.java.name, door(home, R.id.home_tv_setting_manager, "246810"))
    }

    @Test
    fun switchingThePasswordOffIsConfirmedAndOpensTheDoorsWithoutIt() {
        val act = open(PasswordActivity::class.java)
        act.findViewById<SuperTextView>(R.id.act_pwd_private_pwd).setSwitchIsChecked(false)
        act.findViewById<View>(R.id.layout_btn_right).performClick()
        // The switch stays on in MMKV until the confirmation dialog's positive button is pressed.
        assertTrue(MMKVUtil.getIsPwdSwitch()) // not before it is confirmed
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        assertFalse(MMKVUtil.getIsPwdSwitch())
        // With the switch off no password is passed, and data management opens with no dialog in
        // the way.
        assertEquals(DataManageActivity::class.java.name, door(open(HomeActivity::class.java), R.id.home_tv_data_manager, null))
        // back on with the saved password: no new one is needed
        val again = open(PasswordActivity::class.java)
        again.findViewById<SuperTextView>(R.id.act_pwd_private_pwd).setSwitchIsChecked(true)
        again.findViewById<View>(R.id.layout_btn_right).performClick()
        assertTrue(MMKVUtil.getIsPwdSwitch())
        // Turning the switch back on keeps the saved password, "135790", unchanged.
        assertEquals("135790", MMKVUtil.getSettingPwd())
    }
}
