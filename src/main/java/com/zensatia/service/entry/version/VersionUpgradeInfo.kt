package com.zensatia.service.entry.version

/**
 * 服务器返回的最新版本信息；url为加密的下载链接，releaseType："1"强制，"2"强提醒，"3"可选
 */
data class VersionUpgradeInfo(
    var version: String? = null,
    var url: String? = null,
    var fileMd5: String? = null,
    var releaseType: String? = null,
    var updateInfo: String? = null
)
