/*
 * Checks that projects added and deleted on the project management screen also show up in the home
 * screen's grid model. The database file is deleted and rebuilt from the test project list, so the
 * home grid starts with 中长跑 alone. Projects are added through the add dialog, with three refused
 * inputs that only show a toast, and one is added from the "择优" list. A project is then deleted
 * through its row callback and a confirm dialog. After each change the test polls the home model's
 * item list, which is updated without the home screen being opened again, and it checks the
 * project type and row stored in the database.
 */
package com.dorlalor.ai.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.ui.HomeActivity
import com.dorlalor.ai.ui.ProjectManageActivity
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 45: projects added (own and "择优") and deleted on the project screen show on the home grid. */
@RunWith(RobolectricTestRunner::class)
class ProjectManageViewModelTest {

    /**
     * Reads the text of the message TextView inside the most recent toast's view; null when no
     * toast was shown or it has no such view.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Depth-first search of the view tree for the first TextView whose whole text equals t; views
     * that are neither are skipped, and null comes back when nothing matches.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Each step reads the newest dialog again, so the form is the one the right button just
     * opened; choosing rb_count picks that radio option before confirming.
     */
    private fun add(act: ProjectManageActivity, name: String, num: String, unit: String) {
        act.findViewById<View>(R.id.layout_btn_right).performClick()
        val form = dialog().view
        form.findViewById<EditText>(R.id.et_proName).setText(name)
        form.findViewById<EditText>(R.id.proNum).setText(num)
        form.findViewById<EditText>(R.id.proUnit).setText(unit)
        form.findViewById<RadioButton>(R.id.rb_count).isChecked = true
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun job45ProjectsAddedAndDeletedFollowOnTheHomeGrid() {
        // Closing before deleting the file lets the next getInstance open a new database instead
        // of writing through an old handle.
        MyDb.getInstance().closeDb()
        File(MyDb.db_path).delete()
        ProjectUtil.initTestProject()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val grid = ViewModelProvider(home)[HomeViewModel::class.java].items
        val act = Robolectric.buildActivity(ProjectManageActivity::class.java, Intent().putExtra("bundle", Bundle())).setup().get()
        val vm = ViewModelProvider(act)[ProjectManageViewModel::class.java]
        val names = { list: List<Project> -> list.map { it.name } }
        // The name is typed with spaces, yet the grid and the list expect "跳绳", so the spaces are
        // removed before the project is saved.
        add(act, " 跳 绳", "E009", "个")
        waitFor { names(grid) == listOf("中长跑", "跳绳") }
        assertEquals(listOf("中长跑", "跳绳"), names(vm.items))
        assertEquals(act.getString(R.string.pro_manage_pro_complete), lastToast())
        // A project added through the form is stored with type "2"; one taken from the "择优" list
        // gets type "1" (checked below).
        assertEquals("2", MyDb.getInstance().projectDao().getOneById("E009").type)
        // refused: a name already there, an empty name, an empty number
        add(act, "跳绳", "E010", "个")
        assertEquals(act.getString(R.string.pro_manage_pro_exist, "跳绳"), lastToast())
        add(act, " ", "E010", "个")
        assertEquals(act.getString(R.string.pro_manage_pro_name_not_empty), lastToast())
        add(act, "仰卧起坐", "", "个")
        assertEquals(act.getString(R.string.pro_manage_pro_num_not_empty), lastToast())
        // "择优": a listed running distance, timed
        act.findViewById<View>(R.id.layout_btn_right4).performClick()
        // Entries in the "择优" dialog read name, number and unit joined by '|'.
        dialog().view.withText("2000米跑|E004|秒")!!.performClick()
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { names(grid) == listOf("中长跑", "跳绳", "2000米跑") }
        assertEquals("1", MyDb.getInstance().projectDao().getOneById("E004").type)
        (vm.itemBinding.extraBinding(12) as OnItemClick<Project>).onItem(vm.items.first { it.name == "跳绳" })
        dialog().getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { names(grid) == listOf("中长跑", "2000米跑") }
        assertEquals(listOf("中长跑", "2000米跑"), names(vm.items))
    }
}
