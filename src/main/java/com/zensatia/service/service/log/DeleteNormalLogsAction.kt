/*
 * Empties UploadLogUtil.mZipNormalLogDir and returns the Boolean that FileUtils.deleteFilesInDir
 * reports.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.FileUtils

object DeleteNormalLogsAction : () -> Boolean {
    override fun invoke(): Boolean {
        return FileUtils.deleteFilesInDir(UploadLogUtil.mZipNormalLogDir)
    }
}
