/*
 * Wraps a nullable payload of type T with a success flag, code and message.
 */
package com.lib.smart.exam.bean.response

data class BaseResponse<T>(
    var success: Boolean,
    var timestamp: Long,
    var code: String?,
    var message: String?,
    var exception: String? = "",
    var totalRecordSize: String? = "",
    var hasNext: String? = "",
    var data: T?
)
