/*
 * Wraps ThreadUtils.SimpleTask in lambda-based helpers: work runs either on the shared
 * single-thread executor, where tasks run in submission order, or on the IO pool. The result goes
 * to onSuccess, a thrown error goes to onFail as its message, and each task cancels itself after
 * either callback. The dialog variant shows a MiniDialog before submitting and dismisses it after
 * the callback.
 */
package com.lib.base.util

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.lib.base.dialog.MiniDialog

object ThreadTaskUtil {
    /**同一线程池 单例 顺序执行任务
     * 1. doInBackground 异步操作
     * 2. onSuccess 成功
     * 3. onFail 失败
     * */
    @JvmStatic
    fun <T> executeBySingleTask(
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null,
    ) {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<T>() {
            override fun doInBackground(): T {
                return doInBackground.invoke()
            }

            override fun onSuccess(result: T) {
                onSuccess?.invoke(result)
                cancel()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                // A throwable with no message, or none at all, is passed on as an empty string.
                onFail?.invoke(t?.message ?: "")
                cancel()
            }
        })
    }

    @JvmStatic
    fun <T> executeBySingleTaskAndDialog(
        mContext: Context?,
        content: String = "",
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null,
    ) {
        // With a null context no dialog is shown and the task still runs.
        val dialog = if (mContext != null) {
            MiniDialog(mContext, false)
        } else null
        dialog?.showDialog(content)
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<T>() {
            override fun doInBackground(): T {
                return doInBackground.invoke()
            }

            override fun onSuccess(result: T) {
                // The caller's onSuccess runs while the dialog is still showing; the dialog is
                // dismissed after it returns.
                onSuccess?.invoke(result)
                dialog?.dismissDialog()
                cancel()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                onFail?.invoke(t?.message ?: "")
                dialog?.dismissDialog()
                cancel()
            }
        })
    }

    @JvmStatic
    fun <T> executeBySingleTaskAndDialog(
        mContext: Context?,
        content: String,
        doInBackground: () -> T,
    ) = executeBySingleTaskAndDialog(mContext, content, doInBackground, null, null)

    @JvmStatic
    fun <T> executeBySingleTaskAndDialog(
        mContext: Context?,
        content: String,
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)?,
    ) = executeBySingleTaskAndDialog(mContext, content, doInBackground, onSuccess, null)

    @JvmStatic
    fun <T> executeBySingleTaskAndDialog(
        mContext: Context?,
        doInBackground: () -> T,
    ) = executeBySingleTaskAndDialog(mContext, "", doInBackground, null, null)


    /**io线程 执行操作*/
    @JvmStatic
    fun <T> executeByIo(
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null,
    ) {
        // Unlike the single executor above, IO tasks may run in parallel and finish in any order.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<T>() {
            override fun doInBackground(): T {
                return doInBackground.invoke()
            }

            override fun onSuccess(result: T) {
                onSuccess?.invoke(result)
                cancel()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                onFail?.invoke(t?.message ?: "")
                cancel()
            }
        })
    }

    @JvmStatic
    fun <T> executeByIo(
        doInBackground: () -> T
    ) = executeByIo(doInBackground, null, null)

    @JvmStatic
    fun <T> executeByIo(
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)?,
    ) = executeByIo(doInBackground, onSuccess, null)
}
