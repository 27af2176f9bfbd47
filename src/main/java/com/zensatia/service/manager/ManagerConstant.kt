package com.zensatia.service.manager

import com.blankj.utilcode.util.NetworkUtils

/** 服务常量 */
object ManagerConstant {

    /** 硬件信息未上报（已上报为1） */
    const val HARDWARE_UNLOADED = 0

    /** 移动网络（上传日志前提醒流量） */
    @JvmField
    val NETWORK_CELLULARS = listOf(
        NetworkUtils.NetworkType.NETWORK_2G, NetworkUtils.NetworkType.NETWORK_3G,
        NetworkUtils.NetworkType.NETWORK_4G, NetworkUtils.NetworkType.NETWORK_5G
    )

    /** 定位状态码 */
    @JvmField
    val ERROR_CODE = mapOf(
        0 to "定位成功",
        -1 to "定位未初始化",
        -2 to "定位权限未授予",
        -3 to "高德地图key为空",
        -5 to "定位功能未开启",
        -6 to "GPS定位不可用"
    )
}
