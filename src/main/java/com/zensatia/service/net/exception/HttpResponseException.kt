/*
 * Exception wrapping a cause, whose message must be assigned before it is read.
 */
package com.zensatia.service.net.exception

/** 自定义Http异常类 */
class HttpResponseException(throwable: Throwable) : Exception(throwable) {
    override lateinit var message: String
}
