/*
 * A dialog that can't be dismissed by tapping outside or by back, used to mark test items as
 * abandoned. Tapping a row toggles the item's isAbandonTest flag and recounts every item to update
 * the confirm button's enabled state and label. On confirm, abandonTest checks that every selected
 * item has a reason of at most 30 characters, then a second dialog lists the names. Its positive
 * action finishes each item with achievement type 2, passes the list to mCallback and dismisses.
 * Closing clears every item's flag and reason.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.databinding.DialogAbandonTestBinding
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.lib.base.dialog.BaseEteDialog
import com.lib.base.extend.filter
import com.lib.base.interfaces.OnItemClick
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 放弃测试弹窗
 */
class AbandonTestDialog(
    mContext: Context,
    var items: List<TestItem>,
    var mCallback: (List<TestItem>) -> Unit
) : BaseEteDialog<DialogAbandonTestBinding>(mContext, R.layout.dialog_abandon_test) {

    /**
     * True only while at least one item is selected. The row handler sets it, and abandonTest
     * resets it when the selection is empty.
     */
    val mIsAbandonEnable = ObservableBoolean(false)

    val itemBinding = ItemBinding.of<TestItem>(BR.testItem, R.layout.item_abandon_test)
        .bindExtra(BR.onItemClick, object : OnItemClick<TestItem> {
            override fun onItem(item: TestItem) {
                item.isAbandonTest.set(!item.isAbandonTest.get())
                // Recounts over all items on every tap rather than adjusting a stored count. For
                // example, with three items selected, deselecting one gives count 2, and the label
                // is formatted with 2.
                val count = items.count { it.isAbandonTest.get() }
                if (count > 0) {
                    mIsAbandonEnable.set(true)
                    mBinding.dialogBtnAbandon.text =
                        mContext.getString(R.string.test_sure_abandon_count, count)
                } else {
                    mIsAbandonEnable.set(false)
                    mBinding.dialogBtnAbandon.text =
                        mContext.getString(R.string.test_sure_abandon)
                }
            }
        })

    /**
     * Dispatches on the clicked view id; any other id does nothing.
     */
    val mBtnClickBinding = BindingCommand<Int> {
        when (it) {
            R.id.dialog_btn_abandon -> {
                // 确定放弃
                abandonTest()
            }
            R.id.dialog_btn_close -> {
                // 取消放弃
                cancelAbandon()
            }
        }
    }

    override fun isHideNavigationBar() = false

    override fun initView() {
        LogUtil.writeOperation("初始化放弃测试")
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setPosition(1, -100)

        mBinding.apply {
            setDialog(this@AbandonTestDialog)
        }
    }

    /**
     * 取消放弃
     */
    private fun cancelAbandon() {
        // With a selection present, restore runs only from the confirmation dialog's positive
        // action, so the selections stay as they are unless the user confirms.
        if (items.any { it.isAbandonTest.get() }){
            // 已经选择过弃选人员
            DialogUtil.showCommonDialog(
                mContext,
                content =  mContext.getString(R.string.test_abandon_cancel),
                positiveCallback = {
                    restore()
                }
            )
        }else{
            // 未选择弃选人员，直接关闭，还原状态
            restore()
        }
    }

    /**
     * Resets every item, not just the selected ones, so any reason typed for an unselected item is
     * cleared too.
     */
    private fun restore(){
        items.forEach {
            it.isAbandonTest.set(false)
            it.exceptionReason.set("")
        }
        dismiss()
    }

    /**
     * 确定放弃
     */
    private fun abandonTest() {
        // 弃选人员集合
        val list = items.filter { it.isAbandonTest.get() }
        // An empty selection only resets the button state and label, and no dialog is shown.
        if (list.isEmpty()) {
            mIsAbandonEnable.set(false)
            mBinding.dialogBtnAbandon.text =
                mContext.getString(R.string.test_sure_abandon)
            return
        }

        if (list.any { it.exceptionReason.get().isNullOrEmpty() }) {
            ToastUtils.showShort(R.string.test_abandon_selected)
            return
        }

        // 异常原因最大长度判断
        if (list.any { it.exceptionReason.get()!!.length > 30 }) {
            ToastUtils.showShort(R.string.test_input_score_exception_max_length)
            return
        }

        // 弹窗提示放弃考试的人员
        showAbandonDialog(list)
    }

    /**
     * 弹窗提示放弃考试的人员
     */
    private fun showAbandonDialog(list: List<TestItem>) {
        // 组装提示语
        val appendStr = "\n${list.size}人设置为弃考，设置后不可取消。"
        // Names are joined with "、" before the count line. For two items A and B, the text is
        // "A、B" followed by a line saying that 2 people are set as abandoned.
        val mContent = list.joinToString("、") {
            it.name
        } + appendStr
        LogUtil.writeOperation("点击确定弃考按钮，弹窗提示。mContent:[${mContent}]")
        DialogUtil.showCommonDialog(
            mContext,
            title = mContext.getString(R.string.test_abandon),
            content = mContent,
            positiveCallback = {
                LogUtil.writeOperation("弃考人员，前信息mAbandonItems:[${list}]")
                // 选中弃考的人员，状态变为完成并计算成绩，成绩类型 2:弃考
                list.forEach {
                    it.isFinish = true
                    it.isAbandonTest.set(true)
                    it.achievementType = 2
                    // Passes the time in milliseconds elapsed since the item's mStartTime.
                    it.calcAchievement(System.currentTimeMillis() - it.mStartTime)
                }
                LogUtil.writeOperation("弃考人员，后信息mAbandonItems:[${list}]")
                mCallback(list)
                // 关闭弹窗
                dismiss()
            }
        )
    }

}
