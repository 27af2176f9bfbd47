package com.zensatia.platform.response.smartSport

/**
 * 智能体测基础返回
 */
data class SmartSportsBaseResponse<T>(
    var success: Boolean,
    var timestamp: Long,
    var code: String?,
    var message: String,
    var exception: String,
    var data: T?,
    var totalRecordSize: Int,
    var hasNext: Boolean

    )
