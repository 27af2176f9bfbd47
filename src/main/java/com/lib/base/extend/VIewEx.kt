/*
 * Adds two touch helpers to View: continuousClick fires a callback after a run of quick clicks,
 * and longClick fires one when a press is held for delayMillis, passing shorter presses on as a
 * click. Both use the top-level lastTime, so presses through longClick also move the time
 * continuousClick compares against.
 */
package com.lib.base.extend

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * One counter for every view using continuousClick, so quick clicks on two such views add to the
 * same run.
 */
var clickCount = 0
var lastTime: Long = 0

/**设置控件点击N次的回调*/
fun View.continuousClick(count: Int, callback: () -> Unit) {
    this.setOnClickListener {
        if (lastTime == 0L) {
            lastTime = System.currentTimeMillis()
            clickCount++
        } else {
            when {
                // A gap over 1000 ms resets the run and this click is not counted. With count 3,
                // clicks at 0, 400 and 800 ms fire on the third. The count is reset after
                // firing, so the callback fires again only after count more quick clicks.
                System.currentTimeMillis() - lastTime > TIME_ONE_SECOND -> {
                    clickCount = 0
                    lastTime = 0
                }
                else -> {
                    clickCount++
                    lastTime = System.currentTimeMillis()
                    /*点击了N次*/
                    if (clickCount >= count) {
                        // Only the count resets here; lastTime keeps the time of this click, so
                        // the next quick click starts a new run at one.
                        clickCount = 0
                        callback.invoke()
                    }
                }
            }
        }
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.longClick(
    handler: Handler, delayMillis: Long,
    defaultBg: Drawable? = null, pressBg: Drawable? = null,
    callback: () -> Unit
) {
    /*长按的处理*/
    this.setOnTouchListener(object : View.OnTouchListener {
        // Movement beyond 50 pixels from the down point on either axis counts as a slide and
        // cancels the pending long press.
        private val TOUCH_MAX = 50/**相差多少算滑动*/
        private var lastMotionX: Int = 0
        private var lastMotionY: Int = 0
        val r: Runnable = Runnable {
            callback.invoke()
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            event?.run {
                val x = this.x.toInt() //获取当前手指位置
                val y = this.y.toInt()
                when (this.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (pressBg != null) v?.background = pressBg
                        handler.removeCallbacks(r)
                        lastMotionX = x
                        lastMotionY = y
                        lastTime = System.currentTimeMillis()
                        /*延时触发长按*/
                        handler.postDelayed(r, delayMillis)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (abs(lastMotionX - x) > TOUCH_MAX || abs(lastMotionY - y) > TOUCH_MAX)
                            handler.removeCallbacks(r)
                    }
                    /*取消*/
                    MotionEvent.ACTION_CANCEL -> {
                        if (defaultBg != null) v?.background = defaultBg
                        handler.removeCallbacks(r)
                    }
                    /*松开*/
                    MotionEvent.ACTION_UP -> {
                        if (defaultBg != null) v?.background = defaultBg
                        handler.removeCallbacks(r)
                        // With delayMillis 800, a release 300 ms after the down is treated as a
                        // click; a release at 900 ms comes after r already ran, so no click
                        // follows.
                        if (System.currentTimeMillis() - lastTime < delayMillis) {
                            /*处理为点击*/
                            this@longClick.performClick()
                        }
                    }
                    else -> {
                        handler.removeCallbacks(r)
                    }
                }
            }
            // Every event is consumed, so the view's own click handling never sees them; its click
            // listener is reached only through performClick above.
            return true
        }
    })
}
