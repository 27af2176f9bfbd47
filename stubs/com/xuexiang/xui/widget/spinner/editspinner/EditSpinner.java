// Stand-in for XUI (not served by any registry): an EditText with a drop-down arrow; choosing an
// item from the list puts it into the text field.
package com.xuexiang.xui.widget.spinner.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EditSpinner extends LinearLayout {
    private final EditText editText;
    private final List<String> items = new ArrayList<>();

    public EditSpinner(Context context) {
        this(context, null);
    }

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("\u25BC");
        arrow.setPadding(16, 0, 16, 0);
        arrow.setOnClickListener(v -> showList());
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setItems(List<String> data) {
        items.clear();
        if (data != null) items.addAll(data);
    }

    public void setText(String text) {
        editText.setText(text);
        if (text != null) editText.setSelection(text.length());
    }

    /**
     * This stub always lists every item, whereas XUI's EditSpinner also filters the list against
     * the text being typed.
     */
    private void showList() {
        if (items.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setText(items.get(position));
        });
        popup.show();
    }
}
