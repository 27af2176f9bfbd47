/*
 * Points the shared Retrofit client at a new base URL, given either directly or chosen by a debug
 * flag between a test host and a production host.
 */
package com.zensatia.service.service.platform

import com.zensatia.service.callback.platform.IUpdateBaseUrlListener
import com.zensatia.service.net.http.RetrofitClient

object  PlatformUtil {

    @JvmStatic
    fun updateBaseUrl(httpUrl: String, mListener: IUpdateBaseUrlListener? = null) {
        RetrofitClient.updateBaseUrl(httpUrl, mListener)
    }

    /**
     * Passes a null listener, so no completion callback reaches the caller.
     */
    @JvmStatic
    fun updateBaseUrl(httpUrl: String) {
        updateBaseUrl(httpUrl, null)
    }


    @JvmStatic
    fun setIsDebug(isDebug: Boolean) {
        if (isDebug) {
            updateBaseUrl("https://device-api-pt-test.platform.example/", null)
        } else {
            updateBaseUrl("https://device-api-pt.platform.example/", null)
        }
    }
}
