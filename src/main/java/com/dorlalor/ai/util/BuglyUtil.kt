/*
 * Configures and starts Bugly crash reporting for the application. It builds a UserStrategy
 * carrying the app version, package name, device model and the unique device id, with ANR trace
 * capture and a 10-second report delay. It then tags reports with that same id as the user.
 */
package com.dorlalor.ai.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zensatia.service.util.DeviceUtils
import com.lib.base.core.BaseApplication
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtil {
    @JvmStatic
    fun initBugly() {
        val id = DeviceUtils.getUniqueDeviceId()
        val instance = CrashReport.UserStrategy(BaseApplication.getInstance())
        instance.setAppVersion(AppUtils.getAppVersionName())
        instance.setDeviceID(id)
        instance.setDeviceModel(com.blankj.utilcode.util.DeviceUtils.getModel())
        instance.setEnableCatchAnrTrace(true)
        instance.setEnableRecordAnrMainStack(true)
        instance.setAppPackageName(AppUtils.getAppPackageName())
        instance.setAppReportDelay(10000L)
        // Upload is enabled only if this method is called on the main thread.
        instance.setUploadProcess(ThreadUtils.isMainThread())
        CrashReport.setIsDevelopmentDevice(BaseApplication.getInstance(), true)
        CrashReport.initCrashReport(BaseApplication.getInstance(), "YOUR_BUGLY_APP_ID", true, instance)
        setBuglyUser(id)
    }

    @JvmStatic
    fun setBuglyUser(userName: String) {
        CrashReport.setUserId(userName)
    }
}
