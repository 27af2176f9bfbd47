package com.zensatia.platform.callback

/**
 * @Description 平台登录接口返回回调
 */
interface LoginCallback {
    /**
     * 成功时回调返回的token
     * @param token 接口返回的token，后续访问接口的时候需要
     */
    fun onSuccess(token: String)

    /**
     * 失败
     * @param errorMessage 异常或接口返回的异常
     */
    fun onFail(errorMessage: String)
}
