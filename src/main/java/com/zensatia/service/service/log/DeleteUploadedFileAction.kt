/*
 * Deletes the given file, then empties the normal-log zip directory.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.FileUtils

class DeleteUploadedFileAction(private val filePath: String?) : () -> Boolean {
    override fun invoke(): Boolean {
        // This delete's result is dropped, so the return value reflects only the directory
        // cleanup.
        FileUtils.delete(filePath)
        return FileUtils.deleteFilesInDir(UploadLogUtil.mZipNormalLogDir)
    }
}
