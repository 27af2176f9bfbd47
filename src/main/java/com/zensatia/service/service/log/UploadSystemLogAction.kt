/*
 * A parameterless action that delegates to UploadLogUtil.writerSystemLogToLocal.
 */
package com.zensatia.service.service.log

object UploadSystemLogAction : () -> Unit {
    override fun invoke() {
        UploadLogUtil.writerSystemLogToLocal()
    }
}
