/*
 * Collects characters from hardware key events, such as a scanner that types like a keyboard,
 * before the input method sees them. On Enter it passes the collected string to the callback given
 * to setCallback and starts over.
 */
package com.lib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.LogUtils
import com.lib.base.util.log.WriterLocalUtils

/**
 * 自定义扫码输入框。
 */
class ScannerEditText @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(mContext, attrs, defStyleAttr) {

    // 自定义回调函数，获取mResult
    private var mCallback: ((String) -> Unit)? = null
    fun setCallback(callback: (String) -> Unit) {
        this.mCallback = callback
    }
	// 拼接字符串
    private var mResult: String = ""


    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event == null) {
            return super.dispatchKeyEventPreIme(event)
        }
        // Keys with no character are passed on untouched and not collected.
        if (event.unicodeChar == 0){
            LogUtils.d("扫码或外部虚拟键盘输入，unicodeChar == 0，不处理")
            return false
        }

        // Only key-down counts, so each press adds one character: presses of A, B, C give "ABC".
        if (event.action == KeyEvent.ACTION_DOWN) {
            mResult += event.unicodeChar.toChar() // 拼接字符
            WriterLocalUtils.writeOperation("扫码或外部虚拟键盘输入，内容拼接mResult = $mResult", true)

        }

        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            // 按下回车时回调拼接结果并消费事件，不再执行系统默认的回车事件
            mCallback?.let { it(mResult) }
            // Cleared after the callback, so the next scan starts empty.
            mResult = ""
            return true

        }
        // Returning false lets the event go on to the input method and the view as usual.
        return false

    }

}
