/*
 * Runs one group of a timed multi-lap running test over the list of TestItem entries. Runners are
 * checked in, then a start is announced after a delay or begun by a gun command. A background
 * fixed-rate task ticks the elapsed time, and each valid vest pass updates one item's laps and
 * result. Button clicks reach btnClickBinding, which acts directly or posts a string event through
 * getUC() for the view. Every result change goes through updateUi, which announces, saves,
 * reorders and mirrors it to the other screen. initData must run first to set the group position
 * and connection listener; saveTestAchievement or resetTest returns the group to check-in.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.interfaces.IConnectedListener
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.CalcMarkUtil
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.score.TestScoreUtil
import com.dorlalor.ai.util.test.TestInputUtil
import com.dorlalor.ai.util.test.TestItemUtil
import com.dorlalor.ai.util.test.TestOtherScreenUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.extend.plusOne
import com.lib.base.interfaces.ObservableCallback
import com.lib.base.interfaces.OnItemClick
import com.lib.base.util.SystemTTS
import com.lib.base.util.log.WriterLocalUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lib.base.widget.bean.LiveBusBean

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Its three flags work together: isStartTest is true while the timer runs, isEndTest once every
 * item is finished, and isTestEnable is false while a start is being announced.
 */
class TestFrgViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    /**
     * The string constants are event keys posted through getUC() for the view layer, and the
     * LAYOUT_ values select the mode in updateTestLayout.
     */
    companion object {
        const val CHOOSE_CHECK_IN = "CHOOSE_CHECK_IN"
        const val CLEAR_CHECK_IN_LIST = "CLEAR_CHECK_IN_LIST"

        const val DELETE_TEST = "DELETE_TEST"
        const val CANCEL_TEST = "CANCEL_TEST"
        const val ABANDON_TESTING = "ABANDON_TESTING"

        const val SAVE_TEST_SCORE = "SAVE_TEST_SCORE"
        const val SHOW_ITEM_MORE_ACTION = "SHOW_ITEM_MORE_ACTION"

        const val NOT_CONNECT_ZCP = "NOT_CONNECT_ZCP"
        const val INFLATE_TESTING_LAYOUT = "INFLATE_TESTING_LAYOUT"
        const val SEND_UPDATE_QS = "SEND_UPDATE_QS"
        const val NOT_START_TEST = "NOT_START_TEST"

        const val RV_SMOOTH_POSITION = "RV_SMOOTH_POSITION"
        const val RV_SMOOTH_TOP = "RV_SMOOTH_TOP"

        /**
         * Not a view id: btnClickBinding receives this plain value alongside view ids and routes
         * it to sendUpdateQs.
         */
        const val KEY_UPDATE_QS = 3

        const val LAYOUT_SHOW_CHECK_IN = 1
        const val LAYOUT_SHOW_TESTING = 2


    }

    /**
     * Group index set by initData; it tags tab events, other-screen messages and log lines.
     */
    private var mPosition = 0

    /**
     * Set in onDestroy so the delayed start check posted by delayStartTest does nothing after the
     * view model is gone.
     */
    private var isCleared = false

    /**
     * False from delayStartTest until the start check finishes, and for 500 ms after a real start;
     * adding, choosing, clearing and item clicks are refused meanwhile.
     */
    private var isTestEnable = true

    /**
     * The flag is cleared before the sound plays, so a second start press during the announcement
     * stops at the first check in checkedTestState. The delay, 3200 ms for the three-part command
     * and 1900 ms for the two-part one, is the wait before reCheckTestState runs.
     */
    fun delayStartTest() {
        isTestEnable = false
        SystemTTS.stopTTS()
        if (isThreeCommand) {
            LogUtil.writeOperation("TestFrgViewModel调用startDelay，各就位，预备，嘭")
            SoundManager.getSoundPool().start3()
            ThreadUtils.runOnUiThreadDelayed({ if (!isCleared) reCheckTestState() }, 3200L)
        } else {
            LogUtil.writeOperation("TestFrgViewModel调用startDelay，各就位，嘭")
            SoundManager.getSoundPool().start2()
            ThreadUtils.runOnUiThreadDelayed({ if (!isCleared) reCheckTestState() }, 1900L)
        }
    }

    /**
     * The lazy settings below are read once, on first use, so later changes to the stored settings
     * do not reach this instance.
     */
    internal val mProjectNum by lazy {
        TestInputUtil.getProjectNum()
    }

    private var mIConnectedListener: IConnectedListener<Boolean>? = null

    val isSelfFaceFunc by lazy {
        CommonUtils.isSelfFaceFunc()
    }

    // 发令枪，预备，嘭
    private val isThreeCommand by lazy {
        TestInputUtil.isThreeCommand()
    }

    // 是否播报成绩
    private val isPlayScore by lazy {
        TestInputUtil.isPlayScore()
    }

    val isShowScore by lazy {
        TestInputUtil.isShowScore()
    }

    private val ignoreTimeMill by lazy {
        TestInputUtil.ignoreTimeMill()
    }

    private val mSoundPool by lazy {
        SoundManager.getSoundPool()
    }

    /**
     * mTestTime holds the formatted elapsed time written on each timer tick; the count and number
     * fields are handed to TestInputUtil in initInputObservable.
     */
    val mTestTime = ObservableField<String>()
    val mBoyRunCount = ObservableInt(3)
    val mGirlRunCount = ObservableInt(2)
    val mStuNumber = ObservableField<String>()
    val mStartBeixin = ObservableField<String>()
    val mTestCount = ObservableField<String>("20")

    val isRefreshRv = ObservableBoolean(false)
    val isCancelEnable = ObservableBoolean(true)

    val isShowCheckInInput = ObservableBoolean(false)
    val isShowCheckInFace = ObservableBoolean(false)
    val isShowTesting = ObservableBoolean(false)
    val isStartTest = ObservableBoolean(false)
    val isAbandonEnable = ObservableBoolean(true)
    /**
     * Index where toppingAchievement last reinserted an item, or -1 when no move happened.
     */
    var mMovePosition = -1

    /**
     * Set only while checkedAutoFinish loops over items, and read by toppingAchievement.
     */
    private var isForeach = false

    /**
     * Wall-clock start of the current run. Every elapsed time is measured from here, and it is 0
     * after resetTest.
     */
    private var mStartTime = 0L
    private var mTimingTask: ThreadUtils.Task<Long>? = null

    /**
     * The elapsed time is recomputed from mStartTime on every tick, not summed from tick lengths,
     * so a late tick leaves no drift. onSuccess writes the formatted time into mTestTime on each
     * run, and cancelTestJob stops the task through mTimingTask.
     */
    private fun runningTiming() {
        mTimingTask = object : ThreadUtils.Task<Long>() {
            override fun doInBackground(): Long {
                val mRunTime = System.currentTimeMillis() - mStartTime
                ThreadUtils.runOnUiThread { checkedAutoFinish(mRunTime) }
                return mRunTime
            }

            override fun onSuccess(result: Long) {
                mTestTime.set(RunTestUtil.getRunningStrTime(result))
            }

            override fun onCancel() {
                LogUtil.writeOperation("跑步定时任务已取消")
            }

            override fun onFail(t: Throwable) {
                LogUtil.writeOperation("跑步定时任务异常error:[$t]")
            }
        }
        LogUtil.writeOperation("执行跑步定时任务")
        // Runs on a background thread every 123 ms, starting at once. doInBackground therefore
        // posts checkedAutoFinish to the main thread.
        ThreadUtils.executeByCachedAtFixRate(mTimingTask, 0L, 123L, TimeUnit.MILLISECONDS)
    }

    /**
     * Called on the main thread every tick. When auto-finish is on, each unfinished boy gets a
     * finish result once the run time reaches boyMill, and girls likewise at girlMill. For
     * example, with boyMill 240000 and a tick at 240050 ms, every unfinished boy is finished at
     * 240050. The loops walk a copy of items, so list changes made meanwhile do not disturb the
     * iteration.
     */
    private fun checkedAutoFinish(mRunTime: Long) {
        if (!mFinishTimeEntry.isOpen) {
            return
        }
        val mBoyTime = mFinishTimeEntry.boyMill
        val mGirlTime = mFinishTimeEntry.girlMill

        if (mRunTime - mBoyTime >= 0) {
            isForeach = true
            for (mTestItem in items.toList()) {
                if (mTestItem.isBoy() && !mTestItem.isFinish) {
                    LogUtil.writeOperation("${mTestItem.name}已达到自动完成时间mRunTime:[$mRunTime]，自动结束时间mTime:[${mFinishTimeEntry}]")
                    calcFinishScore(mTestItem, mRunTime)
                }
            }
            isForeach = false
        }

        if (mRunTime - mGirlTime >= 0) {
            isForeach = true
            for (mTestItem in items.toList()) {
                if (mTestItem.isGirl() && !mTestItem.isFinish) {
                    LogUtil.writeOperation("${mTestItem.name}已达到自动完成时间mRunTime:[$mRunTime]，自动结束时间mTime:[$mFinishTimeEntry")
                    calcFinishScore(mTestItem, mRunTime)
                }
            }
            isForeach = false
        }
    }

    /**
     * isTopping is false here, so an auto-finished item is not moved to the top block by
     * toppingAchievement.
     */
    private fun calcFinishScore(mTestItem: TestItem, mRunTime: Long) {
        LogUtil.writeOperation("达到自动完成时间，${mTestItem.name}修改为只有1圈后，计算完成成绩")
        ThreadUtils.runOnUiThread {
            // Remaining laps are set to 1 before calcAchievement, so this call produces the finish
            // result at mRunTime. The work runs on the UI thread, where the list is also changed.
            mTestItem.mRunQs.set(1)
            mTestItem.calcAchievement(mRunTime)
            updateUi(mTestItem, isSoundTip = true, isTopping = false)
        }
    }


    val items: ObservableList<TestItem> = ObservableArrayList()

    /**
     * Passed as a binding extra by itemBinding, so each row's click lands in onTestItemClick.
     */
    private val onItemClick = OnItemClick<TestItem> {
        onTestItemClick(it)
    }

    // 需要先判断是否正在测试或者测试完成
    private fun onTestItemClick(mTestItem: TestItem) {
        if (isEndTest) {
            LogUtil.writeOperation("测试结束，条目点击mTestItem:[$mTestItem]忽略")
            return
        }
        LogUtil.writeOperation("测试条目点击mTestItem:[$mTestItem]")
        if (isStartTest.get()) {
            // 正在测试中，即双击加圈
            TestItemUtil.doubleClickAddCircle(mTestItem, ignoreTimeMill) {
                LogUtil.writeOperation("执行双击加圈操作之前，mTestItem:[$mTestItem]")
                mTestItem.calcAchievement(it)
                updateUi(mTestItem, isSoundTip = false, isTopping = true)
                LogUtil.writeOperation("执行双击加圈操作之后，mTestItem:[$mTestItem]")
                getUC().postValue(RV_SMOOTH_POSITION)
            }
        } else {
            if (!isTestEnable) {
                LogUtil.writeOperation("已经点击开始测试，正在发令中，不允许操作")
                return
            }
            // 测试没开始，判断是否快速点击
            if (!isFastClick()) {
                mMoreActionPosition = items.indexOf(mTestItem)
                getUC().postValue(SHOW_ITEM_MORE_ACTION)
            } else {
                LogUtil.writeOperation("快速点击item:[$mTestItem]，本次点击忽略")
            }
        }
    }

    /**
     * Time of the previous item click, updated on every call to isFastClick.
     */
    private var mLastClickTime = 0L

    // 与上次点击间隔小于500毫秒为快速点击
    private fun isFastClick(): Boolean {
        val mNow = System.currentTimeMillis()
        // The stored time is updated even when the click counts as fast. For example, clicks at
        // 1000, 1300 and 1600 ms are each within 500 ms of the one before, so the second and third
        // are both ignored.
        return (mNow - mLastClickTime < 500L).also { mLastClickTime = mNow }
    }

    /**
     * Binds each TestItem to the item_test layout through the tItemModel variable and supplies
     * onItemClick to every row.
     */
    val itemBinding: ItemBinding<TestItem> =
        ItemBinding.of<TestItem>(BR.tItemModel, R.layout.item_test).bindExtra(BR.onItemClick, onItemClick)

    /**
     * Supplies isOpen and the boy and girl auto-finish thresholds, in milliseconds of run time,
     * read by checkedAutoFinish.
     */
    private val mFinishTimeEntry by lazy {
        CommonUtils.getAutoFinishEntry()
    }

    /**
     * Row index of the last item whose more-action menu was requested; -1 until then.
     */
    var mMoreActionPosition = -1

    /**
     * Written by getIsAllFinish on every call and cleared by realStartTest and resetTest.
     */
    private var isEndTest = false

    @JvmField val btnClickBinding = BindingCommand<Int>() {
        when (it) {
            R.id.layout_btn_clear_list -> sendClearCheckInList()
            R.id.layout_btn_add_item -> addTestItem()
            R.id.layout_btn_batch_check_in -> batchCheckIn()
            R.id.layout_btn_choose_check_in -> chooseCheckIn()
            R.id.layout_btn_start_test -> checkedTestState()
            R.id.layout_btn_delete -> sendDeleteTest()
            R.id.layout_btn_reset_test -> sendCancelTest()
            R.id.layout_btn_save_score -> sendSaveScore()
            R.id.layout_btn_abandon -> abandonTest()
            KEY_UPDATE_QS -> sendUpdateQs()
        }
    }

    /**
     * New runners go to index 0, so the newest entry shows at the top and the view is asked to
     * scroll there. The list-change callback then refreshes the tab subtitle.
     */
    fun addTestItem() {
        if (!isTestEnable) {
            LogUtil.writeOperation("已开始测试，正在倒计时，忽略添加")
            return
        }
        if (isStartTest.get()) {
            LogUtil.writeOperation("已开始测试，不能添加测试人员")
            return
        }
        TestInputUtil.addTestItem {
            items.add(0, it)
            getUC().postValue(RV_SMOOTH_TOP)
            updateOtherScreen()
        }
    }


    // 批量录入测试人员
    private fun batchCheckIn() {
        showDialog(R.string.test_batching_test)
        TestInputUtil.batchCheckIn {
            items.addAll(0, it)
            dismissDialog()
            getUC().postValue(RV_SMOOTH_TOP)
            updateOtherScreen()
        }
    }

    // 点击选择录入测试人员
    private fun chooseCheckIn() {
        if (!isTestEnable) {
            return
        }
        LogUtil.writeOperation("点击选择录入测试人员")
        getUC().postValue(CHOOSE_CHECK_IN)
    }

    // 点击开始测试，需要检测是否满足条件
    private fun checkedTestState() {
        if (!isTestEnable) {
            LogUtil.writeOperation("TestFrgViewModel调用reCheckTestState，测试按钮不可点击")
            return
        }
        if (isEndTest) {
            LogUtil.writeOperation("TestFrgViewModel已结束测试")
            return
        }
        if (isStartTest.get()) {
            LogUtil.writeOperation("TestFrgViewModel调用checkedTestState，正在运行中")
            return
        }
        if (items.isEmpty()) {
            ToastUtils.showShort(R.string.test_not_check_in)
            LogUtil.writeOperation("TestFrgViewModel调用checkedTestState，未录入测试人员")
            return
        }
        if (mIConnectedListener?.getConnectStatue() == false) {
            LogUtil.writeOperation("TestFrgViewModel调用isConnectedZcp()，未连接中长跑，弹窗提醒")
            getUC().postValue(NOT_CONNECT_ZCP)
            return
        }
        delayStartTest()
    }

    /**
     * Runs after the announcement delay or on gun command 1. Each early exit restores
     * isTestEnable, because delayStartTest cleared it and nothing else would set it back.
     */
    private fun reCheckTestState() {
        LogUtil.writeOperation("TestFrgViewModel调用reCheckTestState，开始测试，学生信息students = $items")
        if (isStartTest.get()) {
            isTestEnable = true
            LogUtil.writeOperation("TestFrgViewModel调用reCheckTestState，正在运行中")
            return
        }

        if (isEndTest) {
            isTestEnable = true
            LogUtil.writeOperation("TestFrgViewModel已结束测试")
            return
        }

        if (items.isEmpty()) {
            isTestEnable = true
            ToastUtils.showShort(R.string.test_not_check_in)
            LogUtil.writeOperation("TestFrgViewModel调用reCheckTestState，未录入测试人员")
            return
        }

        // 停止语音播报，开始测试计时
        SystemTTS.stopTTS()
        realStartTest()
    }


    /**
     * cancelTestJob first stops any earlier timer, so two fixed-rate tasks never run together.
     * Every item gets the same mStartTime before the timer starts, so items and the elapsed
     * display share one time base.
     */
    private fun realStartTest() {
        cancelTestJob()

        LogUtil.writeOperation("第${mPosition.plusOne()}组开始测试，测试人员items:[$items]")
        getUC().postValue(INFLATE_TESTING_LAYOUT)
        updateTestLayout(LAYOUT_SHOW_TESTING)
        isAbandonEnable.set(true)
        isRefreshRv.set(false)

        isStartTest.set(true)
        isEndTest = false
        mStartTime = System.currentTimeMillis()

        items.forEach { it.mStartTime = mStartTime }
        runningTiming()
        sendOtherScreenStartTest()
        // 防重复点击，正常开始测试后500毫秒可点击
        ThreadUtils.runOnUiThreadDelayed({ isTestEnable = true }, 500L)
    }


    /**
     * For check-in, the face panel shows when self-face is on, otherwise the manual input panel
     * shows. Each mode also posts its flag on the TAB_UPDATE_DATA bus with mPosition, so the tab
     * for this group can update.
     */
    fun updateTestLayout(mType: Int) {
        when (mType) {
            LAYOUT_SHOW_CHECK_IN -> {
                if (isSelfFaceFunc) {
                    isShowCheckInFace.set(true)
                    isShowCheckInInput.set(false)
                } else {
                    isShowCheckInFace.set(false)
                    isShowCheckInInput.set(true)
                }
                isShowTesting.set(false)
                LiveEventBus.get<LiveBusBean<String>>("TAB_UPDATE_DATA")
                    .post(LiveBusBean("TAB_FLAG_NORMAL_TEST", mPosition, ""))
            }
            LAYOUT_SHOW_TESTING -> {
                isShowCheckInInput.set(false)
                isShowCheckInFace.set(false)
                isShowTesting.set(true)
                LiveEventBus.get<LiveBusBean<String>>("TAB_UPDATE_DATA")
                    .post(LiveBusBean("TAB_FLAG_START_TESTING", mPosition, ""))
            }
        }
    }


    /**
     * The order matters. getIsAllFinish runs before topping and ranking, so the last finisher
     * triggers a full sort by end time instead of a single move. isCancelEnable turns off at the
     * first result update.
     */
    fun updateUi(item: TestItem, isSoundTip: Boolean, isTopping: Boolean) {
        LogUtil.writeOperation("TestFrgViewModel调用updateUi，更新前item:[$item]")
        isCancelEnable.set(false)
        playSurplusCircle(item)
        playAchievementAndScore(item)
        playSoundAudio(isSoundTip)
        saveScoreToLocalFile(item)
        val isAllFinish = getIsAllFinish()
        playFinishTest(isAllFinish)
        toppingAchievement(item, isAllFinish, isTopping)
        rankingItem(isAllFinish)
        showOtherScreenAchievement(item, isAllFinish)
        LogUtil.writeOperation("TestFrgViewModel调用updateUi，更新后item:[$item]")
    }

    /**
     * Spoken only when the item reports a lap pass worth announcing; the text carries the name and
     * the remaining lap count.
     */
    private fun playSurplusCircle(item: TestItem) {
        if (item.isPassPlay()) {
            val mContent = context!!.getString(
                R.string.test_surplus_circle,
                item.name,
                item.mRunQs.get()
            )
            LogUtil.writeOperation("$mContent，详细信息item:[$item]")
            SystemTTS.play(mContent)
        }
    }

    /**
     * Does nothing until the item is finished. The run time string is turned into a number and
     * graded by project, type, grade and sex. The result is spoken only when score playback is on,
     * and the level is added only when scores are shown and the level is not empty.
     */
    private fun playAchievementAndScore(item: TestItem) {
        if (!item.isFinish) {
            return
        }
        val showTime = RunTestUtil.getShowTime2DoubleTime(item.mRunTiming.get() as String)
        val mCalcEntry =
            CalcMarkUtil.getCalcEntry(
                showTime,
                item.achievementType,
                item.grade,
                item.sex,
                mProjectNum
            )
        if (isPlayScore && item.isFinishPlay()) {
            var mContent = "${item.name}，${item.getPlayTime()}"
            if (isShowScore && mCalcEntry != null && mCalcEntry.level.isNotEmpty()) {
                mContent += "等级为${mCalcEntry.level}"
            }
            LogUtil.writeOperation("成绩播报content:[$mContent],item:[$item]")
            SystemTTS.play(mContent)
        }

        // Each known level string picks the drawable of the same grade, and any other level clears
        // the icon with 0. The score is stored only when scores are shown and a grade entry
        // exists.
        if (isShowScore && mCalcEntry != null) {
            when (mCalcEntry.level) {
                "优秀" -> item.setScoreIcon(R.drawable.ic_grade_excellent)
                "及格" -> item.setScoreIcon(R.drawable.ic_grade_pass)
                "满分" -> item.setScoreIcon(R.drawable.ic_grade_full)
                "良好" -> item.setScoreIcon(R.drawable.ic_grade_good)
                "不及格" -> item.setScoreIcon(R.drawable.ic_grade_bad)
                else -> item.setScoreIcon(0)
            }
            item.mScore.set(mCalcEntry.score)
        }
    }

    private fun playSoundAudio(isSoundTip: Boolean) {
        if (isSoundTip) {
            mSoundPool.pushCard()
        }
    }

    /**
     * Each update is written on the IO dispatcher in viewModelScope, off the main thread.
     */
    private fun saveScoreToLocalFile(item: TestItem) {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.writerTestInfoToLocal(item, mProjectNum)
        }
    }

    /**
     * Moves the item to just below the finished block: it is removed first, so the finished count
     * excludes it. For example, in [A done, B, C, D], when C passes, one finished item remains, so
     * C goes in at 1, giving [A, C, B, D]. An auto-finish, the final result or isTopping false
     * leaves the order alone and resets mMovePosition to -1.
     */
    private fun toppingAchievement(item: TestItem, isAllFinish: Boolean, isTopping: Boolean) {
        if (!isForeach && !isAllFinish && isTopping) {
            items.remove(item)
            mMovePosition = items.filter { it.isFinish }.size
            items.add(mMovePosition, item)
        } else {
            mMovePosition = -1
        }
    }

    /**
     * Runs only when every item is finished: the list is sorted by end time, ascending, and
     * isRefreshRv asks the view to redraw.
     */
    private fun rankingItem(isAllFinish: Boolean) {
        if (isAllFinish) {
            items.sortWith { item1, item2 ->
                (item1.getEndTime() - item2.getEndTime()).toInt()
            }
            isRefreshRv.set(true)
        }
    }

    /**
     * This is a query with side effects: it sets isEndTest and, when all items are finished, stops
     * the timer. An empty list never counts as finished. Both updateOtherScreen and
     * receiveGunCommand therefore also stop timing once the group is done.
     */
    fun getIsAllFinish(): Boolean {
        val mFinishSize = items.filter { it.isFinish }.size
        isEndTest = items.isNotEmpty() && mFinishSize == items.size
        if (isEndTest) {
            cancelTestJob()
            return true
        }
        return false
    }

    /**
     * On completion it speaks the end message, writes it with the item data to the log and the
     * backup file, and posts the finish flag for this group's tab.
     */
    private fun playFinishTest(isAllFinish: Boolean) {
        if (!isAllFinish) {
            return
        }
        val mFinishContent = "第${mPosition.plusOne()}组测试结束，请保存成绩"
        SystemTTS.play(mFinishContent)
        LogUtil.writeOperation("[$mFinishContent]，成绩数据items:[$items]")
        WriterLocalUtils.writeBackupData("[$mFinishContent]，成绩数据items:[$items]")
        LiveEventBus.get<LiveBusBean<String>>("TAB_UPDATE_DATA").post(LiveBusBean("TAB_FLAG_FINISH_TESTED", mPosition, ""))
    }

    private fun showOtherScreenAchievement(item: TestItem, isAllFinish: Boolean) {
        TestOtherScreenUtil.showOtherScreenAchievement(item, isAllFinish)
    }

    private fun sendOtherScreenStartTest() {
        TestOtherScreenUtil.sendOtherScreenStartTest(mStartTime, mPosition)
    }

    /**
     * getIsAllFinish is called while the arguments are built, so this refresh can also end timing.
     */
    fun updateOtherScreen() {
        TestOtherScreenUtil.updateOtherScreen(
            items,
            mStartTime,
            mPosition,
            getIsAllFinish(),
            mTestTime.get()
        )
    }

    /**
     * The callback is removed before it is added, so calling initData more than once never
     * registers it twice.
     */
    private fun initInputObservable() {
        LogUtil.writeOperation("当前第${mPosition.plusOne()}组，数据items:[$items]")
        TestInputUtil.initInputObservable(
            mProjectNum,
            mPosition,
            items,
            mBoyRunCount,
            mGirlRunCount,
            mStuNumber,
            mStartBeixin,
            mTestCount
        )
        items.removeOnListChangedCallback(mChangeCallback)
        items.addOnListChangedCallback(mChangeCallback)
    }

    /**
     * Any insert or removal in items refreshes the tab subtitle, whatever code changed the list.
     */
    private val mChangeCallback: ObservableCallback<ObservableList<TestItem>> =
        object : ObservableCallback<ObservableList<TestItem>>() {
            override fun onItemRangeInserted(
                sender: ObservableList<TestItem>,
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(sender, positionStart, itemCount)
                sendUpdateTabSub()
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<TestItem>,
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeRemoved(sender, positionStart, itemCount)
                sendUpdateTabSub()
            }
        }

    /**
     * Vest numbers that do not parse count as 0 before sorting. For example, "12", "5" and "30"
     * become [5, 12, 30], and the two-number text shows 5 and 30. One runner gives the
     * single-number text, and an empty list gives an empty subtitle.
     */
    private fun sendUpdateTabSub() {
        // 按背心号范围更新分组标签的副标题
        val mBeixins = items.map { it.beixin.toIntOrNull() ?: 0 }.sorted()
        val mBeixinContent = when {
            mBeixins.isEmpty() -> {
                ""
            }
            mBeixins.size == 1 -> {
                Utils.getApp().getString(
                    R.string.test_beixin_number,
                    mBeixins.first()
                )
            }
            else -> {
                Utils.getApp().getString(
                    R.string.test_beixin_number2,
                    mBeixins.first(),
                    mBeixins.last()
                )
            }
        }
        LiveEventBus.get<LiveBusBean<String>>("TAB_UPDATE_DATA")
            .post(LiveBusBean("TAB_FLAG_UPDATE_SUB", mPosition, mBeixinContent))
    }

    /**
     * An empty list only gets a toast. Otherwise the view is asked to confirm, but only when no
     * start announcement is in progress.
     */
    private fun sendClearCheckInList() {
        if (items.isEmpty()) {
            ToastUtils.showShort(R.string.input_clear_not_input_data)
            return
        }
        if (isTestEnable) {
            getUC().postValue(CLEAR_CHECK_IN_LIST)
        } else {
            ToastUtils.showShort(R.string.test_not_clear)
        }
    }

    private fun sendDeleteTest() {
        LogUtil.writeOperation("点击撤销该组按钮")
        getUC().postValue(DELETE_TEST)
    }

    /**
     * Only meaningful while timing runs; otherwise a toast is shown.
     */
    private fun sendCancelTest() {
        LogUtil.writeOperation("点击抢跑找回按钮")
        if (isStartTest.get()) {
            getUC().postValue(CANCEL_TEST)
        } else {
            ToastUtils.showShort(R.string.test_completed)
        }
    }

    private fun abandonTest() {
        LogUtil.writeOperation("点击弃考按钮")
        getUC().postValue(ABANDON_TESTING)
    }

    private fun sendSaveScore() {
        LogUtil.writeOperation("点击保存成绩按钮")
        getUC().postValue(SAVE_TEST_SCORE)
    }

    private fun sendUpdateQs() {
        LogUtil.writeOperation("点击更新男女生圈数")
        getUC().postValue(SEND_UPDATE_QS)
    }


    /**
     * Abandoned entries are matched to list items by student number and refreshed with topping on.
     * Abandon stays enabled only while at least one item is not abandoned.
     */
    fun updateAbandonUi(mTestItems: List<TestItem>) {
        mTestItems.forEach { item ->
            val mItem = items.firstOrNull {
                it.stuNum == item.stuNum
            }
            if (mItem != null) {
                updateUi(mItem, isSoundTip = false, isTopping = true)
            } else {
                LogUtil.writeOperation("未找到条目信息mItem:[$item]")
            }
        }
        val mNowTestingSize = items.count {
            !it.isAbandonTest.get()
        }
        isAbandonEnable.set(mNowTestingSize > 0)
    }

    /**
     * Must run before the group is used: it sets the position used by every event and log line and
     * registers the list callback.
     */
    fun initData(position: Int, mIConnectedListener: IConnectedListener<Boolean>?) {
        LogUtil.writeOperation("TestFrgViewModel调用init,position:[$position]")
        mPosition = position
        this.mIConnectedListener = mIConnectedListener
        initInputObservable()
    }

    /**
     * Each runner's vest and student-number registration is released before the list is cleared,
     * so they can be checked in again. The removals also fire the callback, which updates the tab
     * subtitle.
     */
    fun clearCheckInList() {
        LogUtil.writeOperation("确定清空检录人员信息items:[$items]")
        items.forEach {
            BeixinUtils.remove(it.beixin)
            UserUtil.removeTestNum(it.stuNum)
        }
        items.clear()
        ToastUtils.showShort(R.string.base_clear_success)
    }

    /**
     * Clears isStartTest even when no task exists, so it doubles as the stop-running switch.
     */
    fun cancelTestJob() {
        isStartTest.set(false)
        LogUtil.writeOperation("第${mPosition.plusOne()}组，取消或已完成测试")
        mTimingTask?.cancel()
        mTimingTask = null
    }

    /**
     * Timing and speech stop before scores are processed, and the group is reset only in the
     * completion callback, after processing ends.
     */
    fun saveTestAchievement() {
        showDialog(R.string.test_save_score)
        LogUtil.writeOperation("保存测试成绩，取消计时，停止语音播报")
        SystemTTS.stopTTS()
        cancelTestJob()
        TestScoreUtil.processTestScore(context,mPosition, mProjectNum, mStartTime, items) {
            resetTest()
            dismissDialog()
        }
    }

    /**
     * Returns the group to check-in. The elapsed display shows zero time, runner registrations are
     * released, and the end, refresh and cancel flags are restored.
     */
    fun resetTest() {
        LogUtil.writeOperation("调用reset()方法，测试恢复初始状态")
        mStartTime = 0L
        mTestTime.set(RunTestUtil.getRunningStrTime(0L))
        items.forEach {
            BeixinUtils.remove(it.beixin)
            UserUtil.removeTestNum(it.stuNum)
        }
        items.clear()
        updateTestLayout(LAYOUT_SHOW_CHECK_IN)
        isCancelEnable.set(true)
        isRefreshRv.set(false)
        isEndTest = false
    }

    /**
     * Vest reads are used only while timing runs and after the ignore window. For example, with an
     * ignore time of 30000 ms, a read at 12000 ms is dropped.
     */
    fun onEventCard(mCardNum: String) {
        if (isStartTest.get()) {
            val mRunTime = System.currentTimeMillis() - mStartTime
            if (mRunTime < ignoreTimeMill) {
                LogUtil.writeOperation("本次过圈无效，测试时间$mRunTime，小于忽略时间$ignoreTimeMill，背心编号：[$mCardNum]")
            } else {
                startCalcScore(mCardNum, mRunTime)
            }
        } else {
            LogUtil.writeOperation("本次过圈无效，当前位置mPosition:[$mPosition]未开始测试")
        }
    }

    private fun startCalcScore(mCardNum: String, mRunTime: Long) {
        val mTestItem = items.firstOrNull { it.cardNumber == mCardNum }
        if (mTestItem == null) {
            LogUtil.writeOperation("本次过圈无效，背心编号mCardNum:[$mCardNum]，未找到绑定人员信息")
            return
        }

        if (mTestItem.isFinish) {
            LogUtil.writeOperation("本次过圈无效，${mTestItem.name}已测试完成，item:[$mTestItem]")
            return
        }

        // mLastTime 0 means no earlier pass, so the first pass always counts. After that, passes
        // must be at least 10000 ms apart: a last pass at 65000 and a new one at 72000 differ by
        // 7000, so the new one is dropped.
        val mTimeDifference = mRunTime - mTestItem.mLastTime
        if (mTestItem.mLastTime != 0L && mTimeDifference < 10000L) {
            LogUtil.writeOperation("本次过圈无效，[${mTestItem.name}]，本次过圈:[$mRunTime]，与前一次过圈:[${mTestItem.mLastTime}]的时间差小于10000毫秒，item:[$mTestItem]")
            return
        }

        LogUtil.writeOperation("本次过圈有效，背心号num:[$mCardNum]，item：[$mTestItem]计算过圈信息")
        mTestItem.calcAchievement(mRunTime)
        updateUi(mTestItem, isSoundTip = true, isTopping = true)
    }

    // 接收到到发令枪开始指令
    @Synchronized
    fun receiveGunCommand(command: Int) {
        LogUtil.writeOperation("第${mPosition.plusOne()}组，接收到发令枪开始指令")
        if (items.isEmpty()) {
            ToastUtils.showShort(R.string.test_not_check_in)
            LogUtil.writeOperation("发令枪，第${mPosition.plusOne()}组，未录入测试人员，不处理发令枪开始指令")
            return
        }
        if (isStartTest.get()) {
            ToastUtils.showShort(R.string.test_testing)
            LogUtil.writeOperation("发令枪，第${mPosition.plusOne()}组，正在测试中，不处理发令枪开始指令")
            return
        }
        if (getIsAllFinish()) {
            ToastUtils.showShort(R.string.test_completed)
            LogUtil.writeOperation("发令枪，第${mPosition.plusOne()}组，已完成测试，不处理发令枪开始指令")
            return
        }
        doWithGunCommand(command)
    }

    /**
     * Command 1 starts at once through reCheckTestState without the spoken delay, and command 2
     * only plays the ready sound. A null listener counts as not connected here, which is the
     * reverse of checkedTestState, so the view is told and a spoken warning plays.
     */
    private fun doWithGunCommand(command: Int) {
        //判断设备是否已连接
        if (mIConnectedListener?.getConnectStatue() == true) {
            when (command) {
                1 -> {
                    LogUtil.writeOperation("发令枪command:[$command]，第${mPosition.plusOne()}组，开始测试")
                    reCheckTestState()
                    SoundManager.getSoundPool().playGunRunningSound() //使用发令枪声音
                }
                2 -> {
                    //发令枪各就各位
                    LogUtil.writeOperation("发令枪command:[$command]，第${mPosition.plusOne()}组，发令枪各就各位")
                    SoundManager.getSoundPool().playGunEachSound()
                }
                else -> {
                    LogUtil.writeOperation("发令枪，无此指令command:[$command]")
                }
            }
        } else {
            LogUtil.writeOperation("发令枪，提示未连接中长跑设备，无法开始测试")
            getUC().postValue(NOT_START_TEST)
            SystemTTS.play(context!!.getString(R.string.test_zcp_not_test))
        }
    }


    override fun onStop() {
        super.onStop()
        LogUtil.writeOperation("TestFrgViewModel调用onStop")
        SystemTTS.stopTTS()
    }

    /**
     * A run still in progress when the screen closes is stopped and reset, so runner registrations
     * are released.
     */
    private fun destroySaveData() {
        if (isStartTest.get()) {
            val mCheckedItems = ArrayList<TestItem>()
            mCheckedItems.addAll(items)
            LogUtil.writeOperation("结束页面，保存正在测试中的数据items:[$mCheckedItems]")
            cancelTestJob()
            resetTest()
        }
    }

    /**
     * isCleared is set before cleanup, so a start check still waiting from delayStartTest becomes
     * a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        items.removeOnListChangedCallback(mChangeCallback)
        isCleared = true
        mSoundPool.cancelSound()
        destroySaveData()
    }

    /**
     * Runs at construction, before initData, so mPosition is still 0 in this log line.
     */
    init {
        mSoundPool.playCardSound()
        isStartTest.set(false)
        isEndTest = false
        LogUtil.writeOperation("进入TestFrgViewModel构造方法")
    }
}
