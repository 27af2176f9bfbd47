package com.lib.base.dialog

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils

class MiniDialog(var mContext: Context?,
    var isOutTimeCancel: Boolean = false,
    var outTime: Int = 60){

    private var mDialog: MyDialog? = null

    private var timeoutToken = 0


    fun showDialog(title: Int) {
        showDialog(mContext?.getString(title))
    }

    fun showDialog(title: String? = "") {
        // The dialog is built once; later calls reuse it and only update the message.
        if (mDialog == null && mContext != null)
            mDialog = MyDialog(mContext!!, title)
        mDialog?.also {
            if (!it.isLoading) it.show()
        }
        mDialog?.updateMessage(title)
        val token = ++timeoutToken
        if (isOutTimeCancel) {
            // Each call schedules its own timeout, e.g. outTime 60 dismisses after 60000 ms;
            // only the timeout from the latest call takes effect.
            ThreadUtils.runOnUiThreadDelayed({
                if (token == timeoutToken && mDialog != null) dismissDialog()
            }, 1000L * outTime)
        }
    }

    /**
     * 这里手动执行 隐藏  是为了 真正reset 到对话框初始状态
     *
     * 1. reset 就是 将对话框 置空
     * 2. 取消对话框
     */
    fun dismissDialog() {
        // Dismiss is skipped once the host Activity is destroyed, but the reset below always runs.
        if (mContext != null && (mContext as? Activity)?.isDestroyed != true) mDialog?.run {
            dismiss()
        }
        // Clearing mContext means later showDialog calls do nothing until mContext is set again.
        mDialog = null
        mContext = null
    }

    /**
     * 返回 当前宿主 是否销毁
     */
    fun isDestroy(): Boolean {
        return if (mContext == null) {
            true
        } else if (mContext is Activity) {
            (mContext as Activity).run {
                // True when the Activity is destroyed or finishing.
                return !((!isDestroyed) && !isFinishing)
            }
        } else {
            false
        }
    }

    companion object {

        @JvmStatic
        fun getMiniDialog(mContext: Context,
                          isOutTimeCancel: Boolean = false,
                          outTime: Int = 60): MiniDialog =
            MiniDialog(mContext, isOutTimeCancel, outTime)
    }
}
