package com.zensatia.platform.response.testCloud

/**
 * 体测管理云平台基础返回，code 903 为token过期
 */
data class TestCloudBaseResponse<T>(
    var succ: Boolean,
    var code: Int,
    var msg: String?,
    var data: T?
)
