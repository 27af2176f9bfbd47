// Stand-in for SuperTextView by chenBingX (not served by any registry): a TextView drawn on a
// solid rounded background; the colour comes from setSolid or the XML attribute stv_solid, the
// corner radius from stv_corner.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.TRANSPARENT);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("stv_solid".equals(name)) {
                setSolid(res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, Color.TRANSPARENT));
            } else if ("stv_corner".equals(name)) {
                background.setCornerRadius(res != 0 ? getResources().getDimension(res) : dimension(attrs.getAttributeValue(i)));
            }
        }
        setBackground(background);
    }

    /** A literal dimension such as "10.0dip" or "4px". */
    private float dimension(String value) {
        String number = value.replaceAll("[^0-9.]", "");
        if (number.isEmpty()) return 0;
        int unit = value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(number), getResources().getDisplayMetrics());
    }

    public SuperTextView setSolid(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }
}
