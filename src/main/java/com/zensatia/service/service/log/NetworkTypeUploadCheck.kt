/*
 * Picks the next upload step from the network type, always after closing the loading dialog.
 * NETWORK_NO stops with a toast, and types in ManagerConstant.NETWORK_CELLULARS show the not-Wi-Fi
 * warning instead. Every other type, not only Wi-Fi, goes on to the zip check.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.MiniLoadingDialog
import com.zensatia.service.manager.ManagerConstant
import com.zensatia.service.service.R
import com.zensatia.service.util.log.EteLog

fun networkTypeUploadCheck(
    dialog: MiniLoadingDialog,
    type: NetworkUtils.NetworkType,
    isChooseDir: Boolean
) {
    dialog.dismiss()
    if (type == NetworkUtils.NetworkType.NETWORK_NO) {
        EteLog.d("UploadLogManager", "网络不可用！")
        ToastUtils.showShort(R.string.upload_not_network)
        return
    }
    if (type in ManagerConstant.NETWORK_CELLULARS) {
        EteLog.d("UploadLogManager", "移动网络，流量使用过大提醒")
        UploadLogUtil.showNotWifiDialog()
        return
    }
    EteLog.d("UploadLogManager", "WIFI网络，压缩APP目录")
    // A non-null existing zip goes to showHadLogDialog, and null goes to showUploadLogDialog; both
    // carry isChooseDir.
    val zip = UploadLogUtil.getAppZipLogFile()
    if (zip != null) {
        UploadLogUtil.showHadLogDialog(zip, isChooseDir)
    } else {
        UploadLogUtil.showUploadLogDialog(isChooseDir)
    }
}
