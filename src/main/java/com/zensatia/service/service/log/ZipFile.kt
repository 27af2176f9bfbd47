/*
 * Replaces zip4j's private progressMonitor field with the caller's monitor by reflection, so
 * progress reaches it. A null monitor keeps the built-in one.
 */
package com.zensatia.service.service.log

import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File

/**
 * zip4j 1.3.3 的 ZipFile，压缩/解压进度报告给传入的 ProgressMonitor（zip4j 自己只创建内部的监视器）
 */
class ZipFile(file: File, monitor: ProgressMonitor?) : net.lingala.zip4j.core.ZipFile(file) {
    init {
        if (monitor != null) {
            net.lingala.zip4j.core.ZipFile::class.java.getDeclaredField("progressMonitor")
                .apply { isAccessible = true }.set(this, monitor)
        }
    }
}
