/*
 * Mutable record of one student's result for a project under a plan: three attempt values, a final
 * value, unit, device and slave identifiers, start and end times and an error message.
 */
package com.lib.smart.exam.bean.entry

/**
 * Every property defaults to an empty string, and equality and copy cover all eighteen.
 */
data class ScoreEntry(
    var identityCard: String? = "",  //身份证号
    var icCard: String? = "",
    var studentNo: String? = "",
    var studentCode: String = "",
    var studentName: String? = "",
    var planCode: String = "",
    var projectCode: String = "",
    var firstAchievement: String? = "",
    var secondAchievement: String? = "",
    var thirdAchievement: String? = "",
    var finalAchievement: String? = "",
    var unit: String = "",
    var deviceUuid: String = "",
    var slaveUuid: String = "",
    var slaveNumber: String = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var errorMsg: String? = ""
)
