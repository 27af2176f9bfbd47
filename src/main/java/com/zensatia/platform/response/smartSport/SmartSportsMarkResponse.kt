package com.zensatia.platform.response.smartSport

import com.zensatia.platform.bean.smartSport.SmartSportsMark

/**
 * 成绩返回
 */
data class SmartSportsMarkResponse (
    var records: List<SmartSportsMark>?,
    var total: Int?,
    var size: Int?,
    var current: Int?,
    var pages: Int?,
)
