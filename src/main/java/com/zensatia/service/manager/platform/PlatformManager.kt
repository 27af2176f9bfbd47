/*
 * Forwards base-URL updates and the debug flag to PlatformUtil as Java-callable statics.
 */
package com.zensatia.service.manager.platform

import com.zensatia.service.callback.platform.IUpdateBaseUrlListener
import com.zensatia.service.service.platform.PlatformUtil

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 平台地址管理
 *
 */
object PlatformManager {

    /**
     * JvmOverloads adds a URL-only overload for Java, which passes a null listener.
     */
    @JvmStatic
    @JvmOverloads
    fun updateBaseUrl(httpUrl: String, mListener: IUpdateBaseUrlListener? = null) = PlatformUtil.updateBaseUrl(httpUrl, mListener)

    @JvmStatic
    fun setIsDebug(isDebug: Boolean) {
        PlatformUtil.setIsDebug(isDebug)
    }
}
