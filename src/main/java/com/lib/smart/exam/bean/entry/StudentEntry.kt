package com.lib.smart.exam.bean.entry

/**
 * sex and project have no defaults, so every construction must pass them; nullable text fields
 * start as empty strings, not null.
 */
data class StudentEntry(
    //学号
    var studentNo: String? = "",
    //学校名称
    var schoolName: String = "",
    //年级编码
    var gradeCode: String = "",
    //年级名称
    var gradeName: String = "",
    //班级名称
    var classesName: String = "",
    //班级代码
    var classesCode: String = "",
    //姓名
    var studentName: String = "",
    //性别
    var sex: Int,
    //生日
    var birthday: String? = "",
    //民族名称
    var nationName: String? = "",
    //民族代码
    var nationCode: String? = "",
    //考生号
    var studentCode: String = "",
    //ic卡号
    var icCard: String? = "",
    //身份证号
    var identityCard: String? = "",
    //照片
    var portraitUrl: String = "",
    //项目代码
    var planCode: String = "",
    //项目列表
    var project: List<ProjectEntry>?
)
