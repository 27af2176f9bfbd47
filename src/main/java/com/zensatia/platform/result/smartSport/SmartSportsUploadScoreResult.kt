package com.zensatia.platform.result.smartSport

/**
 * desc:智慧体育 上传成绩结果
 */
data class SmartSportsUploadScoreResult<T>(var saveFailList: List<T>?)
