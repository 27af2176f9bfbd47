// Stand-in for XUI (not served by any registry): resources of the running application, plus a
// lookup of a custom XML attribute by name used by the stand-in widgets (no styleables here).
package com.xuexiang.xui.utils;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public final class ResUtils {
    private ResUtils() {}

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }

    /** Index of the attribute called name (any namespace) in attrs, or -1. */
    public static int attrIndex(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) return i;
            }
        }
        return -1;
    }
}
