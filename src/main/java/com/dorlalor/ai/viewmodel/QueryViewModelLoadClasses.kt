/*
 * Reads class names on the caller's dispatcher, appends a non-empty result to the observable list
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
 * 读取全部班级
 */
internal suspend fun CoroutineScope.loadClasses(target: ObservableArrayList<String>) {
    val clazz = MyDb.getInstance().studentDao().getClazz()
    withContext(Dispatchers.Main) {
        clazz?.takeIf { it.isNotEmpty() }?.let {
            target.addAll(it)
        }
    }
    // Cancels the receiver scope once loading is done.
    cancel()
}
