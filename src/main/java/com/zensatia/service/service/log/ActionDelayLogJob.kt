/*
 * Finishes a log upload after a fixed pause. It is launched in the caller's scope and waits 5000
 * ms. Then, on the main dispatcher, it removes the progress interceptor under
 * UploadLogUtil.mProgressKey and dismisses the dialog. It hands the zip and staging-directory
 * deletion to ServiceUtil.executeByIo, shows a toast, and calls UploadLogUtil's cancelLogTask and
 * cancelLogDelayJob.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.net.http.RetrofitClient
import com.zensatia.service.util.ServiceUtil
import com.zensatia.service.util.log.EteLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.actionDelayLogJob(dialog: CommonDialog?, zipPath: String?, isSystemLog: Boolean) {
    launch {
        // Wait before finishing the upload and cleaning up the zipped logs
        delay(5000)
        withContext(Dispatchers.Main) {
            RetrofitClient.removeProgressInterceptor(UploadLogUtil.mProgressKey)
            dialog?.dismiss()
            EteLog.d("UploadLogManager", "日志上传成功，删除压缩包mZipPath:[$zipPath]")
            ServiceUtil.executeByIo({
                FileUtils.delete(zipPath)
                if (isSystemLog) {
                    FileUtils.deleteFilesInDir(UploadLogUtil.mZipSystemLogDir)
                } else {
                    // Only the normal-log path clears the stored description text, so a system-log
                    // upload leaves mInputContent as it was.
                    UploadLogUtil.mInputContent = ""
                    FileUtils.deleteFilesInDir(UploadLogUtil.mZipNormalLogDir)
                }
            })
            ToastUtils.showShort("日志上传成功")
            UploadLogUtil.cancelLogTask()
            UploadLogUtil.cancelLogDelayJob()
        }
    }
}
