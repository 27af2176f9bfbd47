package com.lib.base.extend

import com.blankj.utilcode.util.ThreadUtils

/**
 * 在主线程执行
 */
fun runOnUiThread(action: () -> Unit) = ThreadUtils.runOnUiThread { action() }

/**
 * 在主线程延迟执行
 */
fun runOnUiThreadDelayed(action: () -> Unit, delayMillis: Long) =
    ThreadUtils.runOnUiThreadDelayed({ action() }, delayMillis)
