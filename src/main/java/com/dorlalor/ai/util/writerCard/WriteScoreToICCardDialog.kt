/*
 * Shows the score-writing screen as a centred dialog whose layout is bound to the given
 * WriterHelper, which supplies the lists and status text. It closes with back but not by tapping
 * outside, and its window is sized from the screen after the content is set.
 */
package com.dorlalor.ai.util.writerCard

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogWriteScoreToIcBinding
import com.xuexiang.xui.utils.DensityUtils

class WriteScoreToICCardDialog(var mContext: Context, var helper: WriterHelper) :
    AppCompatDialog(mContext, R.style.KCornerDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mDataBinding = DialogWriteScoreToIcBinding.inflate(LayoutInflater.from(mContext))
        mDataBinding.helper = helper

        setContentView(mDataBinding.root)

        setCanceledOnTouchOutside(false)
        setCancelable(true)

        val window: Window? = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        // The window is resized to leave margins of 140dp across and 50dp down. Example: on a
        // 1920×1080 px screen with density 2, it is 1920−280=1640 px wide and 1080−100=980 px
        // tall.
        lp?.width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 140f)
        lp?.height = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(context, 50f)
        window?.attributes = lp
    }

}
