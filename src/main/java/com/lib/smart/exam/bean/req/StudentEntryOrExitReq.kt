package com.lib.smart.exam.bean.req

//考场入场信息库同步请求参数
//ic，身份证号码，考生号非必填
data class StudentEntryOrExitReq(
    //兼职备用编号
    var planCode: String,

    //考生标识键
    var studentCode: String,

    //IC卡号
    var icCard: String?="",

    //身份证号码
    var identityCard: String?="",

    //考试预约号
    var studentNo: String?="",

    //0：入场
    //1：离场
    var entryOrExit: Int = 0,

    //设备UUID
    var deviceUuid: String=""
)
