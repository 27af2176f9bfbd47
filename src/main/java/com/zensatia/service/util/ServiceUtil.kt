/*
 * Runs work off the calling thread through ThreadUtils, and sizes and configures dialog windows.
 * executeBySingleTask and executeByIo wrap plain lambdas in a SimpleTask. The producer runs in
 * doInBackground and its value goes to onSuccess. A thrown error reaches onFail as its message
 * text, or as an empty string when there is no message. The window helpers act on a Window given
 * by the caller and do nothing when it is null, while getDialogWidth reads only the screen size.
 */
package com.zensatia.service.util

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import kotlin.jvm.JvmStatic

object ServiceUtil {

    /**
     * Dispatch SimpleTask in single thread
     */
    @JvmStatic
    fun <T> executeBySingleTask(
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {
        // Every callback calls cancel() after forwarding, and onFail calls super first so the
        // ThreadUtils failure handling still runs.
        val singleTask = object : ThreadUtils.SimpleTask<T>() {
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
        }
        // Tasks submitted here share the single-thread pool of ThreadUtils, so they run one at a
        // time in submission order.
        ThreadUtils.executeBySingle(singleTask)
    }

    /**
     * Deliver SimpleTask in IO thread.
     */
    @JvmStatic
    fun <T> executeByIo(
        doInBackground: () -> T,
        onSuccess: ((T) -> Unit)? = null,
        onFail: ((String) -> Unit)? = null,
        onDone: (() -> Unit)? = null
    ) {
        val task = object : ThreadUtils.SimpleTask<T>() {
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

            // An extra onDone hook is forwarded here; otherwise the callbacks match
            // executeBySingleTask.
            override fun onDone() {
                super.onDone()
                onDone?.invoke()
                cancel()
            }
        }
        ThreadUtils.executeByIo(task)
    }

    /***
     * Get dialog width in screen width.
     *
     * @param rate float rate
     */
    @JvmStatic
    fun getDialogWidth(rate: Float): Int {
        // Width is rate times the longer screen side minus a 24dp margin, capped at the current
        // width minus that margin, so the result is the same in either orientation until the cap.
        // Example: 1080x2340 px at density 3 gives a margin of 72 and sides of 1008 and 2268; rate
        // 0.4 gives 907, and rate 0.5 gives 1134, which is capped to 1008.
        val margin = SizeUtils.dp2px(24f)
        val screenPortraitWidth = ScreenUtils.getScreenWidth() - margin
        val screenPortraitHeight = ScreenUtils.getScreenHeight() - margin
        val maxWidth =
            if (screenPortraitWidth > screenPortraitHeight) screenPortraitWidth else screenPortraitHeight
        val width = (maxWidth * rate).toInt()
        return if (width <= screenPortraitWidth) width else screenPortraitWidth
    }

    @JvmStatic
    fun disableFocus(window: Window?) {
        // FLAG_NOT_FOCUSABLE keeps the window from taking key input focus; enableFocus clears the
        // same flag.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @JvmStatic
    fun enableFocus(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @JvmStatic
    fun fullScreen(window: Window?) {
        if (window == null) return
        // Only navigation is hidden at first. The full immersive set below is applied whenever
        // system UI visibility changes, such as when a swipe brings the bars back, and
        // IMMERSIVE_STICKY lets revealed bars hide again. Setting this listener replaces any other
        // visibility listener on the decor view.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = uiOptions
        window.decorView.setOnSystemUiVisibilityChangeListener {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

}
