/*
 * Mirrors test progress onto a secondary presentation display. initOtherScreen reads the
 * dual-screen switch from SpUtils into isOpenScreen; when it is on, it attaches a BigScreenDisplay
 * for a presentation display as an observer of the activity's lifecycle. Every sender below
 * returns at once while isOpenScreen is false, so initOtherScreen has to run before them. Data
 * reaches the display only through EventBus posts: a single ScreenItem for one result, a Start
 * tagged "screen_start" when timing begins, and a full DisplayData snapshot built from all
 * TestItems.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import android.hardware.display.DisplayManager
import androidx.activity.ComponentActivity
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.lib_display.bean.DisplayData
import com.dorlalor.lib_display.bean.ScreenItem
import com.dorlalor.lib_display.bean.Start
import com.dorlalor.lib_display.ui.BigScreenDisplay
import com.lib.base.core.BaseApplication
import org.simple.eventbus.EventBus

object TestOtherScreenUtil {
    /**
     * Starts false and is set only by initOtherScreen; it gates showOtherScreenAchievement,
     * sendOtherScreenStartTest and updateOtherScreen.
     */
    private var isOpenScreen: Boolean = false

    @JvmStatic
    fun initOtherScreen(mAct: ComponentActivity) {
        isOpenScreen = SpUtils.getIsOpenScreenDisplay()
        if (!isOpenScreen) {
            LogUtil.writeOperation("未开启“双屏异显”功能，无需寻找拓展屏")
            return //未开启双屏异显
        }
        //寻找拓展屏
        val displayManager =
            BaseApplication.getInstance().getSystemService(Context.DISPLAY_SERVICE)
        // A null or unexpected service result fails this check and is logged as unsupported.
        if (displayManager is DisplayManager) {
            //查找所有扩展屏
            val displays = displayManager.getDisplays(
                DisplayManager.DISPLAY_CATEGORY_PRESENTATION
            )
            if (!displays.isNullOrEmpty()) {
                // Only the first presentation display is used; adding it as a lifecycle observer
                // lets it receive the activity's lifecycle events.
                BigScreenDisplay(mAct, displays[0]).also {
                    mAct.lifecycle.addObserver(it)
                }
            } else {
                LogUtil.writeOperation("未找到“拓展屏”") //寻找拓展屏
            }
        } else {
            LogUtil.writeOperation("当前设备不支持“拓展屏”功能")//当前设备不支持双屏异显
        }
    }

    fun showOtherScreenAchievement(item: TestItem, isAllFinish: Boolean) {
        if (!isOpenScreen) {
            return
        }
        val screenItem = getScreenItem(item, isAllFinish)
        // Posted without a tag, so it goes to subscribers by the ScreenItem type, unlike the
        // tagged Start post below.
        EventBus.getDefault().post(screenItem)
    }

    @JvmStatic
    fun sendOtherScreenStartTest(mStartTime: Long, mPosition: Int) {
        if (!isOpenScreen) {
            return
        }
        EventBus.getDefault().post(Start(mStartTime, mPosition), "screen_start")
    }

    fun updateOtherScreen(
        items: MutableList<TestItem>,
        mStartTime: Long,
        mPosition: Int,
        isAllFinish: Boolean,
        mTestTime: String?
    ) {
        if (!isOpenScreen) //未开启双屏异显
            return
        if (items.isNullOrEmpty()) //数据为空，不用更新
            return

        val list = ArrayList<ScreenItem>(items.size)

        // Items are converted with isAllFinish left at false; the overall finished flag travels on
        // DisplayData instead.
        for (it in items) list.add(getScreenItem(it))
        val data = DisplayData(
            mPosition, list,
            mStartTime, isAllFinish, mTestTime ?: ""
        )
        LogUtil.writeOperation("开启双屏异显功能，初始化展示数据data:[$data]")
        EventBus.getDefault().post(data)
    }

    @JvmStatic
    private fun getScreenItem(
        item: TestItem,
        isAllFinish: Boolean = false,
    ): ScreenItem {
        val sItem = ScreenItem()
        sItem.number.set(item.beixin)
        sItem.name.set(item.name)
        // The lap count is sent as text, read from the item's mEndQs observable.
        sItem.qs.set(item.mEndQs.get().toString())
        sItem.circleTime.set(item.getLastCircleTime())
        sItem.res.set(item.mRunTiming.get())
        // The run time shown is the last lap time, formatted by RunTestUtil.
        sItem.runTime.set(RunTestUtil.getShowStrTime(item.mLastTime))
        sItem.position = item.position
        sItem.isFinish.set(item.isFinish)
        sItem.isAllFinish.set(isAllFinish)
        return sItem
    }
}
