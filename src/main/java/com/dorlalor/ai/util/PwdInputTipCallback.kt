/*
 * Runs the same whitespace-stripping password check as PwdInputCallback, but for a tips dialog
 * that invokes it with the dialog and the entered text.
 */
package com.dorlalor.ai.util

import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.lib.base.databinding.DialogBaseTipsBinding
import com.lib.base.dialog.BaseContainerDialog

/**
 * 密码输入框回调
 * @param pwd 密码
 * @param callback 点击回调
 */
class PwdInputTipCallback(private val pwd:String,private val callback:()->Unit):(BaseContainerDialog<DialogBaseTipsBinding>, String)->Unit {
    override fun invoke(dialog: BaseContainerDialog<DialogBaseTipsBinding>, input: String) {
        // 去除输入中的所有空白字符
        var password:String = input.filter { !it.isWhitespace() }
        LogUtil.writeOperation("输入密码对话框")
        if (password == pwd) {
            callback()
        } else {
            ToastUtils.showShort(R.string.base_dialog_pwd_error)
        }
        // Reached on both branches, after the callback, so a wrong entry closes the dialog too.
        dialog.dismiss()
    }


}
