/*
 * Builds log directory paths under external storage and holds a fixed list of grade-number
 * strings. Each path is computed lazily on first access by extending its parent path.
 */
package com.lib.base.constant

import android.os.Environment
import java.io.File

object Constant {

    /**
     * This is evaluated eagerly when the object initializes, unlike the lazy paths below.
     */
    private val ROOT: String = Environment.getExternalStorageDirectory().absolutePath
    private val DIR: String by lazy { ROOT + File.separator + "FastRun"}
    val LOG: String by lazy { DIR + File.separator + "log"}

    @JvmStatic
    val LOGCAT_LOG: String by lazy { LOG + File.separator + "logcat" + File.separator}
    @JvmStatic
    val LOGCAT_LOG_APP: String by lazy { LOGCAT_LOG + File.separator + "app" + File.separator}
    @JvmStatic
    val LOGCAT_LOG_PROJECT: String by lazy { LOGCAT_LOG + File.separator + "project" + File.separator}

    @JvmStatic
    val STUDENT_GRADER_NUM = listOf("11","12","13","14","15","16","21","22","23","31","32","33","41","42","43","44")
}
