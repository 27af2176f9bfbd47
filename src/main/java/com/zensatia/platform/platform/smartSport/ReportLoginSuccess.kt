/*
 * Completes a successful login by handing the token from the login response to the callback's
 * onSuccess.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse

suspend inline fun loginSuccess(loginCallback: LoginCallback, getTokenResult: SmartSportsLoginResponse) {
    loginCallback.onSuccess(getTokenResult.token)
}
