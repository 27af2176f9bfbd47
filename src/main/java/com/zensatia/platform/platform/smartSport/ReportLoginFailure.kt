package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse

/**
 * If message is null, toString() sends the text "null" to onFail.
 */
suspend inline fun loginFailed(loginCallback: LoginCallback, result: SmartSportsBaseResponse<SmartSportsLoginResponse>) {
    loginCallback.onFail(result.message.toString())
}
