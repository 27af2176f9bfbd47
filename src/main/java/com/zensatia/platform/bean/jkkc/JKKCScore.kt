/*
 * Holds one exam result: exam number, project, achievement, device, and start and end times.
 */
package com.zensatia.platform.bean.jkkc

data class JKKCScore(
    val examNumber: String,
    val planId: String?,
    val projectNumber: String,
    val achievement: String,
    val deviceNo: String,
    val startTime: String,
    val endTime: String,
    val remark: String? = ""
)
