/*
 * Logs every activity lifecycle transition through LogUtil and attaches logcat recorders to
 * selected pages. initActivityLifecycleCallbacks first fills the name list, then registers one
 * callback object with the Application. On each creation, recordLogcat matches the activity's
 * simple class name against that list. The first entry gets an app-wide log file (mode 0), and any
 * other listed entry gets its own per-page file (mode 1). The recorders are added as lifecycle
 * observers, so they follow the activity's lifecycle.
 */
package com.dorlalor.ai.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lib.base.constant.Constant
import com.lib.base.util.logcat.LogcatObserver

object ActivityLifecycleCallbacksUtils {
    /**
     * Simple class names whose pages get a logcat recorder; index 0 is treated as the app-wide
     * entry by recordLogcat.
     */
    private val recorderLogActivity = mutableListOf<String>()

    @JvmStatic
    fun initActivityLifecycleCallbacks(mApp: Application) {
        // Must run before registration, because recordLogcat returns immediately while this list
        // is empty.
        initLogActivity()
        mApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, saved: Bundle?) {
                LogUtil.writeOperation("进入[${activity::class.java.simpleName}]页面，缓存数据saved:[$saved]")
                recordLogcat(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                LogUtil.writeOperation("${activity::class.java.simpleName}页面进入onStarted")
            }

            override fun onActivityResumed(activity: Activity) {
                LogUtil.writeOperation("${activity::class.java.simpleName}页面进入onResumed方法")
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtil.writeOperation("${activity::class.java.simpleName}页面进入onPaused方法")
            }

            override fun onActivityStopped(activity: Activity) {
                LogUtil.writeOperation("${activity::class.java.simpleName}页面进入onStopped方法")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                LogUtil.writeOperation("${activity::class.java.simpleName}页面进入onActivitySaveInstanceState方法")
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtil.writeOperation("离开${activity::class.java.simpleName}页面")
            }
        })
    }

    @JvmStatic
    private fun initLogActivity() {
        // Order matters: "HomeActivity" sits at index 0 and so selects the global log instead of a
        // per-page one.
        val ss = arrayOf(
            "HomeActivity", "RunActivity", "DataManageActivity", "QueryActivity",
            "SettingActivity", "CheckActivity"
        )
        recorderLogActivity.addAll(ss)
    }

    private fun recordLogcat(activity: Activity) {
        if (recorderLogActivity.isEmpty()) return
        val simpleName = activity::class.java.simpleName
        LogUtil.writeOperation("进入${simpleName}页面")
        // Only AppCompatActivity exposes the lifecycle used here, so other activities are logged
        // but never recorded.
        if (activity is AppCompatActivity) {
            val lifecycle = activity.lifecycle
            if (recorderLogActivity[0] == simpleName) {
                val s = Constant.LOGCAT_LOG_APP + "中长跑.log"
                lifecycle.addObserver(LogcatObserver.getLogcatUtils(0, s))
                LogUtil.writeOperation("全局日志开始记录")
            } else if (recorderLogActivity.contains(simpleName)) {
                // The file is named after the page, e.g. "RunActivity.log" under the project log
                // directory.
                val s = Constant.LOGCAT_LOG_PROJECT + simpleName + ".log"
                lifecycle.addObserver(LogcatObserver.getLogcatUtils(1, s))
                LogUtil.writeOperation("${simpleName}，日志开始记录")
            }
        }
    }
}
