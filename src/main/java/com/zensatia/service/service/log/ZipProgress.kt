/*
 * A progress monitor that merges several sequential archive operations, one per source path, into
 * one percentage. It posts every callback on the UI thread. Each finished operation adds 100 to
 * curCompressPercent, and onSuccess fires only once every source has finished.
 */
package com.zensatia.service.service.log

import com.blankj.utilcode.util.ThreadUtils
import com.zensatia.service.callback.log.IZipCallback
import net.lingala.zip4j.progress.ProgressMonitor

/**
 * 进度回调
 * @property fromZipPathList List<String>
 * @property toZipPath String
 * @property mCallback IZipCallback
 * @constructor
 */
class ZipProgress(
    var fromZipPathList: List<String>,
    var toZipPath: String,
    var mCallback: IZipCallback
) : ProgressMonitor() {
    private var curCompressPercent: Int = 0
    private var totalPercent: Int = fromZipPathList.size * 100

    override fun updateWorkCompleted(workCompleted: Long) {
        super.updateWorkCompleted(workCompleted)
        // 更新进度
        ThreadUtils.runOnUiThread {
            // With two sources, the first done and the second at 50, (100 + 50) / 200 × 100 gives
            // 75.
            mCallback.onProgress(((curCompressPercent + percentDone) / totalPercent.toFloat() * 100).toInt())
        }
    }

    override fun endProgressMonitorSuccess() {
        super.endProgressMonitorSuccess()
        curCompressPercent += 100
        if (curCompressPercent >= totalPercent) {
            ThreadUtils.runOnUiThread {
                mCallback.onSuccess(fromZipPathList, toZipPath)
            }
        }
    }

    override fun endProgressMonitorError(e: Throwable?) {
        super.endProgressMonitorError(e)
        ThreadUtils.runOnUiThread {
            mCallback.onError(-3, e?.message ?: "压缩异常")
        }
    }
}
