/*
 * Static helpers that push values onto TextView and SuperTextView widgets: text size and colour,
 * centre text, click handlers and a two-way switch state. The changeTextColor overloads do
 * unrelated jobs chosen by argument type: one wires a click command to the part of a SuperTextView
 * picked by a FLAG_SUPER_ constant, another keeps the switch and an ObservableBoolean in step. No
 * state is kept between calls.
 */
package me.goldze.mvvmhabit.binding.viewadapter.textview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * TextView的自定义控制的属性类
 */
public class ViewAdapter {

    /**
     * setTextSize(float) reads the value as sp, so 16 gives 16sp scaled by the user's font
     * setting.
     */
    public static void changeTextSize(TextView textView, float sp) {
        textView.setTextSize(sp);
    }

    public static void changeTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * 默认
     */
    public static final int FLAG_SUPER_ALL = 0;

    /**
     * 默认左边icon
     */
    public static final int FLAG_SUPER_LEFT_ICON = 1;

    /**
     * 默认右边icon
     */
    public static final int FLAG_SUPER_RIGHT_ICON = 2;

    /**
     * 默认左边文字
     */
    public static final int FLAG_SUPER_LEFT_TEXT = 3;

    /**
     * The centre view is shown and filled only when StringUtils.isEmpty reports strText non-empty;
     * otherwise it is left as it was. FlagView picks the click target: 0 the whole widget, 1 the
     * left icon, 2 the right icon, 3 the left text; any other value attaches nothing.
     */
    public static void changeTextColor(SuperTextView superTextView, BindingCommand<View> onView, int FlagView, String strText) {
        if (!StringUtils.isEmpty(strText)) {
            superTextView.getCenterTextView().setVisibility(View.VISIBLE);
            superTextView.getCenterTextView().setText(strText);
        }
        View view;
        switch (FlagView) {
            case ViewAdapter.FLAG_SUPER_ALL:
                view = superTextView;
                break;
            case ViewAdapter.FLAG_SUPER_LEFT_ICON:
                view = superTextView.getLeftIconIV();
                break;
            case ViewAdapter.FLAG_SUPER_RIGHT_ICON:
                view = superTextView.getRightIconIV();
                break;
            case ViewAdapter.FLAG_SUPER_LEFT_TEXT:
                view = superTextView.getLeftTextView();
                break;
            default:
                view = null;
                break;
        }
        // 判断不为空再给设置 避免 FlagView 在属性类中设置错了导致崩溃
        if (view != null) {
            // onView is checked at click time, so a null command still installs a listener that
            // does nothing; the listener replaces any earlier click listener on that view.
            view.setOnClickListener(view1 -> {
                if (onView != null) {
                    onView.execute(view1);
                }
            });
        }
    }

    /**
     * A null field leaves the widget untouched. Empty text clears the centre view but keeps its
     * visibility, while non-empty text caps its width at 20 ems and makes it visible.
     */
    public static void changeTextText(SuperTextView superTextView, ObservableField<String> obStr) {
        if (obStr != null) {
            String str = obStr.get();
            if (TextUtils.isEmpty(str)) {
                superTextView.getCenterTextView().setText("");
            } else {
                superTextView.getCenterTextView().setMaxEms(20);
                superTextView.getCenterTextView().setVisibility(View.VISIBLE);
                superTextView.getCenterTextView().setText(str);
            }
        }
    }


    /**
     * The current boolean is pushed into the switch before the listener is registered, so that
     * first set does not reach this new listener. Each toggle afterwards writes isChecked back
     * into observableBoolean; with a null observable the listener still installs but does nothing.
     */
    public static void changeTextColor(SuperTextView superTextView, ObservableBoolean observableBoolean) {
        if (observableBoolean != null) {
            superTextView.setSwitchIsChecked(Boolean.TRUE.equals(observableBoolean.get()));
        }
        superTextView.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (observableBoolean != null) {
                observableBoolean.set(isChecked);
            }
        });
    }


}
