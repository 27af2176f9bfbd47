// Stand-in for XUI (not served by any registry): a row of left icon, left text, centre text, right
// text, right icon and a switch. Texts and icons come from the XML attributes sLeftTextString,
// sCenterTextString, sRightTextString, sLeftIconRes and sRightIconRes; the switch shows once it is used.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.xuexiang.xui.utils.ResUtils;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon, rightIcon;
    private final TextView leftText, centerText;
    private final Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads only the five attributes named above; XUI's SuperTextView also honours other
     * sXxx attributes, such as text colours and sizes, which this stub ignores.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        leftIcon = icon(attrs, "sLeftIconRes");
        leftText = text(attrs, "sLeftTextString", 0);
        centerText = text(attrs, "sCenterTextString", 1);
        text(attrs, "sRightTextString", 0);
        rightIcon = icon(attrs, "sRightIconRes");
        switchView = new Switch(context);
        switchView.setVisibility(GONE);
        addView(switchView);
    }

    private TextView text(AttributeSet attrs, String attr, int weight) {
        TextView tv = new TextView(getContext());
        int i = ResUtils.attrIndex(attrs, attr);
        if (i >= 0) {
            int res = attrs.getAttributeResourceValue(i, 0);
            tv.setText(res != 0 ? getContext().getText(res) : attrs.getAttributeValue(i));
        }
        tv.setGravity(weight > 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        tv.setPadding(12, 0, 12, 0);
        addView(tv, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private ImageView icon(AttributeSet attrs, String attr) {
        ImageView iv = new ImageView(getContext());
        int i = ResUtils.attrIndex(attrs, attr);
        int res = i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
        if (res != 0) iv.setImageResource(res); else iv.setVisibility(GONE);
        addView(iv);
        return iv;
    }

    public ImageView getLeftIconIV() {
        return leftIcon;
    }

    public ImageView getRightIconIV() {
        return rightIcon;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public void setSwitchIsChecked(boolean checked) {
        switchView.setVisibility(View.VISIBLE);
        switchView.setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setVisibility(View.VISIBLE);
        switchView.setOnCheckedChangeListener(listener);
    }
}
