/*
 * Handles dialog input by logging the text, dismissing the dialog, storing it as queryExamNumber
 * and then calling freshUi on the view model.
 */
package com.dorlalor.ai.viewmodel

import com.dorlalor.ai.util.LogUtil
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class QueryViewModelInputCallback(private val model: QueryViewModel): MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        LogUtil.writeOperation("content:[$input] 通用输入对话框，点击确定按钮")
        dialog.dismiss()
        model.queryExamNumber = input.toString()
        model.freshUi()
    }
}
