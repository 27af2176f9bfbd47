/*
 * Process-wide registry of live activities and fragments, each kept in a stack whose last pushed
 * entry counts as current. Callers push entries on creation and pop them on destruction through
 * add/remove. The finish methods call finish() and remove the activity, but only when it is not
 * already finishing. exitApp clears both stacks and then kills the process.
 */
package com.lib.base.util

import android.app.Activity
import android.os.Process
import androidx.fragment.app.Fragment
import com.lib.base.extend.match
import java.util.Stack

object AppManager {
    @JvmStatic
    val activityStack: Stack<Activity> = Stack()
    @JvmStatic
    val fragmentStack: Stack<Fragment> = Stack()

    @JvmStatic
    fun addActivity(activity: Activity?): Boolean =
        if (activity != null) activityStack.add(activity) else false

    @JvmStatic
    fun removeActivity(activity: Activity?): Boolean =
        if (activity != null) activityStack.remove(activity) else false

    @JvmStatic
    fun isHadActivity(): Boolean = !activityStack.isEmpty()

    @JvmStatic
    fun getCurrentActivity(): Activity? = if (isHadActivity()) activityStack.lastElement() else null

    /**
     * Precondition: at least one activity must be registered, because lastElement throws
     * NoSuchElementException on an empty stack.
     */
    @JvmStatic
    fun finishActivity() {
        val activity: Activity = activityStack.lastElement()
        finishActivity(activity)
    }

    @JvmStatic
    fun finishActivity(activity: Activity) {
        // An activity that is already finishing is neither finished again nor removed here.
        if (!activity.isFinishing) {
            activity.finish()
            removeActivity(activity)
        }
    }

    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        // Matches the exact runtime class, not subclasses, and finishes only the first match in
        // stack order, which is the oldest.
        for (activity in activityStack) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
                break
            }
        }
    }

    @JvmStatic
    fun finishAllActivity() {
        // Iterate over a copy, finishActivity removes entries from the stack
        for (activity in activityStack.toList()) {
            finishActivity(activity)
        }
        // Also drops entries that finishActivity skipped because they were already finishing.
        activityStack.clear()
    }

    @JvmStatic
    fun getActivityByCls(cls: Class<*>): Activity? {
        return activityStack.match { it.javaClass == cls }
    }

    @JvmStatic
    fun addFragment(fragment: Fragment?): Boolean =
        if (fragment != null) fragmentStack.add(fragment) else false

    @JvmStatic
    fun removeFragment(fragment: Fragment?): Boolean =
        if (fragment != null) fragmentStack.remove(fragment) else false

    @JvmStatic
    fun isFragment(): Boolean = !fragmentStack.isEmpty()

    /**
     * Throws on an empty stack, so call isFragment first.
     */
    @JvmStatic
    fun getCurrentFragment(): Fragment = fragmentStack.lastElement()

    @JvmStatic
    fun exitApp() {
        activityStack.clear()
        fragmentStack.clear()
        // killProcess normally ends the process before the next lines run. The throw only fires if
        // exit returns, and the catch then just logs it.
        try {
            Process.killProcess(Process.myPid())
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
