// Stand-in for XUtil (not served by any registry): resources of the application context.
package com.xuexiang.xutil.resource;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(XUtil.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(XUtil.getContext(), drawableRes);
    }
}
