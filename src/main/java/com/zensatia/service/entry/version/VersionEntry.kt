package com.zensatia.service.entry.version

/**
 * 版本升级配置：应用类型（查询版本用）、主题颜色、APK下载目录、是否静默安装
 */
data class VersionEntry @JvmOverloads constructor(
    var mAppType: String,
    var mAppThemeColor: Int,
    var mAppPathDir: String,
    var isSilentInstall: Boolean = false
)
