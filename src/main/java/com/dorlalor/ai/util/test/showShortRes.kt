/*
 * Builds a coroutine block that shows a string resource as a short toast.
 */
package com.dorlalor.ai.util.test

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal fun showShortRes(res: Int): suspend CoroutineScope.() -> Unit = {
    ToastUtils.showShort(res)
}
