/*
 * Listener with separate start, error-message and finish notifications for an upload.
 */
package com.zensatia.service.callback.hardware

interface IUploadCallback {
    fun onStart()
    fun onError(msg:String)
    fun onFinish()
}
