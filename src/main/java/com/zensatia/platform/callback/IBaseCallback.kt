/*
 * Declares the login-expired callback that other platform callback interfaces extend.
 */
package com.zensatia.platform.callback

interface IBaseCallback {

    /**
     * 登录过期或未登录
     */
    fun onLoginExpired()
}
