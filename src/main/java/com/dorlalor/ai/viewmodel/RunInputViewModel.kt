/*
 * Handles entering students for a running test. It checks the exam number, start vest number and
 * test count fields, looks each student up and gives it a vest number, and keeps the entered list
 * in items with the newest entry first. addStudent is the central path: the confirm button, batch
 * entry, IDs read in onResume and restored backups all set stuNum and then call it. Once lap
 * counts for each sex are valid, addTestGroup passes a copy of the list to UserUtil as a group and
 * clears it. onDestroy saves the start vest, the test count, the list and the lap counts, and
 * initUi reloads them from onCreate once a project number exists.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.extend.getString
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.entry.Student
import com.lib.base.extend.anyMatch
import com.lib.base.extend.toIntOrDefault
import com.lib.base.interfaces.OnItemClick
import com.lib.base.util.SystemTTS
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.core.Constant
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File
import java.util.Locale

class RunInputViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    companion object {
        /**
         * Posted to uc after each addition so the view can scroll the list to its first row; uc
         * also receives a clicked Student from itemBinding, so observers must tell the two apart
         * by type.
         */
        const val UPDATE_RV_TO_TOP = "UPDATE_RV_TO_TOP"
    }

    //UI事件 设置列表滚动到第一个位置
    //业务逻辑部分

    /** 输入学生信息**/
    @JvmField
    val stuNum = ObservableField<String>()
    /**
     * Holds the next vest number to try, as text; addStudent and beixinPlus move it forward and
     * reset it to "1" when the pool runs out.
     */
    @JvmField
    val startBeixin = ObservableField<String>("1")
    /**
     * Caps how many students items may hold in addStudent, and is also the number of consecutive
     * exam numbers that batch entry tries.
     */
    @JvmField
    val testCount = ObservableField<String>("20")//测试人数
    /**
     * Lap counts are kept as text; initUi replaces these defaults through setStudentQs.
     */
    @JvmField
    val boyQs = ObservableField<String>("3")
    @JvmField
    val girlQs = ObservableField<String>("2")

    //添加分组按钮的文字
    @JvmField
    val groupName = ObservableField<String>()

    /**已录入的学生列表*/
    @JvmField
    val items: ObservableList<Student> = ObservableArrayList<Student>()

    /**项目Num*/
    private val mProNum: String by lazy { MMKVUtil.getProjectNum() }

    override fun onCreate() {
        super.onCreate()
        // With no project number the screen closes before any state is loaded; onDestroy checks
        // the same condition so it does not save an empty session.
        if (mProNum.isEmpty()) {
            showShort("未匹配到项目，请回到首页重新选择项目")
            LogUtil.writeOperation("未匹配到项目，请回到首页重新选择项目")
            finish()
            return
        }
        updateGroupBtn()
        BeixinUtils.updateBeixin()
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // Stored IDs are used once: writing an empty list afterwards keeps a later resume from
        // adding the same students again.
        val chooseStuIds = MMKVUtil.getChooseStuIds()
        if (chooseStuIds.isNotEmpty()) {
            forEachIds(chooseStuIds)
            MMKVUtil.putChooseStuIds(arrayListOf())
        }
    }

    /**
     * Counts as a single entry, so the student's name may be announced.
     */
    fun inputTypeCallback(examNumber: String) {
        stuNum.set(examNumber)
        addStudent(true)
    }


    private fun forEachIds(ids: List<String>) {
        if (ids.isEmpty()) return
        // One ID is added as a single entry, with announcement; several are added as a batch that
        // stops at the first false from addStudent, for example when the test count is reached.
        if (ids.size == 1) {
            stuNum.set(ids[0])
            addStudent(true)
        } else {
            for (id in ids) {
                stuNum.set(id)
                if (!addStudent(false)) return
            }

        }

    }

    /**
     * @param single 是否是单个
     * @return 是否继续
     */
    fun addStudent(single: Boolean): Boolean {
        // Returns whether a batch caller should go on. It returns false for a missing field, a
        // full list, an already tested student or no vest. It also returns true when the number is
        // unknown or already listed, so a batch skips those entries and continues.
        val examNumber = stuNum.get()
        val beiXin = startBeixin.get()
        val testCount = testCount.get()
        val addCount = items.size
        if (examNumber.isNullOrEmpty()) {
            showShort(R.string.input_num_not_null)
            LogUtil.writeOperation("未输入学号，请输入学号")
            return false
        }
        if (beiXin.isNullOrEmpty()) {
            showShort(R.string.input_beixin_not_null)
            LogUtil.writeOperation("未输入起始背心号，请输入背心号")
            return false
        }
        if (testCount.isNullOrEmpty()) {
            showShort(R.string.input_count_not_null)
            LogUtil.writeOperation("未输入测试人数，请输入测试人数")
            return false
        }
        // Text longer than three characters is rejected before parsing, so "1000" fails here.
        if (testCount.length > 3) {
            showShort(R.string.input_test_num_format)
            LogUtil.writeOperation("测试人数大于100")
            return false
        }
        // Non-numeric text becomes -1 and is rejected along with zero.
        val testCountInt = testCount.toIntOrDefault(-1)
        if (testCountInt <= 0) {
            LogUtil.writeOperation("测试人数必须大于0")
            showShort(R.string.input_test_num_zero)
            return false
        }
        // Example: with testCount "20" and 20 students listed, a 21st is refused.
        if (addCount >= testCountInt) {
            showShort(R.string.input_add_count_max)
            LogUtil.writeOperation("已达到最大测试人数，已添加数量addCount = $addCount，配置数量testCount = $testCountInt")
            return false
        }

        LogUtil.writeOperation("添加学生，学号examNumber = $examNumber，背心号BeiXin = $beiXin")

        // Fuzzy lookup by exam number. If nothing matches and temporary students are off, the
        // field is cleared and true is returned so a batch keeps going. Otherwise a temporary
        // student is created and saved first.
        val student = UserUtil.getStuByLikeExam(examNumber) ?: if (!SpUtils.isAllowTemp()) {
            showShort("未查询到该学生")
            LogUtil.writeOperation("未查询到该学生，学号examNumber = $examNumber")
            this.stuNum.set("")
            return true
        } else {
            UserUtil.createTempStudent(examNumber).also {
                UserUtil.saveStuToDb(it)
                LogUtil.writeOperation("创建临时学生，学号examNumber = ${it.examNumber}")
            }
        }
        LogUtil.writeOperation("根据学号，模糊查询学生，学号examNumber = ${student.examNumber}, 姓名studentName = ${student.studentName}")

        // From here the matched student's own exam number is used, because a fuzzy match can
        // differ from the typed text.
        val inputExamNumber = student.examNumber

        //判断是否当前列表中是否已经有该学生了
        if (UserUtil.isStudentAdded(inputExamNumber)) {
            LogUtil.writeOperation("该学生已添加，学号examNumber = ${student.examNumber}, 姓名studentName = ${student.studentName}")
            showShort("该学生已添加")
            this@RunInputViewModel.stuNum.set("")
            return true
        }
        // Builds a default photo path from the image directory, the exam number and the jpg suffix
        // when none is stored.
        if (student.localPath.isNullOrEmpty()) {
            student.localPath = "${Constant.IMG}${File.separator}${inputExamNumber}${Constant.FILE_FORMAT_JPG}"
        }

        val projectNum = mProNum
        val mSex = student.sex

        //判断当前项目是否已经测试过了
        val isTestPro = ProjectUtil.isTestProByNum(ProjectUtil.getProjectNumByNumAndSex(projectNum, mSex), inputExamNumber)
        // The test record is looked up under the project number resolved for the student's sex. An
        // already tested student returns false unless repeats are allowed, which stops a batch.
        if (isTestPro && !SpUtils.isAllowRepeat()) {
            showShort("${student.studentName}已测试完毕")
            LogUtil.writeOperation("该学生已测试完毕，学号examNumber = ${student.examNumber}, 姓名studentName = ${student.studentName}")
            stuNum.set("")
            return false
        }

        //判断是否还剩背心号
        var result = false
        // Vest cases: a used vest advances the start and retries; a vest missing from the pool
        // restarts from "1" once; if "1" is missing too, nothing is added.
        if (BeixinUtils.isHasBeiXin()) {
            //判断这个背心号是否在列表中
            if (BeixinUtils.isHadBeixinNum(beiXin)) {

                //判断该背心号是否已经被使用了
                if (BeixinUtils.isUsed(beiXin)) {
                    LogUtil.writeOperation("背心号BeiXin = $beiXin，已被使用，背心号自动加1，重新添加")
                    beixinPlus()//自加1
                    // The retry reads startBeixin again, so it tries the number beixinPlus just
                    // set.
                    result = addStudent(single)//再添加
                } else {
                    // The vest is marked used and the test count added before listing;
                    // deleteOneStu and clearInputStuList undo both.
                    BeixinUtils.useOne(beiXin)
                    UserUtil.addTestNum(inputExamNumber)

                    student.number = beiXin
                    addItem(student)
                    LogUtil.writeOperation("录入学生信息，学号：${inputExamNumber}，姓名：${student.studentName}，背心号：${beiXin}")
                    // Only single entries are spoken, so batch additions stay silent.
                    if (single && SpUtils.isNamePlaying()) {
                        SystemTTS.play("${student.studentName},${student.sexStr}")
                    }
                    result = true
                }
            } else {
                // Example: start "15" is not in the pool, so the start is reset to "1" and the
                // addition retried; a missing "1" is reported instead.
                if (beiXin != "1") {
                    LogUtil.writeOperation("起始背心号重置为1号，开始下一轮询，查找未使用的背心号")
                    this@RunInputViewModel.startBeixin.set("1")
                    result = addStudent(single)
                } else {
                    LogUtil.writeOperation("不存在当前背心号BeiXin = $beiXin")
                    showShort("不存在当前背心")
                    stuNum.set("")
                }
            }
        } else {
            LogUtil.writeOperation("已达到最大背心数")
            showShort("已达到最大背心数")
            // Resetting to "1" makes the next attempt start from the first vest.
            startBeixin.set("1")
        }
        return result
    }

    private fun beixinPlus() {
        // A non-numeric start counts as 0, giving "1". If the next number is not in the pool, a
        // vest from getOneBeiXin is used; if that is null too, the start resets to "1".
        val nextNum = (this@RunInputViewModel.startBeixin.get().toIntOrDefault(0) + 1).toString()
        if (BeixinUtils.isHadBeixinNum(nextNum)) {
            this@RunInputViewModel.startBeixin.set(nextNum)
        } else {
            val oneBeiXin = BeixinUtils.getOneBeiXin() ?: run {
                showShort("已达到最大背心数")
                startBeixin.set("1")
                return@beixinPlus
            }
            this@RunInputViewModel.startBeixin.set(oneBeiXin)
        }
    }

    private fun addItem(student: Student) {
        LogUtils.d("添加学生条目 student = $student")
        // Inserting at index 0 keeps the newest student on top; the vest then advances so the next
        // entry gets a fresh number.
        items.add(0, student)
        this@RunInputViewModel.beixinPlus()
        // With incremental numbering on, the field is pre-filled with the next exam number;
        // otherwise it is cleared.
        if (SpUtils.isStuIncremental()) {
            stuNumPlus()
        } else {
            this@RunInputViewModel.stuNum.set("")
        }
        uc.value = UPDATE_RV_TO_TOP
    }

    /**
     * 自增1,要注意学号规则
     */
    private fun stuNumPlus() {
        // Only the last two characters are incremented and zero-padded. Example: "2023015" gives
        // "2023016", "2023099" gives "20230100", and "7" gives "8". A non-numeric ending leaves
        // the field as it was.
        val stuNumStr = this@RunInputViewModel.stuNum.get()
        if (stuNumStr.isNullOrEmpty()) {
            this@RunInputViewModel.stuNum.set("1")
            return
        }
        if (stuNumStr.length > 1) {
            val stuNumPre = stuNumStr.substring(0, stuNumStr.length - 2)//前面
            val stuNumSuf = stuNumStr.substring(stuNumStr.length - 2)//后面两位
            val stuNumSufInt = stuNumSuf.toIntOrNull()
            if (stuNumSufInt != null) {
                val stuNumSufIntPlus = stuNumSufInt + 1
                //任意长度学号,通过后面两个数字自增1,可自动切换
                val stuNumNext = String.format(Locale.getDefault(), stuNumPre + "%02d", stuNumSufIntPlus)
                this@RunInputViewModel.stuNum.set(stuNumNext)
            }
        } else {
            val stuNumInt = stuNumStr.toIntOrNull()
            if (stuNumInt != null) {
                val stuNumNext = (stuNumInt + 1).toString()
                this@RunInputViewModel.stuNum.set(stuNumNext)
            }
        }

    }


    @JvmField
    val btnClickBinding = BindingCommand<Int> {
        when (it) {
            R.id.act_run_input_clear -> {
                clearInputStuList()
            }
            R.id.btn_sure -> {
                clickAddStudent()
            }
            R.id.act_run_input_more_add -> {
                moreAddStudent()
            }
            R.id.act_run_input_group_add, R.id.act_run_input_group_add2 -> {
                addTestGroup()
            }
            R.id.act_run_input_choose, R.id.act_run_input_choose2 -> {
                skipChooseAct()
            }
        }
    }

    private fun clearInputStuList() {
        if (items.isEmpty()) {
            ToastUtils.showShort(R.string.input_clear_not_input_data)
            return
        }

        // Only after the user confirms does it release each listed vest and test count, then empty
        // the list.
        DialogUtil.showCommonDialog(context!!, R.string.input_clear_input_info) { _, _ ->
            LogUtil.writeOperation("点击清空列表")
            items.forEach { student ->
                BeixinUtils.remove(student.number)//回收背心号
                UserUtil.removeTestNum(student.examNumber)
                ToastUtils.showShort(R.string.base_clear_success)
            }
            // 清空学生信息
            items.clear()
        }
    }

    private fun clickAddStudent() {
        LogUtil.writeOperation("点击添加学生，确定按钮 examNum = ${stuNum.get()}")
        this@RunInputViewModel.addStudent(true)
    }

    private fun moreAddStudent() {
        LogUtil.writeOperation("点击批量录入添加学生 examNum = ${stuNum.get()}")
        // Adds testCount consecutive exam numbers from the start number. Example: start "2023001"
        // with count "3" tries 2023001 to 2023003. Leading zeros are lost, so "001" yields 1, 2
        // and 3.
        val exam = this@RunInputViewModel.stuNum.get()
        //输入框,显示起始编号,后面为测试人数
        //比如起始编号1,测试人数10人,则依次添加编号1-10的学生
        if (exam.isNullOrEmpty()) {
            showShort("起始编号不能为空")
            return
        }
        // Seventeen digits stay below the Long maximum, so toLongOrNull below fails only on
        // non-digit text.
        if (exam.length > 17) {
            showShort("起始编号过长")
            return
        }
        val examNumber = exam.toLongOrNull()

        if (examNumber != null) {
            val testCount = testCount.get()
            val testCount2 = testCount?.toIntOrNull()
            if (testCount2 != null) {
                repeat(testCount2) {
                    val nextNum = (examNumber + it).toString()
                    this@RunInputViewModel.stuNum.set(nextNum)
                    if (!this@RunInputViewModel.addStudent(false)) return//如果添加失败,则退出
                }

            } else {
                showShort("该功能，测试人数必须为数字")
            }
        } else {
            showShort("该功能，起始编号必须为数字")
        }


    }

    private fun addTestGroup() {
        LogUtil.writeOperation("点击添加“测试组”按钮")
        val maxSize = UserUtil.getTestGroupSize()
        // At most four groups are held before saving; the callback below can also refuse.
        if (maxSize >= 4) {
            showShort("套跑组已达上限,请完成保存后继续添加")
            return
        }
        if (items.isEmpty()) {
            showShort("请录入测试人员")
            return
        }
        val boyQsStr = boyQs.get()
        val girlQsStr = girlQs.get()
        // A lap count is required only for a sex that is present in the list; "1"/"男" and "2"/"女"
        // are the accepted codes.
        if (boyQsStr.isNullOrEmpty() && items.anyMatch { it.sex == "男" || it.sex == "1" }) {
            ToastUtils.showShort("请输入男生圈数")
            return
        }
        if (!boyQsStr.isNullOrEmpty() && boyQsStr.length > 3) {
            ToastUtils.showShort("输入男生圈数过大")
            return
        }
        if (!boyQsStr.isNullOrEmpty() && boyQsStr.toIntOrNull() == null) {
            ToastUtils.showShort("男生圈数格式不正确")
            return
        }
        if (girlQsStr.isNullOrEmpty() && items.anyMatch { it.sex == "女" || it.sex == "2" }) {
            ToastUtils.showShort("请输入女生圈数")
            return
        }
        if (!girlQsStr.isNullOrEmpty() && girlQsStr.length > 3) {
            ToastUtils.showShort("输入女生圈数过大")
            return
        }
        if (!girlQsStr.isNullOrEmpty() && girlQsStr.toIntOrNull() == null) {
            ToastUtils.showShort("女生圈数格式不正确")
            return
        }

        var errorSex = false

        // Each student gets the lap text for its sex. Any other sex value aborts the group, but
        // students already visited keep the laps just set.
        items.forEach {
            when (it.sex) {
                "1", "男" -> {
                    it.qs = boyQsStr
                }
                "2", "女" -> {
                    it.qs = girlQsStr
                }
                else -> {
                    errorSex = true
                }
            }

        }
        if (errorSex) {
            showShort("请填写正确的学生性别")
            return
        }
        // Passing a copy means the items.clear() below does not change the list handed over.
        val tempArray: MutableList<Student> = ArrayList()
        this@RunInputViewModel.items.forEach { tempArray.add(it) }
        // The callback reports success and the group number; on success the list is emptied and
        // the button text moves to the next group.
        UserUtil.addTestGroup(tempArray) { isAdd, gr ->

            if (isAdd) {

                LogUtils.d("添加第${gr}组,添加数量count:[${items.size},具体人员items:[$items]")
                val msg = "添加第${gr}组"
                showShort(msg)
                SystemTTS.play(msg)
                this@RunInputViewModel.items.clear()
                updateGroupBtn(true)
            } else {
                showShort("套跑组已达上限,请完成保存后继续添加")
                LogUtils.d("套跑组已达上限,请完成保存后继续添加")
            }

        }
    }

    private fun skipChooseAct() {
        LogUtil.writeOperation("点击选择录入按钮")
        ARouterUtils.navigation("/app/choose")
    }

    /**
     * Reverses what addStudent recorded: the vest returns to the pool and the test count is
     * removed.
     */
    fun deleteOneStu(student: Student) {
        val oneStu = student
        BeixinUtils.remove(oneStu.number)//背心号回收
        UserUtil.removeTestNum(oneStu.examNumber)//删除测试次数
        items.remove(oneStu)
        showShort("完成移除")
        LogUtil.writeOperation("移除人员：examNumber = ${student.examNumber}, studentName = ${student.studentName}")

    }

    fun switchSex(student: Student) {
        //切换学生性别
        val tempStu = student

        // Any sexStr other than "男" becomes "1", so an unknown sex turns male; the change is saved
        // through UserUtil.
        if (tempStu.sexStr == "男") {
            tempStu.sex = "2"
        } else {
            tempStu.sex = "1"
        }
        UserUtil.updateStuInfo(tempStu)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Skipped when there is no project, matching the early exit in onCreate.
        if (mProNum.isNotEmpty()) saveLastState()
    }

    /**
     * Writes the values that initUi reads back. setStudentQs checks the lap values held by
     * UserUtil before using computed defaults.
     */
    private fun saveLastState() {
        MMKVUtil.putStartBeiXinNum(startBeixin.get())
        MMKVUtil.putTestPersonCount(testCount.get())
        MMKVUtil.putBackupStuList(items)//学生备份
        UserUtil.setUpdateBoyQs(boyQs.get())
        UserUtil.setUpdateGirlQs(girlQs.get())
        LogUtil.writeOperation("保存最后录入状态 开始背心号startBeixin = ${startBeixin.get()}，测试数量testCount = ${testCount.get()}，学生列表items = $items，男生圈数boyQs = ${boyQs.get()}，女生圈数girlQs = ${girlQs.get()}")
    }

    /**
     * Clicking a row posts that Student to uc for the view to handle.
     */
    @JvmField
    val itemBinding: ItemBinding<Student> = ItemBinding.of<Student>(BR.item, R.layout.item_input_home)
        .bindExtra(BR.itemClick, OnItemClick<Student> { item -> uc.value = item })

    private fun initUi() {
        startBeixin.set(MMKVUtil.getStartBeiXinNum())
        testCount.set(MMKVUtil.getTestPersonCount())
        // Backed-up students still registered as added are listed directly. Others go through
        // addStudent again so they get a vest and a test count, which leaves their number in the
        // field.
        MMKVUtil.getBackupStuList().forEach {
            val inputExamNumber = it.examNumber
            if (UserUtil.isStudentAdded(inputExamNumber)) {//学生列表信息备份
                items.add(it)
            } else {//要是恢复有bug的时候,就重新添加一次,以数据源为准
                this.stuNum.set(it.examNumber)
                this.addStudent(false)
            }

        }
        val projectNum = MMKVUtil.getProjectNum()

        val project = ProjectUtil.getProjectByNum(projectNum)
        if (project == null) {
            showShort("当前项目不存在")
            finish()
            return
        }
        // Long-run default laps use 1000 m for boys and 800 m for girls.
        if (project.name == getString(R.string.project_long_run)) {//中长跑项目
            val boyQsByDis = RunTestUtil.getDefaultQsByDistance(1000)
            val girlQsByDis = RunTestUtil.getDefaultQsByDistance(800)
            setStudentQs(boyQsByDis, girlQsByDis)
            LogUtil.writeOperation("中长跑，设置学生默认圈数 boyQs = $boyQsByDis girlQs = $girlQsByDis")
        } else {//中长跑以外的其他距离项目
            // Example: "1500米" becomes 1500 once "米" and "跑" are removed; a name that does not
            // parse gives 0 and falls back to 3 and 2 laps.
            val dis = project.name.replace("米", "").replace("跑", "").toIntOrNull() ?: 0
            if (dis > 0) {
                val qsByDis = RunTestUtil.getDefaultQsByDistance(dis)
                setStudentQs(qsByDis, qsByDis)
                LogUtil.writeOperation("自定义项目 name = ${project.name}，设置学生默认圈数 boyQs = $qsByDis girlQs = $qsByDis")
            } else {//不按照距离匹配，给默认圈数
                ToastUtils.showShort("项目名称：（距离+米）命名，例如1500米")
                setStudentQs(3, 2)
                LogUtil.writeOperation("自定义项目 name = ${project.name}，设置学生默认圈数 boyQs = ${0} girlQs = ${0}")
            }
        }
    }

    private fun updateGroupBtn(isAdd: Boolean = false) {
        //设置组名
        val groupNum = UserUtil.getNextGroupNum()
        // Example: with next group number 2 the button reads "添加进2组".
        val tempGroupName = String.format(Locale.getDefault(), "添加进%d组", groupNum)
        groupName.set(tempGroupName)

        //按钮点击
        if (isAdd) {
            LogUtil.writeOperation("点击添加进${groupNum}组按钮")
        }
    }

    private fun setStudentQs(boyQs: Int, girlQs: Int) {
        // Lap values marked as updated in UserUtil take priority over the distance-based defaults.
        if (UserUtil.isUpdateBoyQs) {
            this@RunInputViewModel.boyQs.set(UserUtil.boyQs)
        } else {
            this@RunInputViewModel.boyQs.set(boyQs.toString())
        }
        if (UserUtil.isUpdateGirlQs) {
            this@RunInputViewModel.girlQs.set(UserUtil.girlQs)
        } else {
            this@RunInputViewModel.girlQs.set(girlQs.toString())
        }
    }
}
