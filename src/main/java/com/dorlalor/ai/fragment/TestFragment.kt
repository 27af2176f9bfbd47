/*
 * Runs one test group's screen. Commands that the view model posts on viewModel.uc become
 * confirmation dialogs, toasts, scrolls or lazy layout inflation, and card reads from EventBus go
 * to the view model. Check-in layouts are ViewStubs that inflateLayout inflates on demand, at most
 * once each. A face preview view can be moved into this group with addFaceView and taken out with
 * removeFaceView. Card events arrive only between the EventBus registration in initData and the
 * unregistration in onDestroyView.
 */
package com.dorlalor.ai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyFragment
import com.dorlalor.ai.databinding.FragmentTestBinding
import com.dorlalor.ai.databinding.LayoutTestCheckInFaceBinding
import com.dorlalor.ai.databinding.LayoutTestCheckInInputBinding
import com.dorlalor.ai.databinding.LayoutTestCheckInListBinding
import com.dorlalor.ai.interfaces.IConnectedListener
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.test.AbandonTestDialog
import com.dorlalor.ai.util.test.ScoreExceptionDialog
import com.dorlalor.ai.util.test.TestCheckInUtil
import com.dorlalor.ai.util.test.TestInputUtil
import com.dorlalor.ai.util.test.TestItemUtil
import com.dorlalor.ai.util.test.UpdateQsDialog
import com.dorlalor.ai.viewmodel.TestFrgViewModel
import com.dorlalor.lib_zcp.SmartCard
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 测试页中的一组（第 index+1 组）：检录、开始测试、接收地毯过圈、保存成绩
 */
class TestFragment(
    private val index: Int,
    private val mIConnectedListener: IConnectedListener<Boolean>
) : MyFragment<FragmentTestBinding, TestFrgViewModel>() {

    /**
     * The preview view most recently attached by addFaceView, kept so that removeFaceView can
     * detach it; null while none is attached.
     */
    private var mFaceView: View? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_test

    // 17 是 frgModel 的数据绑定变量 id
    override fun initVariableId(): Int = 17

    override fun initData() {
        super.initData()
        // Every group starts in the check-in layout, whichever group is active.
        viewModel.updateTestLayout(TestFrgViewModel.LAYOUT_SHOW_CHECK_IN)
        // 第一组初始即为活跃页，其余组在切换到时由 updateViewData 初始化
        if (index == 0) updateViewData(index)
        // Registration here is paired with the unregistration in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before super stops card events from reaching a fragment whose view is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observing with viewLifecycleOwner ties the handler to the view, so commands posted after
        // the view is destroyed are not handled here.
        viewModel.uc.observe(viewLifecycleOwner) {
            when (it) {
                // After a check-in is chosen, the list returns to the top and the other screen is
                // refreshed.
                TestFrgViewModel.CHOOSE_CHECK_IN -> TestInputUtil.chooseCheckIn(requireContext()) {
                    scrollList(0)
                    viewModel.updateOtherScreen()
                }
                TestFrgViewModel.CLEAR_CHECK_IN_LIST -> DialogUtil.showCommonDialog(requireContext(), R.string.input_clear_input_info) { _, _ ->
                    viewModel.clearCheckInList()
                }
                // Once confirmed, the running job is stopped before the group is reset, and
                // nothing from this group is saved.
                TestFrgViewModel.DELETE_TEST -> DialogUtil.showCommonDialog(requireContext(), "确定撤销第${index + 1}组吗？撤销后本组成绩不保存") { _, _ ->
                    LogUtil.writeOperation("第${index + 1}组确定撤销")
                    viewModel.cancelTestJob()
                    viewModel.resetTest()
                }
                // A false-start recall keeps the checked-in items but stops timing, shows a zero
                // clock, clears each item's start time to 0 and returns to check-in so the group
                // can start again.
                TestFrgViewModel.CANCEL_TEST -> DialogUtil.showCommonDialog(requireContext(), "确定抢跑找回吗？本组将停止计时，重新开始") { _, _ ->
                    LogUtil.writeOperation("第${index + 1}组抢跑找回")
                    viewModel.cancelTestJob()
                    viewModel.mTestTime.set(RunTestUtil.getRunningStrTime(0L))
                    viewModel.items.forEach { item -> item.mStartTime = 0L }
                    viewModel.updateTestLayout(TestFrgViewModel.LAYOUT_SHOW_CHECK_IN)
                }
                // Only items that have not finished are offered for abandoning; the chosen ones go
                // to updateAbandonUi.
                TestFrgViewModel.ABANDON_TESTING -> AbandonTestDialog(requireContext(), viewModel.items.filter { item -> !item.isFinish }) { list ->
                    viewModel.updateAbandonUi(list)
                }.show()
                TestFrgViewModel.SAVE_TEST_SCORE -> saveScore()
                TestFrgViewModel.SHOW_ITEM_MORE_ACTION -> TestItemUtil.showItemMoreActionDialog(
                    requireActivity(), viewModel.mMoreActionPosition, viewModel.items
                ) { viewModel.updateOtherScreen() }
                // Both commands show the same toast.
                TestFrgViewModel.NOT_CONNECT_ZCP, TestFrgViewModel.NOT_START_TEST -> ToastUtils.showShort(R.string.test_zcp_not_test)
                // The safe call skips inflation when no stub is available.
                TestFrgViewModel.INFLATE_TESTING_LAYOUT -> binding.fragTestTesting.viewStub?.inflate()
                TestFrgViewModel.SEND_UPDATE_QS -> UpdateQsDialog(requireContext()).show()
                TestFrgViewModel.RV_SMOOTH_TOP -> scrollList(0)
                // Scrolls to the position that the view model stored in mMovePosition.
                TestFrgViewModel.RV_SMOOTH_POSITION -> scrollList(viewModel.mMovePosition)
            }
        }
    }

    /**
     * 未完成的人员先填写成绩异常原因，再保存本组成绩
     */
    private fun saveScore() {
        // Abandoned items are not counted as unfinished. For example, 5 items with 3 finished, 1
        // abandoned and 1 still running give a list of one, which opens the dialog.
        val unfinished = viewModel.items.filter { !it.isFinish && !it.isAbandonTest.get() }
        if (unfinished.isEmpty()) {
            viewModel.saveTestAchievement()
        } else {
            // Saving happens only from the dialog callback, after the reasons are entered.
            ScoreExceptionDialog(requireContext(), unfinished) { viewModel.saveTestAchievement() }.show()
        }
    }

    private fun scrollList(position: Int) {
        // A negative position, such as -1, is ignored.
        if (position < 0) return
        // When the list layout is not inflated yet, the cast gives null and nothing scrolls.
        val list = binding.fragTestCheckInList.binding as? LayoutTestCheckInListBinding ?: return
        list.layoutRvCheckIn.smoothScrollToPosition(position)
    }

    /**
     * 地毯过圈（心率卡也转成过圈）
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onEventCard(card: SmartCard.Card) {
        // Only the card number is passed on to the view model.
        viewModel.onEventCard(card.cardNum)
    }

    /**
     * 延迟加载检录布局；自带人脸识别时加载人脸检录，否则加载输入检录
     */
    fun inflateLayout() {
        // There is nothing to inflate before the view binding exists.
        if (binding == null) return
        // The list stub is inflated in every mode; the isInflated checks keep each stub from being
        // inflated twice.
        if (!binding.fragTestCheckInList.isInflated) binding.fragTestCheckInList.viewStub?.inflate()
        if (viewModel.isSelfFaceFunc) {
            if (!binding.fragTestCheckInFace.isInflated) binding.fragTestCheckInFace.viewStub?.inflate()
        } else if (!binding.fragTestCheckInInput.isInflated) {
            binding.fragTestCheckInInput.viewStub?.inflate()
            // The scan callback is wired only on the first inflation of the input layout, so it is
            // never attached twice.
            val input = binding.fragTestCheckInInput.binding as LayoutTestCheckInInputBinding
            TestCheckInUtil.initEtScanCallback(input.layoutEtStuNum) { addTestItem(it) }
        }
    }

    fun addTestItem(examNo: String) {
        // The entry is logged with its 1-based group number before it is added.
        LogUtil.writeOperation("第${index + 1}组录入学号examNo:[$examNo]")
        // addTestItem takes no argument, so the number is handed over through mStuNumber, which
        // must be set first.
        viewModel.mStuNumber.set(examNo)
        viewModel.addTestItem()
    }

    fun receiveGunCommand(command: Int) {
        viewModel.receiveGunCommand(command)
    }

    fun addFaceView(view: View?) {
        if (view == null || binding == null) return
        // Inflates the face check-in when it is enabled; otherwise the cast below gives null and
        // the view is left where it is.
        inflateLayout()
        val face = binding.fragTestCheckInFace.binding as? LayoutTestCheckInFaceBinding ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        face.preview.addView(view)
        mFaceView = view
    }

    fun removeFaceView() {
        // Does nothing when no view is attached.
        val view = mFaceView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        mFaceView = null
    }

    /**
     * 切换为活跃页：输入框与学号、背心号、人数、圈数的共用数据指向本组
     */
    fun updateViewData(pos: Int) {
        // The group's connection listener is passed along with the position.
        viewModel.initData(pos, mIConnectedListener)
    }

    fun dismissKeyboard() {
        // Hiding goes through the root view; it does nothing before the binding exists.
        if (binding != null) KeyboardUtils.hideSoftInput(binding.root)
    }
}
