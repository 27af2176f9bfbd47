/*
 * Tests the manual-entry screen through its view model. The first test seeds permissions, a
 * project number, six vests and five students of one class. It then adds students one at a time
 * and as a batch, moves them into a group, and picks the whole class in ChooseActivity, which is
 * started from the input screen's intent. The second test shows that an empty project number
 * closes the screen at once.
 */
package com.dorlalor.ai.ui

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.entity.ItemValue
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.viewmodel.ChooseViewModel
import com.dorlalor.ai.viewmodel.RunInputViewModel
import com.dorlalor.ai.waitFor
import com.dorlalor.lib_db.MyDb
import com.lib.base.entry.Student
import com.lib.base.interfaces.OnItemClick
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 46: the manual-entry screen started directly, with free-team choice through ChooseActivity. */
@RunWith(RobolectricTestRunner::class)
class RunInputActivityTest {

    /**
     * Waits until the asynchronously filled list has items, then calls the click handler held
     * under extra binding 24 with the item whose key matches; first throws if no item has that
     * key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pick(b: ItemBinding<ItemValue>, list: List<ItemValue>, key: String) {
        waitFor { list.isNotEmpty() }
        (b.extraBinding(24) as OnItemClick<ItemValue>).onItem(list.first { it.key == key })
    }

    @Test
    fun addsByExamBatchAndGroupThenTakesAFreeTeam() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        // Every permission the manifest requests is granted, spread from the array as varargs.
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        UserUtil.clearTestUser()
        BeixinUtils.clear()
        MMKVUtil.putProjectNum("E000")
        // Six vests, 1 to 6, with codes "00100001" to "00100006".
        MMKVUtil.putBeixinList((1..6).map { BeiXinEntry("$it", "0010000$it") })
        MyDb.getInstance().studentDao().saveAll((1..5).map {
            Student().apply { examNumber = "900$it"; studentName = "学生$it"; sex = "${it % 2 + 1}"
                schoolName = "一中"; gradeNumber = "31"; className = "2班" }
        })
        val input = Robolectric.buildActivity(RunInputActivity::class.java).setup()
        val vm = ViewModelProvider(input.get())[RunInputViewModel::class.java]
        vm.stuNum.set("9001")
        vm.btnClickBinding.execute(R.id.btn_sure)
        vm.stuNum.set("8888") // not imported, no temp students: skipped
        vm.btnClickBinding.execute(R.id.btn_sure)
        // A count of 3 starting at 9002 is expected to add 9002 and 9003 after 9001, so the list
        // shows three entries, newest first, on vests 1 to 3.
        vm.testCount.set("3")
        vm.stuNum.set("9002")
        vm.btnClickBinding.execute(R.id.act_run_input_more_add)
        assertEquals(listOf("9003" to "3", "9002" to "2", "9001" to "1"), vm.items.map { it.examNumber to it.number })

        // The group add is expected to empty the pending list, store group 1 and move the label on
        // to the next group.
        vm.btnClickBinding.execute(R.id.act_run_input_group_add)
        assertTrue(vm.items.isEmpty())
        assertEquals(listOf(vm.girlQs.get(), vm.boyQs.get(), vm.girlQs.get()), UserUtil.getTestGroupInfo(1).map { it.qs })
        assertEquals("添加进2组", vm.groupName.get())

        vm.btnClickBinding.execute(R.id.act_run_input_choose)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChooseActivity::class.java.name, intent.component!!.className)
        // The activity is built from the intent the input screen actually started.
        val choose = Robolectric.buildActivity(ChooseActivity::class.java, intent).setup()
        val cvm = ViewModelProvider(choose.get())[ChooseViewModel::class.java]
        pick(cvm.schoolBind, cvm.schools, "一中")
        pick(cvm.gradeBind, cvm.grades, "31")
        pick(cvm.clazzBind, cvm.clazzs, "2班")
        waitFor { cvm.students.size == 5 }
        cvm.onBindClick.execute(R.id.btn_all_select)
        cvm.onBindClick.execute(R.id.btn_sure)
        assertTrue(choose.get().isFinishing)
        // Pausing and resuming the input screen returns to it as after the choose screen closes;
        // the chosen students must be added by then.
        input.pause().resume()
        // 9001-9003 are already in group 1: only the other two join, on the next vests
        assertEquals(listOf("9005" to "5", "9004" to "4"), vm.items.map { it.examNumber to it.number })
        choose.destroy()
        input.destroy()
    }

    @Test
    fun withoutAProjectTheScreenClosesAndKeepsTheSavedEntry() {
        MMKVUtil.putProjectNum("")
        // One student saved as the backup entry.
        MMKVUtil.putBackupStuList(listOf(Student().apply { examNumber = "9001" }))
        val input = Robolectric.buildActivity(RunInputActivity::class.java).setup()
        assertTrue(input.get().isFinishing)
        input.destroy()
        // Closing without a project leaves the backup list as it was.
        assertEquals(listOf("9001"), MMKVUtil.getBackupStuList().map { it.examNumber })
    }
}
