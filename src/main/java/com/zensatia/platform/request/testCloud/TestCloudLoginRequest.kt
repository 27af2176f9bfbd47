/*
 * Holds login credentials in BaseLoginRequest fields and exposes them as a string map, sending
 * username under the key userName and deviceId under deviceUuid.
 */
package com.zensatia.platform.request.testCloud

import com.zensatia.platform.request.BaseLoginRequest

class TestCloudLoginRequest(
    username: String,
    password: String,
    deviceUuid: String
) :
    BaseLoginRequest() {
    init {
        this.username = username
        this.password = password
        this.deviceId = deviceUuid
    }

    override val param: Map<String, String> get() = mutableMapOf<String, String>().apply {
        put("userName", username)
        put("password", password)
        put("deviceUuid", deviceId);
    }
}
