package com.zensatia.platform.bean

/**
 * 学生成绩
 **/
data class StudentScore(
    /* 学校名字 */
    val schoolName: String? = "",
    /* 年级 */
    val gradeNumber: String? = "",
    /* 班级 */
    val className: String? = "",
    /* 考号 */
    val examNumber: String,
    /* 学生姓名 */
    val studentName: String,
    /* 性别 */
    val studentSex: String,
    /* 项目代码 */
    val projectCode: String,
    /* 考试计划代码 */
    val planCode: String,
    /* 学生唯一标识 */
    val serialNumber: String = "",
    /* 成绩 */
    val achievement: String,
    /* 单位 */
    val scoreUnit: String? = "",
    /* 成绩开始时间 */
    val startTime: String,
    /* 成绩结束时间 */
    val endTime: String,
    /* 设备唯一id */
    var deviceUUID: String,
    /* 学生唯一id */
    var studentCode: String = "",
    /* 考试计划Code */
    var planId: String? = "",
    /* IC卡号 */
    var icCardNumber: String? = "",
    /* 身份证 */
    var identityNumber: String? = "",
    /* 配对id */
    var slaveId: String = "",
    /* 配对设备列表唯一表示 */
    var slaveNo: String = "",
    //第一次成绩
    val firstAchievement: String,
    /* 第一次状态 */
    val firstExceptionType: Int,
    /* 第一次备注 */
    val firstExceptionReason: String? = "",
    //第二次成绩
    val secondAchievement: String,
    /* 第二次状态 */
    val secondExceptionType: Int,
    /* 第二次备注 */
    val secondExceptionReason: String? = "",
    //第三次成绩
    val thirdAchievement: String,
    /* 第三次状态 */
    val thirdExceptionType: Int,
    /* 第三次备注 */
    val thirdExceptionReason: String? = "",
    //最终成绩
    val finalAchievement: String,
    /* 最终状态 */
    val finalExceptionType: Int,
    /* 最终备注 */
    val finalExceptionReason: String? = ""
)
