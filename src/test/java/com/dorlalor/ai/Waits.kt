package com.dorlalor.ai

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * How long a test's wait may last. A wait ends as soon as its event happens; this limit only ends
 * one whose event never comes (a broken job), far past what a loaded machine takes.
 */
const val WAIT_MS = 60_000L

/** Runs the main looper, its clock [step] ms a turn, until [done] holds or [ms] have passed; whether it held. */
fun idleUntil(ms: Long = WAIT_MS, step: Long = 0, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (!done()) {
        if (System.currentTimeMillis() >= end) return false
        ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
    return true
}

/** [idleUntil] that fails the test when [done] never holds. */
fun waitFor(step: Long = 10, done: () -> Boolean) = assertTrue("timed out", idleUntil(WAIT_MS, step, done))
