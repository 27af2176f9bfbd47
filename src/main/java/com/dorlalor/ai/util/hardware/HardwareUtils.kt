/*
 * Hands the vest list stored in MMKV to HardwareManager as slave devices, and starts or stops its
 * hardware-info upload. Starting runs addHardwareInfo first. That method maps each stored item to
 * a SlaveEntry on an IO thread and passes the list on only when it is non-empty. The upload itself
 * then starts on the UI thread 2000 ms later.
 */
package com.dorlalor.ai.util.hardware

import com.blankj.utilcode.util.ThreadUtils
import com.zensatia.service.entry.hardware.ConnectType
import com.zensatia.service.entry.hardware.SlaveEntry
import com.zensatia.service.manager.hardware.HardwareManager
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.util.ThreadTaskUtil

object HardwareUtils {
    private const val BX_NAME = "背心号"

    //外设管理上传硬件信息
    private const val isUpload = true

    @JvmStatic
    fun uploadHardwareInfo(isStart: Boolean) {
        if (!isUpload) return
        if (isStart) {
            start()
        } else {
            stop()
        }
    }

    /**
     * 开始硬件管理的一些操作
     */
    @JvmStatic
    private fun start() {
        addHardwareInfo()
        // Nothing waits for the IO task to finish, so this delay is the only thing ordering the
        // device list ahead of the upload.
        ThreadUtils.runOnUiThreadDelayed({ HardwareManager.startUploadHardwareInfo() }, 2000)
    }

    @JvmStatic
    private fun stop() {
        HardwareManager.stopUploadHardwareInfo()
    }

    /**
     * 添加硬件信息
     */
    @JvmStatic
    fun addHardwareInfo() {
        if (!isUpload) return
        ThreadTaskUtil.executeByIo({
            MMKVUtil.getBeixinList().map {
                SlaveEntry(it.biaoqian.get() ?: "", BX_NAME, "", "", ConnectType.CONNECT_OTHER)
            }
        }, {
            if (it.isNotEmpty()) {
                EteLog.d("HardwareManager", "添加硬件信息mSlaveEntries:[$it]")
                HardwareManager.addSalveDeviceList(it)
            }
        })

    }
}
