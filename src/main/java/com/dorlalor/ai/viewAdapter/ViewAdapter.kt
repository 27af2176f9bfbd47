/*
 * Data-binding adapters that attach listeners from layout attributes. One long click sends a
 * QueryItem to a command. A press-and-hold passes 3000 and two optional backgrounds to longClick
 * and then sends an integer key. An EditSpinner's text field accepts only integer text and
 * forwards each valid value to a command. The spinner adapter stores its watcher in the edit
 * text's tag, so a rebind can detach the previous watcher before attaching a new one.
 */
package com.dorlalor.ai.viewAdapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.QueryItem
import com.lib.base.extend.longClick
import com.xuexiang.xui.widget.spinner.editspinner.EditSpinner
import me.goldze.mvvmhabit.binding.command.BindingCommand

object ViewAdapter {
    @BindingAdapter(requireAll = false, value = ["itemData", "command"])
    @JvmStatic
    fun setOnLongClick(mView: RelativeLayout, item: QueryItem, command: BindingCommand<QueryItem>) {
        mView.setOnLongClickListener {
            command.execute(item)
            // Returning true marks the long click as consumed.
            true
        }
    }

    @BindingAdapter(requireAll = false, value = ["eteOnLongClick", "eteKey", "eteDefaultBg", "etePressBg"])
    @JvmStatic
    fun eteOnLongClick(view: View, clickCommand: BindingCommand<Int>?, key: Int, eteDefaultBg: Drawable? = null, etePressBg: Drawable? = null) {
        view.longClick(Handler(Looper.getMainLooper()), 3000, eteDefaultBg, etePressBg) {
            // A null command makes the hold do nothing beyond what longClick does itself.
            clickCommand?.execute(key)
        }
    }

    @BindingAdapter(requireAll = true, value = ["spinnerItems", "spinnerDefaultItem", "spinnerBinding"])
    @JvmStatic
    fun editSpinner(spinner: EditSpinner?, items: List<String>?, defaultItem: String?, bindingCommand: BindingCommand<String>?) {
        if (spinner == null) return

        val textWatcher = object : TextWatcher {
            // These hold the range from the latest onTextChanged, so exactly that edit can be
            // undone if the result is not an integer.
            var changedStartIndex = 0
            var changedCount = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changedStartIndex = start
                changedCount = count
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable falls back to "0", which parses, so the command receives "0".
                val inputData = if (null != editable) {
                    editable.toString()
                } else {
                    "0"
                }
                // Any non-integer text, including empty, has the characters of the edit removed.
                // For example, typing "a" after "12" leaves "12".
                if (inputData.toIntOrNull() == null) {
                    // The watcher is detached while the text is rewritten, so setText does not
                    // re-enter this method, and the restored text is not re-validated.
                    spinner.editText.removeTextChangedListener(this)
                    spinner.editText.setText(inputData.removeRange(changedStartIndex, changedStartIndex + changedCount))
                    spinner.editText.addTextChangedListener(this)
                    ToastUtils.showShort(R.string.base_input_number)
                    return
                }
                // Only text that parses as an Int, such as "42" or "-3", reaches the command, and
                // it is sent as the raw string.
                bindingCommand?.execute(inputData)
            }
        }

        (spinner.editText.tag as? TextWatcher)?.let { spinner.editText.removeTextChangedListener(it) }
        // The old watcher is removed before this check, so binding a null or empty list leaves the
        // field with no watcher.
        if (null == items || items.isEmpty()) return
        spinner.setItems(items)
        spinner.editText.addTextChangedListener(textWatcher)
        spinner.editText.tag = textWatcher

        // A blank default selects the first item: items ["10","20"] with "" gives "10". A
        // non-blank default is used even when it is not in the list.
        val defaultIndex = if (null != defaultItem) {
            if (defaultItem.isNullOrBlank()) {
                items[0]
            } else {
                defaultItem
            }
        } else {
            null
        }
        // The watcher is already attached, so a numeric default is sent to the command, while a
        // non-numeric one is cleared with a toast.
        spinner.setText(defaultIndex)
    }
}
