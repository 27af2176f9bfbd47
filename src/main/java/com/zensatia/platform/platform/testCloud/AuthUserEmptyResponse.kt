/*
 * Reports an authorization response with no body to the callback as failure "500".
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback

fun authUserNoBody(callback: AuthUserCallback) {
    callback.onFail("500", "服务器响应结果为空")
}
