/*
 * Forwards a list dialog selection to an index callback after logging the items and the chosen
 * position.
 */
package com.dorlalor.ai.util

import android.view.View
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 通用列表点击对话框回调
 * @param items 选择项
 * @param callback 点击回调
 */
class CommonListCallback(private val items:List<String>,private val callback:(Int)->Unit):MaterialDialog.ListCallback {
    override fun onSelection(
        dialog: MaterialDialog?,
        itemView: View?,
        position: Int,
        text: CharSequence?
    ) {
        // Unlike the bottom sheet listener, nothing here dismisses the dialog.
        LogUtil.writeOperation("显示通用列表对话框，items:[$items],选中条目position:[$position]")
        callback(position)
    }

}
