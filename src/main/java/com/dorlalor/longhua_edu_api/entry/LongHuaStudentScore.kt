/*
 * Groups a student's test items under the idcard used to match upload failures.
 */
package com.dorlalor.longhua_edu_api.entry

data class LongHuaStudentScore(
    var idcard: String = "",
    var dataList: List<LongHuaProjectScore> = ArrayList()
)
