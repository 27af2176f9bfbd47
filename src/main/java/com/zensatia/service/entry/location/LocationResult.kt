/*
 * Carries one location fix as a mutable data class: a count, coordinates, time, code, accuracy,
 * address parts and a serialized result string for reading other attributes.
 */
package com.zensatia.service.entry.location

/**
 * Latitude and longitude default to 999.0, outside the valid latitude and longitude ranges.
 */
data class LocationResult(
    // 第几次
    var count: Int = 0,
    // 当前位置
    var latitude: Double = 999.0, var longitude: Double = 999.0,
    var altitude: Double = 0.0,

    var time: Long = 0L,
    // 定位结果序列化字符串，用于获取其它属性
    var result: String = "",
    var code: Int = 0,

    var address: String = "",
    var locationType: Int = 0,
    var accuracy: Float = 0f,
    var floor: String = "",

    var country: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",

    var street: String = ""
)
