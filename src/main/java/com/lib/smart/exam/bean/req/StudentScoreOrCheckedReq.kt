package com.lib.smart.exam.bean.req

/**
 * 考生成绩同步请求参数
 */
data class StudentScoreOrCheckedReq (
    //兼职备用编号
    var planCode: String,
    //考生标识键
    var studentCode : String,

    //IC卡号
    //非必填
    var icCard: String?="",
    //身份证号码
    //非必填
    var identityCard: String?="",
    //考试预约号
    //非必填
    var studentNo: String?="",


    //设备UUID
    var deviceUuid : String? = ""

    )
