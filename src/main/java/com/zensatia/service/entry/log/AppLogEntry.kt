/*
 * Holds an app's log settings together with a device id.
 */
package com.zensatia.service.entry.log

import com.zensatia.service.util.DeviceUtils

data class AppLogEntry @JvmOverloads constructor(
    var mAppType: String,
    var mAppThemeColor: Int,
    var mAppDirs: List<String>,
    var mZipPassword: String,
    var mAppHostPath: String = "",
    var mDefaultUploadDirs: List<String> = ArrayList(), //默认上传目录
    var deviceId: String = DeviceUtils.getUniqueDeviceId()
)
