/*
 * Version-check listener for user-triggered checks that shows a check dialog from VersionHelper on
 * start and dismisses it in each result callback. Errors and no-newer-version results show a toast
 * and report false through isNewVersion. Received info is tested with
 * VersionHelper.isHadNewVersion, which also decides whether the upgrade dialog is requested. Only
 * isNewVersion must be implemented, and cancelUpgrade defaults to doing nothing.
 */
package com.zensatia.service.callback.version

import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.version.CheckVersionDialog
import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.service.R
import com.zensatia.service.service.version.VersionHelper
import com.zensatia.service.util.log.EteLog

/**
 * desc:手动检测更新
 *  若是静默安装且不升级则将通过toast和检测dialog提示用户
 *  若是提示升级则直接提示升级
 */
abstract class ManualCheckCallback : IVersionCallback{
    /**
     * Held from onStart until a result arrives so that result can close it; set back to null after
     * each dismissal, and the safe calls skip it if onStart never ran.
     */
    private var mCheckDialog: CheckVersionDialog? = null
    override fun onStart() {
        EteLog.d("UploadLogManager", "手动检查版本，开始获取最新版本信息")
        mCheckDialog = VersionHelper.showCheckVersionDialog()
        mCheckDialog?.show()
    }

    override fun onError(errorMsg: String) {
        EteLog.d("UploadLogManager", "手动检查版本，获取最新版本信息错误 errorMsg:[${errorMsg}]")
        mCheckDialog?.dismiss()
        mCheckDialog = null
        ToastUtils.showShort(errorMsg)
        isNewVersion(false)
    }

    override fun onNoNewVersion() {
        EteLog.d("UploadLogManager", "手动检查版本，无最新版本信息")
        mCheckDialog?.dismiss()
        mCheckDialog = null
        ToastUtils.showShort(R.string.version_last_version)
        isNewVersion(false)
    }

    override fun onVersionInfo(mVersion: VersionUpgradeInfo) {
        mCheckDialog?.dismiss()
        mCheckDialog = null
        EteLog.d("UploadLogManager", "手动检查版本，获取到最新版本信息mVersion:[${mVersion}]")
        val isUpgradeVersion = VersionHelper.isHadNewVersion(mVersion)
        EteLog.d("UploadLogManager", "手动检查版本，是否有新版本isUpgradeVersion:[${isUpgradeVersion}]")
        if (isUpgradeVersion) {
            VersionHelper.showUpgradeDialog(mVersion) {
                cancelUpgrade()
            }
        }
        isNewVersion(isUpgradeVersion)
    }

    /**
     * 结果
     */
    abstract fun isNewVersion(isNewVersion: Boolean)


    /**
     * Empty by default, so cancelling the upgrade dialog has no effect unless a subclass overrides
     * this.
     */
    open fun cancelUpgrade(){}
}
