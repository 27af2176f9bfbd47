/*
 * Shared request fields with non-null defaults except projectCode. pageNo and pageNum are separate
 * counters both starting at NUM_ONE, so setting one leaves the other unchanged.
 */
package com.zensatia.platform.request

import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.const_.Constant.NUM_ONE

/**
 * 请求基类：各平台请求共用的计划、项目、设备及分页参数
 */
open class BaseRequest {
    var planCode: String = ""                   //考试计划编码
    var projectCode: String? = ""               //项目编码
    var deviceId: String = ""                   //设备ID
    var pageNo: Int = NUM_ONE                   //页码（同步学生）
    var pageNum: Int = NUM_ONE                  //页码（评分标准）
    var pageSize: Int = NUM_DEFAULT_SIZE        //每页数量
}
