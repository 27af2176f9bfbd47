// Stand-in for XUI (not served by any registry): an android.app.AlertDialog whose body (content
// text, input field, item rows or custom view) and buttons are built in code. The buttons call the
// callbacks: positive runs onPositive, the choice callbacks and the input callback (with the typed
// text), negative runs onNegative, then both dismiss unless autoDismiss(false). A tap on a plain item
// hands its index and text to itemsCallback.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    private final Builder b;
    private final LinearLayout root;
    private final Button positive, negative;
    private EditText input;
    private final List<CompoundButton> choices = new ArrayList<>();

    protected MaterialDialog(Builder b) {
        super(b.context);
        this.b = b;
        Context c = b.context;
        if (!TextUtils.isEmpty(b.title)) setTitle(b.title);
        if (b.iconRes != 0) setIcon(b.iconRes);
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 24, 48, 8);
        if (!TextUtils.isEmpty(b.content)) {
            TextView content = new TextView(c);
            content.setText(b.content);
            root.addView(content);
        }
        if (b.inputCallback != null) {
            input = new EditText(c);
            // a bare variation such as TYPE_TEXT_VARIATION_PASSWORD is taken as a text field
            int type = b.inputType;
            input.setInputType((type & InputType.TYPE_MASK_CLASS) == 0 ? type | InputType.TYPE_CLASS_TEXT : type);
            input.setHint(b.inputHint);
            input.setText(b.inputPrefill);
            root.addView(input);
        }
        int count = b.adapter != null ? b.adapter.getCount() : b.items.size();
        if (count > 0) {
            LinearLayout rows = new LinearLayout(c);
            rows.setOrientation(LinearLayout.VERTICAL);
            // Every row is built up front through getView, with no view reuse, and stacked inside
            // a ScrollView; the library instead shows its rows in a RecyclerView.
            for (int i = 0; i < count; i++) rows.addView(row(i, rows));
            ScrollView scroll = new ScrollView(c);
            scroll.addView(rows);
            root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        if (b.adapter instanceof MaterialSimpleListAdapter) ((MaterialSimpleListAdapter) b.adapter).setDialog(this);
        if (b.customView != null) {
            if (b.customView.getParent() instanceof ViewGroup) ((ViewGroup) b.customView.getParent()).removeView(b.customView);
            View custom = b.customView;
            if (b.wrapInScrollView) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(b.customView);
                custom = scroll;
            }
            root.addView(custom);
        }
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        negative = button(bar, b.negativeText, v -> onButton(DialogAction.NEGATIVE));
        positive = button(bar, b.positiveText, v -> onButton(DialogAction.POSITIVE));
        root.addView(bar);
        setView(root);
        if (input != null) {
            input.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int st, int n, int a) {}
                public void onTextChanged(CharSequence s, int st, int bf, int n) {}
                public void afterTextChanged(Editable s) {
                    checkInput();
                }
            });
            checkInput();
        }
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        if (b.showListener != null) setOnShowListener(b.showListener);
    }

    private View row(int i, ViewGroup parent) {
        if (b.adapter != null) return b.adapter.getView(i, null, parent);
        CharSequence text = b.items.get(i);
        TextView row;
        if (b.singleCallback != null || b.multiCallback != null) {
            CompoundButton cb = b.singleCallback != null ? new RadioButton(b.context) : new CheckBox(b.context);
            cb.setChecked(b.singleCallback != null ? i == b.selectedIndex : b.selectedIndices.contains(i));
            cb.setOnClickListener(v -> {
                if (b.singleCallback != null) {
                    b.selectedIndex = i;
                    for (CompoundButton o : choices) o.setChecked(o == v);
                }
            });
            choices.add(cb);
            row = cb;
        } else {
            row = new TextView(b.context);
            row.setPadding(0, 20, 0, 20);
            row.setOnClickListener(v -> {
                if (b.autoDismiss) dismiss();
                if (b.listCallback != null) b.listCallback.onSelection(this, v, i, text);
            });
        }
        row.setText(text);
        return row;
    }

    private Button button(LinearLayout bar, CharSequence text, View.OnClickListener l) {
        Button btn = new Button(b.context);
        btn.setText(text);
        btn.setOnClickListener(l);
        btn.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        bar.addView(btn);
        return btn;
    }

    private void checkInput() {
        int len = input.getText().length();
        positive.setEnabled((b.allowEmptyInput || len > 0) && len >= b.inputMin
                && (b.inputMax <= 0 || len <= b.inputMax));
    }

    private void onButton(DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            if (b.onPositive != null) b.onPositive.onClick(this, which);
            if (b.singleCallback != null && b.selectedIndex >= 0 && b.selectedIndex < b.items.size()) {
                b.singleCallback.onSelection(this, choices.get(b.selectedIndex), b.selectedIndex, b.items.get(b.selectedIndex));
            }
            if (b.multiCallback != null) {
                List<Integer> which2 = new ArrayList<>();
                List<CharSequence> texts = new ArrayList<>();
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.get(i).isChecked()) {
                        which2.add(i);
                        texts.add(b.items.get(i));
                    }
                }
                b.multiCallback.onSelection(this, which2.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
            }
            if (b.inputCallback != null) b.inputCallback.onInput(this, input.getText());
        } else if (b.onNegative != null) {
            b.onNegative.onClick(this, which);
        }
        if (b.autoDismiss) dismiss();
    }

    public EditText getInputEditText() {
        return input;
    }

    public Button getActionButton(DialogAction which) {
        // Any action other than POSITIVE, NEUTRAL included, returns the negative button, because
        // this stub builds no neutral button; the library's dialog returns its own neutral button
        // for NEUTRAL.
        return which == DialogAction.POSITIVE ? positive : negative;
    }

    public View getView() {
        return root;
    }

    @Override
    public void show() {
        if (b.fullScreen && getWindow() != null) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.show();
    }

    public static class Builder {
        protected final Context context;
        CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        int iconRes, inputType = InputType.TYPE_CLASS_TEXT, inputMin, inputMax, selectedIndex = -1;
        boolean cancelable = true, canceledOnTouchOutside = true, autoDismiss = true, fullScreen,
                allowEmptyInput, wrapInScrollView;
        SingleButtonCallback onPositive, onNegative;
        InputCallback inputCallback;
        ListCallback listCallback;
        ListCallbackSingleChoice singleCallback;
        ListCallbackMultiChoice multiCallback;
        List<Integer> selectedIndices = new ArrayList<>();
        List<CharSequence> items = new ArrayList<>();
        ListAdapter adapter;
        View customView;
        DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(textRes == 0 ? null : context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(textRes == 0 ? null : context.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            inputCallback = callback;
            return this;
        }

        public Builder inputRange(int min, int max) {
            inputMin = min;
            inputMax = max;
            return this;
        }

        public Builder items(Collection<?> collection) {
            items.clear();
            for (Object o : collection) items.add(String.valueOf(o));
            return this;
        }

        public Builder items(int arrayRes) {
            return items(Arrays.asList(context.getResources().getTextArray(arrayRes)));
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleCallback = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices == null ? new ArrayList<>() : Arrays.asList(selectedIndices);
            multiCallback = callback;
            return this;
        }

        /** The rows come from the adapter; the layout manager of the original is not needed here. */
        public Builder adapter(ListAdapter adapter, Object layoutManager) {
            this.adapter = adapter;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
