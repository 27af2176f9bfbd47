/*
 * Drives the settings screen under Robolectric to check that the second-display setup reaches both
 * the preview and the display view model. It taps settings rows through the settings view model's
 * click handler and follows the started intent into a MyFragmentActivity container. It then finds
 * the hosted fragment in android.R.id.content. Values go in three ways: typed into row edit boxes,
 * sent through a rule's spinner command, or set on a rule's observable. The preview and fresh
 * BigScreenViewModel instances then read them back, so all setup must come before the preview is
 * opened.
 */
package com.dorlalor.lib_display.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyFragmentActivity
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.ui.SettingActivity
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.ai.viewmodel.SettingViewModel
import com.dorlalor.lib_display.viewmodel.BigScreenViewModel
import com.dorlalor.lib_display.viewmodel.PreviewViewModel
import com.dorlalor.lib_display.viewmodel.ScreenSetViewModel
import com.lib.base.interfaces.OnItemClick
import me.goldze.mvvmhabit.bean.SpinnerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 42: the second display's columns and style set up from the settings, seen in the preview and used by the display. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h600dp") // the kiosk's landscape screen: every settings row shows
class ScreenSetFragmentTest {

    /** Taps a settings row that opens a fragment in the container screen, and returns that screen. */
    @Suppress("UNCHECKED_CAST")
    private fun open(setting: SettingActivity, title: String): FragmentActivity {
        // The row handler is called directly with the Rule whose title matches; first throws if no
        // row has that title.
        val vm = ViewModelProvider(setting)[SettingViewModel::class.java]
        (vm.binding.extraBinding(33) as OnItemClick<Rule>).onItem(vm.items.first { it.mTitle.get() == title })
        // Lets the work the click queued on the main looper run before the started intent is read.
        ShadowLooper.idleMainLooper()
        // Null if the click started no activity, which makes buildActivity below fail.
        val intent = shadowOf(setting).nextStartedActivity
        // The container is set up with that intent, then idled again so its fragment is attached
        // before fragment() looks it up.
        return Robolectric.buildActivity(MyFragmentActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Types into the edit box of the row with this title. */
    private fun type(list: View, title: String, text: String) {
        // The edit box is a sibling of the title label; !! fails if no view shows the title, and
        // single() needs exactly one EditText in that row.
        val row = list.withText(title)!!.parent as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<EditText>().single().setText(text)
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals t.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    private fun fragment(container: FragmentActivity) = container.supportFragmentManager.findFragmentById(android.R.id.content)!!

    @Test
    fun job42ColumnsAndStyleSetUpShowInThePreviewAndOnTheDisplay() {
        PlatformServiceUtil.initServiceManager()
        val setting = Robolectric.buildActivity(SettingActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val set = fragment(open(setting, "双屏异显设置"))
        assertEquals(ScreenSetFragment::class.java, set.javaClass)
        // Rules are keyed by title; if two rules share a title, the later one wins.
        val rules = ViewModelProvider(set)[ScreenSetViewModel::class.java].items.associateBy { it.title.get() }
        type(set.requireView(), "表头文字", "编号|姓名|成绩")
        type(set.requireView(), "内容行数", "3")
        rules["标题颜色"]!!.onitem.execute(SpinnerItem("红色", "红色"))
        rules["标题文字"]!!.defaultVallue.set("初三1000米")
        val preview = fragment(open(setting, "双屏异显预览"))
        assertEquals(ScreenPreviewFragment::class.java, preview.javaClass)
        val red = setting.getColor(R.color.red)
        ViewModelProvider(preview)[PreviewViewModel::class.java].run {
            // Three typed header names, padded with empty strings to five columns.
            assertEquals(listOf("编号", "姓名", "成绩", "", ""), heads)
            assertEquals(3, items.size)
            assertEquals(listOf("初三1000米", red), listOf(title.get(), title_color.get()))
        }
        BigScreenViewModel().run {
            assertEquals(listOf("编号", "姓名", "成绩", "", ""), heads)
            assertEquals(listOf("初三1000米", red, 3), listOf(title.get(), title_color.get(), hold_lines.get()))
            dismiss()
        }
        // a line count that is no number falls back to 10
        rules["内容行数"]!!.defaultVallue.set("0")
        // A new BigScreenViewModel reads the count "0" and is expected to report 10.
        assertEquals(10, BigScreenViewModel().run { dismiss(); hold_lines.get() })
    }
}
