package com.zensatia.platform.callback

/**
 * @Description 授权用户回调接口
 */
interface AuthUserCallback {
    /**
     * 登录或令牌刷新成功，需要更新用户信息
     */
    fun onSuccess()

    /**
     * 登录和令牌刷新失败，信息需要重新输入
     */
    fun onFail(errorCode: String, errorMessage: String)

    /**
     * 登录或令牌刷新接口访问异常
     * @param exception 异常
     */
    fun onError(exception: java.lang.Exception)
}
