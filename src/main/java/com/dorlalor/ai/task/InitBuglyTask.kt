/*
 * Starts Bugly through BuglyUtil.initBugly after InitApplicationTask, and returns true from
 * runOnMainThread so this task asks to run on the main thread.
 */
package com.dorlalor.ai.task

import com.zensatia.starter.task.Task
import com.dorlalor.ai.util.BuglyUtil

class InitBuglyTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }


    override fun run() {
        BuglyUtil.initBugly()
    }

    override fun runOnMainThread(): Boolean = true
}
