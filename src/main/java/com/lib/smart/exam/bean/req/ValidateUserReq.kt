package com.lib.smart.exam.bean.req

/**
 * 验证兼职信息
 */
data class ValidateUserReq (
    //客户端唯一标识符
    var deviceUuid : String,
    //人员标识
    var username : String,
    //密码
    var password : String,
    //兼职备用编号
    var planCode : String,
    //用户所使用到的项目
    var projects: Array<String>

    )
