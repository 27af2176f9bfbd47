/*
 * Passes a successful authorization straight to the callback's onSuccess.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback

fun authUserSuccess(callback: AuthUserCallback) {
    callback.onSuccess()
}
