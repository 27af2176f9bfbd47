/*
 * Maps any throwable from a network call to an HttpResponseException that carries a Chinese
 * user-facing message and keeps the original throwable as its cause. The message is chosen by
 * exception type, and for HTTP errors by status code.
 */
package com.zensatia.service.net.exception

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import kotlin.jvm.JvmStatic

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionTranslate {

    /**
     * These status codes get their own message; any other HTTP code falls to the generic
     * network-error text.
     */
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val SERVICE_UNAVAILABLE = 503

    @JvmStatic
    fun translateException(e: Throwable): HttpResponseException {
        // apply sets the lateinit message on the new exception, and every branch below assigns it,
        // so reading message afterwards does not throw.
        return HttpResponseException(e).apply {
            // Branches are tested top to bottom, so the IOException subclasses (ConnectException,
            // SSLException, ConnectTimeoutException, SocketTimeoutException, UnknownHostException,
            // MalformedJsonException) must stay above the plain IOException branch or they would
            // get its message.
            when (e) {
                is HttpException -> {
                    when (e.code()) {
                        UNAUTHORIZED -> {
                            message = "操作未授权"
                        }
                        FORBIDDEN -> {
                            message = "请求被拒绝"
                        }
                        NOT_FOUND -> {
                            message = "资源或接口不存在"
                        }
                        REQUEST_TIMEOUT -> {
                            message = "服务器执行超时"
                        }
                        INTERNAL_SERVER_ERROR -> {
                            message = "服务器内部错误"
                        }
                        SERVICE_UNAVAILABLE -> {
                            message = "服务器不可用"
                        }
                        else -> {
                            message = "网络错误"
                        }
                    }
                }

                is JsonParseException
                , is JSONException
                , is ParseException
                , is MalformedJsonException -> {
                    message = "数据解析错误"
                }

                is ConnectException -> {
                    message = "连接服务器失败, 请检查网络"
                }
                is SSLException -> {
                    message = "证书验证失败"
                }
                is ConnectTimeoutException -> {
                    message = "连接服务器超时"
                }
                is SocketTimeoutException -> {
                    when {
                        // A message such as "failed to connect to host" is treated as a connect
                        // failure; the checks are case-sensitive, and a null message falls through
                        // to the last branch.
                        e.message?.startsWith("failed to connect to") == true -> {
                            /** url错误 */
                            message = "连接服务器失败, 请检查网络"
                        }
                        e.message?.contains("timeout") == true -> {
                            /** 数据发送、接收超时 */
                            message = "数据传输超时"
                        }
                        else -> {
                            /** 其余未发现超时问题 */
                            message = "连接服务器超时, 请检查网络"
                        }
                    }
                }
                is UnknownHostException -> {
                    message = "解析服务器域名失败, 请检查网络"
                }
                is IOException -> {
                    message = "数据传输异常"
                }
                else -> {
                    // Unrecognized types keep their own message, or a generic unknown-error text
                    // when it is null.
                    message = e.message ?: "未知错误"
                }
            }
        }
    }
}
