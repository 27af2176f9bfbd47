/*
 * Decides from stored settings whether scores should be written to an IC card and, if so, hands
 * the score and student lists to a WriterHelper once the RFID reader reports that it is
 * initialized. The public entry resets a shared retry counter. The retry routine then starts
 * reader initialization on an IO coroutine and re-checks on the UI thread every 3000 ms, giving up
 * with a toast after five attempts. The helper is created lazily and kept until clearWriterIcCard
 * drops it and resets the counter.
 */
package com.dorlalor.ai.util.writerCard

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.dorlalor.ai.rfid.RFIDManager
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WriterIcCardUtils {
    // 自动重试计数
    private var mRetryCount = 0

    private var mWriterHelper: WriterHelper? = null

    @JvmStatic
    fun startFindCardWriterData(
        mContext: Context,
        scoreItems: List<Score>,
        studentItems: List<Student>
    ) {
        // Resetting here gives every new request the full five attempts, even if an earlier
        // request used them up.
        mRetryCount = 0
        startFindCardWriterDataRetry(
            mContext,
            scoreItems,
            studentItems
        )
    }

    private fun startFindCardWriterDataRetry(
        mContext: Context,
        scoreItems: List<Score>,
        studentItems: List<Student>
    ) {
        if (!isShowWriterToIcCard()) {
            return
        }

        if (!isInitRFIDManager()) {
            // Counts 0 through 4 each trigger an init attempt and a re-check 3000 ms later, so the
            // failure toast appears on the sixth check, about 15 seconds after the first call.
            if (mRetryCount < 5) {
                initRFIDManager()
                mRetryCount ++
                ThreadUtils.runOnUiThreadDelayed({
                    startFindCardWriterDataRetry(mContext, scoreItems, studentItems)
                }, 3000)
            } else {
                ToastUtils.showShort("成绩写入IC卡功能，初始化失败")
            }

            return
        }

        if (mWriterHelper == null) {
            mWriterHelper = WriterHelper()
        }
        // initHelper runs on every successful pass, so a reused helper still receives the latest
        // lists.
        mWriterHelper?.initHelper(
            mContext,
            scoreItems,
            studentItems
        )
    }

    @JvmStatic
    private fun isShowWriterToIcCard(): Boolean {
        // 实时上传的时候，不用写入成绩到卡内容
        if (SpUtils.getIsRealTimeUpload()) {
            LogUtil.writeOperation("开启实时上传，无需寻卡写入成绩")
            return false
        }
        // 未开启卡内容，不需要显示
        if (SpUtils.getTypeCard() != "卡内容") {
            LogUtil.writeOperation("未开启卡内容，无需寻卡写入成绩")
            return false
        }

        if (!SpUtils.getIsWriterScoreToIcCard()) {
            LogUtil.writeOperation("未开启成绩写入ICCard，无需寻卡写入成绩")
            return false
        }

        return true
    }

    @JvmStatic
    fun isInitRFIDManager(): Boolean {
        return RFIDManager.getInstance().isInit
    }

    @JvmStatic
    fun initRFIDManager() {
        // The settings check is repeated inside the coroutine, and the call returns before init
        // completes, which is why the caller polls isInit instead of waiting.
        CoroutineScope(Dispatchers.IO).launch {
            if (isShowWriterToIcCard() && !RFIDManager.getInstance().isInit) {
                RFIDManager.getInstance().init()
            } else {
                XLog.e("RFIDManager 已经初始化或未开启成绩写入IC卡功能")
            }
        }
    }

    @JvmStatic
    fun clearWriterIcCard() {
        mRetryCount = 0
        mWriterHelper?.removeHelper()
        // Dropping the reference makes the next start build a fresh WriterHelper.
        mWriterHelper = null
    }
}
