/*
 * Removes an uploaded zip, clears the stored description text and empties the system or normal
 * staging directory, chosen by isSystemLog.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.FileUtils

class DeleteUploadedLogAction(val zipPath: String?, val isSystemLog: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        // The zip deletion's result is discarded, so only the directory cleanup decides the
        // returned Boolean.
        FileUtils.delete(zipPath)
        UploadLogUtil.mInputContent = ""
        return if (isSystemLog) {
            FileUtils.deleteFilesInDir(UploadLogUtil.mZipSystemLogDir)
        } else {
            FileUtils.deleteFilesInDir(UploadLogUtil.mZipNormalLogDir)
        }
    }
}
