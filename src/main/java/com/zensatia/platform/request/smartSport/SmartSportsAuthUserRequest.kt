/*
 * Authorizes a user on the smart-sports service. The constructor copies its arguments into
 * inherited fields and stores deviceUuid as deviceId. param overrides the empty base map with
 * credentials, device, plan and projects.
 */
package com.zensatia.platform.request.smartSport

import com.zensatia.platform.request.BaseAuthUserRequest

class SmartSportsAuthUserRequest(
    token: String,
    username: String,
    password: String,
    planCode: String,
    projects: Array<String>,
    deviceUuid: String
) : BaseAuthUserRequest() {

    init {
        this.token = token
        this.username = username
        this.password = password
        this.deviceId = deviceUuid
        this.projects = projects
        this.planCode = planCode
    }

    override val param: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["username"] = username
            map["password"] = password
            map["deviceUuid"] = deviceId
            map["planCode"] = planCode
            // projects is put in as an array, not as a joined string.
            map["projects"] = projects
            return map
        }
}
