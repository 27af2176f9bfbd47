/*
 * Small loading dialog that shows a tip text at a width rate of 0.15. Its layout is inflated and
 * set as content in the constructor, so it can be shown right away. The two factories build it
 * from a string resource or from a plain string.
 */
package com.zensatia.service.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogMiniLoadingBinding

class MiniLoadingDialog(mContext: Context, var mTip: String) : BaseDialog(mContext, R.style.XUIDialog_Custom) {

    init {
        val binding = DialogMiniLoadingBinding.inflate(LayoutInflater.from(context))
        // The tip is set only here, so changing mTip after construction does not update the text
        // shown.
        binding.dialogTvTip.text = mTip
        setContentView(binding.root)
    }

    override fun getDialogWidthRate(): Float {
        return 0.15f
    }

    companion object {
        @JvmStatic
        fun getMiniDialog(mContext: Context, @StringRes mTip: Int): MiniLoadingDialog {
            // The resource is resolved through the given context before the dialog is built.
            return MiniLoadingDialog(mContext, mContext.getString(mTip))
        }

        @JvmStatic
        fun getMiniDialog(mContext: Context, mTip: String): MiniLoadingDialog {
            return MiniLoadingDialog(mContext, mTip)
        }
    }
}
