/*
 * Sets filterCount to the formatted size of the list, and leaves it unchanged when the list is
 * null.
 */
package com.dorlalor.ai.viewmodel

import com.dorlalor.ai.R
import com.dorlalor.lib_db.entity.StudentAndScore

internal fun QueryViewModel.updateFilterCount(allDatas: MutableList<StudentAndScore>?) {
    if (allDatas != null) {
        filterCount.set(mApp.getString(
            R.string.query_filter_count,
            allDatas.size))
    }
}
