package com.zensatia.platform.result.testCloud

/**
 * desc:测试云平台 上传成绩结果
 */
data class TestCloudUploadScoreResult<T>(var saveErrorList: List<T>?)
