package com.zensatia.platform.response.smartSport

/**
 * 返回值
 */
data class SmartSportsLoginResponse(
    var token: String,
    var organizationId: String,
    var organizationName: String,
    var accountId: String,
    var accountName: String,
    var roleId: String,
    var roleName: String

    )
