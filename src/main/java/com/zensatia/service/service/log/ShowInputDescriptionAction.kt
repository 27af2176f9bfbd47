/*
 * A no-argument action that opens the description input dialog through UploadLogUtil.
 */
package com.zensatia.service.service.log

object ShowInputDescriptionAction : () -> Unit {
    override fun invoke() {
        UploadLogUtil.showInputDescriptionDialog()
    }
}
