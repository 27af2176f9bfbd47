/*
 * Turns typed, batch-generated or dialog-picked exam numbers into TestItem rows for a test screen,
 * keeping that screen's bound observables as shared singleton state. initTestConfig loads
 * settings, and initInputObservable binds the screen's fields and reloads the stored per-sex
 * running counts, beixin start and test count. The check-in methods need that binding first,
 * because they read all input through these nullable fields. Each check-in path writes an exam
 * number into mStuNumber and calls getTestItem on an IO coroutine. getTestItem validates, finds or
 * creates the student, assigns a beixin number and advances the inputs on the main thread.
 * clearCash saves the beixin start and count, then drops all bound state.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_db.MyDb
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.extend.plusOne
import com.lib.base.extend.toIntOrDefault
import com.lib.base.util.SystemTTS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.core.Constant
import java.io.File
import java.util.Locale

/**
 * As an object, every field below is process-wide, and the next initInputObservable or clearCash
 * call overwrites it.
 */
object TestInputUtil {

    private var mProjectNum: String? = null
    internal var mStuNumber: ObservableField<String>? = null
    private var mProjectName: String? = null
    /**
     * The list the screen already shows; its size counts toward the test-count cap in every
     * check-in path.
     */
    internal var items: MutableList<TestItem>? = null
    /**
     * -1 means the running counts have not been computed yet; initBoyAndGirlQs only pushes them to
     * the screen early once both are positive.
     */
    private var mBoyRunningQs: Int = -1
    private var mGirlRunningQs: Int = -1
    var mBoyQs: ObservableInt? = null
    var mGirlQs: ObservableInt? = null
    /**
     * Passed unchanged into each TestItem built by getTestItemByStu.
     */
    private var mPosition: Int = 0

    private var precisionType: String = ""
    private var isRepeatTest: Boolean = false
    private var isPlayName: Boolean = false
    private var isStuInc: Boolean = false

    /**
     * Null means not loaded yet or cleared; the public getters below then read SpUtils directly
     * instead.
     */
    private var isThreeCommand: Boolean? = null
    private var isPlayScore: Boolean? = null

    private var ignoreTimeMill: Long? = null
    private var isShowScore: Boolean? = null

    internal var mTestCount: ObservableField<String>? = null
    internal var mStartBeixin: ObservableField<String>? = null

    /**
     * Loads the test settings off the main thread; until it finishes, the non-null flags keep
     * their defaults and the nullable ones defer to SpUtils.
     */
    @JvmStatic
    fun initTestConfig() {
        mProjectNum = MMKVUtil.getProjectNum()
        // Each call makes its own scope and cancels it at the end of its block, and the rest of
        // this object follows the same pattern.
        CoroutineScope(Dispatchers.IO).launch {
            precisionType = SpUtils.getPrecisionType()
            isRepeatTest = SpUtils.isAllowRepeat()
            isPlayName = SpUtils.isNamePlaying()
            isStuInc = SpUtils.isStuIncremental()
            isThreeCommand = SpUtils.getIsThreeCommand()
            isPlayScore = SpUtils.getIsScorePlayer()
            ignoreTimeMill = SpUtils.getIgnoreTimeMill()
            isShowScore = SpUtils.getIsShowScore()
            cancel()
        }
    }

    /**
     * Binds the screen's observables into this object, then starts the asynchronous reloads of
     * running counts and of the beixin start and test count.
     */
    @JvmStatic
    fun initInputObservable(
        mProjectNum: String,
        mPosition: Int,
        items: MutableList<TestItem>,
        mBoyQs: ObservableInt,
        mGirlQs: ObservableInt,
        mStuNumber: ObservableField<String>,
        mStartBeixin: ObservableField<String>,
        mTestCount: ObservableField<String>
    ) {
        this.mProjectNum = mProjectNum
        this.items = items
        this.mBoyQs = mBoyQs
        this.mGirlQs = mGirlQs
        this.mStuNumber = mStuNumber
        this.mStartBeixin = mStartBeixin
        this.mTestCount = mTestCount
        this.mPosition = mPosition
        initBoyAndGirlQs()
        initBXAndCount()
    }

    /**
     * Checks in count consecutive exam numbers starting at the typed one, and always answers the
     * callback, with an empty list on any input error; it does not add the results to items
     * itself.
     */
    @JvmStatic
    fun batchCheckIn(mCallback: (MutableList<TestItem>) -> Unit) {
        val startNum = mStuNumber?.get() ?: ""
        val addCount = mTestCount?.get() ?: ""
        LogUtil.writeOperation("批量导入测试人员，开始学号mStuExam:[${startNum}]，添加测试人数mTestCount:[${addCount}]")
        if (startNum.isEmpty()) {
            ToastUtils.showShort(R.string.test_input_start_num)
            mCallback(mutableListOf())
            return
        }

        if (addCount.isEmpty()) {
            ToastUtils.showShort(R.string.test_input_test_count)
            mCallback(mutableListOf())
            return
        }

        // More than three characters is rejected before parsing, so the count is at most 999.
        if (addCount.length > 3) {
            ToastUtils.showShort(R.string.input_test_num_format)
            mCallback(mutableListOf())
            return
        }

        // Caps the start at 17 digits so that toLongOrNull and the later start + index stay within
        // Long range.
        if (startNum.length > 17) {
            ToastUtils.showShort(R.string.test_start_num_max)
            mCallback(mutableListOf())
            return
        }

        val startNumber = startNum.toLongOrNull()
        if (startNumber == null) {
            ToastUtils.showShort(R.string.test_start_format_num)
            mCallback(mutableListOf())
            return
        }

        val count = addCount.toIntOrNull()
        if (count == null) {
            ToastUtils.showShort(R.string.test_count_format_num)
            mCallback(mutableListOf())
            return
        }

        // Only checks that room is left. The loop below still runs count times, and getTestItem
        // refuses once items plus collected reach the cap. For example, count 10 with 4 items
        // stops after 6.
        val addCountOfMax = count - (items?.size ?: 0)
        if (addCountOfMax <= 0) {
            ToastUtils.showShort(R.string.input_add_count_max)
            mCallback(mutableListOf())
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val mTestItems = mutableListOf<TestItem>()
            for (index in 0 until count) {
                // Put the next consecutive exam number into the input before resolving it
                withContext(Dispatchers.Main) {
                    mStuNumber?.set((startNumber + index).toString())
                }
                // getTestItem reads mStuNumber after the main-thread set above has completed. The
                // first refusal ends the whole batch, keeping the items collected so far.
                val testItem = getTestItem(false, mTestItems.size) ?: break
                mTestItems.add(testItem)
            }

            LogUtil.writeOperation("批量添加测试人员列表mTestItems:[${mTestItems}]")

            withContext(Dispatchers.Main) {
                mCallback(mTestItems)
            }
            cancel()
        }
    }

    /**
     * Opens the selection dialog for the current project and ignores an empty selection.
     */
    @JvmStatic
    fun chooseCheckIn(mContext: Context, mCallback: () -> Unit) {
        val dialog = ChooseCheckInDialog(mContext, getProjectNum()) {
            if (it.isNotEmpty()) {
                doWithChooseCheckInData(mContext, it, mCallback)
            }
        }
        dialog.initView()
        dialog.show()
    }

    @JvmStatic
    private fun doWithChooseCheckInData(mContext: Context, list: List<String>, mCallback: () -> Unit) {
        val addCount = mTestCount?.get() ?: ""

        if (addCount.length > 3) {
            ToastUtils.showShort(R.string.input_test_num_format)
            return
        }

        val count = addCount.toIntOrNull()
        if (count == null) {
            ToastUtils.showShort(R.string.test_count_format_num)
            return
        }

        val addCountOfMax = count - (items?.size ?: 0)
        if (addCountOfMax <= 0) {
            ToastUtils.showShort(R.string.input_add_count_max)
            return
        }

        val mMiniDialog = MiniDialog.getMiniDialog(mContext)
        mMiniDialog.showDialog(R.string.test_check_in_testing)
        CoroutineScope(Dispatchers.IO).launch {
            val mTestItems = mutableListOf<TestItem>()
            // Only a one-element selection counts as single, so name announcement is skipped for
            // multi-selections.
            val isSingle = list.size == 1
            for (examNumber in list) {
                withContext(Dispatchers.Main) {
                    mStuNumber?.set(examNumber)
                }
                val testItem = getTestItem(isSingle, mTestItems.size) ?: break
                mTestItems.add(testItem)
            }
            LogUtil.writeOperation("选择录入测试信息列表mTestItems:[${mTestItems}]")
            withContext(Dispatchers.Main) {
                // The dialog is dismissed and mCallback runs even when nothing matched, because
                // getTestItem has already shown the reason.
                items?.addAll(mTestItems)
                mMiniDialog.dismissDialog()
                mCallback()
            }
            cancel()
        }
    }

    @JvmStatic
    fun addTestItem(mCallback: (TestItem) -> Unit) {
        LogUtil.writeOperation("点击确定添加")
        // Read here, on the main thread: a scan clears the bound field right after handing it on.
        val examNumber = mStuNumber?.get()
        CoroutineScope(Dispatchers.IO).launch {
            val mTestItem = getTestItem(true, examNumber = examNumber)
            if (mTestItem != null) {
                LogUtil.writeOperation("匹配到测试人员item:[$mTestItem]")
                withContext(Dispatchers.Main) {
                    mCallback(mTestItem)
                }
            } else {
                LogUtil.writeOperation("未匹配到人员mStartNumber:[${mStuNumber?.get()}],mTestCount:[${mTestCount?.get()}]")
            }
            cancel()
        }
    }

    /**
     * Validates inputs, resolves the student and reserves a beixin number; on any refusal it shows
     * a toast and returns null. addSize is how many items the caller has collected but not yet
     * added to items. For example, a test count of 30 with 28 items and addSize 2 gives 30 >= 30,
     * which is refused.
     */
    private suspend fun getTestItem(isSingle: Boolean, addSize: Int = 0, examNumber: String? = mStuNumber?.get()): TestItem? {
        val beixinNum = mStartBeixin?.get()
        val mTestCount = mTestCount?.get()
        val addCount = (items?.size ?: 20) + addSize

        if (examNumber.isNullOrEmpty()) {
            showShort(R.string.input_num_not_null)
            LogUtil.writeOperation("未输入学号，请输入学号")
            return null
        }
        if (beixinNum.isNullOrEmpty()) {
            showShort(R.string.input_beixin_not_null)
            LogUtil.writeOperation("未输入起始背心号，请输入背心号")
            return null
        }
        if (mTestCount.isNullOrEmpty()) {
            showShort(R.string.input_count_not_null)
            LogUtil.writeOperation("未输入测试人数，请输入测试人数")
            return null
        }

        // Same three-character limit as the callers, repeated because addTestItem does not check
        // it.
        if (mTestCount.length > 3) {
            showShort(R.string.input_test_num_format)
            LogUtil.writeOperation("测试人数大于100")
            return null
        }

        // The -1 default and any zero or negative count are both rejected.
        val testCount = mTestCount.toIntOrDefault(-1)
        if (testCount <= 0) {
            LogUtil.writeOperation("测试人数必须大于0")
            showShort(R.string.input_test_num_zero)
            return null
        }

        if (addCount >= testCount) {
            showShort(R.string.input_add_count_max)
            LogUtil.writeOperation("已达到最大测试人数，已添加数量addCount = $addCount，配置数量testCount = $testCount")
            return null
        }

        LogUtil.writeOperation("查找学生，学号examNumber:[${examNumber}]，背心号BeiXin[${beixinNum}]")
        var student = UserUtil.getStuByLikeExam(examNumber)
        if (student == null) {
            // With temporary students allowed, an unknown number is saved as a new student instead
            // of failing.
            if (SpUtils.isAllowTemp()) {
                student = UserUtil.createTempStudent(examNumber)
                UserUtil.saveStuToDb(student)
                LogUtil.writeOperation("创建临时学生，学号examNumber:[${student.examNumber}]")
            } else {
                showShort(R.string.query_not_query_stu)
                LogUtil.writeOperation("未查询到该学生，学号examNumber:[${examNumber}]")
                withContext(Dispatchers.Main) {
                    mStuNumber?.set("")
                }
                return null
            }
        }
        LogUtil.writeOperation("根据学号，模糊查询学生，学号examNumber:[${student.examNumber}], 姓名studentName:[${student.studentName}]")

        val mStuExam = student.examNumber
        // Fills a missing photo path from the exam number so the item has an image location.
        if (student.localPath.isNullOrEmpty()) {
            student.localPath = Constant.IMG + File.separator + mStuExam + Constant.FILE_FORMAT_JPG
        }
        // Refuses duplicates and clears the input so the next scan starts empty.
        if (UserUtil.isStudentAdded(mStuExam)) {
            LogUtil.writeOperation("该学生已添加，学号examNumber:[${student.examNumber}], 姓名studentName[${student.studentName}]")
            showShort("“${student.studentName}”已添加")
            withContext(Dispatchers.Main) {
                mStuNumber?.set("")
            }
            return null
        }

        // The completion check uses the project number derived from mProjectNum and the student's
        // sex; the isRepeatTest setting lifts it.
        if (ProjectUtil.isTestProByNum(
                ProjectUtil.getProjectNumByNumAndSex(mProjectNum, student.sex),
                mStuExam
            ) && !isRepeatTest
        ) {
            showShort("${student.studentName}已测试完毕")
            LogUtil.writeOperation("该学生已测试完毕，学号student:[${student}]")
            withContext(Dispatchers.Main) {
                mStuNumber?.set("")
            }
            return null
        }

        // Three outcomes: the beixin exists and is free, so it is reserved; it exists but is used,
        // so retry with the next one; it does not exist, so restart from 1, unless the number
        // already is 1.
        if (BeixinUtils.isHasBeiXin()) {
            if (BeixinUtils.isHadBeixinNum(beixinNum)) {
                if (BeixinUtils.isUsed(beixinNum!!)) {
                    LogUtil.writeOperation("背心号BeiXin:[${beixinNum}]已被使用，背心号自动加1，重新添加")
                    // Move to the next vest number and retry with the same exam number
                    withContext(Dispatchers.Main) {
                        beixinPlus()
                        // Puts the exam number back, since the bound field may have been cleared
                        // after the caller read it.
                        mStuNumber?.set(examNumber)
                    }
                    return getTestItem(isSingle, addSize, examNumber)
                } else {
                    BeixinUtils.useOne(beixinNum)
                    // On success the beixin is marked used, the student is recorded as added, and
                    // the beixin start and exam number move on for the next entry.
                    UserUtil.addTestNum(mStuExam)
                    student.number = beixinNum
                    stuNumberPlus()
                }
            } else if (beixinNum == "1") {
                LogUtil.writeOperation("不存在当前背心号BeiXin:[${beixinNum}]")
                withContext(Dispatchers.Main) {
                    mStartBeixin?.set("")
                }
                showShort(R.string.test_not_exists_beixin)
                return null
            } else {
                LogUtil.writeOperation("起始背心号重置为1号，开始下一轮询，查找未使用的背心号")
                // Start a new round from vest number 1
                withContext(Dispatchers.Main) {
                    mStartBeixin?.set("1")
                }
                return getTestItem(isSingle, addSize, examNumber)
            }
        } else {
            LogUtil.writeOperation("已达到最大背心数")
            showShort(R.string.test_max_bei_xin)
            return null
        }

        // Names are spoken only for single check-ins, so batch entries stay silent.
        if (isSingle && isPlayName) {
            SystemTTS.play("${student.studentName},${student.sexStr}")
        }
        val item = getTestItemByStu(student)
        LogUtil.writeOperation("录入学生信息student:[${student}]，testItem:[${item}]")
        return item
    }

    /**
     * Lets IO-side code show toasts by switching to the main thread; this overload takes a string
     * resource.
     */
    private suspend fun showShort(res: Int) {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(res)
        }
    }

    /**
     * Same as above for already-built text.
     */
    private suspend fun showShort(res: String) {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(res)
        }
    }

    @JvmStatic
    private fun getTestItemByStu(mStudent: Student): TestItem {
        mStudent.qs = if (mStudent.isMale) (mBoyQs?.get() ?: 3).toString() else (mGirlQs?.get() ?: 2).toString()
        val item =  TestItem(mStudent, mPosition, precisionType, isShowScore(), mProjectName)
        LogUtil.writeOperation("学生信息转换为测试条目mTestItem:[${item}]")
        return item
    }


    @JvmStatic
    internal fun beixinPlus() {
        val mBeixin = mStartBeixin?.get()?.toIntOrDefault(0)?.plusOne()?.toString()
        if (BeixinUtils.isHadBeixinNum(mBeixin)) {
            mStartBeixin?.set(mBeixin)
        } else {
            val nextBeiXin = BeixinUtils.getOneBeiXin()
            if (nextBeiXin == null) {
                ToastUtils.showShort(R.string.test_max_bei_xin)
                mStartBeixin?.set("1")
            } else {
                mStartBeixin?.set(nextBeiXin)
            }
        }
    }

    @JvmStatic
    private suspend fun stuNumberPlus() {
        withContext(Dispatchers.Main) {
            beixinPlus()
            if (isStuInc) {
                stuNumPlus()
            } else {
                mStuNumber?.set("")
            }
        }
    }

    // Increments the last two digits of the exam number, keeping the prefix
    @JvmStatic
    private fun stuNumPlus() {
        val perStuNum = mStuNumber?.get()
        if (perStuNum.isNullOrEmpty()) return

        var isModify = false
        if (perStuNum.length > 1) {
            val regex = perStuNum.substring(0, perStuNum.length - 2)
            val code = perStuNum.substring(perStuNum.length - 2)
            val plusOne = code.toIntOrNull()?.plusOne()
            if (plusOne != null) {
                mStuNumber?.let {
                    it.set(String.format(Locale.getDefault(), regex + "%02d", plusOne))
                    isModify = true
                }
            }
            if (!isModify) {
                LogUtil.writeOperation("学号perStuNum:[${perStuNum}]格式不正确，无法递增")
            }
        } else {
            // One-character numbers are parsed whole, since they have no two-character tail.
            val plusOne = perStuNum.toIntOrNull()?.plusOne()
            if (plusOne != null) {
                mStuNumber?.let {
                    it.set(plusOne.toString())
                    isModify = true
                }
            }
            if (!isModify) {
                LogUtil.writeOperation("学号perStuNum:[${perStuNum}]格式不正确，无法递增")
            }
        }
    }

    @JvmStatic
    fun saveBXAndCount() {
        MMKVUtil.putStartBeiXinNum(mStartBeixin?.get())
        MMKVUtil.putTestPersonCount(mTestCount?.get())
    }

    @JvmStatic
    private fun initBXAndCount() {
        CoroutineScope(Dispatchers.IO).launch {
            val startBeiXinNum = MMKVUtil.getStartBeiXinNum()
            val testPersonCount = MMKVUtil.getTestPersonCount()
            withContext(Dispatchers.Main) {
                mStartBeixin?.set(startBeiXinNum)
                mTestCount?.set(testPersonCount)
            }
            cancel()
        }
    }

    @JvmStatic
    private fun initBoyAndGirlQs() {
        if (mProjectNum.isNullOrEmpty()) {
            LogUtil.writeOperation("项目编码mProjectNum:[${mProjectNum}]为空")
            return
        }
        if (mBoyRunningQs > 0 && mGirlRunningQs > 0) {
            setBoyAndGirlQs()
        }

        CoroutineScope(Dispatchers.IO).launch {
            // This project number takes its name from a string resource and keeps separate stored
            // counts per sex. A stored 0 means unset and falls back to the default for 1000 for
            // boys and 800 for girls.
            if (mProjectNum == "E000") {
                mProjectName = Utils.getApp().getString(R.string.project_long_run)
                val boyQs = MMKVUtil.getBoyQs()
                val girlQs = MMKVUtil.getGirlQs()
                mBoyRunningQs = if (boyQs == 0) RunTestUtil.getDefaultQsByDistance(1000) else boyQs
                mGirlRunningQs = if (girlQs == 0) RunTestUtil.getDefaultQsByDistance(800) else girlQs
                LogUtil.writeOperation("中长跑，设置男生圈数boyQs:[$mBoyRunningQs]，女生圈数girlQs:[$mGirlRunningQs]")
                withContext(Dispatchers.Main) {
                    setBoyAndGirlQs()
                }

            } else {
                mProjectName = getProjectNameByNum(mProjectNum!!)
                // Custom projects are named by distance, e.g. "1500米"
                val distance = mProjectName!!.replace("米", "").replace("跑", "").toIntOrNull() ?: 0
                if (distance > 0) {
                    val defaultRunningQs = RunTestUtil.getDefaultQsByDistance(distance)
                    // Custom projects store one count shared by both sexes; 0 means none has been
                    // saved.
                    val runningQs = MMKVUtil.getBoyGirlQsByNum(mProjectNum!!)
                    if (runningQs == 0) {
                        LogUtil.writeOperation("自定义项目name:[$mProjectName]，设置学生默认圈数boyQs:[${defaultRunningQs}]，girlQs:[${defaultRunningQs}]")
                        mBoyRunningQs = defaultRunningQs
                        mGirlRunningQs = defaultRunningQs
                    } else {
                        mBoyRunningQs = runningQs
                        mGirlRunningQs = runningQs
                    }
                    withContext(Dispatchers.Main) {
                        setBoyAndGirlQs()
                    }
                } else {
                    ToastUtils.showShort("项目名称：（距离+米）命名，例如1500米")
                    val runningQs = MMKVUtil.getBoyGirlQsByNum(mProjectNum!!)
                    if (runningQs == 0) {
                        LogUtil.writeOperation("自定义项目name:[$mProjectName]，设置学生默认圈数boyQs:[3]，girlQs:[2]")
                        // Fixed fallback when the name carries no distance and nothing is stored.
                        mBoyRunningQs = 3
                        mGirlRunningQs = 2
                    } else {
                        mBoyRunningQs = runningQs
                        mGirlRunningQs = runningQs
                    }
                    withContext(Dispatchers.Main) {
                        setBoyAndGirlQs()
                    }
                }
            }
        }
    }

    /**
     * Copies the computed counts into the bound fields; it must run on the main thread because the
     * fields are bound.
     */
    fun setBoyAndGirlQs() {
        mBoyQs?.set(mBoyRunningQs)
        mGirlQs?.set(mGirlRunningQs)
    }

    @JvmStatic
    private fun getProjectNameByNum(mProjectNum: String): String {
        val name = MyDb.getInstance().projectDao().getNameById(mProjectNum)
        LogUtil.writeOperation("进入测试页面，准备测试${name}项目")
        if (name.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.test_not_find_project_number)
        }
        return name ?: ""
    }

    @JvmStatic
    fun getProjectNum(): String {
        // Falls back to the stored project number when nothing is bound, for example after
        // clearCash.
        return mProjectNum ?: MMKVUtil.getProjectNum()
    }

    @JvmStatic
    fun isZcpRun(): Boolean {
        return mProjectNum == "E000"
    }

    @JvmStatic
    fun isThreeCommand(): Boolean {
        // These getters prefer the values loaded by initTestConfig and otherwise read SpUtils on
        // each call.
        return isThreeCommand ?: SpUtils.getIsThreeCommand()
    }

    @JvmStatic
    fun isPlayScore(): Boolean {
        return isPlayScore ?: SpUtils.getIsScorePlayer()
    }


    @JvmStatic
    fun ignoreTimeMill(): Long {
        return ignoreTimeMill ?: SpUtils.getIgnoreTimeMill()
    }

    @JvmStatic
    fun isShowScore(): Boolean {
        return isShowScore ?: SpUtils.getIsShowScore()
    }

    @JvmStatic
    fun clearCash() {
        UserUtil.clearTestUser()
        BeixinUtils.clear()
        MMKVUtil.putStartBeiXinNum(mStartBeixin?.get())
        MMKVUtil.putTestPersonCount(mTestCount?.get())
        mProjectNum = null
        mStuNumber = null
        mBoyRunningQs = -1
        mGirlRunningQs = -1
        precisionType = ""
        isRepeatTest = false
        isPlayName = false
        isStuInc = false
        isThreeCommand = null
        isPlayScore = null
        ignoreTimeMill =  null
        isShowScore = null
        mStartBeixin = null
        mTestCount = null
        mBoyQs = null
        mGirlQs = null
        items = null
    }
}
