/*
 * Links gender, grade and item to a score and level; every field is nullable.
 */
package com.zensatia.platform.bean.smartSport

data class SmartSportsMark(
        var gender: String?,
        var gradeCode: String?,
        var compare: String?,
        var data: String?,
        var score: String?,
        var level: Int?,
        var itemCode: String?,
        var itemName: String?
)
