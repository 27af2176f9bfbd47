/*
 * Compares the text typed into a password dialog with a given password. A match dismisses the
 * dialog and calls the model's deleteScoreDialog for the item. A mismatch shows an error toast.
 */
package com.dorlalor.ai.viewmodel

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.QueryItem
import com.dorlalor.ai.util.LogUtil
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

internal class PwdInputCallback(private val pwd: String,
                                private val context: Context,
                                private val model: QueryViewModel,
                                private val item: QueryItem) : MaterialDialog.InputCallback {

    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        // All whitespace is stripped before the comparison, so " 12 34 " matches "1234".
        var text = ""
        for (s in input){
            if(!s.isWhitespace())
                text += s
        }
        // Only a masked placeholder is logged, never the typed text.
        LogUtil.writeOperation("输入密码对话框 pwd:[***]")
        // the configured password unlocks deletion
        if (text == pwd) {
            dialog.dismiss()
            model.deleteScoreDialog(item)
        } else {
            ToastUtils.showShort(context.getString(R.string.base_dialog_pwd_error))
        }
    }
}
