package com.lib.smart.exam.bean.response

import com.lib.smart.exam.bean.entry.ProScoreDetailEntry

/**
 * project is the only field without a default and must be given.
 */
data class ScoreResponse(
    var totalScore: Int = 0,//总分
    var totalExtraScore: Int = 0,//加分
    var totalLevelZh: String = "",//等级
    var isCheck: Int = 0,//0-非最终成绩 1-发布版最终版本
    var isPublicity: Int = 0,//0-不能公示 1-可以公示（调分并且实考）
    var project: List<ProScoreDetailEntry>
)
