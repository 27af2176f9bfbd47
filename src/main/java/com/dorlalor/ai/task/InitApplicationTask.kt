/*
 * Passes the Application given at construction to BaseApplication.initApplication; every other
 * startup task here lists this class in dependsOn.
 */
package com.dorlalor.ai.task

import android.app.Application
import com.zensatia.starter.task.Task
import com.lib.base.core.BaseApplication

class InitApplicationTask(private val mApp: Application): Task() {
    override fun run() {
        BaseApplication.initApplication(mApp)
    }
    override fun needWait(): Boolean = true
}
