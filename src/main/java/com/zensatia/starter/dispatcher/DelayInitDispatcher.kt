/*
 * Holds tasks in a FIFO queue and, once started, runs them one at a time while the calling
 * thread's looper is idle.
 */
package com.zensatia.starter.dispatcher

import android.os.Looper
import android.os.MessageQueue

import com.zensatia.starter.task.DispatchRunnable
import com.zensatia.starter.task.Task

import java.util.LinkedList
import java.util.Queue

class DelayInitDispatcher {

    private val mDelayTasks: Queue<Task> = LinkedList<Task>()

    // Runs one delayed task per idle pass and stays registered while tasks remain
    private val mIdleHandler = MessageQueue.IdleHandler {
        if (mDelayTasks.size > 0) {
            DispatchRunnable(mDelayTasks.poll()).run()
        }
        !mDelayTasks.isEmpty()
    }

    fun addTask(task: Task): DelayInitDispatcher {
        mDelayTasks.add(task)
        return this
    }

    /**
     * Must be called on a thread that has a Looper, because Looper.myQueue() reads the current
     * thread's queue.
     */
    fun start() {
        Looper.myQueue().addIdleHandler(mIdleHandler)
    }

}
