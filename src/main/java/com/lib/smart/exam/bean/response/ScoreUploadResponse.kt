/*
 * Lists score entries that failed to save; the list itself may be null.
 */
package com.lib.smart.exam.bean.response

import com.lib.smart.exam.bean.entry.ScoreEntry

data class ScoreUploadResponse(
    var saveFailList: List<ScoreEntry>?
)
