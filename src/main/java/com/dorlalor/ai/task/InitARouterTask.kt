/*
 * Initializes ARouter with the shared BaseApplication instance once InitApplicationTask has run,
 * and returns true from needWait.
 */
package com.dorlalor.ai.task

import com.alibaba.android.arouter.launcher.ARouter
import com.zensatia.starter.task.Task
import com.lib.base.core.BaseApplication

class InitARouterTask : Task() {
    /**
     * InitApplicationTask is required first because run reads BaseApplication.getInstance(), which
     * that task supplies by passing the Application to BaseApplication.initApplication.
     */
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }
    override fun run() {
        ARouter.init(BaseApplication.getInstance())
    }

    override fun needWait(): Boolean = true
}
