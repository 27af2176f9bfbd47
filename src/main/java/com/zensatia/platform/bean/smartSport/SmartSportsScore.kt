/*
 * Holds one student's score record for a sports test: identity, plan, project and device fields,
 * then three attempts plus a final result, each with an achievement string, an exception type code
 * and an exception reason.
 */
package com.zensatia.platform.bean.smartSport

/**
 * Callers must pass all twelve attempt fields, which have no defaults and are read-only. The other
 * fields are mutable and default to empty strings, and only serialNumber is non-null.
 */
data class SmartSportsScore(
    var serialNumber: String = "",
    var identityCard: String? = "",
    var icCard: String? = "",
    var studentCode: String? = "",
    var studentName: String? = "",
    var planCode: String? = "",
    var projectCode: String? = "",
    var unit: String? = "",
    var deviceUuid: String? = "",
    var slaveUuid: String? = "",
    var slaveNumber: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var errorMsg: String? = "",
    val firstAchievement: String,
    val firstExceptionType: Int, //异常类型
    val firstExceptionReason: String,//异常原因
    val secondAchievement: String,
    val secondExceptionType: Int,
    val secondExceptionReason: String,
    val thirdAchievement: String,
    val thirdExceptionType: Int,
    val thirdExceptionReason: String,
    val finalAchievement: String,
    val finalExceptionType: Int,
    val finalExceptionReason: String
)
