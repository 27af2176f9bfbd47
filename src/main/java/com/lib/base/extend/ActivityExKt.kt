/*
 * Toast shortcuts on Activity that delegate to ToastUtils and skip unusable input.
 */
package com.lib.base.extend

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils

fun Activity.showShort(content: String?) {
    content.takeIf { it.isNotNullOrEmpty() }
        ?.run { ToastUtils.showShort(this) }
}

fun Activity.showShort(content: Int?) {
    // Null, zero and negative ids are skipped.
    content?.takeIf { it > 0 }?.run { ToastUtils.showShort(this) }
}

fun Activity.showShort(res: Int, content: String?) {
    content?.run { ToastUtils.showShort(res, this) }
}

/**
 * Only null is skipped here, so an empty string still reaches ToastUtils.
 */
fun Activity.showLong(content: String?) {
    content?.run { ToastUtils.showLong(this) }
}

fun Activity.showLong(content: Int?) {
    content?.run { ToastUtils.showLong(this) }
}
