/*
 * Smart-sports login that stores deviceUuid in the inherited deviceId and overrides param to send
 * username (not the base userName key), password and deviceUuid.
 */
package com.zensatia.platform.request.smartSport

import com.zensatia.platform.request.BaseLoginRequest

/**
 * 用户登录 请求
 */
class SmartSportsLoginRequest(username: String, password: String,deviceUuid:String) : BaseLoginRequest() {

    init {
        this.username = username
        this.password = password
        this.deviceId = deviceUuid
    }

    override val param: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["username"] = username
            map["password"] = password
            map["deviceUuid"] = deviceId
            return map
        }
}
