/*
 * Starts zipping the app directories in UploadLogUtil.mZipEntry, passing the entered text as the
 * title.
 */
package com.zensatia.service.service.log

object InputDescriptionCallback : (String) -> Unit {
    override fun invoke(input: String) {
        UploadLogUtil.startZipFileDir(UploadLogUtil.mZipEntry.mAppDirs, input, false)
    }
}
