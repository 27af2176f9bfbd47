/*
 * Runs Robolectric tests that call PlatformManager and PlatformService directly against a
 * PlatformStubServer on a random plain-http port. They cover admin and exam-staff logins, login
 * error messages, student sync with avatar download, batch and real-time score upload, server
 * errors, cloud standards, token expiry, and switching platform and domain. start binds the stub
 * to port 0 and keeps its address in url. The jkkc helper points the JKKC channel at that address
 * through SpUtils, and loginSmartSports points PlatformService at it through setPlatformBaseUrl.
 * stop resets real-time upload, stops the stub and deletes the database.
 */
package com.dorlalor.ai.util.platform

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.click
import com.dorlalor.ai.dialog
import com.dorlalor.ai.find
import com.dorlalor.ai.input
import com.dorlalor.ai.press
import com.dorlalor.ai.toasts
import com.dorlalor.ai.util.DownLoadImgUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.login.LoginPlatformUtil
import com.dorlalor.ai.util.score.TestScoreUtil
import com.dorlalor.ai.util.setting.SettingUtil
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.stub.platform.PlatformStubServer
import com.dorlalor.stub.platform.PlatformStubServer.ADMIN
import com.dorlalor.stub.platform.PlatformStubServer.JKKC
import com.dorlalor.stub.platform.PlatformStubServer.PASSWORD
import com.dorlalor.stub.platform.PlatformStubServer.PLAN_CODE
import com.dorlalor.stub.platform.PlatformStubServer.STAFF
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.platform.PlatformService
import com.zensatia.platform.request.BaseLoginRequest
import com.zensatia.platform.request.smartSport.SmartSportsAuthUserRequest
import com.zensatia.platform.request.smartSport.SmartSportsLoginRequest
import com.zensatia.platform.request.testCloud.TestCloudLoginRequest
import com.zensatia.platform.util.AESUtil
import me.goldze.mvvmhabit.core.Constant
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
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * PlatformManager as the screens call it, the platform stand-in on 127.0.0.1 playing the three
 * platforms. The code fixes https names for the test-cloud and smart-sports logins, syncs and
 * uploads; only the JKKC channel (SpUtils base URL) and calls that take the address set by the
 * domain dialog (PlatformService.setPlatformBaseUrl) reach the stand-in over plain http.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformManagerTest {
    private val stub = PlatformStubServer()
    private lateinit var url: String
    private lateinit var activity: AppCompatActivity
    private val db get() = MyDb.getInstance()
    /**
     * A getter, so each use asks PlatformManager for the device id again.
     */
    private val deviceId get() = PlatformManager.getUniqueDeviceId()

    @Before
    fun start() {
        // listen(0) returns the port the stub bound; port 0 lets the system choose a free one, so
        // parallel runs do not clash.
        url = "http://127.0.0.1:${stub.listen(0)}/"
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Undoes the "true" set by realTimeUploadSendsTheScoreAsTheRunIsSaved, so other tests do
        // not upload as scores are saved.
        SPUtils.getInstance().put("SET_实时上传", "false")
        stub.stop()
        db.closeDb()
        activity.deleteDatabase(MyDb.db_path)
    }

    private fun jkkc() {
        // The channel, base URL and current plan code that sync and upload read for the JKKC
        // platform.
        SpUtils.putSyncPlatform("健康快车渠道")
        SpUtils.putBaseUrl(url)
        MMKVUtil.putCurrentPlanCode(PLAN_CODE)
    }

    /**
     * Turns the callback into one string: the token on success, or "fail:" plus the message, so
     * tests compare errors as plain strings.
     */
    private fun login(request: BaseLoginRequest): String {
        var result: String? = null
        PlatformService.login(request, object : LoginCallback {
            override fun onSuccess(token: String) { result = token }
            override fun onFail(errorMessage: String) { result = "fail:$errorMessage" }
        })
        // result stays null until a callback fires, which makes the !! below hold once the wait
        // ends.
        waitFor(5) { result != null }
        return result!!
    }

    /** The smart-sports admin login (the dialog's https host points at the stand-in instead). */
    private fun loginSmartSports(): String {
        // Without this the smart-sports request would go to its fixed https host, not to the stub.
        PlatformManager.setPlatformBaseUrl(url)
        val token = login(SmartSportsLoginRequest(ADMIN, PASSWORD, deviceId))
        // Stores the token and the admin account, which later reads of
        // MMKVUtil.getPlatformAuthToken and getManagerLoginAccount return.
        LoginPlatformUtil.saveLoginInfo(ADMIN, PASSWORD, token, true, "", "智慧体育考试平台")
        SpUtils.putSyncPlatform("智慧体育考试平台")
        MMKVUtil.putCurrentPlanCode(PLAN_CODE)
        return token
    }

    /**
     * Every saved student belongs to PLAN_CODE.
     */
    private fun saveStudent(exam: String, name: String, sex: String) = db.studentDao().save(Student().apply {
        examNumber = exam; studentName = name; this.sex = sex; planId = PLAN_CODE; schoolName = "示例中学"
    })

    /**
     * plan may be null, as it is for the score of a student not on the platform.
     */
    private fun score(exam: String, pro: String, plan: String?) = Score().apply {
        // testTime 215200 ms equals the 03:35.20 in achievement.
        examNumber = exam; projectNum = pro; planId = plan; achievement = "03:35.20"; testTime = 215200; bxNum = "8"
        state = "未上传"; startTime = "2024-05-01 09:00:00"; endTime = "2024-05-01 09:03:35"; createTime = endTime; updateTime = endTime
    }

    @Test
    fun loginAdminAndValidateExamStaff() { // job 13
        val token = loginSmartSports()
        // The test-cloud request takes the password already encrypted with AESUtil, while the
        // smart-sports one takes it as typed.
        val cloudToken = login(TestCloudLoginRequest(ADMIN, AESUtil.encrypt(PASSWORD, "AES_KEY_PLACEHOLDER"), deviceId))
        assertEquals(32, cloudToken.length)
        // The stored token is still the smart-sports one, because login() alone stores nothing;
        // only loginSmartSports calls saveLoginInfo.
        assertEquals(token, MMKVUtil.getPlatformAuthToken())
        assertEquals(ADMIN, PlatformManager.getManagerLoginAccount())
        var result: String? = null
        // Checks an exam-staff account for the plan and two project numbers, using the admin
        // token.
        PlatformService.authUser(SmartSportsAuthUserRequest(token, STAFF, PASSWORD, PLAN_CODE, arrayOf("E001", "E002"), deviceId),
            object : AuthUserCallback {
                override fun onSuccess() { result = "ok" }
                // Failure and error produce different strings, so a wrong outcome shows in the
                // assertion message.
                override fun onFail(errorCode: String, errorMessage: String) { result = "$errorCode $errorMessage" }
                override fun onError(exception: Exception) { result = exception.toString() }
            })
        waitFor(5) { result != null }
        assertEquals("ok", result)
    }

    @Test
    fun loginErrorsReachTheCaller() {
        PlatformManager.setPlatformBaseUrl(url)
        // Both platforms must report a bad password with the same message.
        assertEquals("fail:用户名或密码错误", login(SmartSportsLoginRequest(ADMIN, "654321", deviceId)))
        assertEquals("fail:用户名或密码错误", login(TestCloudLoginRequest(ADMIN, AESUtil.encrypt("654321", "AES_KEY_PLACEHOLDER"), deviceId)))
        // A 500 reaches the caller with its reason phrase, and a 204 with the empty-body message.
        stub.failNext(500)
        assertEquals("fail:请求服务器错误: Internal Server Error", login(SmartSportsLoginRequest(ADMIN, PASSWORD, deviceId)))
        stub.failNext(204)
        assertEquals("fail:请求服务器错误, 响应消息体为空", login(SmartSportsLoginRequest(ADMIN, PASSWORD, deviceId)))
    }

    @Test
    fun syncStudentsOfAPlanThenDownloadTheirAvatars() { // jobs 23, 24
        jkkc()
        var done = false
        // The callback fires when the sync finishes; the item and plan code are chosen from the
        // prompts that follow.
        PlatformManager.syncStudent(activity) { done = true }
        click("中长跑")
        input(PLAN_CODE)
        waitFor(5) { done }
        assertTrue(toasts().contains("同步到8人"))
        assertEquals(8, db.studentDao().countAll())
        // The stub gives 20240001 the name 张伟.
        assertEquals("张伟", db.studentDao().getStudentByExamNumber("20240001").studentName)
        done = false
        // Downloads a picture for each of the 8 synced students.
        DownLoadImgUtil.downloadAvatar(activity) { done = true }
        waitFor(5) { done }
        assertTrue(toasts().contains("下载头像完成，新增8张图片"))
        db.studentDao().getAll().forEach {
            // Each student's localPath must be Constant.IMG/<examNumber>.jpg and point to a
            // non-empty file.
            assertEquals("${Constant.IMG}/${it.examNumber}.jpg", it.localPath)
            assertTrue(File(it.localPath).length() > 0)
        }
    }

    @Test
    fun uploadScoresOfPlatformStudents() { // job 32
        jkkc()
        saveStudent("20240001", "张伟", "1")
        saveStudent("20240011", "陈静", "2")
        // A local student with no plan; its score at 375 has a null planId.
        saveStudent("9001", "本地", "1")
        db.scoreDao().saveAll(listOf(score("20240001", "E001", PLAN_CODE), score("20240011", "E002", PLAN_CODE), score("9001", "E001", null)))
        var done = false
        PlatformManager.uploadAchievement(activity, QueryHelper.getTestedNoLoadList("E000")) { done = true }
        waitFor(5) { done }
        // Only the two plan scores reach the stub, in this order.
        assertEquals(listOf("20240001", "20240011"), stub.scores(JKKC).map { it["examNumber"] })
        assertEquals(1, db.scoreDao().getNoLoadCount()) // the local student's score is not a platform score
        // With one score left behind, the partial-success toast is shown.
        assertTrue(toasts().contains(activity.getString(R.string.platform_upload_part_success)))
    }

    @Test
    fun realTimeUploadSendsTheScoreAsTheRunIsSaved() { // jobs 18, 36
        jkkc()
        // With real-time upload on, saving the run's score should also send it.
        SPUtils.getInstance().put("SET_实时上传", "true")
        val runner = Student().apply {
            examNumber = "20240001"; studentName = "张伟"; sex = "1"; planId = PLAN_CODE; gradeNumber = "23"; number = "8"; qs = "3"
        }
        // Start 1000 ms and end 216200 ms give a run of 215200 ms, which is 3:35.20.
        val item = TestItem(runner, 0, "分:秒").apply { mStartTime = 1_000L; setEndTime(216_200L) }
        TestScoreUtil.processTestScore(activity, 0, "E000", 1_000L, listOf(item)) {}
        // Waits until the stub holds the one score and no local row is still waiting for upload.
        waitFor(5) { stub.scores(JKKC).size == 1 && db.scoreDao().getNoLoadCount() == 0 }
        // The item was processed under E000, but the stub receives project E001.
        assertEquals("E001", stub.scores(JKKC)[0]["projectNumber"])
        // One saved row shows the upload did not create a second score.
        assertEquals(1, db.scoreDao().getAll().size)
    }

    @Test
    fun serverErrorsLeaveNothingSaved() {
        jkkc()
        saveStudent("20240001", "张伟", "1")
        db.scoreDao().save(score("20240001", "E001", PLAN_CODE))
        // The next request fails with 500, so the upload must leave the score not uploaded.
        stub.failNext(500)
        PlatformManager.uploadAchievement(activity, QueryHelper.getTestedNoLoadList("E001")) {}
        // The failure is reported as a toast with the status code.
        waitFor(5) { toasts().contains("请求服务器错误: 500") }
        assertEquals(1, db.scoreDao().getNoLoadCount())
        // Sync fails the same way; the count stays at the 1 student saved at 401, so nothing from
        // the failed sync was added.
        stub.failNext(500)
        PlatformManager.syncStudent(activity) {}
        click("中长跑")
        input(PLAN_CODE)
        waitFor(5) { toasts().contains("同步名单失败:请求服务器错误: 500") }
        assertEquals(1, db.studentDao().countAll())
    }

    @Test
    fun cloudMarksOfThePlanIntoMarkDao() { // job 28
        loginSmartSports()
        var ok: Boolean? = null
        // Fetches the plan's standards from the cloud under type "N".
        PlatformManager.getCloudMark(activity, "N") { ok = it }
        waitFor(5) { ok != null }
        assertEquals(true, ok)
        assertEquals(10, db.markDao().getAll("N").size)
        // For grade 23, 1000米跑, sex 1 and type N, the row scored 100 has result 215 and level 满分.
        val best = db.markDao().getAll("23", "1000米跑", "1", "N").first { it.score == "100" }
        assertEquals("215", best.result)
        assertEquals("满分", best.level)
    }

    @Test
    fun expiredTokenTakesTheReloginPath() {
        loginSmartSports()
        // With the token expired, the standards request gets the re-login path and not data.
        stub.expireTokens()
        var ok: Boolean? = null
        PlatformManager.getCloudMark(activity, "N") { ok = it }
        waitFor(5) { toasts().contains(activity.getString(R.string.platform_authentication_expired)) }
        press(DialogAction.POSITIVE) // "re-login?" → the platform login dialog, account filled in
        // Confirming opens the platform login dialog with the admin account already shown in it.
        waitFor(5) { find(dialog().window!!.decorView, ADMIN) != null }
        // The callback never fires and no standards are saved while the re-login is pending.
        assertEquals(null, ok)
        assertEquals(0, db.markDao().getAll("N").size)
    }

    @Test
    fun switchPlatformAndDomain() { // job 38
        var switched = ""
        // Switching to the JKKC channel needs no login, so the callback runs at once with the
        // fixed channel URL.
        PlatformManager.updatePlatform(activity, "健康快车渠道", { p, u -> switched = "$p $u" }, {})
        assertEquals("健康快车渠道 https://partner.example:8012/sports/partner/", switched)
        assertEquals("健康快车渠道", SpUtils.getSyncPlatform())
        SettingUtil.inputDomainDialog(activity, SpUtils.getBaseUrl()) {}
        // "abc" is refused with a toast and the stored base URL stays unchanged.
        input("abc")
        assertTrue(toasts().contains("URL不正确"))
        assertEquals("https://partner.example:8012/sports/partner/", SpUtils.getBaseUrl())
        SettingUtil.inputDomainDialog(activity, SpUtils.getBaseUrl()) { switched = it }
        // The stub's address is accepted, stored as the base URL and passed to the callback.
        input(url)
        assertEquals(url, SpUtils.getBaseUrl())
        assertEquals(url, switched)
        // another platform asks for its login first; cancelling keeps the channel
        PlatformManager.updatePlatform(activity, "智慧体育考试平台", { p, _ -> switched = p }, { switched = "cancel" })
        press(DialogAction.POSITIVE)
        press(DialogAction.NEGATIVE)
        assertEquals("cancel", switched)
        // The sync platform stays on the JKKC channel after the cancel.
        assertEquals("健康快车渠道", SpUtils.getSyncPlatform())
    }
}
