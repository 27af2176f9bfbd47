/*
 * Wraps a user authorization request: the constructor copies each argument into the
 * BaseAuthUserRequest fields, and param builds its map from those fields.
 */
package com.zensatia.platform.request.testCloud

import com.zensatia.platform.request.BaseAuthUserRequest

class TestCloudAuthUserRequest(
    token: String, username: String, password: String, planCode: String, projects: Array<String>,
    deviceId: String
) : BaseAuthUserRequest() {
    init {
        this.token = token
        this.username = username
        this.password = password
        this.deviceId = deviceId
        this.projects = projects
        this.planCode = planCode
    }

    /**
     * The map is rebuilt on every read, so later field changes show up; token is kept but not
     * included.
     */
    override val param: Map<String, Any> get() = mutableMapOf<String, Any>().apply {
        put("username", username)
        put("password", password)
        put("deviceId", deviceId)
        put("planCode", planCode)
        put("projects", projects);
    }
}
