/*
 * Version-query listener: start, failure message, no newer version, or received version details.
 */
package com.zensatia.service.callback.version

import com.zensatia.service.entry.version.VersionUpgradeInfo

interface IVersionCallback {
    fun onStart()
    fun onError(errorMsg:String)
    fun onNoNewVersion()
    fun onVersionInfo(mVersion: VersionUpgradeInfo)
}
