package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.smartSport.SmartSportsBaseResponse
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse

/**
 * A null message is passed on as empty text rather than the literal text "null".
 */
suspend inline fun loginFailed(loginCallback: LoginCallback, result: SmartSportsBaseResponse<SmartSportsLoginResponse>) {
    loginCallback.onFail(result.message.orEmpty())
}
