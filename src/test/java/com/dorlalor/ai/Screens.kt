package com.dorlalor.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Every text under [v], each followed by "|". */
fun texts(v: View): String =
    if (v is TextView) "${v.text}|" else if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""

/** The texts of every toast shown (utilcode's toasts carry their text in a view of their own). */
fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { it.view }.joinToString("") { texts(it) }

/** The view under [v] that shows exactly [text]. */
fun find(v: View, text: String): View? = when {
    v is TextView && v.text.toString() == text -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
    else -> null
}

fun dialog() = ShadowDialog.getLatestDialog()
fun click(text: String) = find(dialog().window!!.decorView, text)!!.performClick()
fun press(action: DialogAction) = (dialog() as MaterialDialog).getActionButton(action).performClick()

/** Types into the open input dialog and confirms it. */
fun input(text: String) {
    (dialog() as MaterialDialog).inputEditText.setText(text)
    press(DialogAction.POSITIVE)
}
