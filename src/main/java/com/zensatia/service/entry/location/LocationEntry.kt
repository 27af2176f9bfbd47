package com.zensatia.service.entry.location

data class LocationEntry @JvmOverloads constructor(
    var geoKey: String = "",

    var locationType: LocationType = LocationType.TYPE_ANDROID_API,
    // 定时时长 s
    var interval: Int = 30,
    // 定位模式 true - 定时，false - 瞬时
    var isInterval: Boolean = false,

    var maxLocationCount: Int = 60,
    // 严格超时 s
    var timeout: Int = 30,
    // 定位监听自动注销时长 s
    var expiration: Int = 3600,

    var isDetailInfo: Boolean = true,

    var mCallback: ((LocationResult) -> Unit)? = null
)
