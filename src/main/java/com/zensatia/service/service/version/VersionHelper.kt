/*
 * Checks a remote service for a newer app version, shows the upgrade and check dialogs, and
 * installs the downloaded APK. init must run first, because it sets up the shared entry and
 * processor that the check, dialog and install methods read. Auto, manual and silent checks first
 * confirm the network in different ways, then all go through startCheckNewVersion. That method
 * asks the service for the latest version and sends the outcome to the given callback. A network
 * listener runs an automatic check shortly after each reconnection, and installApp picks either a
 * package-installer session or the system installer.
 */
package com.zensatia.service.service.version

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.Window
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.callback.version.AutoCheckCallback
import com.zensatia.service.callback.version.IVersionCallback
import com.zensatia.service.callback.version.ManualCheckCallback
import com.zensatia.service.callback.version.SilentCheckCallback
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.dialog.MiniLoadingDialog
import com.zensatia.service.dialog.version.CheckVersionDialog
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.net.api.ServiceApi
import com.zensatia.service.net.bean.BaseResponse
import com.zensatia.service.net.exception.ExceptionTranslate
import com.zensatia.service.net.http.RetrofitClient
import com.zensatia.service.service.R
import com.zensatia.service.service.version.processor.VersionProcessor
import com.zensatia.service.service.version.sp.VersionSpUtil
import com.zensatia.service.util.log.EteLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object VersionHelper
{
    // Read on first use and then kept for the life of the process, so it is the version sent to
    // the server.
    private val mAppVersion: String by lazy {
        AppUtils.getAppVersionName()
    }
    // Both are lateinit, so calling startCheckNewVersion, installApp or any show*Dialog method
    // before init throws UninitializedPropertyAccessException.
    private lateinit var mVersionEntry: VersionEntry
    private lateinit var mProcessor: VersionProcessor
    // Created once and kept after unregistering, so a later register call reuses the same object
    // instead of building another.
    private var mNetworkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    // Order matters here: the processor is built from the entry just stored, and the listener is
    // registered last, because its reconnect check reads the entry through startCheckNewVersion.
    @JvmStatic
    fun init(versionEntry: VersionEntry)
    {
        mVersionEntry = versionEntry
        mProcessor = VersionProcessor(mVersionEntry)
        FileUtils.createOrExistsDir(mVersionEntry.mAppPathDir)
        registerNetworkStatusChangedListener()

    }

    // Can be called more than once: the listener is built only when absent and registered only
    // when NetworkUtils does not already hold it, so it never gets added twice.
    @JvmStatic
    fun registerNetworkStatusChangedListener()
    {
        if (null == mNetworkListener)
        {
            mNetworkListener = object : NetworkUtils.OnNetworkStatusChangedListener
            {
                override fun onDisconnected()
                {
                    EteLog.d(LOG_TAG, "网络已断开")
                }

                override fun onConnected(networkType: NetworkUtils.NetworkType?)
                {
                    EteLog.d(LOG_TAG, "网络已连接，开始检查新版本")
                    // A check runs 3000 ms after every reconnection, on the UI thread, with the
                    // default logging callback.
                    ThreadUtils.runOnUiThreadDelayed({
                        autoCheckNewVersion()
                    }, 3000)
                }
            }
        }
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(mNetworkListener))
        {
            EteLog.d(LOG_TAG, "注册网络改变监听")
            NetworkUtils.registerNetworkStatusChangedListener(mNetworkListener)
        }
        else
        {
            EteLog.d(LOG_TAG, "网络状态改变监听已注册")
        }
    }

    // Does nothing if no listener was ever created.
    @JvmStatic
    fun unRegisterNetworkStatusChangedListener()
    {
        NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkListener ?: return)
    }


    /**
     * 自动检查新版本
     * @param callback
     */
    @JvmStatic
    fun autoCheckNewVersion(callback: AutoCheckCallback? = null)
    {
        // With no caller callback, a logging-only callback is used, so an automatic check still
        // runs but its result is only logged.
        val tempCallback = callback ?: object : AutoCheckCallback()
        {
            override fun isUpgradeNotice(isUpgrade: Boolean)
            {
                EteLog.d(LOG_TAG, "自动检查新版本，是否升级isUpgrade:[$isUpgrade]")
            }

            override fun cancelUpgrade()
            {
                EteLog.d(LOG_TAG, "取消升级")
            }
        }
        // When no network is reported, only a log line is written, and the callback never receives
        // onStart or any result.
        NetworkUtils.isAvailableAsync { isAvailable ->
            if (isAvailable)
            {
                EteLog.d(LOG_TAG, "自动检查新版本")
                startCheckNewVersion(tempCallback)
            }
            else
            {
                EteLog.d(LOG_TAG, "自动检查新版本，无网络！！")
            }
        }
    }

    /**
     * 手动检查新版本
     * @param callback
     */
    @JvmStatic
    fun manualCheckNewVersion(callback: ManualCheckCallback? = null)
    {
        EteLog.d(LOG_TAG, "手动检查新版本")
        val tempCallback = callback ?: object : ManualCheckCallback()
        {
            override fun isNewVersion(isNewVersion: Boolean)
            {
                EteLog.d(LOG_TAG, "手动检查新版本isNewVersion:[$isNewVersion]")
            }

            override fun cancelUpgrade()
            {
                EteLog.d(LOG_TAG, "手动检查新版本，取消升级")
            }
        }
        // Needs a foreground activity to host the loading dialog while the network type is read on
        // the IO dispatcher.
        ActivityUtils.getTopActivity()?.let { context ->
            val loadingDialog = MiniLoadingDialog.getMiniDialog(context, R.string.upload_check_network)
            loadingDialog.show()
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val networkType = NetworkUtils.getNetworkType()
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    withContext(Dispatchers.Main) {
                        // With no network, a toast is shown and the check is skipped, so the
                        // callback is not called at all.
                        if (networkType == NetworkUtils.NetworkType.NETWORK_NO)
                        {
                            EteLog.d("UploadLogManager", "网络不可用！")
                            ToastUtils.showShort(R.string.upload_not_network)
                            return@withContext
                        }
                        startCheckNewVersion(tempCallback)
                    }
                }
                // Cancels this one-off scope once the work on the main thread returns, so the
                // scope is not kept after the check has been started.
                cancel()
            }
        } ?: let {
            ToastUtils.showShort(R.string.version_last_version)
        }

    }

    /**
     *  静默检查新版本
     */
    @JvmStatic
    fun silentCheckNewVersion(callback: SilentCheckCallback)
    {
        EteLog.d(LOG_TAG, "静默检查新版本")
        // Unlike the auto check, nothing is logged or reported when the network is unavailable.
        NetworkUtils.isAvailableAsync { isAvailable ->
            if (isAvailable)
            {
                startCheckNewVersion(callback)
            }
        }
    }

    // Calls onStart first. Then each completed request ends in exactly one of onError,
    // onVersionInfo or onNoNewVersion, decided in the Retrofit callback below.
    @JvmStatic
    internal fun startCheckNewVersion(iVersionCallback: IVersionCallback)
    {
        iVersionCallback.onStart()
        var responseCallBack: Callback<BaseResponse<VersionUpgradeInfo>?> = object : Callback<BaseResponse<VersionUpgradeInfo>?>
        {
            override fun onResponse(call: Call<BaseResponse<VersionUpgradeInfo>?>, response: Response<BaseResponse<VersionUpgradeInfo>?>?)
            {
                if (null == response)
                {
                    iVersionCallback.onError("请求服务器错误")
                    return
                }
                if (!response.isSuccessful)
                {
                    iVersionCallback.onError("请求服务器错误: ${response.message()}")
                    return
                }
                val responseData = response.body()
                if (null == responseData)
                {
                    iVersionCallback.onError("服务器响应为空")
                    return
                }
                // A null succ is treated like false, so the response message, or a default text,
                // goes to onError.
                if (responseData.succ == true)
                {
                    val dataInfo = responseData.data
                    // A successful response with null data, or with a version not newer than the
                    // installed one, counts as no new version.
                    if (dataInfo != null && isHadNewVersion(dataInfo))
                    {
                        EteLog.d(LOG_TAG, "有新版本dataInfo:[$dataInfo]")
                        iVersionCallback.onVersionInfo(dataInfo)
                    }
                    else
                    {
                        iVersionCallback.onNoNewVersion()
                    }
                }
                else
                {
                    iVersionCallback.onError(responseData.msg ?: "请求服务器错误")
                }
            }

            override fun onFailure(call: Call<BaseResponse<VersionUpgradeInfo>?>, t: Throwable)
            {
                // The throwable is mapped through ExceptionTranslate first, so the message sent to
                // onError is the translated exception's message.
                val exception = ExceptionTranslate.translateException(t)
                exception.printStackTrace()
                iVersionCallback.onError("查询版本失败:${exception.message}")
            }
        }
        var service = RetrofitClient.createService(ServiceApi::class.java)
        // Sends the app type from the entry and the version name cached in mAppVersion.
        service.getLatestVersion(mVersionEntry.mAppType, mAppVersion).enqueue(responseCallBack)
    }

    // Returns true for a force release type, or for a strong-notice type when VersionSpUtil agrees
    // for this version (a null version is passed as an empty string). Any other release type, or a
    // null or empty url, gives false.
    @JvmStatic
    fun isNoticeUpgrade(mUpgradeInfo: VersionUpgradeInfo): Boolean
    {
        if (mUpgradeInfo.url == null || mUpgradeInfo.url!!.isEmpty())
        {
            EteLog.d(LOG_TAG, "APP下载链接为null")
            return false
        }
        // 判断是否强制升级
        val isForceUpgrade = RELEASE_TYPE_FORCE == mUpgradeInfo.releaseType
        EteLog.d(LOG_TAG, "是否强制升级isForceUpgrade:[$isForceUpgrade]")
        // 强提醒升级
        var isStrongNotice = false

        // Only the strong-notice type consults stored preferences; the force type never does.
        if (RELEASE_TYPE_STRONG_NOTICE == mUpgradeInfo.releaseType)
        {
            isStrongNotice = VersionSpUtil.isNoticeUpgrade(mUpgradeInfo.version ?: "")
        }
        EteLog.d(LOG_TAG, "是否强提醒升级isStrongNotice:[$isStrongNotice]")
        return isForceUpgrade || isStrongNotice
    }


    /**
     * 判断远程是否有新版本
     * @param mVersionUpgradeInfo VersionUpgradeInfo
     * @return Boolean 是否有新版本，true：有新版本，false：无新版本，版本号相同也不能升级
     */
    @JvmStatic
    fun isHadNewVersion(mVersionUpgradeInfo: VersionUpgradeInfo): Boolean
    {
        // Compares the dot-separated numbers from left to right, and the first segment that
        // differs decides. For example, current 3.0.17 against 3.1 gives true at index 1 (0 < 1),
        // while current 3.0.17 against 3.0 gives false at index 2, because the new version has
        // only two segments.
        val newVersion = mVersionUpgradeInfo.version
        if (newVersion.isNullOrEmpty())
        {
            return false
        }
        val currentVersion: String = AppUtils.getAppVersionName()
        val currentVersionList = currentVersion.split(".")
        val newVersionList = newVersion.split(".")
        return try
        {
            for (index in currentVersionList.indices)
            {
                // 新版本号段数少于当前版本号时视为无升级，例如 当前版本:3.0.17 新版本：3
                if (index > newVersionList.size - 1)
                {
                    return false
                }
                // Each segment is parsed with toInt, so a segment such as "17-beta" throws
                // NumberFormatException and falls into the catch below.
                if (currentVersionList[index].toInt() > newVersionList[index].toInt())
                {
                    return false
                }
                else if (currentVersionList[index].toInt() < newVersionList[index].toInt())
                {
                    return true
                }
            }
            // 前面各段相同时，新版本段数更多才有升级
            // 当前版本:3.0 新版本：3.0.17 有升级
            // 当前版本:3.0 新版本：3.0  无升级，当前版本号与服务器版本号相同
            currentVersionList.size < newVersionList.size
        }
        catch (e: Exception)
        {
            // Any parse failure counts as no new version, so an unusual version string never
            // triggers an upgrade.
            EteLog.i(LOG_TAG, "Compare app version failed, currentVersion ${currentVersionList}, newVersion:${newVersion}, error:${e.message}")
            // 如果报错了，则标识当前版本号格式有问题，既不规范标识我们就不允许升级
            false
        }
    }


    // This and the next two methods log and then hand off to the processor built in init.
    @JvmStatic
    fun showUpgradeDialog(mUpgradeInfo: VersionUpgradeInfo, mCancelCallback: (() -> Unit)? = null)
    {
        EteLog.d(LOG_TAG, "显示升级提示框mUpgradeInfo:[$mUpgradeInfo]")
        mProcessor.showUpgradeDialog(mUpgradeInfo, mCancelCallback)
    }

    @JvmStatic
    fun showCheckVersionDialog(): CheckVersionDialog?
    {
        EteLog.d(LOG_TAG, "显示检测升级提示框")
        return mProcessor.showCheckVersionDialog()
    }
    @JvmStatic
    fun showCommonDialog(mEntry: CommonDialogEntry): CommonDialog
    {
        EteLog.d(LOG_TAG, "显示通用提示框")
        return mProcessor.showCommonDialog(mEntry)
    }

    /**
     * 检查安装App权限
     */
    @JvmStatic
    fun isInstallPermission(): Boolean
    {
        // From API 26 the answer comes from canRequestPackageInstalls; on older releases this
        // method reports false.
        val isInstallPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Utils.getApp().packageManager.canRequestPackageInstalls()
        }
        else
        {
            false
        }
        EteLog.d(LOG_TAG, "检查安装App权限isInstallPermission:[$isInstallPermission]")
        return isInstallPermission
    }

    /**
     * 安装APP
     */
    @JvmStatic
    fun installApp(mApkPath: String)
    {
        EteLog.d(LOG_TAG, "安装App mApkPath:[$mApkPath]")
        // The entry's isSilentInstall flag picks between an installer session and the system
        // install screen through AppUtils.
        if (mVersionEntry.isSilentInstall)
        {
            installClientApp(mApkPath)
        }
        else
        {
            AppUtils.installApp(mApkPath)
        }
    }

    // 静默安装
    @JvmStatic
    fun installClientApp(mApkPath: String)
    {
        // Runs on the IO dispatcher, so the APK is copied into the session off the main thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            var session: PackageInstaller.Session? = null
            try
            {
                // With no foreground activity, the coroutine returns before a session is created,
                // and the finally block still runs.
                val topActivity = ActivityUtils.getTopActivity() ?: return@launch
                val packageInstaller = topActivity.packageManager.packageInstaller
                val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                val sessionId = packageInstaller.createSession(params)
                session = packageInstaller.openSession(sessionId)
                val file: File = FileUtils.getFileByPath(mApkPath)
                addApkToInstallSession(file, session)
                // Create an install status receiver.
                val intent = Intent(Intent.ACTION_PACKAGE_ADDED)
                // The session id is also used as the PendingIntent request code, so each session
                // gets its own broadcast sender for its install status.
                val pendingIntent = PendingIntent.getBroadcast(topActivity, sessionId, intent, PendingIntent.FLAG_IMMUTABLE)
                val statusReceiver = pendingIntent.intentSender
                // Commit the session (this actually installs it.)
                session.commit(statusReceiver)
            }
            catch (e: IOException)
            {
                // IO and runtime failures abandon the session so the partly written package is
                // discarded; other exceptions are only logged.
                session?.abandon()
                EteLog.d("Couldn't install package error:[${e}]")
            }
            catch (e: RuntimeException)
            {
                session?.abandon()
                EteLog.d("RuntimeException error:[${e}]")
            }
            catch (e: Exception)
            {
                // The session is not abandoned on this path, only closed in finally.
                EteLog.d("Exception error:[${e}]")
            }
            finally
            {
                // Runs on every path, including success after commit and the early return when no
                // activity is found.
                session?.close()
                EteLog.d("安装APK失败")
            }
        }
    }

    // 将安装包写入安装会话
    @Throws(IOException::class)
    private fun addApkToInstallSession(file: File, session: PackageInstaller.Session)
    {
        // 配置输出流
        val out = session.openWrite("package", 0, file.length())
        // The stream is opened with offset 0 and the file's full length as the expected size,
        // under the entry name "package".
        out.use {
            // 文件输入到输出流
            FileInputStream(file).use { input ->
                val buffer = ByteArray(1024 * 64)
                var n: Int
                // Copies in 64 KB chunks until read returns -1 at end of file; fsync runs while
                // out is still open inside its use block, before both streams close.
                while (input.read(buffer).also { n = it } >= 0)
                {
                    out.write(buffer, 0, n)
                }
                // 同步写入的数据
                session.fsync(out)
            }
        }
    }


    // A null window is ignored. The flags hide the status and navigation bars, and immersive
    // sticky lets a swipe show them only for a moment.
    @JvmStatic
    fun fullScreen(window: Window?)
    {
        // 获取window对象
        val window = window ?: return
        // 设置
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    /**
     * 是否有网络
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean
    {
        var isNetAvailable = false
        // Reports false when the service is not a ConnectivityManager or when there is no active
        // network.
        val service = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE)
        if (service is ConnectivityManager)
        {
            val networkInfo = service.activeNetworkInfo
            isNetAvailable = networkInfo != null && networkInfo.isAvailable
        }
        return isNetAvailable
    }

    /**
     * 获取到升级弹框宽度
     */
    @JvmStatic
    fun getDialogWidth(rate: Float): Int
    {
        // Example with a margin of 72 px: on a 1080x1920 screen the usable size is 1008x1848. A
        // rate of 0.5 gives 924, which is kept; a rate of 0.8 gives 1478, which is capped to 1008.
        val screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
        val screenHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(24f)
        val maxWidth = if (screenWidth > screenHeight) screenWidth else screenHeight
        val width = (maxWidth * rate).toInt()
        // The width is based on the longer side but capped at the usable short side, so the dialog
        // fits in either orientation.
        return if (width > screenWidth)
        {
            screenWidth
        }
        else
        {
            width
        }
    }


    private const val LOG_TAG = "VersionManager"
    // Compared by equality with the releaseType string from the server in isNoticeUpgrade.
    private const val RELEASE_TYPE_FORCE = "1"
    private const val RELEASE_TYPE_STRONG_NOTICE = "2"
}
