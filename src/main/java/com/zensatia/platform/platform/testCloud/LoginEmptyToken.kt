/*
 * Reports a login result whose token came back empty as a failure.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback

fun loginTokenEmpty(callback: LoginCallback) {
    callback.onFail("返回token为空")
}
