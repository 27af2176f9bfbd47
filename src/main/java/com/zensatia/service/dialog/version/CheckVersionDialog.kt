/*
 * Displays the version-check message with a loading animation in a dialog that neither an outside
 * touch nor the back key can cancel. The only exits are the button and the close icon, and both
 * run dismissDialog. initDialog must run before show(), because show() starts the animation only
 * if initView has already stored the loading view.
 */
package com.zensatia.service.dialog.version

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zensatia.service.dialog.BaseDialog
import com.zensatia.service.service.R
import com.zensatia.service.service.databinding.DialogCheckVersionBinding
import com.zensatia.service.widget.LoadingView

class CheckVersionDialog(
    mContext: Context,
    var themeColor: Int = 0,
    var dismissCallback: (() -> Unit)? = null
) : BaseDialog(mContext, R.style.XUIDialog_Custom) {

    /**
     * These fields are kept so that show() and dismissDialog can reach views created in
     * initDialog, and they stay null until then.
     */
    private var mLoadingView: LoadingView? = null
    private var mTvContent: TextView? = null

    @SuppressLint("SetTextI18n")
    fun initDialog() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The binding stays local, so only the two views saved by initView outlive this call.
        val mBinding = DialogCheckVersionBinding.inflate(LayoutInflater.from(context))

        setContentView(mBinding.root)

        initView(mBinding)
    }

    private fun initView(mBinding: DialogCheckVersionBinding) {
        mTvContent = mBinding.dialogTvContent
        mLoadingView = mBinding.dialogLoadingView
        mTvContent!!.text = context.getString(R.string.version_check_new_version)
        mLoadingView!!.visibility = View.VISIBLE
        mBinding.dialogTvTitle.visibility = View.GONE
        mBinding.dialogBtnProgress.text = context.getString(R.string.version_cancel)

        // A themeColor of 0 means no color was supplied, so the fallback R.color.color_3F73ED is
        // passed instead.
        if (themeColor != 0) {
            mBinding.dialogBtnProgress.updateNormalBgColor(themeColor)
        } else {
            mBinding.dialogBtnProgress.updateNormalBgColor(R.color.color_3F73ED)
        }

        mBinding.dialogBtnProgress.setOnClickListener {
            dismissDialog()
        }

        mBinding.dialogIvClose.setOnClickListener {
            dismissDialog()
        }
    }


    /**
     * The animation is stopped before dismiss, and dismissCallback runs last, after dismiss has
     * been called.
     */
    private fun dismissDialog() {
        mLoadingView?.stop()
        dismiss()
        dismissCallback?.invoke()
    }

    /**
     * The animation starts only after super.show(). If initDialog was never called, mLoadingView
     * is null and nothing starts.
     */
    override fun show() {
        super.show()
        mLoadingView?.start()
    }

    override fun getDialogWidthRate() = 0.38F
}
