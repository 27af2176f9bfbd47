/*
 * Exercises the device-service features against a local DeviceServiceStub on loopback, made fresh
 * for each test in a temporary folder: version check and download, hardware report and log
 * uploads. Before each test, every requested permission is granted and an active Wi-Fi connection
 * is reported. After the service is set up, PlatformManager.updateBaseUrl redirects its requests
 * to the local server. Uploaded logs are read back as password-protected zips. Waits use
 * waitFor(0), which runs in real time without moving the looper clock.
 */
package com.dorlalor.ai.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.dialog
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.toasts
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.ai.viewmodel.SettingViewModel
import com.dorlalor.ai.waitFor
import com.dorlalor.stub.service.DeviceServiceStub
import com.lib.base.interfaces.OnItemClick
import com.zensatia.service.callback.version.SilentCheckCallback
import com.zensatia.service.dialog.log.ChooseUploadDirDialog
import com.zensatia.service.dialog.log.InputDescriptionDialog
import com.zensatia.service.dialog.version.UpgradeVersionDialog
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.manager.platform.PlatformManager
import com.zensatia.service.manager.version.VersionManager
import com.zensatia.service.service.log.NormalLogDirPath
import com.zensatia.service.service.log.SystemLogDirPath
import com.zensatia.service.util.DeviceUtils
import java.io.File
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.core.Constant
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule as JRule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import com.zensatia.service.service.R as SR

/**
 * The device service through the screens (jobs 5, 6, 14, 43), the service stand-in on 127.0.0.1. The system log
 * needs the logcat stand-in (stubs/com/dorlalor/stub/service/bin) on PATH and LOGCAT_FILE = robolectric.logging.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServiceTest {
    /**
     * A new folder per test holds the stub's files and the downloaded APK.
     */
    @get:JRule
    val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: DeviceServiceStub
    private val newer get() = AppUtils.getAppVersionName() + ".1"

    @Before
    fun start() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        // The network reads as connected over Wi-Fi for code that checks connectivity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        stub = DeviceServiceStub(tmp.newFolder())
    }

    /**
     * Closing the stub frees its port for the next test.
     */
    @After
    fun stop() = stub.close()

    /** Settings as the start leaves the service set up, pointed at the stand-in (the service's own host is https). */
    private fun settings(): SettingViewModel {
        // The URL is replaced after initServiceManager, which sets the service's own host.
        PlatformServiceUtil.initServiceManager()
        PlatformManager.updateBaseUrl(stub.baseUrl())
        // SettingActivity is started with an empty "bundle" extra, as routed screens are.
        val act = Robolectric.buildActivity(SettingActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        return ViewModelProvider(act)[SettingViewModel::class.java]
    }

    /** The [i]th zip the stand-in received: entry name to text (encrypted with the app's password). */
    private fun zip(i: Int): Map<String, String> = ZipFile(stub.logUploads()[i].file).run {
        setPassword("ETE_KEY_FAST_RUN")
        // Directory entries are skipped; each file's bytes are decoded as UTF-8 text.
        fileHeaders.map { it as FileHeader }.filterNot { it.isDirectory }.associate { it.fileName to getInputStream(it).readBytes().decodeToString() }
    }

    @Test
    fun homeOffersNewerVersionAndReportsHardware() { // jobs 5, 6
        // A newer build is published so Home's check offers an upgrade.
        stub.publish("YOUR_APP_KEY", newer, "1", "修复若干问题", byteArrayOf(1))
        // One vest entry, which the hardware report must include.
        MMKVUtil.putBeixinList(listOf(BeiXinEntry("8", "A008")))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Moves the clock past the welcome screen's 2 s delay so it starts Home.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // its hand-off
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity ?: shadowOf(app).nextStartedActivity).create()
        // create() ran Home's onCreate, which set the service host; the URL is switched back
        // before start so later requests reach the local server.
        PlatformManager.updateBaseUrl(stub.baseUrl()) // Home's onCreate set the service's https host
        home.start().postCreate(null).resume().visible()
        waitFor(0) { ShadowDialog.getShownDialogs().any { it is UpgradeVersionDialog && it.isShowing } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the hardware upload starts 2 s after Home
        // Waits until two hardware rows for this device id have reached the stub.
        waitFor(0) { stub.hardwareRows(DeviceUtils.getUniqueDeviceId()).size == 2 }
        assertTrue(stub.hardwareRows(DeviceUtils.getUniqueDeviceId()).any { it["deviceId"] == "A008" && it["name"] == "背心号" })
        home.destroy()
    }

    @Test
    fun settingsMarkAndCheckDownloadNewerVersion() { // job 6
        // 100 000 bytes in a repeating pattern, so a cut or reordered download fails
        // assertArrayEquals.
        val apk = ByteArray(100_000) { it.toByte() }
        stub.publish("YOUR_APP_KEY", newer, "2", "", apk)
        val apkDir = tmp.newFolder() // the code's folder is a device path
        val vm = settings()
        // VersionManager saves downloads under apkDir.
        VersionManager.init(VersionEntry("YOUR_APP_KEY", R.color.base_themeBgColor, apkDir.path))
        waitFor(0) { vm.isNewVersion.get() }
        vm.onViewClick.execute(R.id.tv_update)
        waitFor(0) { dialog() is UpgradeVersionDialog }
        // The button labels are compared with the service's own strings, left to right: cancel,
        // don't remind, upgrade.
        assertEquals(listOf(SR.string.version_cancel, SR.string.version_not_notice, SR.string.version_upgrade).map { app.getString(it) },
            listOf(SR.id.dialog_btn_cancel, SR.id.dialog_btn_notice, SR.id.dialog_btn_upgrade).map { dialog().findViewById<TextView>(it).text.toString() })
        val upgrade = dialog().findViewById<TextView>(SR.id.dialog_btn_upgrade)
        upgrade.performClick()
        // The upgrade button's text changes to the download-complete string once the file is
        // written.
        waitFor(0) { upgrade.text == app.getString(SR.string.version_download_complete) }
        // The file is named V, then the version name, then .apk.
        assertArrayEquals(apk, File(apkDir, "V$newer.apk").readBytes())
    }

    @Test
    fun settingsLongPressUploadsChosenDirs() { // job 43
        // Each folder gets an a.txt containing its own path, so entries can be told apart.
        listOf(Constant.LOG, Constant.TXT, Constant.CRASH).forEach { File(it, "a.txt").apply { parentFile!!.mkdirs() }.writeText(it) }
        val vm = settings()
        vm.onItemLongBinding.execute(18) // long press on 日志上报
        waitFor(0) { dialog() is ChooseUploadDirDialog }
        val choose = dialog() as ChooseUploadDirDialog
        // The crash folder is unchecked, so only the log and txt folders should be zipped.
        choose.items.single { it.dirPath == Constant.CRASH }.isChecked.set(false)
        choose.findViewById<TextView>(SR.id.dialog_et_input).text = "计时异常"
        choose.findViewById<View>(SR.id.dialog_btn_ok).performClick()
        waitFor(0) { stub.logUploads().size == 1 }
        val names = zip(0).keys
        // Entries are prefixed by their folder name, so a crash entry would start with crash.
        assertTrue(names.toString(), "log/a.txt" in names && "txt/a.txt" in names && names.none { it.startsWith("crash") })
    }

    @Test
    fun settingsUploadsSystemLog() { // job 43
        val vm = settings()
        // The settings list's item click handler, fetched by its binding id and cast, is called
        // with the item titled 系统日志上报.
        @Suppress("UNCHECKED_CAST")
        (vm.binding.extraBinding(33) as OnItemClick<Rule>).onItem(vm.items.single { it.mTitle.get() == "系统日志上报" })
        waitFor(0) { stub.logUploads().size == 1 }
        val (name, text) = zip(0).entries.single()
        // The zip holds one entry, named system/system_ plus year, month and day, with a .log
        // extension.
        assertTrue(name, name.matches(Regex("system/system_\\d{4}_\\d\\d_\\d\\d\\.log")))
        assertTrue(text.contains("SystemLogUtil: Prepare Write system log")) // logged just before logcat ran
        // The local system-log folder is emptied after the upload.
        waitFor(0) { File(SystemLogDirPath()).list().isNullOrEmpty() }
    }

    @Test
    fun noNewerVersionSaysLatest() { // job 6
        // Publishes the installed version, so neither check should find a newer one.
        stub.publish("YOUR_APP_KEY", AppUtils.getAppVersionName(), "1", "", byteArrayOf(1)) // the installed one
        settings()
        var result: Boolean? = null
        VersionManager.silentCheckNewVersion(object : SilentCheckCallback() {
            override fun isHadNewVersion(isHadNewVersion: Boolean) { result = isHadNewVersion }
        })
        waitFor(0) { result != null }
        assertEquals(false, result)
        // The manual check reports through a toast, found by the service's latest-version string.
        VersionManager.manualCheckNewVersion() // settings' "check for update"
        waitFor(0) { toasts().contains(app.getString(SR.string.version_last_version)) }
    }

    @Test
    fun appLogZipUploadedThenDeleted() { // jobs 14, 43
        // A log file with known text, so the zip must hold an entry ending in log/run.log.
        File(Constant.LOG, "run.log").apply { parentFile!!.mkdirs() }.writeText("地毯已连接")
        PlatformServiceUtil.initServiceManager() // as Welcome and Home do
        PlatformManager.updateBaseUrl(stub.baseUrl())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.act_login_tv_logo).performClick() // LogManager.uploadAppLogFile()
        waitFor(0) { dialog() is InputDescriptionDialog }
        dialog().findViewById<TextView>(SR.id.dialog_et_input).text = "计时异常"
        dialog().findViewById<View>(SR.id.dialog_btn_ok).performClick()
        waitFor(0) { toasts().contains("日志上传成功") }
        val upload = stub.logUploads().single()
        // The stub's checksum comparison for the received file must hold.
        assertTrue(upload.md5Matches)
        assertEquals("计时异常", upload.description)
        assertEquals(DeviceUtils.getUniqueDeviceId(), upload.deviceId)
        // Opened without the password, because only the entry headers are read.
        val names = ZipFile(upload.file).fileHeaders.map { (it as FileHeader).fileName }
        assertTrue(names.toString(), names.any { it.endsWith("log/run.log") })
        waitFor(0) { File(NormalLogDirPath()).list().isNullOrEmpty() } // the local zip goes after the upload
    }
}
