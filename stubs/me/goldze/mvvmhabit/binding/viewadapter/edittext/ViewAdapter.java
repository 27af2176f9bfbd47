// Stand-in for MVVMHabit (not served by any registry): EditText binding adapters.
package me.goldze.mvvmhabit.binding.viewadapter.edittext;

import android.text.InputType;
import android.widget.EditText;

public class ViewAdapter {
    /**
     * isNumber limits the field to digits; selectAllOnFocus makes a focused field select its text,
     * so typing replaces the old value (the run screens' count and vest fields).
     */
    public static void setEtInputNumber(EditText editText, boolean isNumber, boolean selectAllOnFocus) {
        if (isNumber) editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSelectAllOnFocus(selectAllOnFocus);
    }

    /** true gives the field the focus, with the cursor after its text. */
    public static void requestFocusCommand(EditText editText, boolean needRequestFocus) {
        if (!needRequestFocus) return;
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }
}
