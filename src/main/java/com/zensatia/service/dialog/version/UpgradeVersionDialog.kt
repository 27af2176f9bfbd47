/*
 * Shows an app-upgrade prompt for the version in mUpgradeInfo, downloads its APK into
 * mVersionEntry.mAppPathDir and starts installation. Callers build the dialog and call initDialog,
 * which sets the content, wires the buttons and then checks whether a matching APK is already on
 * disk. Two flags shared by the click handlers and the download callbacks, isDownloaded and
 * isUpgrading, decide whether the upgrade button downloads or installs and whether the dialog may
 * close. Installation goes through VersionManager, preceded by a permission prompt when
 * VersionHelper reports no install permission.
 */
package com.zensatia.service.dialog.version

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.callback.version.DownloadListener
import com.zensatia.service.dialog.BaseDialog
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.entry.version.VersionUpgradeInfo
import com.zensatia.service.manager.version.VersionManager
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogUpgradeVersionBinding
import com.zensatia.service.service.version.VersionHelper
import com.zensatia.service.service.version.sp.VersionSpUtil
import com.zensatia.service.util.AESUtil
import com.zensatia.service.util.DownloadUtil
import com.zensatia.service.util.log.EteLog
import java.io.File

/**
 * mCancelCallback runs only after a successful dismissDialog, never while a download is running.
 */
class UpgradeVersionDialog(
    var mContext: Context,
    var mVersionEntry: VersionEntry,
    var mUpgradeInfo: VersionUpgradeInfo,
    var mCancelCallback: (() -> Unit)? = null
) : BaseDialog(mContext, R.style.XUIDialog_Custom) {

    private val mBinding = DialogUpgradeVersionBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Set once the file at mApkPath passes the MD5 check or a download finishes; the upgrade
     * button then installs instead of downloading again.
     */
    private var isDownloaded = false

    /**
     * True from the start of a download until it finishes or fails; while set, a second download
     * and every closing path are refused with a toast.
     */
    private var isUpgrading = false

    /**
     * For example, dir "/sdcard/app" and version "1.2.0" give "/sdcard/app/V1.2.0.apk"; checking,
     * downloading, deleting and installing all use this same path.
     */
    private val mApkPath: String by lazy {
        mVersionEntry.mAppPathDir + "/V" + mUpgradeInfo.version + ".apk"
    }

    fun initDialog() {
        // Back and outside touches cannot close the dialog, so every way out is a button routed
        // through dismissDialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(mBinding.root)
        initView()
        checkDownloadComplete()
    }

    private fun initView() {
        mBinding.dialogBtnCancel.updateNormalBgColor(R.color.color_E7EAF2)
        // A theme color of 0 falls back to color_3F73ED; the same rule is repeated in onFail.
        if (mVersionEntry.mAppThemeColor == 0) {
            mBinding.dialogClContainer.updateGradientBg(R.color.color_3F73ED)
            mBinding.dialogBtnUpgrade.updateNormalBgColor(R.color.color_3F73ED)
            mBinding.dialogBtnNotice.updateNormalBgColor(R.color.color_3F73ED)
        } else {
            mBinding.dialogClContainer.updateGradientBg(mVersionEntry.mAppThemeColor)
            mBinding.dialogBtnUpgrade.updateNormalBgColor(mVersionEntry.mAppThemeColor)
            mBinding.dialogBtnNotice.updateNormalBgColor(mVersionEntry.mAppThemeColor)
        }
        mBinding.mVersionInfo = mUpgradeInfo
        mBinding.dialogBtnCancel.setOnClickListener {
            // Cancel and close both record the notice date, while the notice button below records
            // the skipped version instead.
            VersionSpUtil.putNoticeUpgradeDate()
            dismissDialog()
        }
        mBinding.dialogIvClose.setOnClickListener {
            VersionSpUtil.putNoticeUpgradeDate()
            dismissDialog()
        }
        mBinding.dialogBtnNotice.setOnClickListener {
            // A null version is stored as an empty string.
            VersionSpUtil.putNotNoticeVersion(mUpgradeInfo.version ?: "")
            dismissDialog()
        }
        mBinding.dialogBtnUpgrade.setOnClickListener {
            if (isDownloaded) {
                installNewApk()
            } else {
                downloadNewApk()
            }
        }
        // "1": forced upgrade, "2": optional with "don't remind", "3": optional
        when (mUpgradeInfo.releaseType) {
            "1" -> {
                // The forced type hides every way out, leaving only the upgrade button; a
                // releaseType other than these three keeps the layout's own visibility.
                mBinding.dialogBtnCancel.visibility = View.GONE
                mBinding.dialogIvClose.visibility = View.GONE
                mBinding.dialogBtnNotice.visibility = View.GONE
            }

            "2" -> {
                mBinding.dialogBtnCancel.visibility = View.VISIBLE
                mBinding.dialogIvClose.visibility = View.VISIBLE
                mBinding.dialogBtnNotice.visibility = View.VISIBLE
            }

            "3" -> {
                mBinding.dialogBtnCancel.visibility = View.VISIBLE
                mBinding.dialogIvClose.visibility = View.VISIBLE
                mBinding.dialogBtnNotice.visibility = View.GONE
            }
        }
    }

    /**
     * A file at mApkPath counts as downloaded only if its MD5 matches fileMd5; a mismatching file
     * is deleted so the next tap downloads a fresh copy.
     */
    private fun checkDownloadComplete() {
        val isFileExists = FileUtils.isFileExists(mApkPath)
        val mFileMD5 = FileUtils.getFileMD5ToString(mApkPath)
        if (isFileExists) {
            // The comparison ignores case, so "ABCD" matches "abcd".
            if (mFileMD5.equals(mUpgradeInfo.fileMd5, true)) {
                isDownloaded = true
                // With silent install on, installation starts immediately during initDialog
                // without waiting for a tap.
                if (mVersionEntry.isSilentInstall) {
                    mBinding.dialogBtnUpgrade.text = mContext.getString(R.string.version_installing)
                    installNewApk()
                } else {
                    mBinding.dialogBtnUpgrade.text =
                        mContext.getString(R.string.version_download_complete)
                }
                EteLog.d("新版Apk下载完成，mApkPath:[$mApkPath] mUpgradeInfo:[$mUpgradeInfo]")
            } else {
                EteLog.d("新版Apk已存在，但MD5不相等删除文件，mFileMD5:[$mFileMD5] mApkPath:[$mApkPath] mUpgradeInfo:[$mUpgradeInfo]")
                FileUtils.delete(mApkPath)
            }
        } else {
            EteLog.d("未下载新版Apk mUpgradeInfo:[$mUpgradeInfo]")
        }
    }

    private fun dismissDialog() {
        // While downloading, the dialog stays open and the callback is not run.
        if (isUpgrading) {
            ToastUtils.showShort(R.string.version_upgrading)
            return
        }
        this@UpgradeVersionDialog.dismiss()
        mCancelCallback?.invoke()
    }

    private fun downloadNewApk() {
        if (isUpgrading) {
            ToastUtils.showShort(R.string.version_upgrading)
            return
        }
        isUpgrading = true
        // The stored url is encrypted and is decrypted with AESUtil before the download starts.
        val url: String =
            AESUtil.decrypt(mUpgradeInfo.url, "YOUR_AES_KEY")
        DownloadUtil.download(url, mApkPath, object : DownloadListener {
            override fun onStart() {
                mBinding.dialogBtnUpgrade.text =
                    mContext.getString(R.string.version_downloading, 0)
                mBinding.dialogBtnUpgrade.updateProgress(0)
            }

            override fun onProgress(totalBytes: Long, downloadBytes: Long, progress: Int) {
                mBinding.dialogBtnUpgrade.text =
                    mContext.getString(R.string.version_downloading, progress)
                mBinding.dialogBtnUpgrade.updateProgress(progress)
            }

            override fun onFinish(file: File) {
                // Clearing the flag here lets the closing buttons work again once the file is
                // complete.
                isUpgrading = false
                isDownloaded = true
                if (mVersionEntry.isSilentInstall) {
                    mBinding.dialogBtnUpgrade.text = mContext.getString(R.string.version_installing)
                    installNewApk()
                } else {
                    mBinding.dialogBtnUpgrade.text =
                        mContext.getString(R.string.version_download_complete)
                }
            }

            // A failure deletes the partial file and clears both flags, so the next tap restarts
            // the download from scratch under the restart label.
            override fun onFail(errorMessage: String) {
                ToastUtils.showShort(errorMessage)
                mBinding.dialogBtnUpgrade.text =
                    mContext.getString(R.string.version_restart)
                if (mVersionEntry.mAppThemeColor == 0) {
                    mBinding.dialogBtnUpgrade.updateNormalBgColor(R.color.color_3F73ED)
                } else {
                    mBinding.dialogBtnUpgrade.updateNormalBgColor(mVersionEntry.mAppThemeColor)
                }
                FileUtils.delete(mApkPath)
                isUpgrading = false
                isDownloaded = false
            }
        })
    }

    private fun installNewApk() {
        // With permission, installation starts directly; without it, an explanatory dialog is
        // shown whose confirm action calls installApp with the same path.
        if (VersionHelper.isInstallPermission()) {
            EteLog.d("VersionManager", "下载APK路径mApkPath:[$mApkPath]")
            VersionManager.installApp(mApkPath)
            return
        }
        val title = mContext.getString(R.string.version_install_permission)
        val content = mContext.getString(R.string.version_install_permission_tip)
        val sure = mContext.getString(R.string.version_next)
        val cancel = mContext.getString(R.string.version_cancel)
        val theme = mVersionEntry.mAppThemeColor
        VersionHelper.showCommonDialog(
            CommonDialogEntry(
                mContext,
                mTitle = title,
                mContent = content,
                mSureContent = sure,
                mCancelContent = cancel,
                themeColor = theme,
                isOutTouchCancel = false,
                mSureCallback = {
                    VersionManager.installApp(mApkPath)
                    true
                }
            )
        ).show()
    }

    override fun getDialogWidthRate(): Float {
        // The dialog uses a width rate of 0.6 in place of BaseDialog's default.
        return 0.6f
    }
}
