package com.zensatia.platform.result.smartSport

/**
 * desc:智慧体育平台 同步学生信息 返回结果
 */
data class SmartSportsSyncStudentResult<T>(
    var records: List<T>?,
    var pageNum: Int,
    var pageSize: Int,
    var total:Int)
