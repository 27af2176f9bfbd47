/*
 * Wraps a list of score entries into one upload payload.
 */
package com.lib.smart.exam.bean.upload

import com.lib.smart.exam.bean.entry.ScoreEntry

data class StudentsScoreUpload(
    var dataList: List<ScoreEntry>
)
