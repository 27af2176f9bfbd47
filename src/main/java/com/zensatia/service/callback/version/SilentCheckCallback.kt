/*
 * Version-check listener for background checks that shows nothing itself; it only logs and reports
 * a boolean through isHadNewVersion. Errors and no-newer-version results report false, while
 * received info is judged by VersionHelper.isHadNewVersion and that result is passed on unchanged.
 */
package com.zensatia.service.callback.version

import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.service.version.VersionHelper
import com.zensatia.service.util.log.EteLog

/**
 * desc:静默检测更新
 */
abstract class SilentCheckCallback : IVersionCallback{
    override fun onStart() {
        EteLog.d("UploadLogManager", "SilentCallback 开始获取最新版本信息")
    }

    override fun onError(errorMsg: String) {
        EteLog.d("UploadLogManager", "SilentCallback 获取最新版本信息错误 errorMsg:[${errorMsg}]")
        isHadNewVersion(false)
    }

    override fun onNoNewVersion() {
        EteLog.d("UploadLogManager", "SilentCallback 无最新版本信息")
        isHadNewVersion(false)
    }

    override fun onVersionInfo(mVersion: VersionUpgradeInfo) {
        EteLog.d("UploadLogManager", "SilentCallback 获取到最新版本信息mVersion:[${mVersion}]")
        val hasNewVersion = VersionHelper.isHadNewVersion(mVersion)
        EteLog.d("UploadLogManager", "SilentCallback 是否有新版本isHadVersion:[${hasNewVersion}]")
        isHadNewVersion(hasNewVersion)
    }

    /**
     * Called once by each result callback; onStart does not trigger it.
     */
    abstract fun isHadNewVersion(isHadNewVersion: Boolean)
}
