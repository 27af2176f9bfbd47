package com.lib.smart.exam.bean.req

/**
 * 考场管理库同步请求参数
 */
data class StudentInfoReq (
    //兼职备用编号
    var planCode: String,
    //科目车型
    var projectCode : String? = "",

    //页码，默认1
    var pageNo : Int = 1,
    //页码大小，默认1000
    var pageSize : Int = 1000,

    //deviceUuid唯一性编号
    var deviceUuid : String = ""

    )
