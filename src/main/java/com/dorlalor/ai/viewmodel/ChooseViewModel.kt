/*
 * Drives a student picker that narrows a school, grade and class cascade down to a list of
 * students and records which student numbers were picked. Database reads run in coroutines on the
 * IO dispatcher, and the results are added to observable lists on the main thread for the bound
 * views. Clicking a level clears every level below it and reloads the next one. Picked numbers
 * build up in checkedIds and are saved through MMKVUtil when the page finishes. The last school,
 * grade and class are saved in onDestroy and read back by initInfo when a field is still empty.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.ItemValue
import com.dorlalor.ai.util.ArrayUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.dao.StudentDao
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.interfaces.OnItemClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseViewModel(mApp: Application) :
    BaseViewModel<BaseModel>(mApp) {

    /**
     * Index in schools of the entry currently checked. On restore it is parsed from the entry's
     * value, and on click it is taken from the entry's position. Clicks use it to uncheck the
     * previous entry.
     */
    internal var perSchoolPosition = 0//当前所选的学校
    internal var perGradePosition = 0//当前所选的年级
    internal var perClazzPosition = 0//当前所选的班级
    private var isAllSelected = false//是否是全选
    /**
     * Set by initUi and paired with a sex code through ProjectUtil to build the project number
     * used in score queries.
     */
    private var projectName = ""//本次测试的项目
    /**
     * Current filter keys, where empty means not chosen yet. initInfo replaces them with the saved
     * values only when they are empty.
     */
    internal var school = ""
    internal var grade = ""
    internal var clazz = ""

    private val stuDao: StudentDao by lazy {
        MyDb.getInstance().studentDao()
    }
    val isMulti = ObservableBoolean(true)//是否是多选
    val chooseNum = ObservableInt(0)//已选中学生总数
    val testInfo = ObservableField("")//筛选条件下，年级中已测学生数和未测学生数
    /**
     * Student numbers picked so far. Multi-select checks contains before adding, so it holds no
     * duplicates. Only initInfo clears it, so picks carry over when the class changes.
     */
    private val checkedIds = arrayListOf<String>()

    override fun onCreate() {
        super.onCreate()
        // This runs before the callback is registered, so resetting to multi-select here is not
        // written to MMKV.
        isMulti.set(true)
        // Writes every later change of isMulti to MMKV.
        val callback1: Observable.OnPropertyChangedCallback =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    MMKVUtil.putIsMultiChoose(isMulti.get())
                }
            }
        isMulti.addOnPropertyChangedCallback(callback1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saved so that the next initInfo reselects the same school, grade and class.
        MMKVUtil.put("SCHOOL", school)
        MMKVUtil.put("GRADE", grade)
        MMKVUtil.put("CLAZZ", clazz)
    }

    //初始化界面 并且赋值
    fun initUi(proNum: String) {
        this.projectName = proNum
        initInfo()
    }

    /**
     * Clears the lists, the picks and the counter, then reloads everything. The refresh button
     * also calls this, so a refresh drops the current selection.
     */
    private fun initInfo() {
        schools.clear()
        grades.clear()
        clazzs.clear()
        students.clear()
        checkedIds.clear()
        chooseNum.set(0)
        //整体数据
        if (school.isEmpty()) {
            school = MMKVUtil.get("SCHOOL", "")
        }
        if (grade.isEmpty()) {
            grade = MMKVUtil.get("GRADE", "")
        }
        if (clazz.isEmpty()) {
            clazz = MMKVUtil.get("CLAZZ", "")
        }

        // Each call starts its own coroutine and returns at once. Each one reads school, grade and
        // clazz as they stand when its query runs.
        initSchoolList()
        initGradeList()
        initClazzList()
        queryStudent()
    }

    private fun queryStudent() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches students matching the current school, grade and class filters.
            val students = stuDao.getAllByQuery(school, grade, clazz)

            // A null or empty result leaves lists null, so nothing is added but the test counts
            // are still refreshed. Students are sorted by examNumber, and the sorted index becomes
            // the item position. For example, exam numbers 003 and 001 end up as 001 at position 0
            // and 003 at position 1. The third argument is true when a score exists for this
            // student under the project number built for the student's sex.
            val lists = students?.takeIf { it.isNotEmpty() }?.let { studentList ->
                studentList.sortedWith { o1, o2 ->
                    o1.examNumber.compareTo(o2.examNumber)
                }.mapIndexed { index, student ->
                    val itemValue = ItemValue(
                        student, index,
                        MyDb.getInstance().scoreDao().getOneByProjectNameAndId(
                            ProjectUtil.getProjectNumByNumAndSex(
                                projectName,
                                student.sex
                            ), student.examNumber
                        ) != null
                    )
                    getContext()!!.getString(
                        R.string.test_stu_test_info,
                        student.studentName,
                        student.sexStr
                    )
                    itemValue
                }
            }
            // The observable lists feed the bound views, so they are changed only on the main
            // thread.
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                lists?.let {
                    this@ChooseViewModel.students.addAll(it)
                }
                updateTestInfo()
            }
            cancel()
        }
    }

    //初始化
    private fun initClazzList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = clazzSort()

            withContext(kotlinx.coroutines.Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    // Reselects the entry whose key matches the saved class. If none matches, the
                    // first entry is checked and the position becomes 0, but clazz keeps its
                    // value.
                    val itemValue = list.firstOrNull { it.key == clazz }
                    if (itemValue != null) {
                        perClazzPosition = itemValue.value.toInt()
                        itemValue.checked.set(true)
                    } else {
                        perClazzPosition = 0
                        list[perClazzPosition].checked.set(true)
                    }
                    clazzs.addAll(list)
                }
            }
            cancel()
        }
    }

    private fun initGradeList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = gradesSort()
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    // Same restore rule as for classes, applied to grade.
                    val itemValue = list.firstOrNull { it.key == grade }
                    if (itemValue != null) {
                        perGradePosition = itemValue.value.toInt()
                        itemValue.checked.set(true)
                    } else {
                        perGradePosition = 0
                        list[perGradePosition].checked.set(true)
                    }
                    grades.addAll(list)
                }
            }
            cancel()
        }
    }

    private fun initSchoolList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayUtil.list2array(stuDao.getSchool())
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                if (!list.isNullOrEmpty()) {
                    val itemValue = list.firstOrNull { it.key == school }
                    if (itemValue != null) {
                        perSchoolPosition = itemValue.value.toInt()
                        itemValue.checked.set(true)
                    } else {
                        perSchoolPosition = 0
                        list[perSchoolPosition].checked.set(true)
                        // The school list is the only level that writes its fallback key back. It
                        // then refreshes the counts for that school.
                        school = list[perSchoolPosition].key
                        updateTestInfo()
                    }
                    schools.addAll(list)
                } else ToastUtils.showShort(R.string.base_no_data)
            }
            cancel()
        }
    }

    private fun gradesSort(): List<ItemValue> {
        // Grades for the current school are sorted in ascending compareTo order, so 3, 1, 2
        // becomes 1, 2, 3, then converted to items. A null or empty result gives a new empty list.
        val grades = stuDao.getGrades(school)
        if (!grades.isNullOrEmpty()) {
            grades.sortWith { o1, o2 ->
                o1.compareTo(o2)
            }
            return ArrayUtil.list2array(grades)
        }

        return arrayListOf<ItemValue>()
    }

    private fun clazzSort(): List<ItemValue> {
        // Classes for the current school and grade, sorted and converted the same way as grades.
        val clazz = stuDao.getClazz(school, grade)
        if (!clazz.isNullOrEmpty()) {
            clazz.sortWith { o1, o2 ->
                o1.compareTo(o2)
            }
            return ArrayUtil.list2array(clazz)
        }

        return arrayListOf<ItemValue>()
    }

    //学校条目click回调
    private fun schoolItemClick(keyAndValue: ItemValue) {
        // Skips the click when the stored index is past the end of the list, so the uncheck below
        // cannot index out of range.
        if (perSchoolPosition >= schools.size) {
            return
        }
        schools[perSchoolPosition].checked.set(false)
        school = keyAndValue.key
        perSchoolPosition = keyAndValue.position
        keyAndValue.checked.set(true)

        // Grade and class are reset to empty, and the grade list is reloaded with the DAO on the
        // thread that delivered the click. No grade is checked afterwards, and students stay empty
        // until a class is clicked.
        perGradePosition = 0
        perClazzPosition = 0
        grade = ""
        clazz = ""
        grades.clear()
        clazzs.clear()
        students.clear()
        val list = gradesSort()
        if (list.isNotEmpty()) {
            grades.addAll(list)
        }

        // Counts now cover the whole school, because grade and class are empty.
        updateTestInfo()
    }

    //年级条目click回调
    private fun gradeItemClick(keyAndValue: ItemValue) {
        if (perGradePosition >= grades.size) {
            return
        }
        grades[perGradePosition].checked.set(false)
        grade = keyAndValue.key
        perGradePosition = keyAndValue.position
        keyAndValue.checked.set(true)

        // Only the class and student levels are reset. The school stays as it is.
        perClazzPosition = 0
        clazz = ""
        clazzs.clear()
        students.clear()
        val list = clazzSort()
        if (list.isNotEmpty()) {
            clazzs.addAll(list)
        }

        updateTestInfo()
    }

    //班级条目click回调
    private fun clazzItemClick(keyAndValue: ItemValue) {
        if (perClazzPosition >= clazzs.size) {
            return
        }
        clazzs[perClazzPosition].checked.set(false)
        clazz = keyAndValue.key
        perClazzPosition = keyAndValue.position
        keyAndValue.checked.set(true)

        // A new class replaces the student list, while checkedIds keeps picks from earlier
        // classes.
        students.clear()
        queryStudent()
    }

    //学生条目click回调
    private fun stuItemClick(keyAndValue: ItemValue) {
        // Multi-select toggles the item and keeps chooseNum equal to the size of checkedIds.
        // Single-select records this student and closes the page at once.
        if (isMulti.get()) {
            val checked = keyAndValue.checked.get()
            if (checked) {
                keyAndValue.checked.set(false)
                if (checkedIds.contains(keyAndValue.stuNum)) {
                    checkedIds.remove(keyAndValue.stuNum)
                }
            } else {
                keyAndValue.checked.set(true)
                if (!checkedIds.contains(keyAndValue.stuNum)) {
                    checkedIds.add(keyAndValue.stuNum)
                }
            }
            chooseNum.set(checkedIds.size)
        } else {
            checkedIds.add(keyAndValue.stuNum)
            finishPage()
        }
    }

    val schools: ObservableList<ItemValue> = ObservableArrayList()
    /**
     * Each school row uses item_name, and its click is routed to schoolItemClick.
     */
    val schoolBind: ItemBinding<ItemValue> =
        ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
            .bindExtra(
                BR.itemClick,
                OnItemClick<ItemValue> { itemName -> this.schoolItemClick(itemName) })

    val grades: ObservableList<ItemValue> = ObservableArrayList()
    /**
     * Same row layout as schools, plus an isGrade flag set to true that only the grade rows
     * receive.
     */
    val gradeBind: ItemBinding<ItemValue> = ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
        .bindExtra(BR.isGrade, true)
        .bindExtra(
            BR.itemClick,
            object : OnItemClick<ItemValue> {
                override fun onItem(pro: ItemValue) {
                    gradeItemClick(pro)
                }
            })

    val clazzs: ObservableList<ItemValue> = ObservableArrayList()
    val clazzBind: ItemBinding<ItemValue> =
        ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_name)
            .bindExtra(
                BR.itemClick,
                OnItemClick<ItemValue> { itemName -> this.clazzItemClick(itemName) })

    val students: ObservableList<ItemValue> = ObservableArrayList()
    /**
     * Student rows use item_student, and their clicks go to stuItemClick.
     */
    val studentBind: ItemBinding<ItemValue> =
        ItemBinding.of<ItemValue>(BR.valueModel, R.layout.item_student)
            .bindExtra(
                BR.itemClick,
                OnItemClick<ItemValue> { itemValue -> this.stuItemClick(itemValue) })

    /**
     * 按钮点击
     */
    val onBindClick = BindingCommand<Int> { integer ->
        when (integer) {
            R.id.btn_fresh -> initInfo()
            R.id.btn_sure -> finishPage()
            R.id.btn_all_select -> allSelectItem()
        }
    }

    /**
     * Checks every shown student and adds any missing numbers, but never unchecks anything. For
     * example, 2 picks from another class plus 30 shown students gives a chooseNum of 32.
     */
    private fun allSelectItem() {
        this.students.forEach {
            it.checked.set(true)
            if (!checkedIds.contains(it.stuNum)) {
                checkedIds.add(it.stuNum)
            }
        }
        chooseNum.set(checkedIds.size)
    }

    private fun finishPage() {
        // The ids are saved before finish, so whatever reads them after the page closes sees this
        // selection.
        MMKVUtil.putChooseStuIds(checkedIds)
        finish()
    }

    internal fun updateTestInfo() {
        // Nothing is counted until a school is set. Tested counts for sex codes 1 and 2 are added
        // together, and not-tested is the student total minus that sum. For example, 12 + 10
        // tested out of 40 gives 22 and 18.
        if (school.isNotEmpty())
            viewModelScope.launch(Dispatchers.IO) {
                val boys = MyDb.getInstance().scoreDao().getProjectCountIn(
                    QueryHelper.getTestScoreCount(
                        ProjectUtil.getProjectNumByNumAndSex(
                            projectName,
                            "1"
                        ), school, grade, clazz, true
                    )
                )
                val girls = MyDb.getInstance().scoreDao().getProjectCountIn(
                    QueryHelper.getTestScoreCount(
                        ProjectUtil.getProjectNumByNumAndSex(
                            projectName,
                            "2"
                        ), school, grade, clazz, true
                    )
                )
                val allStu =
                    stuDao.getStudentCount(QueryHelper.getStudentCount(school, grade, clazz))
                val testCount = boys + girls
                val notTestCount = allStu - testCount
                withContext(Dispatchers.Main) {
                    testInfo.set(
                        getContext()!!.getString(
                            R.string.test_test_info,
                            testCount,
                            notTestCount
                        )
                    )
                }
                cancel()
            }
    }


}
