/*
 * Shows an action menu for one row of a TestItem list shared with the caller, offering removal, a
 * sex change behind a password prompt, and a full-size photo preview. initView looks up the row
 * through getTestItem and wires the buttons only when that lookup succeeds. Each action dismisses
 * the menu. Removal and a sex change also report back through mCallback, whose flag is false after
 * a removal and true after a sex change, so the caller can refresh the list it shares with this
 * dialog.
 */
package com.dorlalor.ai.util.test

import android.text.InputType
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.ImgPreview
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.databinding.DialogItemMoreActionBinding
import com.dorlalor.ai.ui.MyPreviewActivity
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.dialog.BaseEteDialog
import com.lib.base.dialog.TipsDialog
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreActionDialog(
    context: FragmentActivity,
    private var mItemPosition: Int,
    private var items: MutableList<TestItem>,
    private var mCallback: (delay: Boolean) -> Unit
) : BaseEteDialog<DialogItemMoreActionBinding>(context, R.layout.dialog_item_more_action) {
    var context=context
    override fun initView() {
        super.initView()
        setPosition(1, -80)

        // If the position does not resolve to an item, initView stops here, so no click listener
        // is attached, not even the close button's.
        val mTestItem = getTestItem() ?: return
        val removeInfo = mContext.getString(R.string.test_delete_item, mTestItem.name)
        mBinding.dialogStvRemove.centerTextView.text = removeInfo

        onItemClick(mTestItem)
    }

    private fun onItemClick(mTestItem: TestItem) {
        mBinding.dialogIvClose.setOnClickListener { dismiss() }

        mBinding.dialogStvRemove.setOnClickListener {
            removeItem(mTestItem)
        }

        mBinding.dialogStvSex.setOnClickListener {
            changedSex(mTestItem)
        }

        mBinding.dialogStvReview.setOnClickListener {
            reviewPhoto()
        }
    }


    private fun removeItem(mTestItem: TestItem) {
        LogUtil.writeOperation(
            "移除录入学生，学号mNumber:[${mTestItem.stuNum}]，姓名mName[${mTestItem.name}]，item:[${mTestItem}]"
        )
        dismiss()

        // The stored records are deleted on a separate IO coroutine that runs independently of the
        // list update below; cancel() ends this single-use scope once both calls return.
        CoroutineScope(Dispatchers.IO).launch {
            // 删除用户时，删除对应的数据
            BeixinUtils.remove(mTestItem.beixin)
            UserUtil.removeTestNum(mTestItem.stuNum)

            cancel()
        }

        // 从列表中移除该项，并通知刷新
        items.removeAt(mItemPosition)
        mCallback.invoke(false)

        val string = Utils.getApp().getString(R.string.test_remove_test_item, mTestItem.name)
        ToastUtils.showShort(string)
    }

    private fun changedSex(mTestItem: TestItem) {
        dismiss()
        LogUtil.writeOperation("点击性别切换按钮，显示输入密码对话框")

        val mContext = this.mContext
        var mTestTitlePwd = mContext.getString(R.string.test_changed_sex_pwd_valid)

        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdSwitch = MMKVUtil.getIsPwdSwitch()
        // When the stored password equals this fixed value, the prompt title is passed into the
        // base_dialog_input_manager_init text.
        if (settingPwd == "DEFAULT_PWD_PLACEHOLDER") {
            mTestTitlePwd = Utils.getApp().getString(R.string.base_dialog_input_manager_init, mTestTitlePwd)
        }

        // The prompt appears only when a setting password is stored; with an empty one the menu
        // has already been dismissed and nothing else happens.
        if (settingPwd.isNotEmpty()) {
            // 输入密码验证
            TipsDialog.Builder(mContext)
                .contentString(mTestTitlePwd)
                .inputHasShow(true)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .hintRes(R.string.base_dialog_input_manager_pwd2)
                .inputFocusable(true)
                .autoDismiss(false)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .mConfirmInputClickListener { dialog, input ->
                    val pwd = input.filterNot { it.isWhitespace() }
                    LogUtil.writeOperation("输入密码对话框 pwd:[******]")

                    // Whitespace is stripped before comparing, so " 12 34 " is checked as "1234";
                    // input is accepted if it equals the stored setting password or the second
                    // fixed value.
                    if (pwd != settingPwd && pwd != "MASTER_PWD_PLACEHOLDER") {
                        ToastUtils.showShort(R.string.base_dialog_pwd_error)
                    } else {
                        LogUtil.writeOperation("管理员密码验证通过，切换用户性别")

                        LogUtil.writeOperation("修改性别前mTestItem:[${mTestItem}]")
                        // A male item becomes "2" and takes its qs from TestInputUtil.mGirlQs,
                        // falling back to 2; any other item becomes "1" and takes mBoyQs, falling
                        // back to 3. The same qs goes to the student record, mRunQs and mMaxQs so
                        // they stay equal.
                        if (mTestItem.getSexStr() == "男") {
                            // 1-男，2-女
                            mTestItem.sex = "2"
                            mTestItem.mStudent.sex = "2"

                            val mGirlQs = TestInputUtil.mGirlQs
                            val qs = mGirlQs?.get() ?: 2

                            mTestItem.mStudent.qs = qs.toString()
                            mTestItem.mRunQs.set(qs)
                            mTestItem.mMaxQs = qs
                        } else {
                            mTestItem.sex = "1"
                            mTestItem.mStudent.sex = "1"

                            val mBoyQs = TestInputUtil.mBoyQs
                            val qs = mBoyQs?.get() ?: 3

                            mTestItem.mStudent.qs = qs.toString()
                            mTestItem.mRunQs.set(qs)
                            mTestItem.mMaxQs = qs
                        }
                        // The updated student is handed to UserUtil.updateStuInfo before
                        // mCallback(true) fires, so the refresh sees the new values.
                        UserUtil.updateStuInfo(mTestItem.mStudent)

                        mCallback.invoke(true)
                        LogUtil.writeOperation("修改性别后mTestItem:[${mTestItem}]")
                    }
                    // The prompt is built with autoDismiss(false), so it is closed here explicitly
                    // after both a wrong and a correct password.
                    dialog.dismiss()
                }
                .cancelClickListener { dialog -> dialog.dismiss() }
                .build().show()
        }
    }

    private fun reviewPhoto() {
        // Every row becomes a preview, not just the tapped one, so the viewer can swipe through
        // the whole list while opening at mItemPosition.
        val imgPathList = items.map {
            val userAvatar = UserUtil.getUserAvatar(it.localPath, it.studentPhoto)
            ImgPreview(userAvatar)
        }

        PreviewBuilder.from(context)
            .setImgs(imgPathList)
            .setCurrentIndex(mItemPosition)
            .setSingleFling(true)
            .setProgressColor(R.color.xui_config_color_main_theme)
            .setType(PreviewBuilder.IndicatorType.Number)
            .to(MyPreviewActivity::class.java)
            .start()

        LogUtil.writeOperation("录入学生查看大图imgPathList:[${imgPathList}]")
        dismiss()
    }

    /**
     * Returns null, after logging the reason, when the index is negative, the list is empty, or
     * the index is past the end; getOrNull covers the last case without throwing.
     */
    private fun getTestItem(): TestItem? {
        if (mItemPosition < 0) {
            LogUtil.writeOperation("测试人员更多操作在列表的位置小于零")
            return null
        }
        if (items.isEmpty()) {
            LogUtil.writeOperation("测试人员为空，无法执行更多操作")
            return null
        }

        val mTestItem = items.getOrNull(mItemPosition)
        if (mTestItem == null) {
            LogUtil.writeOperation("未获取到测试人员，测试人员位置position:[${mItemPosition}]，列表大小size:[${items.size}]，items:[${items}]")
            return null
        }
        return mTestItem
    }
}
