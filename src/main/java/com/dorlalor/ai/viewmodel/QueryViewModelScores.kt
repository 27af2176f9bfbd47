/*
 * Shows a no-data toast for null scores and otherwise refreshes the list; in both cases it posts
 * QUERY_STOP_FRESH to uc.
 */
package com.dorlalor.ai.viewmodel

import com.dorlalor.ai.R
import com.dorlalor.ai.extend.QUERY_STOP_FRESH
import com.dorlalor.ai.extend.showShort
import com.dorlalor.lib_db.entity.StudentAndScore

internal fun QueryViewModel.showScores(scores: List<StudentAndScore>?) {
    if (scores == null) {
        showShort(R.string.base_no_data)
    } else {
        freshList(scores)
    }
    uc.value = QUERY_STOP_FRESH
}
