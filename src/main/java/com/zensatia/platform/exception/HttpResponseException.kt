/*
 * Wraps a throwable as its cause, with the message assigned after construction.
 */
package com.zensatia.platform.exception

/**
 * @Description 网络请求异常
 */
class HttpResponseException(throwable: Throwable) : Exception(throwable) {
    override lateinit var message: String
}
