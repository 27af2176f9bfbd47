/*
 * Appends the stored score times to the observable list on the main thread, then cancels the
 * receiving scope.
 */
package com.dorlalor.ai.viewmodel

import androidx.databinding.ObservableArrayList
import com.dorlalor.lib_db.MyDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadTimes(thisApply: ObservableArrayList<String>) {
    val result = MyDb.getInstance().scoreDao().time?.takeIf { it.isNotEmpty() }
    // newest first
    result?.sortWith { s1, s2 -> s2.compareTo(s1) }
    withContext(Dispatchers.Main) {
        result?.let { thisApply.addAll(it) }
    }
    cancel()
}
