/*
 * Carries device and plan details for uploading student scores. The constructor copies its
 * arguments into its own and inherited fields, and param rebuilds a map on every read. The map has
 * the same keys as the JKKC student-sync body, minus paging: pageSize is stored but never added,
 * and no JSON is produced here.
 */
package com.zensatia.platform.request.jkkc

import android.os.Build
import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.util.EncryptionUtil

/**
 * 上传学生成绩 请求
 *
 * @param planCode 方案编号
 * @param projectCode 项目编号
 * @param deviceId 设备ID
 * @param deviceMac 手机设备 mac
 * @param appVersion App版本号
 * @param pageSize 一次获取的学生信息
 */
class JKKCUploadScoreRequest(planCode: String, projectCode: String, deviceId: String, deviceMac: String, appVersion: String, pageSize: Int = NUM_DEFAULT_SIZE) : BaseRequest() {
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

    /**
     * A new mutable map is returned on each read, so entries added by a caller do not carry over
     * to later reads.
     */
    val param: MutableMap<String, Any>
        get() {
            val param = mutableMapOf<String, Any>()
            param["androidVersion"] = Build.VERSION.RELEASE
            param["appId"] = "APP_ID_PLACEHOLDER"
            param["appMac"] = deviceMac ?: ""
            param["appVersion"] = appVersion
            param["checkSignCode"] = EncryptionUtil.encrypt(planCode, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER")
            param["deviceId"] = deviceId
            param["firmwareVersion"] = Build.MODEL
            param["osModel"] = "android"
            param["type"] = "red"
            param["partnerDeviceId"] = planCode
            // The timestamp is taken when param is read, not when the request is built.
            param["timestamp"] = System.currentTimeMillis()
            // Throws if projectCode was set to null after construction.
            param["projectNumber"] = projectCode!!
            return param
        }

}
