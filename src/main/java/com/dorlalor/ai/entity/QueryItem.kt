package com.dorlalor.ai.entity

import androidx.databinding.ObservableInt
import com.dorlalor.lib_db.entity.StudentAndScore

/**
 * double reads position on every access and is left out of equals.
 */
data class QueryItem(
    var position: ObservableInt,
    var studentAndScore: StudentAndScore,
) {
    // True when the current position is even.
    val double: Boolean
        get() = position.get() % 2 == 0
}
