/*
 * Builds the normal-log directory path on every call. It joins the SD card path, the Downloads
 * directory name, the app name and "normal" with File.separator.
 */
package com.zensatia.service.service.log

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SDCardUtils

import java.io.File

object NormalLogDirPath : () -> String {
    override fun invoke(): String {
        return SDCardUtils.getSDCardPathByEnvironment() + File.separator +
                Environment.DIRECTORY_DOWNLOADS + File.separator +
                AppUtils.getAppName() + File.separator + "normal"
    }
}
