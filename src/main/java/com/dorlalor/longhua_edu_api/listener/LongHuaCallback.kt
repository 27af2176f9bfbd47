/*
 * Callback contract that delivers either a typed result with a message, or an error message.
 */
package com.dorlalor.longhua_edu_api.listener

interface LongHuaCallback<T> {
    fun requestSuccess(data: T, msg: String)
    fun requestError(msg: String)
}
