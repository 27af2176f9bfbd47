/*
 * Coroutine block, like initBoyAndGirlQs, that calls TestInputUtil.setBoyAndGirlQs.
 */
package com.dorlalor.ai.util.test

import kotlinx.coroutines.CoroutineScope

internal val initBoyAndGirlQsInner: suspend CoroutineScope.() -> Unit = {
    TestInputUtil.setBoyAndGirlQs()
}
