/*
 * Base upload listener whose start and error hooks only write debug logs under the HardwareManager
 * tag, so subclasses must still supply onFinish.
 */
package com.zensatia.service.callback.hardware

import com.zensatia.service.util.log.EteLog

/**
 * desc:上传回调
 */
abstract class UploadCallback : IUploadCallback {

    override fun onStart() {
        EteLog.d("HardwareManager", "开始上传硬件信息")
    }

    override fun onError(msg: String) {
        EteLog.d("HardwareManager", "上传硬件信息错误msg:[$msg]")
    }
}
