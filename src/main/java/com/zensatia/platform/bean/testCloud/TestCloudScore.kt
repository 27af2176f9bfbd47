package com.zensatia.platform.bean.testCloud

/**
 * 成绩
 */
data class TestCloudScore(
    val serialNumber: String?,
    val planCode: String,
    val projectCode: String,
    val examNumber: String,
    val studentCode: String,
    val achievement: String,
    val startTime: String,
    val endTime: String,
    val slaveUuid: String,
    val slaveNumber: String, //从机原始编号
    val firstAchievement: String,
    val firstExceptionType: Int,
    val firstExceptionReason: String,
    val secondAchievement: String,
    val secondExceptionType: Int,
    val secondExceptionReason: String,
    val thirdAchievement: String,
    val thirdExceptionType: Int,
    val thirdExceptionReason: String,
    val finalAchievement: String,
    val finalExceptionType: Int,
    val finalExceptionReason: String,
    var errorMessage: String? = "", //错误信息
    var fraction: String? = ""
)
