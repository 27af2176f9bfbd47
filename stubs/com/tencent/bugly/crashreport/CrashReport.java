// Stand-in for Bugly crash reporting (its native library cannot load here; no crash-report
// service is used): initialisation is accepted and nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }

    /** Report settings; the stand-in keeps none of them. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
        }

        public void setDeviceID(String deviceId) {
        }

        public void setDeviceModel(String deviceModel) {
        }

        public void setEnableCatchAnrTrace(boolean enable) {
        }

        public void setEnableRecordAnrMainStack(boolean enable) {
        }

        public void setAppPackageName(String packageName) {
        }

        public void setAppReportDelay(long delayMillis) {
        }

        public void setUploadProcess(boolean upload) {
        }
    }
}
