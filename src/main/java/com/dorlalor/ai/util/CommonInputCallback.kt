/*
 * On confirm, logs the entered text, dismisses the dialog, then passes the input to the callback
 * as a String.
 */
package com.dorlalor.ai.util

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 通用输入框点击事件回调
 */
class CommonInputCallback(private val callback:(String)->Unit):MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        LogUtil.writeOperation("content:[$input] 通用输入对话框，点击确定按钮")
        dialog.dismiss()
        callback(input.toString())
    }
}
