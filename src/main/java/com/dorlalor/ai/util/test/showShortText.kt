/*
 * Builds a coroutine block that shows the given text as a short toast.
 */
package com.dorlalor.ai.util.test

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal fun showShortText(res: String): suspend CoroutineScope.() -> Unit = {
    ToastUtils.showShort(res)
}
