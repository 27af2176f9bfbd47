/*
 * Callback receiving either a Mark list on success or an error message.
 */
package com.dorlalor.ai.util.mark

import com.dorlalor.lib_db.entity.Mark

interface IToExcelListener {

    fun toExcelSuccess(
        mMarks: List<Mark>
    )

    fun toExcelError(
        msg: String
    )
}
