/*
 * Coroutine block that calls TestInputUtil.setBoyAndGirlQs when a launcher runs it.
 */
package com.dorlalor.ai.util.test

import kotlinx.coroutines.CoroutineScope

internal val initBoyAndGirlQs: suspend CoroutineScope.() -> Unit = {
    TestInputUtil.setBoyAndGirlQs()
}
