package com.dorlalor.byyj.entity

/**
 * @Description 身份证模块OUT实体类
 */

data class IDCardInfo(
    var name: String = "",
    var sex: String = "",
    var idCardNo: String = "",
    var birthday: String = ""
)
