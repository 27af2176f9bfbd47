/*
 * Adds a Connection: close header to every outgoing request, so each connection is closed after
 * its response instead of being reused.
 */
package com.zensatia.service.upload.net.logging

import okhttp3.Interceptor
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Connection", "close")
            .build()
        return chain.proceed(request)
    }
}
