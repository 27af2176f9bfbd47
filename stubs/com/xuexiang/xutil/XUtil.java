// Stand-in for XUtil (not served by any registry): the application context, taken from
// utilcode's Utils, which the app initialises at start-up.
package com.xuexiang.xutil;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class XUtil {
    public static Context getContext() {
        return Utils.getApp();
    }
}
