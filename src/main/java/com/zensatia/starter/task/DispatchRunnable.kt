package com.zensatia.starter.task

import com.zensatia.starter.dispatcher.TaskDispatcher
import com.zensatia.starter.utils.DispatcherLog

/**
 * Runs a task after its dependencies and reports it finished to the dispatcher (if any), also
 * when it throws.
 */
class DispatchRunnable(private val task: Task, private val dispatcher: TaskDispatcher? = null) : Runnable {
    override fun run() {
        val start = System.currentTimeMillis()
        task.waitToSatisfy()
        val waited = System.currentTimeMillis() - start
        try {
            task.run()
        } finally {
            DispatcherLog.i("${task.javaClass.simpleName} waited ${waited}ms, ran ${System.currentTimeMillis() - start - waited}ms on ${Thread.currentThread().name}")
            dispatcher?.markTaskDone(task)
        }
    }
}
