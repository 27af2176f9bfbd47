/*
 * Builds version-related dialogs on top of the current foreground activity, configured from the
 * VersionEntry held here. Each method constructs its dialog and calls initDialog before anything
 * else. Only the upgrade dialog is shown here; the others are returned for the caller to show.
 */
package com.zensatia.service.service.version.processor

import com.blankj.utilcode.util.ActivityUtils
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.dialog.version.CheckVersionDialog
import com.zensatia.service.dialog.version.UpgradeVersionDialog
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.entry.version.VersionUpgradeInfo

// 处理与版本升级相关的 UI 展示
class VersionProcessor(
    var mVersionEntry: VersionEntry
) {

    /**
     * 展示升级对话框
     * @param mUpgradeInfo OTA更新信息
     */
    fun showUpgradeDialog(mUpgradeInfo: VersionUpgradeInfo, mCancelCallback: (() -> Unit)? = null) {
        // With no foreground activity, the upgrade dialog is skipped silently and the cancel
        // callback is never invoked.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val mDialog =
            UpgradeVersionDialog(topActivity, mVersionEntry, mUpgradeInfo, mCancelCallback)
        mDialog.initDialog()
        mDialog.show()
    }

    /**
     * 展示检查版本的Dialog
     * @return CheckVersionDialog
     */
    fun showCheckVersionDialog(): CheckVersionDialog? {
        // Returns null when there is no foreground activity, so callers must check before showing.
        val topActivity = ActivityUtils.getTopActivity() ?: return null
        val mDialog = CheckVersionDialog(topActivity, mVersionEntry.mAppThemeColor)
        mDialog.initDialog()
        return mDialog
    }

    /**
     * 展示公共的CommonDialog
     */
    fun showCommonDialog(mEntry: CommonDialogEntry): CommonDialog {
        val mDialog = CommonDialog(mEntry)
        mDialog.initDialog()
        return mDialog
    }
}
