/*
 * Runs Robolectric tests of PlatformManager against the test-cloud and smart-sports platforms from
 * end to end. The tests cover switching platform, logging in through the platform login dialog,
 * syncing a plan's students, uploading scores, importing standards, and the login screen opening
 * home and leading back. start opens a PlatformStubServer on HTTPS port 443 and a bare activity,
 * and stop resets the login-check preference, stops the stub and deletes the database. switchTo
 * and syncAndUpload are shared steps, and each test that syncs calls switchTo first.
 */
package com.dorlalor.ai.util.platform

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.click
import com.dorlalor.ai.dialog
import com.dorlalor.ai.input
import com.dorlalor.ai.press
import com.dorlalor.ai.toasts
import com.dorlalor.ai.ui.HomeActivity
import com.dorlalor.ai.ui.LoginActivity
import com.dorlalor.ai.ui.SettingActivity
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.ai.viewmodel.LoginViewModel
import com.dorlalor.ai.viewmodel.SettingViewModel
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.stub.platform.PlatformStubServer
import com.dorlalor.stub.platform.PlatformStubServer.ADMIN
import com.dorlalor.stub.platform.PlatformStubServer.PASSWORD
import com.dorlalor.stub.platform.PlatformStubServer.PLAN_CODE
import com.dorlalor.stub.platform.PlatformStubServer.SMART_SPORTS
import com.dorlalor.stub.platform.PlatformStubServer.STAFF
import com.dorlalor.stub.platform.PlatformStubServer.TEST_CLOUD
import com.lib.base.entry.Score
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import me.goldze.mvvmhabit.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The test-cloud and smart-sports platforms over the https names the code fixes: the run's hosts file
 * maps them to 127.0.0.1, where the platform stand-in listens on 443 with a certificate this JVM trusts.
 */
@RunWith(RobolectricTestRunner::class)
class HttpsPlatformsTest {
    private val stub = PlatformStubServer()
    private lateinit var activity: AppCompatActivity
    /**
     * A getter, not a stored value: each use calls MyDb.getInstance() again instead of keeping one
     * instance across the closeDb in stop.
     */
    private val db get() = MyDb.getInstance()
    private val cloud = "体测管理云平台"
    private val sports = "智慧体育考试平台"

    @Before
    fun start() {
        // Port 443 is fixed here, unlike a random port, because the platforms are reached by fixed
        // https names.
        stub.listenHttps(443)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Undoes the "true" that loginScreenChecksTheExamStaffAndOpensHome sets, so later tests
        // run with login verification off.
        SPUtils.getInstance().put("SET_登录校验", "false")
        stub.stop()
        db.closeDb()
        activity.deleteDatabase(MyDb.db_path)
    }

    /** Types into the platform login dialog and confirms it. */
    private fun logIn(password: String, d: Dialog = dialog()) = d.apply {
        // The username is always ADMIN and only the password varies; d defaults to dialog(), so a
        // caller passes a dialog only to retry on one that is still showing.
        findViewById<EditText>(R.id.etUsername).setText(ADMIN)
        findViewById<EditText>(R.id.etPassword).setText(password)
        (this as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
    }

    /** Settings: switch to [platform], confirm, log in with the admin account. */
    private fun switchTo(platform: String) {
        var switched = ""
        // The success callback gets the platform and a second value, which the wrong-password test
        // shows is the platform's base URL; the cancel callback does nothing.
        PlatformManager.updatePlatform(activity, platform, { p, _ -> switched = p }, {})
        // Confirming the switch prompt opens the login dialog that logIn then fills.
        press(DialogAction.POSITIVE)
        logIn(PASSWORD)
        // switched is set only by the success callback, so this waits for a completed login, not
        // just a closed dialog.
        waitFor(0) { switched == platform }
    }

    /** Syncs the plan's students (both runs) and uploads two of their scores. */
    private fun syncAndUpload(platform: String, whenAsked: () -> Unit = {}) {
        var done = false
        PlatformManager.syncStudent(activity) { done = true }
        // Picks the 中长跑 item and then enters the plan code in the prompt that follows.
        click("中长跑")
        input(PLAN_CODE)
        // whenAsked runs after the plan code is entered and before the wait, so a caller can
        // answer a prompt raised during the sync, such as re-login.
        whenAsked()
        waitFor(0) { done }
        // The stub serves 8 students for PLAN_CODE, so both the toast and the table row count must
        // say 8.
        assertTrue(toasts().contains("同步到8人"))
        assertEquals(8, db.studentDao().countAll())
        // Two scores for synced students, marked 未上传 so that they count as not yet uploaded.
        db.scoreDao().saveAll(listOf("20240001" to "E001", "20240011" to "E002").map { (exam, pro) ->
            Score().apply {
                // testTime 215200 ms is 215.2 s, which is 3 min 35.20 s and matches achievement.
                examNumber = exam; projectNum = pro; planId = PLAN_CODE; achievement = "03:35.20"; testTime = 215200; bxNum = "8"
                state = "未上传"; startTime = "2024-05-01 09:00:00"; endTime = "2024-05-01 09:03:35"; createTime = endTime; updateTime = endTime
            }
        })
        done = false
        // The list taken for "E000" has to include both the E001 and E002 scores, since the stub
        // must then hold 2.
        PlatformManager.uploadAchievement(activity, QueryHelper.getTestedNoLoadList("E000")) { done = true }
        waitFor(0) { done }
        assertEquals(2, stub.scores(platform).size)
        // Zero means both rows were marked as uploaded after the stub accepted them.
        assertEquals(0, db.scoreDao().getNoLoadCount())
    }

    @Test
    fun switchAndLogInWithAWrongThenAGoodPassword() { // jobs 13, 38
        // Both platforms run in one test, so the second pass starts with the first platform's
        // token still stored.
        for (platform in listOf(cloud, sports)) {
            var switched = ""
            PlatformManager.updatePlatform(activity, platform, { p, u -> switched = "$p $u" }, {})
            press(DialogAction.POSITIVE)
            // A wrong password must leave the dialog open and show the error toast, not switch.
            val login = logIn("654321")
            waitFor(0) { toasts().endsWith("用户名或密码错误|") }
            assertTrue(login.isShowing)
            // Retries on the same dialog object that stayed open after the failure.
            logIn(PASSWORD, login)
            waitFor(0) { switched.isNotEmpty() }
            // Each platform passes its own fixed base URL to the success callback.
            assertEquals(if (platform == cloud) "$cloud https://device-api.example/" else "$sports https://exam-api.example/", switched)
            assertEquals(platform, SpUtils.getSyncPlatform())
            assertEquals(ADMIN, PlatformManager.getManagerLoginAccount())
            // A stored token of 32 characters shows the login saved the stub's token.
            assertEquals(32, MMKVUtil.getPlatformAuthToken().length)
        }
    }

    @Test
    fun testCloudUpgradeNoticeLogsInAndKeepsThePlatform() { // an older install: test-cloud chosen, no token
        // An older install: the platform is set to test-cloud but no token is stored.
        SpUtils.putSyncPlatform(cloud)
        MMKVUtil.savePlatformAuthToken("")
        PlatformManager.noticeTestCloudPlatformUpgrade(activity)
        press(DialogAction.POSITIVE) // 现在去登录
        logIn(PASSWORD)
        waitFor(0) { SpUtils.getSyncPlatform() == cloud }
        // The login from the upgrade notice also switches the base URL to the test-cloud one.
        assertEquals("https://test-cloud.example/", SpUtils.getBaseUrl())
    }

    @Test
    fun testCloudExpiredLoginLogsInAgainThenSyncsAndUploads() { // jobs 23, 32, 12
        switchTo(cloud)
        // Tokens expire after the login, so the first sync request meets the expiry and raises the
        // re-login prompt that whenAsked answers.
        stub.expireTokens()
        syncAndUpload(TEST_CLOUD) {
            waitFor(0) { toasts().contains(activity.getString(R.string.platform_authentication_expired)) }
            press(DialogAction.POSITIVE) // "log in again?"
            logIn(PASSWORD)
        }
    }

    @Test
    fun smartSportsSyncsUploadsAndImportsCloudStandardsByPlanCode() { // jobs 23, 32, 28
        switchTo(sports)
        syncAndUpload(SMART_SPORTS)
        // ok stays null until the import callback reports true or false.
        var ok: Boolean? = null
        MarkUtils.importMark(activity, MarkUtils.MARK_TYPE_CUSTOM_FLAG, null) { ok = it }
        click("平台导入")
        input(PLAN_CODE)
        waitFor(0) { ok != null }
        assertEquals(true, ok)
        // The stub's standards for PLAN_CODE give 10 rows under the custom flag.
        assertEquals(10, db.markDao().getAll(MarkUtils.MARK_TYPE_CUSTOM_FLAG).size)
    }

    @Test
    fun loginScreenChecksTheExamStaffAndOpensHome() { // login verification on: the restart lands here
        // Set before switchTo so that the switch and the login screen run with verification on.
        SPUtils.getInstance().put("SET_登录校验", "true")
        switchTo(cloud)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ViewModelProvider(login)[LoginViewModel::class.java].apply {
            // Sets the view model's fields directly instead of typing into the views.
            userName.set(STAFF); password.set(PASSWORD); planCode.set(PLAN_CODE)
        }
        login.findViewById<View>(R.id.act_login_btn_login).performClick()
        // The login activity finishing is the sign that the staff check passed.
        waitFor(0) { login.isFinishing }
        // nextStartedActivity takes the intent off Robolectric's queue, so the later check sees
        // the next activity started.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
        assertEquals(STAFF, PlatformManager.getNormalLoginAccount())
        assertEquals(PLAN_CODE, MMKVUtil.getCurrentPlanCode())
        // settings: the exam-staff row names the account; exiting it, once confirmed, goes back to the login screen (job 39)
        PlatformServiceUtil.initServiceManager() // as the start does
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val vm = ViewModelProvider(settings)[SettingViewModel::class.java]
        // The row found by its title 退出考务账号 must show the logged-in staff account as its value.
        val exit = vm.items.first { it.mTitle.get() == "退出考务账号" }
        assertEquals(STAFF, exit.defaultValue.get())
        // Calls the item click handler from the settings binding directly, as a tap on the row
        // would.
        @Suppress("UNCHECKED_CAST") (vm.binding.extraBinding(33) as OnItemClick<Rule>).onItem(exit)
        // Confirms the exit prompt; only after this is the login screen started.
        press(DialogAction.POSITIVE)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
    }
}
