package com.zensatia.service.callback.version

import java.io.File

/**
 * Download events; onProgress passes raw byte counts alongside a separate progress value.
 */
interface DownloadListener {

    /**
     * 下载进度回调
     * @param totalBytes 总长度
     * @param downloadBytes 当前进度
     */
    fun onProgress(totalBytes: Long, downloadBytes: Long, progress: Int)

    /**
     * 下载开始
     */
    fun onStart()

    /**
     * 下载完成
     * @param file 下载的文件
     */
    fun onFinish(file: File)

    /**
     * 下载错误回调
     * @param errorMessage 错误信息
     */
    fun onFail(errorMessage: String)
}
