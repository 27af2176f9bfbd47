/*
 * Passes the chosen directory names and title to UploadLogUtil.startZipFileDir, with the flag
 * false.
 */
package com.zensatia.service.service.log

object ChooseDirDialogCallback : (List<String>, String) -> Unit {
    override fun invoke(dirNames: List<String>, title: String) {
        UploadLogUtil.startZipFileDir(dirNames, title, false)
    }
}
