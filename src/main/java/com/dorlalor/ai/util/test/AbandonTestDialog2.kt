/*
 * Shows a dialog in which the user toggles items for abandonment. The confirm button shows how
 * many are selected. After a check and a second confirmation, the selected items are marked
 * abandoned, their achievement is computed and they are passed to the callback. initView must run
 * first: it binds this object to the layout and builds and shows the MaterialDialog that the close
 * and submit paths later dismiss. The selection lives in each item's isAbandonTest flag, so it
 * persists on the items themselves.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.databinding.DialogAbandonTest2Binding
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.showCommonDialog
import com.lib.base.extend.filter
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AbandonTestDialog2(var mContext: Context, var items: List<TestItem>, var mCallback: (List<TestItem>) -> Unit) {
    private val mBinding = DialogAbandonTest2Binding.inflate(LayoutInflater.from(mContext))
    val mIsAbandonEnable = ObservableBoolean(false)
    /**
     * Set only in initView; dismissing before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCustomDialog: MaterialDialog

    private val onItemClick = OnItemClick<TestItem> {
        it.isAbandonTest.set(!it.isAbandonTest.get())
        // The count is taken over the whole list after each toggle. For example, selecting three
        // items enables the button with a count of 3, and deselecting all of them disables it
        // again.
        val abandonCount = items.count { item -> item.isAbandonTest.get() }
        if (abandonCount > 0) {
            mIsAbandonEnable.set(true)
            mBinding.dialogBtnAbandon.text = mContext.getString(R.string.test_sure_abandon_count, abandonCount)
        } else {
            mIsAbandonEnable.set(false)
            mBinding.dialogBtnAbandon.text = mContext.getString(R.string.test_sure_abandon)
        }
    }
    /**
     * The item layout receives each TestItem and this click handler as binding variables.
     */
    val itemBinding = ItemBinding.of<TestItem>(BR.testItem, R.layout.item_abandon_test).bindExtra(BR.onItemClick, onItemClick)

    /**
     * The layout passes the clicked view's id. Ids other than these two do nothing.
     */
    val mBtnClickBinding = BindingCommand<Int> {
        when (it) {
            R.id.dialog_btn_close -> cancelAbandon()
            R.id.dialog_btn_abandon -> abandonTest()
        }
    }

    fun initView() {
        mBinding.dialog = this
        // The size is measured before building so that it can serve as the dialog's minimum width
        // (index 0) and height (index 1).
        val size = SizeUtils.measureView(mBinding.root)
        mCustomDialog = MaterialDialog.Builder(mContext)
            .customView(mBinding.root, true)
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .autoDismiss(false)
            .build().apply {
                getActionButton(DialogAction.NEGATIVE).visibility = View.GONE
                getActionButton(DialogAction.POSITIVE).visibility = View.GONE
                view.minimumWidth = size[0]
                view.minimumHeight = size[1]
                show()
            }
    }

    private fun cancelAbandon() {
        // Clears every flag because the selection is stored on the items and would otherwise
        // survive closing.
        items.forEach {
            it.isAbandonTest.set(false)
        }
        mCustomDialog.dismiss()
    }

    private fun abandonTest() {
        val abandonTestItems = items.filter { it.isAbandonTest.get() }
        if (abandonTestItems.isEmpty()) {
            mIsAbandonEnable.set(false)
            mBinding.dialogBtnAbandon.text = mContext.getString(R.string.test_sure_abandon)
            return
        }

        // Stop with a toast if any selected item has no exception reason
        val firstOrNull = abandonTestItems.firstOrNull { it.exceptionReason.get().isNullOrEmpty() }
        if (firstOrNull != null) {
            ToastUtils.showShort(R.string.test_abandon_selected)
            return
        }

        showAbandonDialog(abandonTestItems)

    }

    private fun showAbandonDialog(list: List<TestItem>) {

        var content = "\n${list.size}人设置为弃考，设置后不可取消。"
        // The count message is appended after the names, which are joined with "、".
        val joinToString = list.joinToString(separator = "、", postfix = content) {
            it.name
        }
        LogUtil.writeOperation("点击确定弃考按钮，弹窗提示。mContent:[$joinToString]")
        showCommonDialog(
            mContext,
            mContext.getString(R.string.test_abandon),
            joinToString,
            onSubmit = {
                LogUtil.writeOperation("弃考人员，前信息mAbandonItems:[$list]")
                list.forEach {
                    it.isAbandonTest.set(true)
                    // achievementType is set before calcAchievement, which receives the elapsed
                    // milliseconds since the item's mStartTime.
                    it.achievementType = 2
                    it.calcAchievement(System.currentTimeMillis() - it.mStartTime)
                }
                LogUtil.writeOperation("弃考人员，后信息mAbandonItems:[$list]")
                mCallback(list)
                mCustomDialog.dismiss()
            })
    }
}
