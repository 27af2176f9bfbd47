package com.zensatia.service.net.bean

/** 服务接口统一响应 */
class BaseResponse<T>(
    var succ: Boolean? = null,
    var msg: String? = null,
    var data: T? = null
)
