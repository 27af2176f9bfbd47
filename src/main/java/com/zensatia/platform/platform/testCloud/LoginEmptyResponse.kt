/*
 * Reports a login response with no body; login failures carry a message but no code.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback

fun loginNoBody(callback: LoginCallback) {
    callback.onFail("请求服务器错误, 响应消息体为空")
}
