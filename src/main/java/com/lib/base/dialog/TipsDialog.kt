/*
 * Builds a tips dialog on top of BaseContainerDialog, with optional content text and an optional
 * text field. A Builder gathers the title, close icon, confirm and cancel button, size, dismissal,
 * content and input settings. build hands them to the secondary constructor, which copies them
 * onto the base class's fields and this class's own fields. When initView runs, the base setup
 * goes first, then the content text view is styled, then the input field is shown or hidden and
 * styled. With the field shown, the confirm button is enabled only while the field holds text, and
 * a tap passes that text to mConfirmInputClick; show then posts a focus change for the field.
 */
package com.lib.base.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.internal.TextWatcherAdapter
import com.lib.base.R
import com.lib.base.databinding.DialogBaseTipsBinding

/**
 * The primary constructor only supplies the context and layout. A dialog made with
 * TipsDialog(context) alone keeps every default below, so its content text view and its input
 * field are both hidden by initView.
 */
class TipsDialog(mContext: Context) :
    BaseContainerDialog<DialogBaseTipsBinding>(mContext, R.layout.dialog_base_tips) {

    /**
     * An empty string counts as unset. When mContentRes is also non-zero, the resource text is
     * applied after this one and replaces it.
     */
    private var mContentString: String = ""

    @StringRes
    private var mContentRes: Int = 0

    /**
     * Zero means no colour is applied and the layout's colour stays; any other value is resolved
     * through ColorUtils.getColor.
     */
    @ColorRes
    private var mContentColor: Int = 0

    /**
     * 0f keeps the layout's text size; any other value is applied in sp units.
     */
    private var mContentSizeSp: Float = 0f

    private var mContentHasBold: Boolean = false

    /**
     * Decides both the field's visibility and whether the confirm button gets the input-checking
     * listener and text watcher. When false, the field is hidden, but the text, hint, style and
     * type settings below are still applied to it.
     */
    private var isShowInput: Boolean = false

    /**
     * Preset text for the field. A non-zero mInputRes is set after it and replaces it.
     */
    private var mInputString: String = ""

    @StringRes
    private var mInputRes: Int = 0

    @ColorRes
    private var mInputColor: Int = 0

    private var mInputSizeSp: Float = 0f

    private var mInputHasBold: Boolean = false

    /**
     * Read only in show: true posts a focus request on the field, and false posts clearing focus
     * and making the field non-focusable.
     */
    private var mIsFocusable: Boolean = true

    /**
     * A non-zero mHintRes is set after this hint and replaces it.
     */
    private var mHintString: String = ""

    @StringRes
    private var mHintRes: Int = 0

    /**
     * Also decides password masking, because initInput checks the field's type after this value
     * has been applied.
     */
    private var mInputType: Int = 0

    /**
     * Called only from the confirm listener that initInput installs when isShowInput is true, and
     * only with non-empty text. With isShowInput false, this class never invokes it.
     */
    private var mConfirmInputClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>, input: String) -> Unit)? =
        null

    /**
     * build passes its arguments by position, and many neighbouring parameters share a type (Int,
     * Float, Boolean). A reorder here that build does not mirror still compiles but routes values
     * into the wrong options. Delegating to this(mContext) first means every field initializer has
     * already run, and each assignment below overwrites it.
     */
    constructor(
        mContext: Context,
        mTitleString: String,
        @StringRes mTitleRes: Int,
        @ColorRes mTitleColor: Int,
        mTitleSizeSp: Float,
        mTitleHasBold: Boolean,
        @DrawableRes mTitleIcon: Int,
        mTitleIconVisible: Boolean,
        mTitleClick: ((titleContainer: View) -> Unit)? = null,
        mIvCloseDrawable: Drawable? = null,
        @DrawableRes mIvIconRes: Int,
        mIvVisible: Boolean = true,
        mIvCloseClick: ((titleContainer: View) -> Unit)? = null,
        mConfirmString: String = "",
        @StringRes mConfirmRes: Int,
        @ColorRes mConfirmColor: Int,
        mConfirmSizeSp: Float,
        mConfirmHasBold: Boolean = false,
        mConfirmVisible: Boolean = true,
        mConfirmClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit)? = null,
        mCancelString: String = "",
        @StringRes mCancelRes: Int,
        @ColorRes mCancelColor: Int,
        mCancelSizeSp: Float,
        mCancelHasBold: Boolean = false,
        mCancelVisible: Boolean = true,
        mCancelClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit)? = null,
        mDialogWidth: Int = 0,
        mDialogHeight: Int = 0,
        autoDismiss: Boolean = true,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        mContentString: String = "",
        @StringRes mContentRes: Int = 0,
        @ColorRes mContentColor: Int = 0, mContentSizeSp: Float,
        mContentHasBold: Boolean,
        isShowInput: Boolean,
        mInputString: String,
        @StringRes mInputRes: Int,
        @ColorRes mInputColor: Int,
        mInputSizeSp: Float,
        mInputHasBold: Boolean,
        mIsFocusable: Boolean,
        mHintString: String,
        @StringRes mHintRes: Int,
        mInputType: Int,
        mConfirmInputClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>, input: String) -> Unit)? = null
    ) : this(mContext) {
        // The fields from here through mCanceledOnTouchOutside are not declared in this class but
        // inherited from BaseContainerDialog; this constructor only stores them.
        this.mTitleString = mTitleString

        this.mTitleRes = mTitleRes

        this.mTitleColor = mTitleColor

        this.mTitleSizeSp = mTitleSizeSp

        this.mTitleHasBold = mTitleHasBold

        this.mTitleIcon = mTitleIcon

        this.mTitleIconVisible = mTitleIconVisible

        this.mTitleClick = mTitleClick

        this.mIvCloseDrawable = mIvCloseDrawable

        this.mIvIconRes = mIvIconRes

        this.mIvVisible = mIvVisible

        this.mIvCloseClick = mIvCloseClick

        this.mConfirmString = mConfirmString

        this.mConfirmRes = mConfirmRes

        this.mConfirmColor = mConfirmColor

        this.mConfirmSizeSp = mConfirmSizeSp

        this.mConfirmHasBold = mConfirmHasBold

        this.mConfirmVisible = mConfirmVisible

        this.mConfirmClick = mConfirmClick

        this.mCancelString = mCancelString

        this.mCancelRes = mCancelRes

        this.mCancelColor = mCancelColor

        this.mCancelSizeSp = mCancelSizeSp

        this.mCancelHasBold = mCancelHasBold

        this.mCancelVisible = mCancelVisible

        this.mCancelClick = mCancelClick
        this.mDialogWidth = mDialogWidth
        this.mDialogHeight = mDialogHeight

        this.autoDismiss = autoDismiss
        this.mCancelable = cancelable
        this.mCanceledOnTouchOutside = canceledOnTouchOutside

        // From here on, the values fill this class's own fields, which are read by initContent,
        // initInput and show.
        this.mContentString = mContentString

        this.mContentRes = mContentRes

        this.mContentColor = mContentColor

        this.mContentSizeSp = mContentSizeSp

        this.mContentHasBold = mContentHasBold

        this.isShowInput = isShowInput
        this.mInputString = mInputString

        this.mInputRes = mInputRes

        this.mInputColor = mInputColor

        this.mInputSizeSp = mInputSizeSp

        this.mInputHasBold = mInputHasBold
        this.mIsFocusable = mIsFocusable
        this.mHintString = mHintString

        this.mHintRes = mHintRes

        this.mInputType = mInputType
        this.mConfirmInputClick = mConfirmInputClick
    }


    /**
     * super.initView() runs first, so the base setup is in place before initInput touches the
     * confirm button. initContent and initInput only apply options that differ from their unset
     * values.
     */
    override fun initView() {
        super.initView()
        initContent()
        initInput()
    }

    private fun initInput() {
        // Both the click check and the text watcher are installed only in this branch.
        if (isShowInput) {
            mDialogBinding.dialogEtInput.visibility = View.VISIBLE
            // setOnClickListener replaces any click listener already on dialogBtvSure. While the
            // field is shown, taps on it go only through this input check.
            mBinding.dialogBtvSure.setOnClickListener {
                val input = mDialogBinding.dialogEtInput.text?.toString()

                // Null or empty text returns without calling back or dismissing, so the dialog
                // stays open. isNullOrEmpty does not trim, so a single space passes.
                if (!input.isNullOrEmpty()) {
                    //执行对应的点击回调
                    mConfirmInputClick?.invoke(this, input)
                    //判断是否需要关闭
                    if (autoDismiss) this.dismiss()
                }
            }
            // The watcher is attached before the preset text is set further down, so setText for
            // mInputString or mInputRes also passes through it. Example: with an empty field from
            // the layout, the state computed below is disabled; setText("abc") then fires
            // onTextChanged and enables the button.
            mDialogBinding.dialogEtInput.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val input = mDialogBinding.dialogEtInput.text?.toString()
                    // Enabled exactly when the text has at least one character, the same rule the
                    // click check uses, so whitespace-only text also enables the button.
                    mBinding.dialogBtvSure.isEnabled = input?.isNotEmpty() == true
                }

            })
            //初始化一个状态
            val input = mDialogBinding.dialogEtInput.text?.toString()
            // The watcher only fires on later changes. Without this line, the button would keep
            // whatever enabled state it had until the first edit.
            mBinding.dialogBtvSure.isEnabled = input?.isNotEmpty() == true
        } else {
            // No listener or watcher is added here, so the confirm button keeps whatever click
            // listener it already had.
            mDialogBinding.dialogEtInput.visibility = View.GONE
        }

        //文字内容的初始化
        if (mInputString.isNotEmpty()) {
            mDialogBinding.dialogEtInput.setText(mInputString)
        }

        if (mInputRes != 0) {
            // This runs after the string case, so when both are set a non-zero mInputRes replaces
            // mInputString.
            mDialogBinding.dialogEtInput.setText(mInputRes)
        }

        if (mInputHasBold) {
            // The field gets a bold variant of the default typeface; a custom typeface from the
            // layout is replaced rather than made bold.
            val bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            mDialogBinding.dialogEtInput.typeface = bold

        }
        // Zero leaves the layout's text colour on the field.
        if (mInputColor != 0) {
            mDialogBinding.dialogEtInput.setTextColor(
                ColorUtils.getColor(mInputColor)
            )
        }
        // 0f leaves the layout's size; other values are applied in sp.
        if (mInputSizeSp != 0f) {
            mDialogBinding.dialogEtInput.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                mInputSizeSp
            )
        }

        if (mHintString.isNotEmpty()) {
            mDialogBinding.dialogEtInput.hint = mHintString
        }
        if (mHintRes != 0) {
            // setHint with the resource runs after the string hint, so mHintRes wins when both are
            // set.
            mDialogBinding.dialogEtInput.setHint(mHintRes)
        }
        // 0 marks "no type set", and the input type from the layout is left in place.
        if (mInputType != 0) {
            mDialogBinding.dialogEtInput.inputType = mInputType
        }
        // Set after inputType, because assigning an input type can reset the transformation
        // method. The field's text is masked only when its input type is a password type.
        val typeVariation = mDialogBinding.dialogEtInput.inputType and
                (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        // The mask keeps only the class and variation bits and drops flags. TYPE_CLASS_TEXT or
        // TYPE_TEXT_VARIATION_PASSWORD or TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches the first
        // case. TYPE_TEXT_VARIATION_VISIBLE_PASSWORD matches none of the cases, so the field's
        // transformation method is left as it is. Because the field's own inputType is read, a
        // password type from the layout is also masked when mInputType is 0.
        if (typeVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            typeVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            typeVariation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        ) {
            mDialogBinding.dialogEtInput.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * Runs before initInput. Each option is applied only when set, so unset ones keep the layout's
     * values.
     */
    private fun initContent() {
        if (mContentString.isNotEmpty()) {
            mDialogBinding.dialogTvContent.text = mContentString
        }
        if (mContentRes != 0) {
            // This runs after the string case, so a non-zero resource overrides mContentString.
            // The text is resolved through mContext.getString.
            mDialogBinding.dialogTvContent.text = mContext.getString(mContentRes)
        }
        // Example: contentString "" with contentRes 0 hides the text view. Bold, colour and size
        // below are still applied to the hidden view.
        if (mContentString.isEmpty() && mContentRes == 0) {
            mDialogBinding.dialogTvContent.visibility = View.GONE
        }
        if (mContentHasBold) {
            val bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            mDialogBinding.dialogTvContent.typeface = bold

        }
        if (mContentColor != 0) {
            mDialogBinding.dialogTvContent.setTextColor(
                ColorUtils.getColor(mContentColor)
            )
        }
        if (mContentSizeSp != 0f) {
            mDialogBinding.dialogTvContent.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                mContentSizeSp
            )
        }
        // The loading view is hidden on every call, whatever the other options; nothing in this
        // class makes it visible again.
        mDialogBinding.dialogMlvLoading.visibility = View.GONE
    }


    /**
     * super.show() runs first. The focus changes are posted to the field, so they run later on the
     * UI thread, after show returns. The post happens whether or not the input field is shown.
     */
    override fun show() {
        super.show()
        if (mIsFocusable) {
            mDialogBinding.dialogEtInput.post {
                // Focusable is set before requestFocus because requestFocus has no effect on a
                // view that cannot take focus. This also undoes a non-focusable state left by an
                // earlier show with mIsFocusable false.
                mDialogBinding.dialogEtInput.isFocusable = true
                mDialogBinding.dialogEtInput.requestFocus()
            }
        } else {
            mDialogBinding.dialogEtInput.post {
                // Focus is dropped first; the field is then made non-focusable, so it cannot take
                // focus again until a later show with mIsFocusable true.
                mDialogBinding.dialogEtInput.clearFocus()
                mDialogBinding.dialogEtInput.isFocusable = false
            }
        }
    }


    /**
     * Each setter only stores its value and returns the same Builder for chaining, and no value is
     * checked here. The defaults below are what a built dialog receives, for example the title
     * text from base_dialog_tip_title, a bold title, a hidden input field and focus on that field.
     */
    class Builder(
        private val context: Context
    ) {
        /**
         * 标题的内容
         */
        private var mTitleString: String =
            context.getString(R.string.base_dialog_tip_title)

        /**
         * 标题的资源文字
         */
        @StringRes
        private var mTitleRes: Int = 0

        /**
         * 标题的文字颜色
         */
        @ColorRes
        private var mTitleColor: Int = 0

        /**
         * 标题的文字大小
         */
        private var mTitleSizeSp: Float = 0f

        /**
         * 标题的加粗样式
         */
        private var mTitleHasBold: Boolean = true

        /**
         * 标题的icon图标
         */
        @DrawableRes
        private var mTitleIcon: Int = 0

        /**
         * 标题的icon是否显示
         */
        private var mTitleIconVisible: Boolean = true

        /**
         * 点击标题
         */
        private var mTitleClick: ((titleContainer: View) -> Unit)? = null


        /**
         * 关闭icon的资源文件
         */
        private var mIvCloseDrawable: Drawable? = null

        /**
         * 关闭icon的图标
         */
        @DrawableRes
        private var mIvIconRes: Int = 0

        /**
         * 关闭icon是否显示
         */
        private var mIvVisible: Boolean = true

        /**
         * 点击关闭按钮的事件
         */
        private var mIvCloseClick: ((titleContainer: View) -> Unit)? = null

        /**
         * 确认按钮内容
         */
        private var mConfirmString: String = ""

        /**
         * 确认按钮的资源文字
         */
        @StringRes
        private var mConfirmRes: Int = 0

        /**
         * 确认按钮的文字颜色
         */
        @ColorRes
        private var mConfirmColor: Int = 0

        /**
         * 确认按钮的文字大小
         */
        private var mConfirmSizeSp: Float = 0f

        /**
         * 确认按钮的加粗样式
         */
        private var mConfirmHasBold: Boolean = false

        /**
         * 是否显示确认按钮
         */
        private var mConfirmVisible: Boolean = true

        /**
         * 确认按钮点击的监听
         */
        private var mConfirmClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit)? =
            null

        /**
         * 取消按钮的内容
         */
        private var mCancelString: String = ""

        /**
         * 取消按钮的资源文字
         */
        @StringRes
        private var mCancelRes: Int = 0

        /**
         * 取消按钮的文字颜色
         */
        @ColorRes
        private var mCancelColor: Int = 0

        /**
         * 取消按钮的文字大小
         */
        private var mCancelSizeSp: Float = 0f

        /**
         * 取消的加粗样式
         */
        private var mCancelHasBold: Boolean = false

        /**
         * 是否显示取消按钮
         */
        private var mCancelVisible: Boolean = true

        /**
         * 取消按钮点击事件
         */
        private var mCancelClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit)? =
            null

        /**
         * 弹窗的宽度
         */
        private var mDialogWidth = 0

        /**
         * 弹窗的高度
         */
        private var mDialogHeight = 0

        /**
         * 是否点击自动关闭
         */
        private var autoDismiss: Boolean = true

        /**
         * 是否可以点击返回关闭弹窗
         */
        private var cancelable: Boolean = true

        /**
         * 点击dialog外的区域是否可以主动关闭该dialog
         */
        private var canceledOnTouchOutside: Boolean = true

        /**
         * 弹窗的内容
         */
        private var mContentString: String = ""

        /**
         * 弹窗的内容资源文字
         */
        @StringRes
        private var mContentRes: Int = 0

        /**
         * 弹窗内容的颜色
         */
        @ColorRes
        private var mContentColor: Int = 0

        /**
         * 弹窗内容的大小
         */
        private var mContentSizeSp: Float = 0f

        /**
         * 弹窗的内容加粗
         */
        private var mContentHasBold: Boolean = false

        /**
         * 是否显示输入框
         */
        private var isShowInput: Boolean = false

        /**
         * 输入框的文字内容字符串
         */
        private var mInputString: String = ""

        /**
         * 输入框的文字内容的资源文字
         */
        @StringRes
        private var mInputRes: Int = 0

        /**
         * 输入框的文字内容的颜色
         */
        @ColorRes
        private var mInputColor: Int = 0

        /**
         * 输入框的文字的大小
         */
        private var mInputSizeSp: Float = 0f

        /**
         * 输入框的文字是否需要加粗
         */
        private var mInputHasBold: Boolean = false

        /**
         * 是否直接获取焦点
         */
        private var mIsFocusable: Boolean = true

        /**
         * 输入框内的提示内容
         */
        private var mHintString: String = ""

        /**
         * 输入框的提示资源文字
         */
        @StringRes
        private var mHintRes: Int = 0

        /**
         * 输入框的类型，是否是密码类型
         */
        private var mInputType: Int = 0

        /**
         * 点击事件回调的传递
         */
        private var mConfirmInputClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>, input: String) -> Unit)? =
            null

        /**
         * Replaces the default title text, which was read from resources when this Builder was
         * created.
         */
        fun titleString(mTitleString: String): Builder {
            this.mTitleString = mTitleString
            return this
        }

        fun titleRes(@StringRes mTitleRes: Int): Builder {
            this.mTitleRes = mTitleRes
            return this
        }

        fun titleColor(@ColorRes mTitleColor: Int): Builder {
            this.mTitleColor = mTitleColor
            return this
        }

        fun titleSizeSp(mTitleSizeSp: Float): Builder {
            this.mTitleSizeSp = mTitleSizeSp
            return this
        }

        fun titleHasBold(mTitleHasBold: Boolean): Builder {
            this.mTitleHasBold = mTitleHasBold
            return this
        }

        fun titleIcon(@DrawableRes mTitleIcon: Int): Builder {
            this.mTitleIcon = mTitleIcon
            return this
        }

        fun titleIconVisible(mTitleIconVisible: Boolean): Builder {
            this.mTitleIconVisible = mTitleIconVisible
            return this
        }

        fun titleClickListener(mTitleClick: (titleContainer: View) -> Unit): Builder {
            this.mTitleClick = mTitleClick
            return this
        }

        /**
         * The parameter is non-null, so this setter cannot restore the null default once a
         * drawable is set.
         */
        fun closeIconDrawable(mIvCloseDrawable: Drawable): Builder {
            this.mIvCloseDrawable = mIvCloseDrawable
            return this
        }

        fun closeIconRes(@DrawableRes mIvIconRes: Int): Builder {
            this.mIvIconRes = mIvIconRes
            return this
        }

        fun closeIconVisible(mIvVisible: Boolean): Builder {
            this.mIvVisible = mIvVisible
            return this
        }

        fun closeIconClickListener(mIvCloseClick: (titleContainer: View) -> Unit): Builder {
            this.mIvCloseClick = mIvCloseClick
            return this
        }

        fun confirmString(mConfirmString: String): Builder {
            this.mConfirmString = mConfirmString
            return this
        }

        fun confirmRes(@StringRes mConfirmRes: Int): Builder {
            this.mConfirmRes = mConfirmRes
            return this
        }

        fun confirmColor(@ColorRes mConfirmColor: Int): Builder {
            this.mConfirmColor = mConfirmColor
            return this
        }

        fun confirmSizeSp(mConfirmSizeSp: Float): Builder {
            this.mConfirmSizeSp = mConfirmSizeSp
            return this
        }

        fun confirmHasBold(mConfirmHasBold: Boolean): Builder {
            this.mConfirmHasBold = mConfirmHasBold
            return this
        }

        fun confirmVisible(mConfirmVisible: Boolean): Builder {
            this.mConfirmVisible = mConfirmVisible
            return this
        }

        fun confirmClickListener(mConfirmClick: (base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit): Builder {
            this.mConfirmClick = mConfirmClick
            return this
        }


        fun cancelString(mCancelString: String): Builder {
            this.mCancelString = mCancelString
            return this
        }

        fun cancelRes(@StringRes mCancelRes: Int): Builder {
            this.mCancelRes = mCancelRes
            return this
        }

        fun cancelColor(@ColorRes mCancelColor: Int): Builder {
            this.mCancelColor = mCancelColor
            return this
        }

        fun cancelSizeSp(mCancelSizeSp: Float): Builder {
            this.mCancelSizeSp = mCancelSizeSp
            return this
        }

        fun cancelHasBold(mCancelHasBold: Boolean): Builder {
            this.mCancelHasBold = mCancelHasBold
            return this
        }

        fun cancelVisible(mCancelVisible: Boolean): Builder {
            this.mCancelVisible = mCancelVisible
            return this
        }

        fun cancelClickListener(mCancelClick: (base: BaseContainerDialog<DialogBaseTipsBinding>) -> Unit): Builder {
            this.mCancelClick = mCancelClick
            return this
        }

        /**
         * This class never reads the width; it is only stored on the base dialog, with 0 as the
         * default.
         */
        fun dialogWidth(mDialogWidth: Int): Builder {
            this.mDialogWidth = mDialogWidth
            return this
        }

        fun dialogHeight(mDialogHeight: Int): Builder {
            this.mDialogHeight = mDialogHeight
            return this
        }

        /**
         * Read by the input confirm listener in initInput: when true, the dialog dismisses after
         * mConfirmInputClick returns, and only for non-empty text.
         */
        fun autoDismiss(autoDismiss: Boolean): Builder {
            this.autoDismiss = autoDismiss
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun contentString(mContentString: String): Builder {
            this.mContentString = mContentString
            return this
        }

        fun contentRes(@StringRes mContentRes: Int): Builder {
            this.mContentRes = mContentRes
            return this
        }

        fun contentColor(@ColorRes mContentColor: Int): Builder {
            this.mContentColor = mContentColor
            return this
        }

        fun contentSizeSp(mContentSizeSp: Float): Builder {
            this.mContentSizeSp = mContentSizeSp
            return this
        }

        fun contentHasBold(mContentHasBold: Boolean): Builder {
            this.mContentHasBold = mContentHasBold
            return this
        }

        fun inputString(mInputString: String): Builder {
            this.mInputString = mInputString
            return this
        }

        /**
         * Sets isShowInput. Without this call it stays false, so the field is hidden and the
         * confirm button keeps its existing listener.
         */
        fun inputHasShow(isShowInput: Boolean): Builder {
            this.isShowInput = isShowInput
            return this
        }

        fun inputRes(@StringRes mInputRes: Int): Builder {
            this.mInputRes = mInputRes
            return this
        }

        fun inputColor(@ColorRes mInputColor: Int): Builder {
            this.mInputColor = mInputColor
            return this
        }

        fun inputSizeSp(mInputSizeSp: Float): Builder {
            this.mInputSizeSp = mInputSizeSp
            return this
        }

        fun inputHasBold(mInputHasBold: Boolean): Builder {
            this.mInputHasBold = mInputHasBold
            return this
        }

        /**
         * The default is true, so a built dialog posts a focus request on the field in show unless
         * this is set to false.
         */
        fun inputFocusable(mIsFocusable: Boolean): Builder {
            this.mIsFocusable = mIsFocusable
            return this
        }

        fun hintString(mHintString: String): Builder {
            this.mHintString = mHintString
            return this
        }

        fun hintRes(@StringRes mHintRes: Int): Builder {
            this.mHintRes = mHintRes
            return this
        }

        /**
         * The value is passed straight to the field's inputType. Leaving it at 0 keeps the
         * layout's own type; see TipsDialog.initInput.
         */
        fun inputType(mInputType: Int): Builder {
            this.mInputType = mInputType
            return this
        }

        /**
         * The parameter defaults to null, so calling this with no argument clears a callback set
         * earlier.
         */
        fun mConfirmInputClickListener(mConfirmInputClick: ((base: BaseContainerDialog<DialogBaseTipsBinding>, input: String) -> Unit)? = null): Builder {
            this.mConfirmInputClick = mConfirmInputClick
            return this
        }

        /**
         * Each call builds a new TipsDialog from the values held at that moment. Setter calls made
         * afterwards change only dialogs built later, not ones already returned.
         */
        fun build(): TipsDialog {
            return TipsDialog(
                context,
                mTitleString,
                mTitleRes,
                mTitleColor,
                mTitleSizeSp,
                mTitleHasBold,
                mTitleIcon,
                mTitleIconVisible,
                mTitleClick,
                mIvCloseDrawable,
                mIvIconRes,
                mIvVisible,
                mIvCloseClick,
                mConfirmString,
                mConfirmRes,
                mConfirmColor,
                mConfirmSizeSp,
                mConfirmHasBold,
                mConfirmVisible,
                mConfirmClick,
                mCancelString,
                mCancelRes,
                mCancelColor,
                mCancelSizeSp,
                mCancelHasBold,
                mCancelVisible,
                mCancelClick, mDialogWidth, mDialogHeight,
                autoDismiss, cancelable, canceledOnTouchOutside,
                mContentString, mContentRes, mContentColor, mContentSizeSp, mContentHasBold,
                isShowInput, mInputString, mInputRes, mInputColor, mInputSizeSp, mInputHasBold,
                mIsFocusable,
                mHintString, mHintRes, mInputType, mConfirmInputClick
            )
        }
    }
}
