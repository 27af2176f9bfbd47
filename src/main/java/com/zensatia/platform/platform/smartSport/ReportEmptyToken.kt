/*
 * Fails a login whose response token came back empty, with a fixed message.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.LoginCallback

suspend inline fun loginEmpty(loginCallback: LoginCallback) {
    loginCallback.onFail("返回token为空")
}
