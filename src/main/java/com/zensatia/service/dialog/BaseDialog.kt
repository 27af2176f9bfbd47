/*
 * Base for dialogs that sets the window width from a fraction given by the subclass and checks the
 * host Activity before showing or dismissing. show turns window focus off, shows the dialog,
 * applies full screen if asked, and only then turns focus back on. A context that is not an
 * Activity counts as finished, so such a dialog is never shown and its dismiss only logs.
 */
package com.zensatia.service.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.app.AppCompatDialog
import com.zensatia.service.util.ServiceUtil
import com.zensatia.service.util.log.EteLog

/**
 * @describe : 弹窗基类
 */
abstract class BaseDialog(private val mContext: Context, mStyle: Int) : AppCompatDialog(mContext, mStyle) {

    open fun isFullScreen():Boolean {
        return true
    }

    abstract fun getDialogWidthRate(): Float

    override fun onStart() {
        super.onStart()
        // The width comes from ServiceUtil using the subclass rate, e.g. 0.45 for CommonDialog;
        // the height keeps the value it already has.
        val width = ServiceUtil.getDialogWidth(getDialogWidthRate())
        window?.let {
            val params = it.attributes
            params.width = width
            params.height = params.height
            it.attributes = params
            // An empty BitmapDrawable replaces the background the theme gives the window.
            it.setBackgroundDrawable(BitmapDrawable())
        }
    }


    override fun show() {
        if (!isFinished()){
            // Full screen is applied while focus is still off, and focus is restored only after
            // it.
            ServiceUtil.disableFocus(window)
            super.show()
            if (isFullScreen()){
                ServiceUtil.fullScreen(window)
            }
            ServiceUtil.enableFocus(window)
        }else{
            EteLog.d(BaseDialog::class.simpleName,"Activity已经结束")
        }
    }

    override fun dismiss() {
        // Dismissing after the Activity has been destroyed is skipped and only logged, so the call does
        // nothing.
        if (mContext !is Activity || mContext.isDestroyed){
            EteLog.d(BaseDialog::class.simpleName,"Activity已经结束")
        }else{
            super.dismiss()
        }
    }

    // 非Activity的上下文同样视为已结束
    private fun isFinished() : Boolean {
        if (mContext is Activity) {
            val activity = mContext
            return if (activity.isFinishing || activity.isDestroyed) {
                true
            } else false
        }
        return true
    }
}
