package com.zensatia.service.manager.hardware

import com.zensatia.service.entry.hardware.HardwareEntry
import com.zensatia.service.entry.hardware.SlaveEntry
import com.zensatia.service.service.hardware.UploadHardwareUtil

/** 硬件信息管理类 */
object HardwareManager {

    /** 初始化 */
    @JvmStatic
    fun init(mEntry: HardwareEntry) = UploadHardwareUtil.init(mEntry)

    /** 添加从机列表 */
    @JvmStatic
    fun addSalveDeviceList(mEntries: List<SlaveEntry>) = UploadHardwareUtil.addSalveDeviceList(mEntries)

    /** 开始定时上报硬件信息 */
    @JvmStatic
    fun startUploadHardwareInfo() = UploadHardwareUtil.startUploadHardwareInfo()

    /** 停止上报硬件信息 */
    @JvmStatic
    fun stopUploadHardwareInfo() = UploadHardwareUtil.stopUploadHardwareInfo()
}
