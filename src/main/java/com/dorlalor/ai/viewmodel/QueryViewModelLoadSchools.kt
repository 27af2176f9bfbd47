/*
 * Reads school names on the caller's dispatcher, appends a non-empty result to the observable list
 * on the main thread, then cancels the scope.
 */
package com.dorlalor.ai.viewmodel

import androidx.databinding.ObservableArrayList
import com.dorlalor.lib_db.MyDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 读取所有学校
 */
internal suspend fun CoroutineScope.loadSchools(target: ObservableArrayList<String>) {
    val schools = MyDb.getInstance().studentDao().getSchool()
    withContext(Dispatchers.Main) {
        schools?.takeIf { it.isNotEmpty() }?.let {
            target.addAll(it)
        }
    }
    // Cancels the receiver scope once loading is done.
    cancel()
}
