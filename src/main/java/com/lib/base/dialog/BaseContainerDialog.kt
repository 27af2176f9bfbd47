/*
 * Builds a dialog from a fixed frame that holds a title, a close icon, and confirm and cancel
 * buttons, and inflates a caller-chosen layout into the frame's content container. The protected
 * fields work as configuration. Subclasses must set them before the dialog is created, because
 * initView reads them once, from BaseEteDialog.onCreate, in this order: window setup, title, close
 * icon, confirm, cancel. The inner layout's binding becomes available as mDialogBinding only after
 * that, and a fixed window size is applied in onStart. Title, confirm and cancel clicks run an
 * optional callback and then dismiss when autoDismiss is set, while the close icon always
 * dismisses.
 */
package com.lib.base.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.lib.base.R
import com.lib.base.databinding.DialogBaseContainerBinding

/**
 * DB is the binding type of the layout given as mLayoutId, while the base class is always bound to
 * the frame layout dialog_base_container.
 */
open class BaseContainerDialog<DB : ViewDataBinding>(mContext: Context, mLayoutId: Int) :
    BaseEteDialog<DialogBaseContainerBinding>(mContext, R.layout.dialog_base_container) {

    /**
     * Read only in initDialogConfig, so changing it after the dialog is created has no effect on
     * the shown content.
     */
    var mLayoutId = mLayoutId

    /**
     * Assigned in initDialogConfig; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialogBinding: DB

    /**
     * 弹窗宽度
     */
    protected var mDialogWidth = 0

    /**
     * 弹窗高度
     */
    protected var mDialogHeight = 0

    /**
     * 标题名称
     */
    protected var mTitleString = ""

    /**
     * 标题资源ID
     */
    protected var mTitleRes = 0

    /**
     * 标题字体大小 sp
     */
    protected var mTitleSizeSp = 0F

    /**
     * 标题字体颜色资源ID
     */
    protected var mTitleColor = 0

    /**
     * 标题是否加粗
     */
    protected var mTitleHasBold = true

    /**
     * 标题小图标
     */
    protected var mTitleIcon = 0

    /**
     * 标题图标可见性
     */
    protected var mTitleIconVisible = true

    /**
     * 标题点击
     */
    protected var mTitleClick: ((View) -> Unit)? = null

    /**
     * 关闭图片
     */
    protected var mIvCloseDrawable: Drawable? = null

    /**
     * 关闭图片资源ID
     */
    protected var mIvIconRes = 0

    /**
     * 关闭图片按钮本身可见性 ------ 默认开启
     */
    protected var mIvVisible = true

    /**
     * 关闭图片点击
     */
    protected var mIvCloseClick: ((View) -> Unit)? = null

    /**
     * 确认按钮文案
     */
    protected var mConfirmString: String = ""

    /**
     * 确认按钮文案资源ID
     */
    protected var mConfirmRes = 0

    /**
     * 确认字体大小 sp
     */
    protected var mConfirmSizeSp = 0F

    /**
     * 确认按钮字体颜色资源ID
     */
    protected var mConfirmColor = 0

    /**
     * 确认按钮是否加粗
     */
    protected var mConfirmHasBold = false

    /**
     * 确认按钮可见性
     */
    protected var mConfirmVisible = true

    /**
     * 确认点击
     */
    protected var mConfirmClick: ((BaseContainerDialog<DB>) -> Unit)? = null

    /**
     * 取消按钮文案
     */
    protected var mCancelString = ""

    /**
     * 取消按钮文案资源ID
     */
    protected var mCancelRes = 0

    /**
     * 取消按钮字体大小 sp
     */
    protected var mCancelSizeSp = 0F

    /**
     * 取消按钮字体颜色资源ID
     */
    protected var mCancelColor = 0

    /**
     * 取消按钮是否加粗
     */
    protected var mCancelHasBold = false

    /**
     * 取消按钮可见性
     */
    protected var mCancelVisible = true

    /**
     * 取消点击
     */
    protected var mCancelClick: ((BaseContainerDialog<DB>) -> Unit)? = null

    /**
     * 按键后自动关闭
     */
    protected var autoDismiss = true

    //------------------------------------系统配置项---------------------------------------
    /**
     * 可以取消
     */
    protected var mCancelable = true

    /**
     * 触摸外部可关闭
     */
    protected var mCanceledOnTouchOutside = true

    /**
     * super.initView runs first and applies the default window offset, and then each section reads
     * its configuration fields once.
     */
    override fun initView() {
        super.initView()
        initDialogConfig()
        initTitle()
        initIvClose()
        initSureBtn()
        initCancelBtn()
    }

    override fun onStart() {
        super.onStart()
        // A size is forced only when both values are non-zero. For example, width 600 with height
        // 0 leaves the size from the theme and layout unchanged.
        if (mDialogWidth != 0 && mDialogHeight != 0) {
            setDialogSize(mDialogWidth, mDialogHeight)
        }
    }


    /**
     * 初始化内容布局与窗口配置
     */
    open fun initDialogConfig() {
        // The container is passed as parent so the root's layout attributes are resolved against
        // it, but attachToRoot is false, so the explicit addView below is what inserts the view.
        mDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            mLayoutId, mBinding.dialogFlContent, false
        )
        mBinding.dialogFlContent.addView(mDialogBinding.root)

        //窗口相关配置
        setCancelable(mCancelable)
        // The cancel flags are copied to the window only here, so later changes to these fields
        // need direct calls to the setters.
        setCanceledOnTouchOutside(mCanceledOnTouchOutside)
    }

    /**
     * 初始化标题相关
     */
    open fun initTitle() {
        // An empty string or a zero resource ID keeps the text from the layout. When both are set,
        // the resource wins because it is applied second.
        if (mTitleString.isNotEmpty()) {
            mBinding.dialogTvTitle.text = mTitleString
        }
        if (mTitleRes != 0) {
            mBinding.dialogTvTitle.text = mContext.getString(mTitleRes)
        }
        // False does not remove bold; it only leaves the layout's typeface as it is.
        if (mTitleHasBold) {
            val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            mBinding.dialogTvTitle.typeface = typeface
        }
        if (mTitleColor != 0) {
            // mTitleColor is a color resource ID, resolved here into a color int; 0 keeps the
            // layout's color.
            val color: Int = ColorUtils.getColor(mTitleColor)
            mBinding.dialogTvTitle.setTextColor(color)
        }

        // A value such as 18f sets 18 sp; 0f keeps the layout's size.
        if (mTitleSizeSp != 0f) {
            mBinding.dialogTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSizeSp)
        }

        if (mTitleIcon != 0) {
            val drawable = ResourceUtils.getDrawable(mTitleIcon)
            mBinding.dialogTvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // Hiding clears every compound drawable, including the icon set just above from
        // mTitleIcon.
        if (!mTitleIconVisible) {
            mBinding.dialogTvTitle.setCompoundDrawables(null, null, null, null)
        }

        // The listener is always installed, so with autoDismiss on, tapping the title dismisses
        // even when no callback is set.
        mBinding.dialogTvTitle.setOnClickListener {
            mTitleClick?.let { mTitleClick ->
                mTitleClick(mBinding.dialogTvTitle)
            }
            if (autoDismiss)
                dismiss()
        }
    }

    /**
     * 初始化关闭按钮
     */
    open fun initIvClose() {
        if (mIvCloseDrawable != null) {
            mBinding.dialogIvClose.setImageDrawable(mIvCloseDrawable)
        }
        // Applied after the drawable, so a resource ID overrides mIvCloseDrawable when both are
        // given.
        if (mIvIconRes != 0) {
            mBinding.dialogIvClose.setImageResource(mIvIconRes)
        }

        if (mIvVisible) {
            mBinding.dialogIvClose.visibility = View.VISIBLE
            // The listener is attached only when the icon is visible. It dismisses after the
            // callback whatever autoDismiss says.
            mBinding.dialogIvClose.setOnClickListener {
                mIvCloseClick?.let { mIvCloseClick ->
                    mIvCloseClick(mBinding.dialogIvClose)
                }
                dismiss()
            }
        } else {
            mBinding.dialogIvClose.visibility = View.GONE
        }
    }

    /**
     * 初始化确认按钮
     */
    open fun initSureBtn() {
        // Same precedence as the title: the resource ID overrides the string, and empty or 0 keeps
        // the layout's text.
        if (mConfirmString.isNotEmpty()) {
            mBinding.dialogBtvSure.text = mConfirmString
        }
        if (mConfirmRes != 0) {
            mBinding.dialogBtvSure.text = mContext.getString(mConfirmRes)
        }
        if (mConfirmHasBold) {
            val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            mBinding.dialogBtvSure.typeface = typeface
        }
        if (mConfirmColor != 0) {
            val color: Int = ColorUtils.getColor(mConfirmColor)
            mBinding.dialogBtvSure.setTextColor(color)
        }

        if (mConfirmSizeSp != 0f) {
            mBinding.dialogBtvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfirmSizeSp)
        }
        // Visibility is always set explicitly, so the layout's own visibility for this button is
        // overridden.
        if (mConfirmVisible) {
            mBinding.dialogBtvSure.visibility = View.VISIBLE
        } else {
            mBinding.dialogBtvSure.visibility = View.GONE
        }
        // The callback receives the dialog itself, so it can read mDialogBinding before the dialog
        // is dismissed.
        mBinding.dialogBtvSure.setOnClickListener {
            mConfirmClick?.let { mConfirmClick ->
                mConfirmClick(this@BaseContainerDialog)
            }
            if (autoDismiss)
                dismiss()
        }

    }

    /**
     * 初始化取消按钮
     */
    open fun initCancelBtn() {
        // The resource ID overrides the string when both are set; empty or 0 keeps the layout's
        // text.
        if (mCancelString.isNotEmpty()) {
            mBinding.dialogBtvCancel.text = mCancelString
        }
        if (mCancelRes != 0) {
            mBinding.dialogBtvCancel.text = mContext.getString(mCancelRes)
        }
        if (mCancelHasBold) {
            val typeface: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            mBinding.dialogBtvCancel.typeface = typeface
        }
        if (mCancelColor != 0) {
            val color: Int = ColorUtils.getColor(mCancelColor)
            mBinding.dialogBtvCancel.setTextColor(color)
        }
        if (mCancelSizeSp != 0f) {
            mBinding.dialogBtvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCancelSizeSp)
        }
        if (mCancelVisible) {
            mBinding.dialogBtvCancel.visibility = View.VISIBLE
        } else {
            mBinding.dialogBtvCancel.visibility = View.GONE
        }
        // The callback runs before the optional dismiss, so the dialog's views are still available
        // inside it.
        mBinding.dialogBtvCancel.setOnClickListener {
            mCancelClick?.let { mCancelClick ->
                mCancelClick(this@BaseContainerDialog)
            }
            if (autoDismiss)
                dismiss()
        }
    }
}
