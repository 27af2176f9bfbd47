// Stand-in for the quanetia ID-card reader SDK (not served by any registry): the SDK's log level.
package com.quanetia.android.biometric.core.utils;

public final class LogHelper {
    private static int level;

    public static void setLevel(int level) {
        LogHelper.level = level;
    }
}
