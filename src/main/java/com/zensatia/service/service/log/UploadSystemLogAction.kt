package com.zensatia.service.service.log

/**
 * Runs system-log generation when this object is called as a plain function value.
 */
private object UploadSystemLogAction : () -> Unit {
    override fun invoke() {
        UploadLogUtil.writerSystemLogToLocal()
    }
}
