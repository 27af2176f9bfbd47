/*
 * Builds the JSON body for fetching student records page by page. The constructor copies its
 * arguments into fields, most of them inherited from BaseRequest. toJson then gathers device
 * details, a sign code derived from planCode, a timestamp and the paging values into a map, which
 * Gson serialises. Build values and the clock are read afresh on every toJson call, so two calls
 * give different timestamps.
 */
package com.zensatia.platform.request.jkkc

import android.os.Build
import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.util.EncryptionUtil
import com.google.gson.Gson

/**
 * 同步学生信息 请求
 *
 * @param planCode 方案编号
 * @param projectCode 项目编号
 * @param deviceId 设备ID
 * @param deviceMac 手机设备 mac
 * @param appVersion App版本号
 * @param pageSize 一次获取的学生信息
 */
class JKKCSyncStudentRequest(planCode: String, projectCode: String, deviceId: String, deviceMac: String, appVersion: String, pageSize: Int = NUM_DEFAULT_SIZE) : BaseRequest() {
    private var deviceMac: String? = ""
    private var appVersion = ""

    init {
        this.planCode = planCode
        this.projectCode = projectCode
        this.deviceId = deviceId
        this.deviceMac = deviceMac
        this.appVersion = appVersion
        this.pageSize = pageSize
    }

    fun toJson(): String {
        val param = mutableMapOf<String, Any>()
        param["androidVersion"] = Build.VERSION.RELEASE
        param["appId"] = "APP_ID_PLACEHOLDER"
        param["appMac"] = deviceMac ?: ""
        param["appVersion"] = appVersion
        // The sign code is computed from planCode alone through EncryptionUtil, so it changes only
        // when planCode does.
        param["checkSignCode"] = EncryptionUtil.encrypt(planCode, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER")
        param["deviceId"] = deviceId
        param["firmwareVersion"] = Build.MODEL
        param["osModel"] = "android"
        param["type"] = "red"
        param["partnerDeviceId"] = planCode
        param["timestamp"] = System.currentTimeMillis()
        // The !! throws if projectCode was set to null after construction.
        param["projectNumber"] = projectCode!!
        // pageNo is inherited and is not set by this class, so it keeps whatever value the
        // instance currently holds.
        param["pageNo"] = pageNo
        param["pageSize"] = pageSize

        val gson = Gson()
        return gson.toJson(param)
    }

}
