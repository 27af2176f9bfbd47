/*
 * Maps stored project numbers to names and adds them to the observable list on the main thread,
 * then cancels the receiving scope.
 */
package com.dorlalor.ai.viewmodel

import androidx.databinding.ObservableArrayList
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.lib_db.MyDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadProjectNames(thisApply: ObservableArrayList<String>) {
    val nums = MyDb.getInstance().scoreDao().projectNum?.takeIf { it.isNotEmpty() }
    val names = nums?.map { ProjectUtil.getProNameByNum(it) }
    withContext(Dispatchers.Main) {
        names?.forEach {
            // Skipping names already present keeps the list free of duplicates, whether two
            // numbers share a name or the function runs again.
            if (!thisApply.contains(it)) thisApply.add(it)
        }
    }
    cancel()
}
