/*
 * Lets the user narrow students by school, grade and class, tick students, and pass their student
 * numbers back through the callback. Three cascading lists are bound through ItemBinding: clicking
 * a school reloads grades, clicking a grade reloads classes, and clicking a class queries
 * students. The keys school, grade and clazz and the per*Position indexes are shared state, and
 * each click handler resets everything below its own level. initView must run before show: it
 * restores the last saved keys from MMKV and then loads the lists. Database work runs on
 * Dispatchers.IO and results are applied on Main.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogChooseCheckInBinding
import com.dorlalor.ai.entity.ItemValue
import com.dorlalor.ai.util.ArrayUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.dao.StudentDao
import com.lib.base.entry.Student
import com.lib.base.extend.filter
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.BaseDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * mCallback receives checkedIds itself when the sure button is pressed.
 */
class ChooseCheckInDialog(mContext: Context, private val mProjectNum: String, private val mCallback: (List<String>) -> Unit) :
    BaseDialog(mContext) {

    /**
     * Inflated at construction; initView sets it as content and binds chooseDialog so the layout
     * can reach the public fields.
     */
    private val mBinding = DialogChooseCheckInBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Mirrors checkedIds.size after every toggle or select-all.
     */
    val chooseNum = ObservableInt()
    val testInfo = ObservableField<String>()
    /**
     * Ticked student numbers, kept free of duplicates by contains checks; class changes do not
     * clear it, only initData does.
     */
    private val checkedIds = mutableListOf<String>()
    private val mStuDao: StudentDao by lazy { MyDb.getInstance().studentDao() }


    /**
     * Empty means nothing chosen yet; initCashInfo fills empty keys from MMKV.
     */
    private var school = ""
    private var grade = ""
    private var clazz = ""

    val schoolList: ObservableList<ItemValue> = ObservableArrayList()
    val schoolBinding = ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
        .bindExtra(BR.itemClick, OnItemClick<ItemValue> { schoolItemClick(it) })
    /**
     * Index of the currently checked school, so the next click can uncheck it; this assumes
     * ItemValue.position matches the item's index in schoolList.
     */
    private var perSchoolPosition = 0

    /**
     * The guard returns when the stored index is out of range, for example on an empty list.
     * Grades are then reloaded on the calling thread, while classes and students stay empty until
     * a grade is clicked.
     */
    private fun schoolItemClick(keyAndValue: ItemValue) {
        if (perSchoolPosition >= schoolList.size) return
        schoolList[perSchoolPosition].checked.set(false)
        school = keyAndValue.key
        perSchoolPosition = keyAndValue.position
        keyAndValue.checked.set(true)

        perGradePosition = 0
        perClazzPosition = 0
        grade = ""
        clazz = ""
        gradeList.clear()
        clazzList.clear()
        studentList.clear()

        val list = gradesSort()

        if (list.isNotEmpty())
            gradeList.addAll(list)
        updateTestInfo()
    }

    /**
     * Queries grade keys for the current school, sorts them in place by natural order and converts
     * them with ArrayUtil.list2array; a null or empty result gives an empty list.
     */
    private fun gradesSort(): List<ItemValue> {
        val list = mStuDao.getGrades(school)
        return if (!list.isNullOrEmpty()) {
            list.sortWith { o1, o2 ->
                o1.compareTo(o2)
            }
            ArrayUtil.list2array(list)
        } else {
            mutableListOf()
        }
    }

    val gradeList: ObservableList<ItemValue> = ObservableArrayList()
    /**
     * Only the grade list passes isGrade to the item layout.
     */
    val gradeBinding = ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
        .bindExtra(BR.isGrade, true)
        .bindExtra(BR.itemClick, object :OnItemClick<ItemValue>{

            override fun onItem(pro: ItemValue) {
                gradeItemClick(pro)
            }
        })
    private var perGradePosition = 0

    /**
     * Same pattern one level down: it keeps school, and resets class and students.
     */
    private fun gradeItemClick(keyAndValue: ItemValue) {
        if (perGradePosition >= gradeList.size) return

        gradeList[perGradePosition].checked.set(false)
        grade = keyAndValue.key
        perGradePosition = keyAndValue.position
        keyAndValue.checked.set(true)

        perClazzPosition = 0
        clazz = ""
        clazzList.clear()
        studentList.clear()

        val list = clazzSort()
        if (list.isNotEmpty())
            clazzList.addAll(list)
        updateTestInfo()
    }

    /**
     * Same as gradesSort but filtered by both school and grade.
     */
    private fun clazzSort(): List<ItemValue> {
        val list = mStuDao.getClazz(school, grade)
        return if (!list.isNullOrEmpty()) {
            list.sortWith { o1, o2 ->
                o1.compareTo(o2)
            }
            ArrayUtil.list2array(list)
        } else {
            mutableListOf()
        }
    }

    val clazzList: ObservableList<ItemValue> = ObservableArrayList()
    val clazzBinding = ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
        .bindExtra(BR.itemClick, OnItemClick<ItemValue> { clazzItemClick(it) })
    private var perClazzPosition = 0

    /**
     * Does not call updateTestInfo directly; queryStudent calls it once the students are loaded.
     */
    private fun clazzItemClick(keyAndValue: ItemValue) {
        if (perClazzPosition >= clazzList.size) return

        clazzList[perClazzPosition].checked.set(false)
        clazz = keyAndValue.key
        perClazzPosition = keyAndValue.position
        keyAndValue.checked.set(true)

        studentList.clear()
        queryStudent()
    }

    val studentList: ObservableList<ItemValue> = ObservableArrayList()
    val studentBinding = ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_student)
        .bindExtra(BR.itemClick, OnItemClick<ItemValue> { stuItemClick(it) })

    /**
     * Toggles one student's tick, keeping checkedIds and chooseNum in step with it.
     */
    private fun stuItemClick(keyAndValue: ItemValue) {
        val isChecked = keyAndValue.checked.get()
        if (isChecked) {
            keyAndValue.checked.set(false)
            checkedIds.remove(keyAndValue.stuNum)
        } else {
            keyAndValue.checked.set(true)
            if (!checkedIds.contains(keyAndValue.stuNum))
                checkedIds.add(keyAndValue.stuNum)
        }
        chooseNum.set(checkedIds.size)
    }


    /**
     * Loads the students matching school, grade and clazz, then puts untested students before
     * tested ones, each group sorted by stuNum. Example: 1 tested, 2 untested, 3 untested gives 2,
     * 3, 1. A null query result yields an empty list.
     */
    private fun queryStudent() {
        CoroutineScope(Dispatchers.IO).launch {
            val students = mStuDao.getAllByQuery(school, grade, clazz)
            val list = students?.mapIndexed { index, student ->
                ItemValue(student,index,isStudentTest(student))
            }
            val testedItems = list?.filter {
                it.isTest.get()
            }?.sortedWith { o1, o2 ->
                o1.stuNum.compareTo(o2.stuNum)
            } ?: mutableListOf()


            val untestedItems = list?.filter {
                !it.isTest.get()
            }?.sortedWith { o1, o2 ->
                o1.stuNum.compareTo(o2.stuNum)
            }?: mutableListOf()

            // untested students first, then tested ones
            val items = untestedItems + testedItems
            withContext(Dispatchers.Main) {
                studentList.clear()
                studentList.addAll(items)
                updateTestInfo()
            }
            // Each call builds its own scope, so cancel() ends it once the work is done.
            cancel()
        }
    }

    /**
     * A student counts as tested when a score row exists for the student's exam number under the
     * project number derived from mProjectNum and the student's sex. This runs one query per
     * student and is called on IO from queryStudent.
     */
    private fun isStudentTest(student: Student):Boolean{
        val scoreDao = MyDb.getInstance().scoreDao()
        return scoreDao.getOneByProjectNameAndId(
            ProjectUtil.getProjectNumByNumAndSex(mProjectNum,student.sex), student.examNumber) != null
    }

    /**
     * Disables cancelling by outside touch and by back, then restores the cached keys before
     * initData, so the loaders can pre-check the saved entries.
     */
    fun initView() {
        LogUtil.writeOperation("初始化选择录入")
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(mBinding.root)
        mBinding.chooseDialog = this

        initCashInfo { initData() }
    }

    /**
     * Sizes the dialog to 505 x 328.5 dp, converted to pixels.
     */
    override fun onStart() {
        super.onStart()
        setDialogSize(
            DensityUtils.dp2px(Utils.getApp(), 505f),
            DensityUtils.dp2px(Utils.getApp(), 328.5f)
        )
    }

    /**
     * The window goes full screen before super.show. The loading animation started here is stopped
     * by dismissLoading.
     */
    override fun show() {
        StatusBarUtils.fullScreen(window)
        super.show()
        mBinding.dialogLoading.start()
    }

    /**
     * Resets the lists and the selection count, then starts four loads, each in its own IO
     * coroutine, all reading the keys as they currently stand.
     */
    private fun initData() {
        LogUtil.writeOperation("初始化选择录入数据")
        schoolList.clear()
        gradeList.clear()
        clazzList.clear()
        schoolList.clear()
        checkedIds.clear()
        chooseNum.set(0)

        initSchoolList()
        initGradeList()
        initClazzList()
        queryStudent()
    }

    /**
     * Fills only keys that are still empty, so keys already chosen in this dialog take precedence
     * over saved ones. The callback runs on Main.
     */
    private fun initCashInfo(mCallback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (school.isEmpty()) {
                school = MMKVUtil.get("SCHOOL", "")
            }
            if (grade.isEmpty()) {
                grade = MMKVUtil.get("GRADE", "")
            }
            if (clazz.isEmpty()) {
                clazz = MMKVUtil.get("CLAZZ", "")
            }
            LogUtil.writeOperation("初始化缓存信息，学校:[${school}]，年级:[${grade}]，班级:[${clazz}]")
            withContext(Dispatchers.Main) {
                mCallback()
            }
            cancel()
        }
    }

    /**
     * Checks the saved school if it is present, otherwise the first item. When found,
     * value.toInt() becomes the position, which throws NumberFormatException if value is not an
     * integer string.
     */
    private fun initSchoolList() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = ArrayUtil.list2array(mStuDao.getSchool())
            withContext(Dispatchers.Main) {
                if (!result.isNullOrEmpty()) {
                    result.firstOrNull {
                        it.key == school
                    }.apply {
                        if (this == null) {
                            perSchoolPosition = 0
                            result[perSchoolPosition].checked.set(true)
                        } else {
                            perSchoolPosition = value.toInt()
                            checked.set(true)
                        }
                    }
                    schoolList.addAll(result)
                } else {
                    // With no schools at all, a toast appears and the loading indicator stops.
                    ToastUtils.showShort(R.string.base_no_data)
                    dismissLoading()
                }
            }
            cancel()
        }
    }


    /**
     * Same selection logic as initSchoolList, but an empty result only stops the loading
     * indicator, with no toast.
     */
    private fun initGradeList() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = gradesSort()
            withContext(Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    list.firstOrNull {
                        it.key == grade
                    }.apply {
                        if (this == null) {
                            perGradePosition = 0
                            list[perGradePosition].checked.set(true)
                        } else {
                            perGradePosition = value.toInt()
                            checked.set(true)
                        }
                    }
                    gradeList.addAll(list)
                } else {
                    dismissLoading()
                }
            }
            cancel()
        }
    }

    /**
     * Classes for the current school and grade, using the same restore-or-first logic.
     */
    private fun initClazzList() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = clazzSort()
            withContext(Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    list.firstOrNull {
                        it.key == clazz
                    }.apply {
                        if (this == null) {
                            perClazzPosition = 0
                            list[perClazzPosition].checked.set(true)
                        } else {
                            perClazzPosition = value.toInt()
                            checked.set(true)
                        }
                    }
                    clazzList.addAll(list)
                } else {
                    dismissLoading()
                }
            }
            cancel()
        }
    }


    /**
     * Counts all matching students and the tested ones, then shows tested and remaining. Example:
     * 40 in total with 25 tested shows 25 and 15. With no school chosen it only stops the loading
     * indicator.
     */
    private fun updateTestInfo() {
        if (school.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val allStuCount = mStuDao.getStudentCount(QueryHelper.getStudentCount(school, grade, clazz))
                val stuCount =QueryHelper.getTestStuCount(mProjectNum, school, grade, clazz,true)

                withContext(Dispatchers.Main) {
                    testInfo.set(
                        context.getString(
                            R.string.test_test_info,
                            stuCount,
                            allStuCount - stuCount
                        )
                    )
                    dismissLoading()
                }
                cancel()
            }
        } else {
            dismissLoading()
        }
    }


    /**
     * Stops the animation and removes the indicator from the layout.
     */
    private fun dismissLoading() {
        mBinding.dialogLoading.stop()
        mBinding.dialogLoading.visibility = View.GONE
    }


    /**
     * Dispatches on the clicked view id from the layout. Fresh reloads through initData without
     * re-reading the cache.
     */
    val onClickBinding = BindingCommand<Int> {
        when (it) {
            R.id.dialog_btn_close -> {
                dismiss()
            }
            R.id.dialog_btn_sure -> {
                callbackChooseInfo()
            }

            R.id.dialog_btn_all_select -> {
                allSelectItem()
            }

            R.id.dialog_btn_fresh -> {
                initData()
            }
        }
    }

    /**
     * Ticks every visible student and adds any stuNum not already present; ticks made under other
     * classes stay.
     */
    private fun allSelectItem() {
        studentList.forEach {
            it.checked.set(true)
            if (!checkedIds.contains(it.stuNum))
                checkedIds.add(it.stuNum)
        }
        chooseNum.set(checkedIds.size)
        LogUtil.writeOperation("点击全选，已选择人数chooseNum:[${chooseNum}]")
    }

    /**
     * Saves the current keys so the next initCashInfo restores them, then hands checkedIds to the
     * callback and dismisses. The close button dismisses without saving or calling back.
     */
    private fun callbackChooseInfo() {
        LogUtil.writeOperation("点击确定，返回选择的人员信息checkedStudents:[${checkedIds}]")
        LogUtil.writeOperation("保存本次选择录入状态，学校:[${school}]，年级:[${grade}]，班级:[${clazz}]")

        MMKVUtil.put("SCHOOL", school)
        MMKVUtil.put("GRADE", grade)
        MMKVUtil.put("CLAZZ", clazz)

        mCallback(checkedIds)
        dismiss()
    }

}
