/*
 * Version-check listener for automatic checks: each of the three result callbacks ends in exactly
 * one isUpgradeNotice call, with false on error or when there is no newer version, while onStart
 * only logs. When version info arrives, VersionHelper.isNoticeUpgrade decides both whether the
 * upgrade dialog is requested and the value passed on. Subclasses supply cancelUpgrade and
 * isUpgradeNotice.
 */
package com.zensatia.service.callback.version

import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.service.version.VersionHelper
import com.zensatia.service.util.log.EteLog

/**
 * desc:自动检测更新
 * 如果是静默安装则无提示升级版本，
 * 如果是提示升级则有提示升级，可取消
 */
abstract class AutoCheckCallback : IVersionCallback{
    override fun onStart() {
        EteLog.d("VersionManager", "AutoCheckCallback 开始获取最新版本信息")
    }

    override fun onError(errorMsg: String) {
        EteLog.d("VersionManager", "AutoCheckCallback 获取最新版本信息错误 errorMsg:[${errorMsg}]")
        isUpgradeNotice(false)
    }

    override fun onNoNewVersion() {
        EteLog.d("VersionManager", "AutoCheckCallback 无最新版本信息")
        isUpgradeNotice(false)
    }

    override fun onVersionInfo(mVersion: VersionUpgradeInfo) {
        EteLog.d("VersionManager", "AutoCheckCallback 获取到最新版本信息mVersion:[${mVersion}]")
        val isUpgrade = VersionHelper.isNoticeUpgrade(mVersion)
        if (isUpgrade) {
            VersionHelper.showUpgradeDialog(mVersion) {
                cancelUpgrade()
            }
        }
        EteLog.d("VersionManager", "AutoCheckCallback 是否强制升级isUpgrade:[${isUpgrade}]")
        // Called whether or not the dialog was requested, so the subclass always learns the
        // decision.
        isUpgradeNotice(isUpgrade)
    }


    /**
     * Runs from the cancel action handed to showUpgradeDialog above.
     */
    abstract fun cancelUpgrade()

    /**
     * 如果 提示升级则自动进行版本升级，静默升级则无动作
     */
    abstract fun isUpgradeNotice(isUpgrade: Boolean)

}
