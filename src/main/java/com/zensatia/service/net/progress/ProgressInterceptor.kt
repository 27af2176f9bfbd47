/*
 * Wraps the body of each outgoing request in a ProgressRequestBody when a listener is set, so
 * writing that body reports progress under the given key. Requests without a body, or calls
 * without a listener, pass through unchanged.
 */
package com.zensatia.service.net.progress

import okhttp3.Interceptor
import okhttp3.Response

//Interceptor只能拦截Request/Response，上传进度通过包装RequestBody并重写writeTo来统计
@Suppress("NOTHING_TO_INLINE")
class ProgressInterceptor(private var mListener: IProgressListener? = null,
                          private var mProgressKey:String? = null): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (mListener != null && request.body() != null){
            // Keeps the original method and headers and swaps only the body.
            val newRequest = request.newBuilder().method(request.method(),
                    ProgressRequestBody(request.body(), mListener, mProgressKey)).build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }
}
