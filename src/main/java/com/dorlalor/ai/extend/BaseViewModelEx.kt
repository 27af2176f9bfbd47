/*
 * Extension functions on BaseViewModel that handle toasts, string lookups and dialogs. The toast
 * helpers drop null input, and some also drop empty input, before calling ToastUtils. The string
 * helpers resolve resources against the BaseApplication instance, so they do not need the view
 * model's context. The dialog helpers do need that context: showBottomSheet quietly does nothing
 * without it, while showInputDialog and showCommonDialog use context!! and throw when it is null.
 * Each dialog reports the user's choice through a callback.
 */
package com.dorlalor.ai.extend

import android.text.InputType
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.DialogUtil
import com.lib.base.core.BaseApplication
import com.lib.base.core.BaseViewModel
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Null and empty strings are both skipped, so a blank toast never appears.
 */
fun BaseViewModel<*>.showShort(content: String?) {
    if (!content.isNullOrEmpty()) ToastUtils.showShort(content)
}

/**
 * Only positive ids reach ToastUtils, so null, 0 or a negative value works as "no message".
 */
fun BaseViewModel<*>.showShort(content: Int?) {
    if (content != null && content > 0) ToastUtils.showShort(content)
}

/**
 * Here res is a format resource and content is its argument; a null argument skips the whole
 * toast.
 */
fun BaseViewModel<*>.showShort(res: Int, content: String?) {
    if (content != null) ToastUtils.showShort(res, content)
}

/**
 * Unlike showShort(String?), this only rejects null, so an empty string still produces a toast.
 */
fun BaseViewModel<*>.showLong(content: String?) {
    if (content != null) ToastUtils.showLong(content)
}

/**
 * This goes through the application instance rather than the view model's context, so it works
 * even when context is null.
 */
fun BaseViewModel<*>.getString(res: Int): String {
    return BaseApplication.getInstance().getString(res)
}

fun BaseViewModel<*>.getString(res: Int, content: String): String {
    return BaseApplication.getInstance().getString(res, content)
}

/**
 * The spread operator passes each string as its own format argument, e.g. "%1$s-%2$s" with ("a",
 * "b") gives "a-b".
 */
fun BaseViewModel<*>.getString(res: Int, vararg content: String): String {
    return BaseApplication.getInstance().getString(res, *content)
}

/**
 * 显示底部列表弹框
 */
fun BaseViewModel<*>.showBottomSheet(
    title: String = context?.getString(R.string.base_dialog_tip_title) ?: "",
    isCenter: Boolean = true,
    items: List<String>,
    callback: (startIndex: Int) -> Unit
) {
    // When context is null nothing is shown and callback never runs.
    context?.let { context ->
        BottomSheet.BottomListSheetBuilder(context).apply {
            setTitle(title)
            setIsCenter(isCenter)
            // The sheet is dismissed before the clicked position is handed back.
            setOnSheetItemClickListener { bottomSheet, itemView, position, tag ->
                bottomSheet.dismiss()
                callback(position)
            }
            // Items are added in list order, so the position passed to callback indexes into
            // items.
            items.forEach {
                addItem(it)
            }
        }.build().apply {
            // Full screen is applied to the built dialog's window before show().
            StatusBarUtils.fullScreen(window)
            show()
        }
    }
}

/**
 * 显示输入对话框
 */
fun BaseViewModel<*>.showInputDialog(
    title: String = context?.getString(R.string.base_dialog_tip_title) ?: "",
    content: String = "",
    hint: String = "",
    fill: String = "",
    isCancelable: Boolean = false,
    line: Int = 1,
    minRange: Int = 1,
    maxRange: Int = 32,
    showCallback: ((dialog: MaterialDialog) -> Unit)? = null,
    callback: (input: String) -> Unit
) {
    // context!! throws NullPointerException when the view model has no context.
    val dialog = MaterialDialog.Builder(context!!)
        .iconRes(R.mipmap.icon_tip)
        .title(title)
        .content(content)
        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        .input(hint, fill, false) { dialog: MaterialDialog, input: CharSequence? ->
            if (input != null && input.toString().isNotEmpty()) {
                // Non-empty input closes the dialog and passes the text on.
                dialog.dismiss()
                callback(input.toString())
            } else {
                // Empty input leaves the dialog open and shows a reminder toast instead.
                showShort(context!!.getString(R.string.base_input_content))
            }
        }
        .inputRange(minRange, maxRange)
        .positiveText(R.string.base_dialog_sure)
        .negativeText(R.string.base_dialog_cancel)
        .cancelable(isCancelable)
        .show()

    // The safe call skips the keyboard and line setup when inputEditText is null.
    dialog.inputEditText?.apply {
        // The keyboard request is posted on the edit text with a 200 ms delay rather than made
        // immediately after show().
        postDelayed({ KeyboardUtils.showSoftInput(this) }, 200)

        // A line value of 1 or less keeps the default single-line field; for example, line = 3
        // allows up to three lines.
        if (line > 1) {
            setSingleLine(false)
            maxLines = line
        }
    }

    // This runs after show() and the edit-text setup, so the caller receives the dialog already
    // visible.
    showCallback?.invoke(dialog)
}

/**
 * 显示普通对话框
 */
fun BaseViewModel<*>.showCommonDialog(
    title: String = context?.getString(R.string.base_dialog_tip_title) ?: "",
    content: String = "",
    positiveText: String = context?.getString(R.string.base_dialog_sure) ?: "",
    negativeText: String = context?.getString(R.string.base_dialog_cancel) ?: "",
    callback: () -> Unit,
    callback2: (() -> Unit)? = null
) {
    // The positive callback ignores both of its arguments, and callback2 is passed through even
    // when it is null.
    DialogUtil.showCommonDialog(
        context!!,
        title,
        content,
        positiveText,
        negativeText,
        positiveCallback = { _, _ -> callback() },
        negativeCallback = callback2
    )
}
