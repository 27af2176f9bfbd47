/*
 * Builds the parameters for a score upload call: the constructor copies the caller's values into
 * this object and its BaseRequest fields, then getParam() combines them with the Android release
 * and device model, read from Build each time it runs. The token is kept as a public field for the
 * caller and is not placed in the map.
 */
package com.zensatia.platform.request.testCloud

import android.os.Build
import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest

/**
 * @Description 上传成绩请求参数
 */
class TestCloudUploadScoreRequest(
    token: String,
    planCode: String,
    projectCode: String,
    deviceId: String,
    deviceMac: String,
    appVersion: String,
    pageSize: Int = NUM_DEFAULT_SIZE

) : BaseRequest() {
    private var deviceMac: String? = "" // mac地址
    private var appVersion: String = "" // 设备应用版本号
    var token: String = ""

    init {
        this.token = token
        this.planCode = planCode
        this.projectCode = projectCode
        this.deviceId = deviceId
        this.deviceMac = deviceMac
        this.appVersion = appVersion
        this.pageSize = pageSize
    }

    fun getParam() = mutableMapOf<String, Any>().apply {
        put("androidVersion", Build.VERSION.RELEASE) // Android 系统版本
        put("appId", "1002") // 应用id
        put("appMac", deviceMac ?: "") // mac地址
        put("appVersion", appVersion) // 设备应用版本号
        put("deviceId", deviceId) // 设备id
        put("firmwareVersion", Build.MODEL) // 设备型号
        put("planCode", planCode) // 方案编码
        // The !! throws if projectCode was set to null after construction; pageNo is the inherited
        // value and is not set here.
        put("projectCode", projectCode!!) // 项目编码
        put("pageNo", pageNo)
        put("pageSize", pageSize)
    }
}
