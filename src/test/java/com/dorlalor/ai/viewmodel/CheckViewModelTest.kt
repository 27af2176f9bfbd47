/*
 * Drives CheckActivity under Robolectric by posting SmartCard.Card events on the default EventBus,
 * the way the mat reports vests, and reads CheckViewModel's list and counters. The first test
 * checks that cards count only once the check is started, are listed by tag with duplicates
 * dropped, are counted with low-battery ones, cannot be reset with a wrong password, and are
 * stored in MMKV when saved, which also closes the screen. The other tests check that two backups
 * made in quick succession each load back the same entries, and that the tag editor fragment is
 * gone after the screen is recreated. The MMKV vest list persists across tests, so each test
 * empties it first.
 */
package com.dorlalor.ai.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.blankj.utilcode.util.GsonUtils
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.fragment.BeiXinEditFragment
import com.dorlalor.ai.ui.CheckActivity
import com.dorlalor.ai.util.WriterFileUtil
import com.dorlalor.ai.waitFor
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_zcp.SmartCard
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import me.goldze.mvvmhabit.core.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus

/** Job 29: the vest self-check takes the vests the mat reports (SmartCard cards on the bus) and saves them. */
@RunWith(RobolectricTestRunner::class)
class CheckViewModelTest {

    /**
     * Posts one card with the given number and low-battery flag; callers idle the main looper
     * afterwards before reading the view model.
     */
    private fun card(num: String, low: Boolean = false) = EventBus.getDefault().post(SmartCard.Card(num, null).apply { isPowerLow = low })

    /**
     * Text of the latest toast taken from its message view, or null when no toast has been shown.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun job29VestsReportedDuringTheCheckAreListedSortedAndSaved() {
        MMKVUtil.putBeixinList(emptyList())
        // The stored settings password that the reset dialog later compares against.
        MMKVUtil.putSettingPwd("135790")
        val act = Robolectric.buildActivity(CheckActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val vm = ViewModelProvider(act)[CheckViewModel::class.java]
        card("00001009") // before the check starts: ignored
        ShadowLooper.idleMainLooper()
        act.findViewById<View>(R.id.btn_checked).performClick()
        // 00001001 is posted twice and only 00001002 is low, so three entries and one low vest are
        // expected.
        listOf("00001003", "00001001", "00001002", "00001001").forEach { card(it, low = it == "00001002") }
        ShadowLooper.idleMainLooper()
        // Listed by tag ascending, although 00001003 arrived first.
        assertEquals(listOf("00001001", "00001002", "00001003"), vm.items.map { it.biaoqian.get() })
        // The beixin values run 1, 2, 3 in the same sorted order.
        assertEquals(listOf("1", "2", "3"), vm.items.map { it.beixin.get() })
        assertEquals(3, vm.connectCount.get())
        assertEquals(1, vm.lowCount.get())
        // reset asks for the settings password first; a wrong one is refused
        act.findViewById<View>(R.id.btn_reset).performClick()
        val pwd = ShadowDialog.getLatestDialog() as MaterialDialog
        // "000000" differs from the stored "135790", so the reset is refused and all three entries
        // stay.
        pwd.inputEditText!!.setText("000000")
        pwd.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals(act.getString(R.string.base_dialog_pwd_error), lastToast())
        assertEquals(3, vm.items.size)
        act.findViewById<View>(R.id.btn_saved).performClick()
        assertEquals(listOf("00001001", "00001002", "00001003"), MMKVUtil.getBeixinList().map { it.biaoqian.get() })
        // Index 1 is 00001002, the only card posted as low.
        assertTrue(MMKVUtil.getBeixinList()[1].isLowerBattery.get())
        assertTrue(act.isFinishing)
        MMKVUtil.putBeixinList(emptyList())
    }

    @Test
    fun backupSavedTwiceWithinASecondLoadsBack() {
        // Emptying the BEI_XIN directory leaves getBackupFiles to see only the backups made here.
        File(Constant.BEI_XIN).deleteRecursively()
        MMKVUtil.putBeixinList(emptyList())
        val act = Robolectric.buildActivity(CheckActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        act.findViewById<View>(R.id.btn_checked).performClick()
        listOf("00001001", "00001002").forEach { card(it) }
        ShadowLooper.idleMainLooper()
        val toasts = ShadowToast.shownToastCount()
        repeat(2) { act.findViewById<View>(R.id.btn_save_backup).performClick() }
        // Each save shows one toast, so two more toasts than before means both saves have
        // finished.
        waitFor { ShadowToast.shownToastCount() == toasts + 2 }
        val backups = BeiXinEntry.getBackupFiles()
        assertTrue(backups.isNotEmpty())
        // Every backup file found must hold both tags, so neither of the two saves leaves a file
        // with other or partial content.
        backups.forEach {
            val entries: List<BeiXinEntry> = GsonUtils.fromJson(WriterFileUtil.readLocalJson(it.absolutePath), GsonUtils.getListType(BeiXinEntry::class.java))
            assertEquals(listOf("00001001", "00001002"), entries.map { entry -> entry.biaoqian.get() })
        }
    }

    @Test
    fun tagEditorOpenWhenTheScreenIsRecreatedCloses() {
        MMKVUtil.putBeixinList(emptyList())
        val ctl = Robolectric.buildActivity(CheckActivity::class.java, Intent().putExtra("bundle", Bundle())).setup()
        ctl.get().findViewById<View>(R.id.btn_checked).performClick()
        card("00001001")
        ShadowLooper.idleMainLooper()
        // The first child of the row's action layout opens the tag editor.
        ctl.get().findViewById<ViewGroup>(R.id.item_check_ll_action).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ctl.get().supportFragmentManager.fragments.any { it is BeiXinEditFragment })
        // recreate rebuilds the activity, and ctl.get() then returns the new instance, which is
        // checked for the fragment.
        ctl.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(ctl.get().supportFragmentManager.fragments.none { it is BeiXinEditFragment })
    }
}
