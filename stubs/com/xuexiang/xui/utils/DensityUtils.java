// Stand-in for XUI (not served by any registry): dp to px conversion.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
    private DensityUtils() {}

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
