/*
 * Shows an in-app number and letter keyboard in a PopupWindow at the bottom of the anchor view's
 * window, and types into one bound EditText in place of the system soft keyboard. The constructor
 * inflates the data-binding layout and gives it this object and the click listener. Each key
 * view's tag decides what a click does. bindEditText stores the target field, opens the popup on
 * touch or focus and turns off the system keyboard, while show resets the layout to numbers each
 * time it opens.
 */
package com.lib.base.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.KeyboardUtils
import com.elvishew.xlog.XLog
import com.lib.base.R
import com.lib.base.databinding.WidgetKeyboardBinding
import com.lib.base.interfaces.OnItemClick

import java.util.Locale

/**
 * 数字/英文键盘
 */
class KeyboardPopView(context: Activity, view: View) : PopupWindow() {
    private var context: Context
    private var binding: WidgetKeyboardBinding? = null
    private var edText: EditText? = null
    /**
     * Parent view passed to showAtLocation; it is set in init after initView, which does not read
     * it.
     */
    private var achorView: View

    /**
     * 是否大写
     */
    var isUpperCase = ObservableField(false)

    /**
     * 是否是数字键盘
     */
    var isNumberKeyboard = ObservableField(true)

    /**
     * 是否接受空格
     */
    var isAcceptSpace = false

    /**
     * 是否接受符号
     */
    var isAcceptSymbol = false
    /**
     * Key tags that are dropped while isAcceptSymbol is false.
     */
    private val symbolList = arrayListOf(",", ".")

    /**
     * 按键点击事件处理
     */
    val onClickKeyboard: OnItemClick<View> = object : OnItemClick<View> {
        // Any tag other than the named commands is treated as literal text, so a key tagged "7"
        // appends "7".
        override fun onItem(view: View) {
            XLog.e("Click view:" + view.tag)
            when (view.tag) {
                "WORD" -> //切换字母
                    isNumberKeyboard.set(false)
                "NUMBER" -> //切换数字
                    isNumberKeyboard.set(true)
                "UPPERCASE", "LOWERCASE" -> //大小写转换
                    doSwitchCase(view)
                "DELETE" -> //删除
                    doDelete()

                "FINISH" -> //完成
                    dismiss()

                else ->{
                    // Symbol and space keys are silently ignored unless their flag is on; the
                    // early return skips doAppend.
                    if (!isAcceptSymbol && symbolList.contains(view.tag)) {
                        return
                    }
                    if (!isAcceptSpace && view.tag ==" ") {
                        return
                    }
                    doAppend(view.tag.toString())
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so onClickKeyboard already exists when initView
     * hands it to the binding.
     */
    init {
        this.context = context
        initView()
        achorView = view
    }

    /**
     * 删除编辑框内容
     */
    private fun doDelete() {
        // Removes the one character before the cursor, not the last one: text "123" with the
        // cursor at 2 becomes "13". Nothing happens with no field, empty text or the cursor at 0.
        if (edText == null || edText!!.length() <= 0) return
        val index = edText!!.selectionStart
        if (index > 0) edText!!.text.delete(index - 1, index)
    }

    /**
     * 编辑框增加字符
     * @param value
     */
    private fun doAppend(value: String) {
        if (edText == null)
            return
        edText!!.keyListener.inputType
        // Text always goes to the end, whatever the cursor position, and is upper-cased with
        // Locale.ROOT when isUpperCase is true ("a" becomes "A"). The cursor is then moved to the
        // end.
        edText!!.setText(
            edText!!.text.toString() + if (isUpperCase.get()!!) value.uppercase(Locale.ROOT) else value
        )
        edText!!.setSelection(edText!!.text.length)
    }

    /**
     * 大小写切换
     * @param view
     */
    private fun doSwitchCase(view: View) {
        // The tag holds the shift state: tag, background and isUpperCase flip together, so the
        // next click reverses them.
        if (view.tag == "UPPERCASE") {
            view.tag = "LOWERCASE"
            view.setBackground(ContextCompat.getDrawable(view.context, R.drawable.layer_keyboard_gray))
            isUpperCase.set(false)
        } else {
            view.tag = "UPPERCASE"
            view.setBackground(ContextCompat.getDrawable(view.context, R.drawable.layer_keyboard_gray_pressed))
            isUpperCase.set(true)
        }
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        binding = WidgetKeyboardBinding.inflate(LayoutInflater.from(context))
        binding!!.clickListener = onClickKeyboard
        binding!!.keyboardView = this

        contentView = binding!!.root
        // Full width and content height, so with Gravity.BOTTOM in show the keyboard spans the
        // bottom edge.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.DialogPopupAnimation
    }

    /**
     * 绑定编辑框
     * @param editText 编辑框
     * @param isShow 是否显示键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindEditText(editText: EditText, isShow: Boolean = false) {
        // Only one field is held; binding another replaces it, while the listeners on the earlier
        // field stay attached.
        edText = editText
        // Tag 0 is the value the touch and focus listeners check before calling show.
        editText.tag = 0
        // Returning false leaves the touch to the EditText, so focus and cursor handling still
        // run; the cursor is then forced to the end to match doAppend.
        editText.setOnTouchListener { v, event ->
            if (v.tag as Int == 0) {
                show()
            }
            if (editText.text.isNotEmpty() && editText.selectionStart != editText.text.length) {
                editText.setSelection(editText.text.length)
            }
            hideSystemSoftKeyboard()
            false
        }


        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (v.tag as Int == 0) {
                    show()
                }
                if (editText.text.isNotEmpty() && editText.selectionStart != editText.text.length) {
                    editText.setSelection(editText.text.length)
                }
            } else {
                // Losing focus closes the popup.
                dismiss()

            }
            hideSystemSoftKeyboard() //隐藏系统键盘
        }
        if (isShow) {
            editText.requestFocus()
        }
        hideSystemSoftKeyboard() //隐藏系统键盘
    }

    /**
     * 隐藏系统键盘
     */
    private fun hideSystemSoftKeyboard() {
        // From API 21 the field keeps its input type while the system keyboard stays closed on
        // focus; older versions fall back to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null != edText) edText!!.showSoftInputOnFocus = false
        } else {
            if (null != edText) edText!!.inputType = InputType.TYPE_NULL
        }
        if (null != edText) KeyboardUtils.hideSoftInput(edText!!)
    }

    /**
     * 展示键盘
     */
    fun show() {
        // Each opening starts on the number layout, whatever layout was used last.
        isNumberKeyboard.set(true)
        showAtLocation(achorView, Gravity.BOTTOM, 0, 0)

    }

}
