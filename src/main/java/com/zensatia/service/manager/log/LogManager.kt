package com.zensatia.service.manager.log

import com.zensatia.service.entry.log.AppLogEntry
import com.zensatia.service.service.log.UploadLogUtil

/** 日志管理类 */
object LogManager {

    /** 初始化 */
    @JvmStatic
    fun init(mEntry: AppLogEntry) = UploadLogUtil.init(mEntry)

    /** 上报App日志 */
    @JvmStatic
    fun uploadAppLogFile() = UploadLogUtil.uploadAppLogFile(false)

    /** 选择目录后上报App日志 */
    @JvmStatic
    fun chooseDirUploadAppLog() = UploadLogUtil.uploadAppLogFile(true)

    /** 上报系统日志 */
    @JvmStatic
    fun uploadSystemLog() = UploadLogUtil.uploadSystemLog()

    /** 删除本地App日志压缩包 */
    @JvmStatic
    @JvmOverloads
    fun deleteAppZipLogFile(isToastDelete: Boolean = false) = UploadLogUtil.deleteAppZipLogFile(isToastDelete)
}
