/*
 * Runs one caller-supplied job on the ThreadUtils IO pool by wrapping the lambdas in a one-off
 * SimpleTask, then passes the result or the failure text to the optional callbacks.
 */
package com.dorlalor.face.utils

import com.blankj.utilcode.util.ThreadUtils

object ThreadTaskUtil {

    /**
     * 单次子线程操作
     * @param doInBackground T 子线程任务
     * @param onSuccess Function1<[@kotlin.ParameterName] T, Unit>? 成功的回调
     * @param onFail Function1<[@kotlin.ParameterName] String, Unit>? 失败的回调
     */
    @JvmOverloads
    @JvmStatic
    fun <T> executeBySingleTask(
        doInBackground: () -> T,
        onSuccess: ((result: T) -> Unit)? = null,
        onFail: ((error: String) -> Unit)? = null,
    ) {
        return ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<T>() {
            override fun doInBackground(): T {
                return doInBackground.invoke()
            }

            override fun onSuccess(result: T) {
                onSuccess?.invoke(result)
                cancel()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                // The failure is handed on as the throwable's message, or as an empty string when
                // there is no throwable or no message, so callers only ever receive a String.
                onFail?.invoke(t?.message ?: "")
                cancel()
            }
        })
    }

}
