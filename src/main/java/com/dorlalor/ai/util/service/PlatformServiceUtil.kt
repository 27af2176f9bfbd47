/*
 * Sets up four platform service managers in a fixed order: version update, log collection,
 * hardware, then the environment flag. Each manager gets its settings through its own entry
 * object, and all of them share one theme color resource.
 */
package com.dorlalor.ai.util.service

import com.zensatia.service.entry.hardware.HardwareEntry
import com.zensatia.service.entry.log.AppLogEntry
import com.zensatia.service.entry.version.VersionEntry
import com.zensatia.service.manager.hardware.HardwareManager
import com.zensatia.service.manager.log.LogManager
import com.zensatia.service.manager.platform.PlatformManager
import com.zensatia.service.manager.version.VersionManager
import com.dorlalor.ai.R
import me.goldze.mvvmhabit.core.Constant

object PlatformServiceUtil {

    /**
     * Keeps no state of its own. The log entry lists four directories under Constant.DIR, but only
     * the DB and LOG directories are in the default upload set. The environment is set to
     * non-debug last.
     */
    @JvmStatic
    fun initServiceManager() {
        // 初始化版本更新管理服务
        VersionManager.init(
            VersionEntry("YOUR_APP_KEY", R.color.base_themeBgColor, "/storage/emulated/0/Download/")
        )

        // 初始化日志管理服务
        LogManager.init(
            AppLogEntry(
                mAppType = "YOUR_APP_KEY",
                mAppThemeColor = R.color.base_themeBgColor,
                mAppDirs = mutableListOf(Constant.LOG, Constant.DB, Constant.TXT, Constant.CRASH),
                mZipPassword = "ETE_KEY_FAST_RUN",
                mAppHostPath = Constant.DIR,
                mDefaultUploadDirs = mutableListOf(Constant.DB, Constant.LOG)
            )
        )

        // 初始化硬件管理服务
        HardwareManager.init(
            HardwareEntry(R.color.base_themeBgColor, Constant.DB)
        )

        // 设置环境
        PlatformManager.setIsDebug(false)

    }
}
