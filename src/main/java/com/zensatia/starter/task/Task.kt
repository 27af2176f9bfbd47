package com.zensatia.starter.task

import java.util.concurrent.CountDownLatch

/**
 * One start-up step for TaskDispatcher. It runs once every task class named in dependsOn has
 * finished; on the main thread if runOnMainThread, else on the dispatcher's pool. needWait tasks
 * are those TaskDispatcher.await waits for.
 */
abstract class Task : Runnable {
    private val dependsLatch by lazy { CountDownLatch(dependsOn()?.size ?: 0) }

    open fun dependsOn(): List<Class<out Task>>? = null

    open fun needWait(): Boolean = false

    open fun runOnMainThread(): Boolean = false

    fun waitToSatisfy() = dependsLatch.await()

    /** One dependency has finished. */
    fun satisfy() = dependsLatch.countDown()
}
