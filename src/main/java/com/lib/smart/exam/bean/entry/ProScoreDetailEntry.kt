package com.lib.smart.exam.bean.entry

/**
 * 项目详情页数据
 */
data class ProScoreDetailEntry(
    var num: Int = 0,//数据序号
    var projectCode: String? = "",//项目编号
    var projectName: String = "",//项目名称
    var status: Int? = 0,//项目状态
    var achievement: String? = "",//成绩
    var extraScore: String? = "",//附加分
    var score: String? = "",//分数
    var levelZh: String? = ""//等级
)
