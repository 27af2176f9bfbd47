/*
 * Dialog for editing boy and girl lap counts, bound to its layout through mBinding.dialog. Picker
 * choices come in as strings through boyBinding and girlBinding, which store them and recompute
 * mIsUpdateEnable. onCreate uses TestInputUtil.isZcpRun to decide whether the girl count is shown,
 * and that choice also picks the save path. On update the values are parsed and rejected with a
 * toast above 1000. They are then written to MMKV and to TestInputUtil's observable counts, and
 * the dialog closes.
 */
package com.dorlalor.ai.util.test

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogUpdateQsBinding
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.dialog.BaseEteDialog
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class UpdateQsDialog(mContext: Context) : BaseEteDialog<DialogUpdateQsBinding>(
    mContext, R.layout.dialog_update_qs
) {
    val mIsUpdateEnable = ObservableBoolean(false)
    val mIsShowGirlQs = ObservableBoolean(true)
    val boyList = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    /**
     * Starts from the current shared count, or "3" when that observable is null.
     */
    var boyQs = TestInputUtil.mBoyQs?.get()?.toString() ?: "3"
    val boyBinding =
        BindingCommand<String>(BindingConsumer { qs ->
            boyQs = qs
            updateBtnEnable()
        })
    val girlList = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    var girlQs = TestInputUtil.mGirlQs?.get()?.toString() ?: "3"
    val girlBinding =
        BindingCommand<String>(
            BindingConsumer { qs ->
                girlQs = qs
                updateBtnEnable()
            }
        )

    val mBtnClickBinding =
        BindingCommand<Int>(
            BindingConsumer { integer ->
                when (integer) {
                    R.id.dialog_btn_update -> {
                        updateQs()
                    }

                    R.id.dialog_btn_close -> {
                        dismiss()
                    }
                }
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.dialog = this
        val mIsZcpRun = TestInputUtil.isZcpRun()
        LogUtil.writeOperation("UpdateQsDialog,是否中长跑isZcpRun:[$mIsZcpRun]")
        // Replaces the initial true before updateBtnEnable runs, so the button state matches the
        // mode from the start.
        mIsShowGirlQs.set(mIsZcpRun)
        updateBtnEnable()
    }

    private fun updateQs() {
        val boyQs = this.boyQs.toIntOrNull() ?: 3
        // Text that is not a number falls back to 3 for boys and 2 for girls.
        val girlQs = this.girlQs.toIntOrNull() ?: 2

        if (boyQs > 1000 || girlQs > 1000) {
            ToastUtils.showShort(R.string.test_max_qs_tip)
            return
        }
        if (mIsShowGirlQs.get()) {
            LogUtil.writeOperation("中长跑，更新男女圈数mBoyQs:[$boyQs],mGirlQs:[$girlQs]")

            MMKVUtil.putBoyQs(boyQs)
            MMKVUtil.putGirlQs(girlQs)
            TestInputUtil.mBoyQs?.set(boyQs)
            TestInputUtil.mGirlQs?.set(girlQs)
        } else {
            LogUtil.writeOperation("自定义跑，更新男女圈数mBoyGirlQs:[$boyQs]")

            // Custom runs keep one count for both sexes, stored against the current project
            // number; girlQs is ignored here.
            MMKVUtil.putBoyGirlQs(
                boyQs,
                TestInputUtil.getProjectNum()
            ) //自定义跑             男女圈数都在boyQs
            TestInputUtil.mBoyQs?.set(boyQs)
            // Both observables get the boy value, so screens reading either count see the same
            // custom count.
            TestInputUtil.mGirlQs?.set(boyQs)
        }
        dismiss()
    }

    private fun updateBtnEnable() {
        // Text that is not a number counts as 0, which keeps the update button disabled.
        val boyQs = this.boyQs.toIntOrNull() ?: 0
        val girlQs = this.girlQs.toIntOrNull() ?: 0
        if (mIsShowGirlQs.get()) {
            mIsUpdateEnable.set(boyQs != 0 && girlQs != 0)
        } else {
            mIsUpdateEnable.set(boyQs != 0)
        }
    }
}
