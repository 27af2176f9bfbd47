/*
 * Builds the system log into UploadLogUtil.mZipSystemLogDir on the calling coroutine's dispatcher.
 * It then switches to the main thread to dismiss the optional dialog and either start zipping that
 * directory or show a failure toast. Finally it cancels the receiving scope.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.service.R
import com.zensatia.service.util.SystemLogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 生成系统日志到本地
 * @param dialog CommonDialog?
 */
suspend fun CoroutineScope.writerSystemLogToLocal(dialog: CommonDialog?) {
    val create = SystemLogUtil.createSystemLog(UploadLogUtil.mZipSystemLogDir)
    withContext(Dispatchers.Main) {
        dialog?.dismiss()
        if (create) {
            UploadLogUtil.startZipFileDir(
                mutableListOf(UploadLogUtil.mZipSystemLogDir),
                "系统日志",
                true
            )
        } else {
            ToastUtils.showShort(R.string.upload_get_system_log_fail)
        }
    }
    // Cancelling the receiver scope ends it, so that scope cannot launch further work afterwards.
    this.cancel()
}
