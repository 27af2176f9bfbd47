/*
 * Handles the result of a network availability check. It always dismisses the loading dialog
 * first, then either logs and toasts that the network is unavailable or runs the callback.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.MiniLoadingDialog
import com.zensatia.service.service.R
import com.zensatia.service.util.log.EteLog

fun networkAvailableResult(
    dialog: MiniLoadingDialog,
    isAvailable: Boolean,
    callback: () -> Unit
) {
    dialog.dismiss()
    if (!isAvailable) {
        EteLog.d("UploadLogManager", "网络不可用！")
        ToastUtils.showShort(R.string.upload_not_network)
    } else {
        EteLog.d("UploadLogManager", "WIFI网络，压缩APP目录")
        callback.invoke()
    }
}
