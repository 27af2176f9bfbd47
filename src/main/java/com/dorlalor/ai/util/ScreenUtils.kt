package com.dorlalor.ai.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

object ScreenUtils {
    /**
     * Hides the navigation bar; it comes back only while the user swipes from the edge.
     */
    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /**
     * Shows the window without (true) or with (false) the status bar.
     */
    @JvmStatic
    fun makeFullScreen(activity: Activity, isFullScreen: Boolean) {
        if (isFullScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2pxInt(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
