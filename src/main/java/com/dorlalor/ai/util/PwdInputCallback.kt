/*
 * Checks a password typed into a MaterialDialog against the expected value after removing all
 * whitespace, so " 12 34 " matches "1234".
 */
package com.dorlalor.ai.util

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 密码输入框回调
 * @param pwd 密码
 * @param callback 点击回调
 */
class PwdInputCallback(private val pwd:String,private val callback:()->Unit,private val mContext: Context):MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        // 去除输入中的所有空白字符
        var password:String = input.filter { !it.isWhitespace() }.toString()
        LogUtil.writeOperation("输入密码对话框")
        // On a match the dialog closes before the callback runs; on a mismatch it stays open with
        // an error toast, so the user can retry.
        if (password == pwd) {
            dialog.dismiss()
            callback()
        } else {
            ToastUtils.showShort(mContext.getString(R.string.base_dialog_pwd_error))
        }
    }


}
