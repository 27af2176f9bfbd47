/*
 * Asks for a required text, prefilled with the given content, and passes it to mCallback when OK
 * is pressed. initDialog must run before the dialog is shown. Touching outside the dialog and the
 * back key cannot cancel it, so only the close, cancel or OK buttons end it. Empty input shows a
 * toast and keeps the dialog open.
 */
package com.zensatia.service.dialog.log

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.dialog.BaseDialog
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogInputDesQuestionBinding

class InputDescriptionDialog(
    mContext: Context,
    var mThemeColor: Int,
    var mCallback: (String) -> Unit
) : BaseDialog(mContext, R.style.XUIDialog_Custom) {

    private val mBinding = DialogInputDesQuestionBinding.inflate(LayoutInflater.from(context))

    fun initDialog(
        inputContent: String
    ) {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        setContentView(mBinding.root)

        mBinding.dialogBtnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.dialogIvClose.setOnClickListener {
            dismiss()
        }
        mBinding.dialogBtnOk.updateThemeColor(mThemeColor)
        mBinding.dialogEtInput.setText(inputContent)
        mBinding.dialogBtnOk.setOnClickListener {
            // A null editable counts as empty, so mCallback only ever receives non-empty text.
            val input = mBinding.dialogEtInput.text?.toString() ?: ""
            if (input.isEmpty()) {
                ToastUtils.showShort(R.string.upload_input_des_question)
            } else {
                mCallback(input)
                dismiss()
            }
        }
    }

    override fun getDialogWidthRate() = 0.55F


}
