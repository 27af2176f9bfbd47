/*
 * Initializes MMKV with the application context once InitApplicationTask has run, limits MMKV's
 * own logging to errors, and logs the root directory that MMKV.initialize returns.
 */
package com.dorlalor.ai.task

import com.blankj.utilcode.util.LogUtils
import com.zensatia.starter.task.Task
import com.lib.base.core.BaseApplication
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * Desc  : 初始化mmkv
 */
class InitMMKVTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }
    override fun run() {
        //初始化mmkv
        val rootDir: String = MMKV.initialize(BaseApplication.getInstance())
        // 只输出错误日志
        MMKV.setLogLevel(MMKVLogLevel.LevelError)
        // rootDir is only written to the log here; it is not stored anywhere for later use.
        LogUtils.i("MMKV Init mmkv success, root dir:${rootDir}")
    }
    /**
     * Like InitARouterTask and InitApplicationTask, this task returns true from needWait.
     */
    override fun needWait(): Boolean {
        return true
    }
}
