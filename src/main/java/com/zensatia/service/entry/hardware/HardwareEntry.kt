/*
 * Holds a theme color resource, a database path and a device id; the default id is fetched again
 * for each construction that omits it.
 */
package com.zensatia.service.entry.hardware

import com.zensatia.service.service.R
import com.zensatia.service.util.DeviceUtils

data class HardwareEntry @JvmOverloads constructor(
    var mThemeColor: Int = R.color.color_3F73ED,
    var mDBPath: String,
    var deviceId: String = DeviceUtils.getUniqueDeviceId(),
)
