/*
 * Logs non-null messages under one fixed tag; null messages are dropped.
 */
package com.zensatia.starter.utils

import android.util.Log

object DispatcherLog {
    private const val TAG = "StartTask"
    var isDebug = false

    @JvmStatic
    fun i(msg: String?) {
        msg ?: return
        Log.e(TAG, msg)
    }
}
