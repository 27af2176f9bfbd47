/*
 * Holds one saved login: account, password, remember flag and plan code.
 */
package com.dorlalor.ai.util.platform.login

data class LoginEntry(
    var account: String = "",
    var password: String = "",
    var isRemember: Boolean = false,
    var planCode: String = ""
)
