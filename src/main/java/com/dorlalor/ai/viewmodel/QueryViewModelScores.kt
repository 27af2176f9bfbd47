package com.dorlalor.ai.viewmodel

import com.dorlalor.ai.R
import com.dorlalor.ai.extend.showShort
import com.dorlalor.lib_db.entity.StudentAndScore

internal fun QueryViewModel.showScores(scores: List<StudentAndScore>?) {
    if (scores == null) {
        showShort(R.string.base_no_data)
    } else {
        freshList(scores)
    }
    // Sent whether or not scores were found, including null.
    uc.value = 256
}
