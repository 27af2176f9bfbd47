/*
 * Sets up the Umeng SDKs on the main thread after InitApplicationTask: it enables Umeng logging,
 * initializes with a key and channel name, hands a one-flag bundle to the crash API, registers a
 * crash callback that returns a fixed message, and switches page collection to automatic mode.
 */
package com.dorlalor.ai.task

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.zensatia.starter.task.Task
import com.lib.base.core.BaseApplication
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

/**
 * Desc  : 友盟
 */
class InitUMTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }

    override fun run() {
        LogUtils.e("InitUMTask 友盟已启动")
        //友盟
        UMConfigure.setLogEnabled(true)
        UMConfigure.init(BaseApplication.getInstance(), "YOUR_UMENG_APP_KEY",
            "FastRun", 1, "")
        // The bundle carries a single boolean, mCallNativeDefaultHandler set to true, to
        // CrashApi.updateCustomInfo; what it changes is decided inside the crash SDK.
        val bundle = Bundle()
        bundle.putBoolean("mCallNativeDefaultHandler", true)

        CrashApi.getInstance().updateCustomInfo(bundle)
        //崩溃回调
        UMCrash.registerUMCrashCallback { "友盟检测到App崩溃" }
        //收集数据分页
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun runOnMainThread(): Boolean = true
}
