/*
 * Login result carrying a token and the organization, account and role identities.
 */
package com.lib.smart.exam.bean.response

data class LoginResponse constructor(
    var token: String,
    var organizationId: String,
    var organizationName: String,
    var accountId: Int,
    var accountName: String,
    var roleId: Int,
    var roleName: String
)
