/*
 * Tip dialog built from a CommonDialogEntry. The entry is bound to the layout, its theme color
 * tints the OK button, and its callbacks decide whether a click closes the dialog. The binding is
 * inflated in the constructor, but initDialog must be called to set it as content and attach the
 * listeners. After that, the update methods change the title, content, cancel behavior, cancel
 * callback and Cancel button visibility on the same binding.
 */
package com.zensatia.service.dialog

import android.view.LayoutInflater
import android.view.View
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogCommonTipBinding

class CommonDialog(var mDialogEntry: CommonDialogEntry) : BaseDialog(mDialogEntry.mContext, R.style.XUIDialog_Custom) {

    private val mBinding: DialogCommonTipBinding = DialogCommonTipBinding.inflate(LayoutInflater.from(context))

    override fun getDialogWidthRate(): Float {
        return 0.45f
    }

    fun initDialog() {
        // When isOutTouchCancel is true nothing is set here, so the dialog keeps its default
        // cancel behavior.
        if (!mDialogEntry.isOutTouchCancel){
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        setContentView(mBinding.root)
        initView(mBinding)
    }

    private fun initView(mBinding: DialogCommonTipBinding) {
        mBinding.mEntry = mDialogEntry

        // 确定按钮主题颜色修改
        mBinding.dialogBtnOk.updateThemeColor(mDialogEntry.themeColor)

        // With no cancel callback the dialog closes; with one, it closes only when the callback
        // returns true, so returning false keeps it open.
        mBinding.dialogBtnCancel.setOnClickListener {
            if (mDialogEntry.mCancelCallback == null) {
                dismiss()
            } else {
                if (mDialogEntry.mCancelCallback!!.invoke()) {
                    dismiss()
                }
            }
        }

        // The close icon follows the same rule as the Cancel button.
        mBinding.dialogIvClose.setOnClickListener {
            if (mDialogEntry.mCancelCallback == null) {
                dismiss()
            } else {
                if (mDialogEntry.mCancelCallback!!.invoke()) {
                    dismiss()
                }
            }
        }

        // OK uses the same rule with mSureCallback.
        mBinding.dialogBtnOk.setOnClickListener {
            if (mDialogEntry.mSureCallback == null) {
                dismiss()
            } else {
                if (mDialogEntry.mSureCallback!!.invoke()) {
                    dismiss()
                }
            }
        }
    }

    fun updateContent(content: String) {
        mBinding.dialogTvContent.text = content
    }

    /**
     * One flag sets both outside-touch cancel and back-key cancel.
     */
    fun updateTouchCancel(isTouchCancel: Boolean) {
        setCanceledOnTouchOutside(isTouchCancel)
        setCancelable(isTouchCancel)
    }

    /**
     * The listeners read the callback from the entry at click time, so the new callback applies to
     * the next Cancel or close click.
     */
    fun updateCancelCallback(mCallback: () -> Boolean) {
        mDialogEntry.mCancelCallback = mCallback
    }

    fun updateTitle(mTitle: String) {
        mBinding.dialogTvTitle.text = mTitle
    }

    fun showLoadingView(){
        mBinding.dialogLvLoading.visibility = View.VISIBLE
    }

    fun isShowCancelBtn(isShow: Boolean){
        mBinding.dialogBtnCancel.visibility = if (isShow)View.VISIBLE else View.GONE
    }
}
