package com.zensatia.service.manager.version

import com.zensatia.service.callback.version.AutoCheckCallback
import com.zensatia.service.callback.version.ManualCheckCallback
import com.zensatia.service.callback.version.SilentCheckCallback
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.service.log.UploadLogUtil
import com.zensatia.service.service.version.VersionHelper

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/** 版本管理类 */
object VersionManager {

    /** 日志TAG */
    const val TAG = "VersionManager"

    /** 初始化 */
    @JvmStatic
    fun init(mVersionEntry: VersionEntry) = VersionHelper.init(mVersionEntry)
    /** 获取主题颜色 */
    @JvmStatic
    fun getThemeColor() = UploadLogUtil.getThemeColor()

    /**
     * 自动检测新版
     * 默认值：mCallback = null
     * @param mCallback 检测回调
     *
     */
    @JvmStatic
    @JvmOverloads
    fun autoCheckNewVersion(mCallback: AutoCheckCallback? = null) =
        VersionHelper.autoCheckNewVersion(mCallback)

    /**
     * 手动检测新版
     * 默认值：mCallback = null
     * @param mCallback 检测回调
     */
    @JvmStatic
    @JvmOverloads
    fun manualCheckNewVersion(mCallback: ManualCheckCallback? = null) =
        VersionHelper.manualCheckNewVersion(mCallback)

    /**
     * 静默检测新版
     * @param mCallback 检测回调
     */
    @JvmStatic
    fun silentCheckNewVersion(mCallback: SilentCheckCallback) =
        VersionHelper.silentCheckNewVersion(mCallback)

    /** 是否已获取安装权限 */
    @JvmStatic
    fun isInstallPermission() = VersionHelper.isInstallPermission()

    /**
     * 安装apk
     * @param mApkPath apk路径
     */
    @JvmStatic
    fun installApp(mApkPath: String) = VersionHelper.installApp(mApkPath)
}
