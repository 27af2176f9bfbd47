/*
 * Builds the system-log directory path on every call. It joins the SD card path, the Downloads
 * directory name, the app name and "system" with File.separator.
 */
package com.zensatia.service.service.log

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SDCardUtils

import java.io.File

object SystemLogDirPath : () -> String {
    override fun invoke(): String {
        return SDCardUtils.getSDCardPathByEnvironment() + File.separator +
                Environment.DIRECTORY_DOWNLOADS + File.separator +
                AppUtils.getAppName() + File.separator + "system"
    }
}
