/*
 * Wraps another request body so that writing it reports upload progress. writeTo routes the bytes
 * through a counting sink, which turns each write into a percentage of the wrapped body's length
 * and passes it to onProgress. When the count reaches the total, the sink calls onFinish and
 * removes the interceptor registered under the key. When the length is unknown (negative), no
 * percentages are reported, and completion is signalled once writeTo has flushed.
 */
package com.zensatia.service.net.progress

import com.zensatia.service.net.http.RetrofitClient

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

@Suppress("NOTHING_TO_INLINE")
class ProgressRequestBody(private val mRequestBody: RequestBody?,
                          var mListener:IProgressListener? = null,
                          var mProgressKey:String? = null):RequestBody(){

    private var mSink:BufferedSink? = null

    override fun writeTo(mBufferedSink: BufferedSink) {
        // A new counting sink is built on each writeTo call, so the counters start again from zero
        // if the body is written a second time.
        mSink = Okio.buffer(bufferedSink(mBufferedSink))
        mRequestBody?.writeTo(mSink!!)
        mSink?.flush()
        // With an unknown length the counting sink returns early, so this is the only place where
        // finish is reported.
        if (contentLength() < 0){
            mListener?.onFinish()
            RetrofitClient.removeProgressInterceptor(mProgressKey)
        }
    }

    override fun contentType(): MediaType? {
        return mRequestBody?.contentType() ?: null
    }

    override fun contentLength(): Long {
        return mRequestBody?.contentLength() ?: 0
    }

    private fun bufferedSink(sink:Sink):Sink{
        // These counters live only in the closure of the sink created by this call.
        var totalSize:Long = 0
        var currentSize:Long = 0
        return object:ForwardingSink(sink){
            override fun write(source: Buffer, byteCount: Long) {
                // Bytes are passed on before they are counted, so the count covers only what has
                // already been forwarded.
                super.write(source, byteCount)
                if (totalSize == 0L){
                    // The total is read on the first write of each pass, from the wrapped body's length.
                    totalSize = contentLength()
                }
                currentSize += byteCount
                if (totalSize < 0) return
                // Integer division truncates: with a total of 2048, 512 bytes gives 25, and 2047
                // bytes gives 99, so a percentage of 100 only comes with the exact match below.
                val progress = (currentSize*100/totalSize).toInt()
                // With a known total, only an exact match ends the upload: onFinish fires and the
                // interceptor for this key is removed.
                if (totalSize == currentSize){
                    mListener?.onFinish()
                    RetrofitClient.removeProgressInterceptor(mProgressKey)
                }else{
                    mListener?.onProgress(progress)
                }
            }
        }
    }
}
