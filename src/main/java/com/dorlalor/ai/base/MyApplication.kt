/*
 * Application class whose onCreate runs a fixed list of startup tasks through a task dispatcher:
 * application setup, logging, crash handling, utilities, analytics, Bugly, ARouter and MMKV. It
 * waits on the dispatcher before logging that onCreate has finished. MultiDex is installed when
 * the base context is attached. On termination it releases the router, database, RFID manager,
 * platform manager and analytics session.
 */
package com.dorlalor.ai.base

import android.content.Context

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.zensatia.starter.dispatcher.TaskDispatcher
import com.dorlalor.ai.task.InitARouterTask
import com.dorlalor.ai.task.InitApplicationTask
import com.dorlalor.ai.task.InitBuglyTask
import com.dorlalor.ai.task.InitCrashTask
import com.dorlalor.ai.task.InitLogTask
import com.dorlalor.ai.task.InitMMKVTask
import com.dorlalor.ai.task.InitUMTask
import com.dorlalor.ai.task.InitUtilsTask
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_rf2.rfId.RFIDManager
import com.lib.base.core.BaseApplication
import com.umeng.analytics.MobclickAgent

class MyApplication: BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        LogUtils.d("DevLog MyApplication onCreate()开始")
        // The dispatcher is initialised with this application before an instance is created.
        TaskDispatcher.init(this)
        val dispatcher = TaskDispatcher.createInstance()
        dispatcher
            .addTask(InitApplicationTask(this))
            .addTask(InitLogTask())
            .addTask(InitCrashTask())
            .addTask(InitUtilsTask())
            .addTask(InitUMTask())
            .addTask(InitBuglyTask())
            .addTask(InitARouterTask())
            .addTask(InitMMKVTask())
            .start()
        // Because this wait comes before the end log, that log marks the point after the
        // dispatcher's tasks are awaited.
        dispatcher.await()
        LogUtils.d("DevLog MyApplication onCreate()结束")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so the extra dex files load before onCreate runs.
        MultiDex.install(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Shared singletons are released one after another after the framework's own onTerminate.
        ARouter.getInstance().destroy()
        MyDb.getInstance().closeDb()
        RFIDManager.getInstance().destroy()
        PlatformManager.destroy()
        MobclickAgent.onKillProcess(this)
    }
}
