/*
 * Generic wrapper: success starts false, message and result null until filled.
 */
package com.zensatia.platform.response.jkkc

/**
 * 合作渠道基础返回
 */
open class JKKCBaseResponse<T> {
    var success: Boolean = false
    var message: String? = null
    var result: T? = null
}
