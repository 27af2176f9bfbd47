/*
 * Compression listener reporting start, progress, source and archive paths on success, or coded
 * errors.
 */
package com.zensatia.service.callback.log

/**
 * desc:压缩回调
 */
interface IZipCallback {
    fun onStart()
    fun onProgress(progress: Int)
    fun onSuccess(scrPath: List<String>, zipPath: String)
    fun onError(code: Int, msg: String)
}
