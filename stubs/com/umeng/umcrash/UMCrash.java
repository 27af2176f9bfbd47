// Stand-in for UMeng apm crash reporting (its native library cannot load here; no crash-report
// service is used): the callback is accepted and never called.
package com.umeng.umcrash;

public class UMCrash {
    public interface UMCrashCallback {
        String onCallback();
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
    }
}
