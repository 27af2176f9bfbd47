/*
 * Enables KLog and initializes XLog at the lowest possible level, after InitApplicationTask,
 * without overriding needWait or runOnMainThread.
 */
package com.dorlalor.ai.task

import com.elvishew.xlog.XLog
import com.zensatia.starter.task.Task
import me.goldze.mvvmhabit.utils.KLog

class InitLogTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }

    override fun run() {
        KLog.init(true)
        // 输出所有级别的日志
        XLog.init(Int.MIN_VALUE)
    }

}
