/*
 * Holds a token, credentials and a project list for authorizing a user; param stays empty unless a
 * subclass overrides it.
 */
package com.zensatia.platform.request

/**
 * 授权用户 请求
 */
open class BaseAuthUserRequest(var token: String = "", var username: String = "", var password: String = "", var projects: Array<String> = arrayOf()) : BaseRequest() {

    open val param: Map<String, Any>
        get() = mutableMapOf()


}
