/*
 * Shows a centred dialog that edits the beixin and biaoqian fields of a BeiXinEntry in place. On
 * confirm, the dialog reads both text fields and rejects empty input. It writes only the fields
 * that changed and that pass the caller's validators, then runs updateSort. Either button closes
 * the dialog. The entry and callbacks come only from the constructor, so a restored instance
 * closes itself at once.
 */
package com.dorlalor.ai.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.LayoutDialogEditBeixinTagBinding
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.util.ScreenUtils
import com.xuexiang.xui.utils.ResUtils

/**
 * 编辑北信号弹窗，修改 北信号和 北信标签 进行排序
 * The defaults give the no-argument constructor that the system recreates the fragment with.
 */
class BeiXinEditFragment(
    private var beixin: BeiXinEntry = BeiXinEntry(),
    private var isBxNum: (String) -> Boolean = { false },
    private val isTagNum: (String) -> Boolean = { false },
    private val updateSort: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost its entry and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    // Inflated without a parent on first use, which happens in onCreateView; it needs a context,
    // so it must not be touched before the fragment is attached.
    private val mDialogBinding: LayoutDialogEditBeixinTagBinding by lazy {
        LayoutDialogEditBeixinTagBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initWindow()
        mDialogBinding.beixin = beixin
        mDialogBinding.dialogCommonBtnCancel.setOnClickListener {
            dismiss()
        }
        // onSureClick runs before dismiss, and the dialog closes even when validation fails, so
        // rejected input is simply dropped.
        mDialogBinding.dialogCommonBtnSure.setOnClickListener {
            onSureClick()
            dismiss()
        }
        return mDialogBinding.root
    }

    private fun onSureClick() {
        val strB = mDialogBinding.layoutDialogEtBeixin.text?.toString()
        val strBiao = mDialogBinding.layoutDialogEtTag.text?.toString()
        if (strB.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.data_manager_tag_not_empty)
            return
        }
        if (strBiao.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.data_manager_beixin_not_empty)
            return
        }
        var isResultSuccess = false
        // Comparing with the stored values picks one of three cases. If both texts equal the
        // stored values, nothing is written and no toast is shown.
        val isSameB = strB == beixin.beixin.get()
        val isSameBiao = strBiao == beixin.biaoqian.get()
        // Both changed: they are written only if both validators accept, so a bad value in either
        // field leaves the entry untouched.
        if (!isSameB && !isSameBiao && isBxNum(strB) && isTagNum(strBiao)) {
            beixin.beixin.set(strB)
            beixin.biaoqian.set(strBiao)
            isResultSuccess = true
        }
        // Only beixin changed; biaoqian is left as it is.
        if (!isSameB && isSameBiao && isBxNum(strB)) {
            beixin.beixin.set(strB)
            isResultSuccess = true
        }
        // Only biaoqian changed; beixin is left as it is.
        if (isSameB && !isSameBiao && isTagNum(strBiao)) {
            beixin.biaoqian.set(strBiao)
            isResultSuccess = true
        }
        // The success toast and updateSort follow only a write. For example, changing beixin from
        // "A" to "B" with isBxNum("B") true triggers both.
        if (isResultSuccess) {
            ToastUtils.showShort(R.string.base_edit_success)
            updateSort.invoke()
        }
    }

    private fun initWindow() {
        dialog?.window?.apply {
            setBackgroundDrawable(ResUtils.getDrawable(R.drawable.xui_config_bg_dialog_radius_white))
            // The dialog width is the screen width less 500, so a screen width of 1920 gives 1420.
            attributes?.width = ScreenUtils.getScreenWidth(requireActivity()) - 500
            attributes?.gravity = Gravity.CENTER
        }
    }
}
