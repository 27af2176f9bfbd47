package com.dorlalor.ai.task

import com.crash.handler.CrashHandler
import com.dorlalor.ai.ui.WelcomeActivity
import com.lib.base.core.BaseApplication
import com.zensatia.starter.task.Task

/**
 * 异常捕获: installs CrashHandler as soon as the application is handed over, so a crash in the
 * init tasks that follow is caught too (InitUtilsTask installs it again last; that second init
 * keeps the same handler).
 */
class InitCrashTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }

    override fun run() {
        CrashHandler.getInstance().init(BaseApplication.getInstance(), true, true, 0L, WelcomeActivity::class.java)
    }
}
