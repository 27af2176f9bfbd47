package com.zensatia.platform.result.testCloud

/**
 * desc:测试云平台 同步学生信息 返回结果
 */
data class TestCloudSyncStudentResult<T>(var list: List<T>?, var total: Int)
