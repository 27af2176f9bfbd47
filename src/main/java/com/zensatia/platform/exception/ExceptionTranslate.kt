/*
 * Maps any throwable from a platform request to an HttpResponseException that keeps the original
 * as its cause and carries a Chinese message fit for display. HTTP errors get a message for each
 * listed status code, and parse, connection, certificate, timeout, DNS and other I/O failures get
 * a message for their category. Anything else keeps its own message.
 */
package com.zensatia.platform.exception

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * @Description http异常转换对象
 */
object ExceptionTranslate {
    /**
     * 操作未授权
     */
    private const val UNAUTHORIZED = 401

    /**
     * 请求禁止
     */
    private const val FORBIDDEN = 403

    /**
     * 资源无效
     */
    private const val NOT_FOUND = 404

    /**
     * 服务器执行超时
     */
    private const val REQUEST_TIMEOUT = 408

    /**
     * 服务器内部错误
     */
    private const val INTERNAL_SERVER_ERROR = 500

    /**
     * 服务器不可用
     */
    private const val SERVICE_UNAVAILABLE = 503

    /**
     * 转换异常或错误
     * @param e 异常
     * @return 返回自定义异常
     */
    @JvmStatic
    fun translateException(e: Throwable): HttpResponseException {
        // The message is lateinit, so every branch below must assign it, or reading it later
        // throws.
        val ex = HttpResponseException(e)
        // Branches are checked top-down, and ConnectException, SSLException,
        // SocketTimeoutException and UnknownHostException are all IOException subclasses. If the
        // IOException branch were moved above them, their own messages would never be used.
        when (e) {
            is HttpException -> when (e.code()) {
                // For example, a 401 becomes "操作未授权", while a status that is not listed, such as
                // 502, falls to "网络错误".
                UNAUTHORIZED -> ex.message = "操作未授权"
                FORBIDDEN -> ex.message = "请求被拒绝"
                NOT_FOUND -> ex.message = "资源或接口不存在"
                REQUEST_TIMEOUT -> ex.message = "服务器执行超时"
                INTERNAL_SERVER_ERROR -> ex.message = "服务器内部错误"
                SERVICE_UNAVAILABLE -> ex.message = "服务器不可用"
                else -> ex.message = "网络错误"
            }

            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> ex.message = " 解析平台数据失败"

            is ConnectException -> ex.message = "连接服务器失败, 请检查网络"

            is SSLException -> ex.message = "证书验证失败"

            is ConnectTimeoutException -> ex.message = "连接服务器超时"

            is SocketTimeoutException -> {
                // e.message may be null, and "== true" turns null into false, so an exception
                // without a message ends in the last branch.
                if (e.message?.startsWith("failed to connect to") == true) {
                    ex.message = "连接服务器失败, 请检查网络"
                } else if (e.message?.contains("timeout") == true) {
                    // For example, a message of "Read timed out" contains no "timeout", so it gets
                    // the last branch instead of this one.
                    ex.message = "数据传输超时"
                } else {
                    ex.message = "连接服务器超时, 请检查网络"
                }
            }

            is UnknownHostException -> ex.message = "解析服务器域名失败, 请检查网络"

            is IOException -> ex.message = "数据传输异常"

            else -> ex.message = e.message ?: "未知错误"
        }
        return ex
    }
}
