/*
 * Collects an exception reason for each TestItem in a batch and, after confirmation, marks them
 * all as exception results. The layout reaches this dialog through mBinding.dialog and sends
 * button taps to mBtnClickBinding by view id. Saving requires a non-empty reason of at most 30
 * characters on every item, then asks for confirmation before writing; closing clears the reasons
 * instead. Both paths change the caller's items in place.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.databinding.DialogScoreExceptionBinding
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.lib.base.dialog.BaseEteDialog
import com.lib.base.interfaces.OnItemClick
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ScoreExceptionDialog(
    mContext: Context,
    val items: List<TestItem>,
    val mCallback: () -> Unit
) : BaseEteDialog<DialogScoreExceptionBinding>(mContext, R.layout.dialog_score_exception) {
    val mIsSaveEnable = ObservableBoolean(true)
    private val onItemClick = OnItemClick<TestItem?> { i: TestItem? -> }
    /**
     * Each row is bound to item_score_exception with the item as testItem and a click handler that
     * does nothing as onItemClick.
     */
    val itemBinding =
        ItemBinding.of<TestItem?>(BR.testItem, R.layout.item_score_exception).bindExtra(BR.onItemClick, onItemClick)

    override fun initView() {
        LogUtil.writeOperation("初始化成绩异常对话框")
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        setPosition(1, -100)
        mBinding.dialog = this
    }

    val mBtnClickBinding: BindingCommand<Int?> = BindingCommand<Int?>(
        BindingConsumer { viewId: Int? ->
            if (viewId != null) {
                // A null id and any id other than the save and close buttons are ignored.
                when (viewId) {
                    R.id.dialog_btn_save -> {
                        saveScoreExceptionReason()
                    }

                    R.id.dialog_btn_close -> {
                        cancelException()
                    }
                }
            }
        }
    )

    private fun cancelException() {
        for (item in items) {
            // Closing without saving resets every reason to empty and achievementType to 0.
            item.exceptionReason.set("")
            item.achievementType = 0
        }
        dismiss()
    }

    private fun saveScoreExceptionReason() { // 保存成绩异常原因
        val findEmpty = items.firstOrNull { it.exceptionReason.get().isNullOrEmpty() }
        if (findEmpty != null) {
            ToastUtils.showShort(R.string.test_input_score_exception)
            return
        }
        // The earlier check ensures every reason is non-null here, so the !! cannot throw; a
        // 31-character reason blocks the save.
        val findMore30 = items.firstOrNull { it.exceptionReason.get()!!.length > 30 }
        if (findMore30 != null) {
            ToastUtils.showShort(R.string.test_input_score_exception_max_length)
            return
        }

        LogUtil.writeOperation("点击保存成绩异常原因按钮，并弹窗提示")
        DialogUtil.showCommonDialog(
            mContext,
            mContext.getString(R.string.test_score_exception),
            mContext.getString(R.string.test_score_exception_reason),
            positiveCallback = {
                LogUtil.writeOperation("成绩异常人员，前信息items:[${items}]")

                for (item in items) {
                    // Each item gets type 4, the exception label as its timing text and an end
                    // time. Its elapsed time is end minus mStartTime, so a start of 1000 and an
                    // end of 61000 give 60000, and then its result is written.
                    item.achievementType = 4
                    item.mRunTiming.set(mContext.getString(R.string.base_exception))
                    item.isFinish = true
                    item.setEndTime(System.currentTimeMillis())
                    item.mLastTime = item.getEndTime() - item.mStartTime

                    item.writeRunAchievement()
                }

                LogUtil.writeOperation("成绩异常人员，后信息items:[${items}]")
                mCallback.invoke()
                dismiss()
            }
        )
    }

    override fun isHideNavigationBar(): Boolean {
        return false
    }
}
