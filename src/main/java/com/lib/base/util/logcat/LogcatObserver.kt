package com.lib.base.util.logcat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lib.base.util.log.WriterLocalUtils

/**
 * description：分类型的日志监听类。
 * <ul>
 * <li>类型0 表示记录APP开发过的日志。应该在Application-onCreate()生命周期中进行调用，有利于记录APP开发过程的日志。</li>
 * <li>类型1 表示记录单个页面的日志。应该在Activity（Fragment等LifecycleOwner）的生命周期中使用</li>
 * </ul>
 */

const val LOGCAT_TYPE_ALL = 0
const val LOGCAT_TYPE_SINGLE = 1
/**
 * There is no type 2. Type 3, and any other value, starts and stops nothing.
 */
const val LOGCAT_TYPE_ALL_SINGLE = 3

class LogcatObserver(var type: Int, var filePath: String) : LifecycleObserver {

    /**
     * Stays empty until the start callback arrives on a pool thread. If ON_DESTROY comes first,
     * the stop call only prunes old files, and the callback stops the recording when it arrives.
     * Guarded by this object's lock.
     */
    private var mLogcatPid: String? = ""

    private var mDestroyed = false

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getLogcatUtils(type: Int, filePath: String = "") = LogcatObserver(type, filePath)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        when (type) {
            LOGCAT_TYPE_ALL -> {
                WriterLocalUtils.writeOperation("开始记录全局APP日志filePath:[$filePath")
                // The pid is not kept here, so stopping this recording relies on stopAllRecord.
                LogcatManager.startRecordAPPLogcat(filePath)
            }
            LOGCAT_TYPE_SINGLE -> {
                WriterLocalUtils.writeOperation("开始记录单个页面日志filePath:[$filePath]")
                LogcatManager.startRecordLogcatRightNow(filePath) {
                    synchronized(this) {
                        mLogcatPid = it
                        if (mDestroyed) LogcatManager.stopRecordLogcat(it)
                    }
                }
            }
            LOGCAT_TYPE_ALL_SINGLE -> {
                /* Do nothing */
            }
            else -> {
                /* Do nothing */
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        when (type) {
            LOGCAT_TYPE_ALL -> {
                WriterLocalUtils.writeOperation("停止记录全局APP日志filePath:[$filePath")
                // Kills every pid in LogcatManager's list, including single-page recordings
                // started by other observers.
                LogcatManager.stopAllRecord()
            }
            LOGCAT_TYPE_SINGLE -> {
                WriterLocalUtils.writeOperation("停止记录单个页面日志filePath:[$filePath]")
                LogcatManager.stopRecordLogcat(synchronized(this) { mDestroyed = true; mLogcatPid })
            }
            LOGCAT_TYPE_ALL_SINGLE -> { /* Do nothing */
            }
        }
    }
}
