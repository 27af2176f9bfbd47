/*
 * Passes the tokenValue of a successful login response to the login callback's onSuccess.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.testCloud.TestCloudLoginResponse

fun loginSuccess(loginCallback: LoginCallback, getTokenResult: TestCloudLoginResponse) {
    loginCallback.onSuccess(getTokenResult.tokenValue)
}
