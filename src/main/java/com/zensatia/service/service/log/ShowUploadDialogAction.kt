/*
 * Adapts showUploadLogDialog to a (Boolean) -> Unit callback, using the isChooseDir fixed at
 * construction.
 */
package com.zensatia.service.service.log

class ShowUploadDialogAction(private val isChooseDir: Boolean) : (Boolean) -> Unit {
    override fun invoke(isClose: Boolean) {
        UploadLogUtil.showUploadLogDialog(isChooseDir)
    }
}
