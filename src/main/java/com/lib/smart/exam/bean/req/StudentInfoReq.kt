package com.lib.smart.exam.bean.req

import com.lib.smart.exam.NUM_DEFAULT_SIZE
import com.lib.smart.exam.NUM_ONE

/**
 * 考场管理库同步请求参数
 */
data class StudentInfoReq (
    //兼职备用编号
    var planCode: String,
    //科目车型
    var projectCode : String? = "",

    //页码，默认1
    var pageNo : Int = NUM_ONE,
    //页码大小，默认1000
    var pageSize : Int = NUM_DEFAULT_SIZE,

    //deviceUuid唯一性编号
    var deviceUuid : String = ""

    )
