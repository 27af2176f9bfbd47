/*
 * Sets Accept: application/json and Connection: close on every request passing through this OkHttp
 * interceptor, then forwards it down the chain.
 */
package com.zensatia.platform.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 平台请求公共头：JSON应答，每次请求后关闭连接
 */
class NetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Connection", "close")
            .build()
        return chain.proceed(request)
    }
}
