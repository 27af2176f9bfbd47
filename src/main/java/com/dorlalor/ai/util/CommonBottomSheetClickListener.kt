/*
 * Adapts a bottom sheet list to an index callback: on a tap it logs the items and chosen position,
 * closes the sheet, then passes the position on.
 */
package com.dorlalor.ai.util

import android.view.View
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

/**
 * 通用底部弹窗点击事件监听器
 */
class CommonBottomSheetClickListener(private val items:List<String>,private val callback:(Int)->Unit):BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    override fun onClick(dialog: BottomSheet, view: View?, i: Int, name: String?) {
        LogUtil.writeOperation("显示通用底部弹窗，items:[$items],选中条目position:[$i]")
        dialog.dismiss()
        callback(i)
    }
}
