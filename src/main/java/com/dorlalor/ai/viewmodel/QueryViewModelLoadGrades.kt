/*
 * Reads grade numbers, sorts them ascending, maps each to its grade name, and appends the names on
 * the main thread before cancelling the scope.
 */
package com.dorlalor.ai.viewmodel

import androidx.databinding.ObservableArrayList
import com.dorlalor.lib_db.MyDb
import com.lib.base.entry.Student
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 读取所有年级
 */
internal suspend fun CoroutineScope.loadGrades(target: ObservableArrayList<String>) {
    val grades = MyDb.getInstance().studentDao().getGrades()?.takeIf { it.isNotEmpty() }?.let {
        // Sorting before mapping keeps the names in numeric order, e.g. 3,1,2 becomes the names
        // for 1,2,3.
        it.sortWith { g1, g2 -> g1.compareTo(g2) }
        it.map{num -> Student.getGradeName(num)}
    }
    withContext(Dispatchers.Main) {
        grades?.let {target.addAll(it)}
    }
    cancel()
}
