package com.lib.smart.exam.bean.upload

/**
 * Sign-in record for a candidate. Field names become JSON keys under the Gson converter, so
 * renaming one changes the request.
 */
data class AchievementSignUpload(
    var fileUrl: String = "",  // 人证合照url
    var studentCode: String = "", // 考生身份证
    var icCard: String? = "", // ic卡 可为空
    var identityCard: String? = "", // 身份证 可为空
    var studentNo: String? = "", // 考生号
    var planCode: String = "", // 场次编号
    var projectCode: String? = "", // 项目编号
    var signType: Int = 0, // 签到方式
    var deviceUuid: String = ""  // 设备id
)
