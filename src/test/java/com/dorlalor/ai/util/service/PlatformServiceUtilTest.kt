package com.dorlalor.ai.util.service

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.ui.LoginActivity
import com.dorlalor.stub.service.DeviceServiceStub
import com.zensatia.service.callback.version.SilentCheckCallback
import com.zensatia.service.dialog.log.InputDescriptionDialog
import com.zensatia.service.manager.platform.PlatformManager
import com.zensatia.service.manager.version.VersionManager
import com.zensatia.service.service.log.NormalLogDirPath
import com.zensatia.service.util.DeviceUtils
import me.goldze.mvvmhabit.core.Constant
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import com.zensatia.service.service.R as SR

/** The device-service managers as PlatformServiceUtil sets them up, the service stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PlatformServiceUtilTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var stub: DeviceServiceStub
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        stub = DeviceServiceStub(tmp.newFolder())
        PlatformServiceUtil.initServiceManager() // as Welcome and Home do
        PlatformManager.updateBaseUrl(stub.baseUrl())
    }

    @After
    fun stop() = stub.close()

    /** Runs the main looper until [done] holds: replies come back on OkHttp / worker threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun texts(v: View): String =
        if (v is TextView) "${v.text}|" else if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""

    private fun toasts() = shadowOf(activity.application).shownToasts.mapNotNull { it.view }.joinToString("") { texts(it) }

    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun silentCheck(): Boolean? {
        var result: Boolean? = null
        VersionManager.silentCheckNewVersion(object : SilentCheckCallback() {
            override fun isHadNewVersion(isHadNewVersion: Boolean) { result = isHadNewVersion }
        })
        idleUntil { result != null }
        return result
    }

    @Test
    fun noNewerVersionSaysLatest() {
        stub.publish("YOUR_APP_KEY", AppUtils.getAppVersionName(), "1", "", byteArrayOf(1)) // the installed one
        assertEquals(false, silentCheck())
        VersionManager.manualCheckNewVersion() // settings' "check for update"
        idleUntil { toasts().contains(activity.getString(SR.string.version_last_version)) }
    }

    @Test
    fun appLogZipUploadedThenDeleted() { // jobs 14, 43
        File(Constant.LOG, "run.log").apply { parentFile!!.mkdirs() }.writeText("地毯已连接")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.act_login_tv_logo).performClick() // LogManager.uploadAppLogFile()
        idleUntil { dialog() is InputDescriptionDialog }
        dialog().findViewById<TextView>(SR.id.dialog_et_input).text = "计时异常"
        dialog().findViewById<View>(SR.id.dialog_btn_ok).performClick()
        idleUntil { toasts().contains("日志上传成功") }
        val upload = stub.logUploads().single()
        assertTrue(upload.md5Matches)
        assertEquals("计时异常", upload.description)
        assertEquals(DeviceUtils.getUniqueDeviceId(), upload.deviceId)
        val names = ZipFile(upload.file).fileHeaders.map { (it as FileHeader).fileName }
        assertTrue(names.toString(), names.any { it.endsWith("log/run.log") })
        idleUntil { File(NormalLogDirPath()).list().isNullOrEmpty() } // the local zip goes after the upload
    }
}
