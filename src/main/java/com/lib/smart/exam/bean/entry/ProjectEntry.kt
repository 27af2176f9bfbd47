package com.lib.smart.exam.bean.entry

/**
 * 项目别表
 *
 */
data class ProjectEntry(
    var name:String? = "",
    var code:String? = ""
)
