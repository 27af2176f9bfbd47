/*
 * Queries scores with the model's SQL and passes any rows to the model, then cancels the receiving
 * scope.
 */
package com.dorlalor.ai.viewmodel

import com.dorlalor.lib_db.MyDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadMore(model: QueryViewModel) {
    val results = MyDb.getInstance().scoreDao().getAllScore(model.getSqlQuery())?.takeIf { it.isNotEmpty() }
    // The query runs on the caller's dispatcher; only the model update moves to the main thread.
    withContext(Dispatchers.Main) {
        if (results != null) {
            if (results.isNotEmpty()) {
                model.freshList(results, true)
            } else {
                model.page = model.page - 1
            }
        }
    }
    cancel()
}
