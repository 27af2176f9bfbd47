/*
 * Downloads a URL's body to a file path and reports start, progress, finish or failure to a
 * DownloadListener. download enqueues an asynchronous Retrofit call, and a response is written on
 * the IO dispatcher by writeResponseToDisk, which passes the body stream and its content length to
 * writeFileFromIS. That method copies the stream in buffered chunks and posts each listener
 * callback to the main dispatcher.
 */
package com.zensatia.service.util

import com.zensatia.service.callback.version.DownloadListener
import com.zensatia.service.net.api.ServiceApi
import com.zensatia.service.net.http.RetrofitClient
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DownloadUtil {
    /**
     * Chunk size in bytes for each read and write in the copy loop.
     */
    private const val sBufferSize = 8192

    @JvmStatic
    fun download(url: String, path: String, downloadListener: DownloadListener) {
        val call =
            RetrofitClient.createService(ServiceApi::class.java).download(url)
        // onStart runs synchronously on the caller's thread before the request is enqueued, so it
        // comes before every other callback.
        downloadListener.onStart()
        call.enqueue(object : Callback<ResponseBody> {
            /**
             * call成功会自动回调这个函数
             *
             * @param call
             * @param response
             */
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Disk writing moves off the callback thread into a new, unowned scope on the IO
                // dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    writeResponseToDisk(path, response, downloadListener)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A null throwable message becomes the text "null " through string
                    // concatenation.
                    downloadListener.onFail(throwable.message + " ")
                }
            }
        })
    }

    /**
     * 将返回的response写入本地磁盘
     *
     * @param path
     * @param response
     */
    private fun writeResponseToDisk(
        path: String,
        response: Response<ResponseBody>?,
        downloadListener: DownloadListener
    ) {
        val currentFile = File(path)
        // A missing response or body gives null here, and writeFileFromIS rejects it as a failure.
        val inputStream = response?.body()?.byteStream()
        val totalLength = response?.body()?.contentLength()
        writeFileFromIS(currentFile, inputStream, totalLength, downloadListener)
    }

    /**
     * 将字节流写入本地文件，并且实时更新进度
     * @param file
     * @param inputStream
     * @param totalLength
     * @param downloadListener
     */
    private fun writeFileFromIS(
        file: File,
        inputStream: InputStream?,
        totalLength: Long?,
        downloadListener: DownloadListener
    ) {
        // An unknown length, which contentLength reports as -1, or an empty body counts as a
        // failure, because the percentage below divides by totalLength.
        if (inputStream == null || totalLength == null || totalLength <= 0) {
            CoroutineScope(Dispatchers.Main).launch {
                downloadListener.onFail("获取下载文件错误，请稍候重试...")
            }
            runCatching { inputStream?.close() }
            return
        }

        if (!file.exists()) {
            // Missing parent directories are created before the file itself.
            if (!file.parentFile?.exists()!!) file.parentFile?.mkdirs()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                CoroutineScope(Dispatchers.Main).launch {
                    downloadListener.onFail("创建文件错误，确认是否开启存储权限？")
                }
                runCatching { inputStream.close() }
                return
            }
        }
        //用于已下载文件的长度
        var downloadLength: Long = 0
        var bos: BufferedOutputStream? = null
        try {
            // FileOutputStream truncates any existing content, so each download starts the file
            // from zero bytes.
            bos = BufferedOutputStream(FileOutputStream(file))
            val buffer = ByteArray(sBufferSize)
            var len = 0
            while (inputStream.read(buffer, 0, sBufferSize).also { len = it } != -1) {
                bos.write(buffer, 0, len)
                downloadLength += len.toLong()
                // Copying the value into a val makes each launched coroutine report the count for
                // its own chunk, not a later value of the var.
                val progressLength = downloadLength
                //回流到主线程去回调进度
                CoroutineScope(Dispatchers.Main).launch {
                    // The percentage uses integer division: 4096 bytes of 10000 gives 409600 /
                    // 10000 = 40.
                    downloadListener.onProgress(
                        totalLength,
                        progressLength,
                        (100 * progressLength / totalLength).toInt()
                    )
                }
            }
            bos.flush()
            bos.close()
            // onFinish is posted only after flush and close, so the listener receives a fully
            // written file.
            CoroutineScope(Dispatchers.Main).launch {
                downloadListener.onFinish(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            CoroutineScope(Dispatchers.Main).launch {
                downloadListener.onFail("下载异常:" + e.message)
            }
        } finally {
            // The input stream is closed whether the copy succeeded or threw.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                if (bos != null) bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
