/*
 * Records one failed score upload.
 */
package com.zensatia.platform.result

/**
 * Only studentCode and achievement may be null.
 */
data class UploadScoreFailResult (
    val projectCode: String,
    val examNumber: String,
    val studentName: String,
    val studentCode: String?,
    val achievement: String?,
    val failReason: String,
)
