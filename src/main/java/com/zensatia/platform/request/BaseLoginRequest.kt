/*
 * Holds login credentials; param builds a fresh map on each read, keyed userName and password, and
 * subclasses may override it.
 */
package com.zensatia.platform.request

/**
 * 用户登录 请求
 */
open class BaseLoginRequest(var username: String = "", var password: String = "") : BaseRequest() {

    open val param: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["userName"] = username
            map["password"] = password
            return map
        }

}
