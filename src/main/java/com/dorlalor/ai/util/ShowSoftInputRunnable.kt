/*
 * A Runnable that opens the soft keyboard for the given EditText when run.
 */
package com.dorlalor.ai.util

import android.widget.EditText
import com.xuexiang.xui.utils.KeyboardUtils

/**
 * 显示软键盘
 */
class ShowSoftInputRunnable(private val editText:EditText): Runnable {

    override fun run() {
        KeyboardUtils.showSoftInput(editText)
    }
}
