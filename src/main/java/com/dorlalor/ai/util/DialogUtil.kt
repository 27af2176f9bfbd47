/*
 * Builds and shows the app's dialogs from one object: confirm/cancel prompts, password gates,
 * text-input prompts, a custom-view dialog, bottom item sheets and a plain list. Most helpers
 * configure a MaterialDialog builder, adjust buttons or the input field on the built dialog, then
 * call show. The input variants of showCommonInputDialog1 also return the visible dialog. The
 * password gates read the stored password and switch from MMKVUtil on every call, then either run
 * the callback at once or show a prompt that runs it only on an exact match. Choices reach callers
 * only through callback lambdas, after show has returned.
 */
package com.dorlalor.ai.util

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.dialog.TipsDialog
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

object DialogUtil {

    /**
     * Resource-id variant. It resolves the content string and the default tip title, then
     * delegates. Button texts keep their defaults, and both buttons stay visible.
     */
    @JvmStatic
    fun showCommonDialog(
        mContext: Context, content: Int,
        positiveCallback: MaterialDialog.SingleButtonCallback
    ) {
        // positiveCallback has to be named because the parameters before it in the target have
        // defaults. Its SingleButtonCallback type selects the overload taking that interface, not
        // the one taking a no-arg lambda.
        showCommonDialog(
            mContext, mContext.getString(R.string.base_dialog_tip_title),
            mContext.getString(content), positiveCallback = positiveCallback
        )
    }

    /**
     * Same as the resource-id variant, but the content is already a String, so only the title is
     * looked up.
     */
    @JvmStatic
    fun showCommonDialog(
        mContext: Context, content: String,
        positiveCallback: MaterialDialog.SingleButtonCallback
    ) {
        showCommonDialog(
            mContext, mContext.getString(R.string.base_dialog_tip_title),
            content, positiveCallback = positiveCallback
        )
    }

    /**
     * Confirm dialog whose positive button hands the dialog and action straight to the given
     * SingleButtonCallback. The negative button writes an operation log entry with the content,
     * then runs negativeCallback if one was given. No cancelable flags are set here, so the
     * builder's defaults apply.
     */
    @JvmStatic
    fun showCommonDialog(
        mContext: Context, title: String = mContext.getString(R.string.base_dialog_tip_title),
        content: String, positiveText: String = mContext.getString(R.string.base_dialog_sure),
        negativeText: String = mContext.getString(R.string.base_dialog_cancel),
        isShowNegative: Boolean = true, isShowPositive: Boolean = true,
        positiveCallback: MaterialDialog.SingleButtonCallback,
        negativeCallback: (() -> Unit)? = null
    ) {
        val dialog = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .positiveText(positiveText)
            .negativeText(negativeText)
            .onPositive(positiveCallback)
            .onNegative { _, _ ->
                LogUtil.writeOperation("content:[$content] 点击取消按钮")
                negativeCallback?.invoke()
            }.fullScreen(true).build()
        // Hiding sets the built button GONE rather than dropping its text. Its click handler stays
        // registered but can no longer be tapped.
        if (!isShowNegative) {
            dialog!!.getActionButton(DialogAction.NEGATIVE).visibility = View.GONE
        }
        if (!isShowPositive) {
            dialog!!.getActionButton(DialogAction.POSITIVE).visibility = View.GONE
        }
        // The window is switched to full screen on the built dialog before show, so the flags are
        // in place when the window first appears.
        StatusBarUtils.fullScreen(dialog!!.window)
        dialog.show()
    }


    @JvmStatic
    @JvmOverloads
    fun showCommonDialog(
        mContext: Context,
        title: String = mContext.getString(R.string.base_dialog_tip_title),
        content: String, positiveText: String = mContext.getString(R.string.base_dialog_sure),
        negativeText: String = mContext.getString(R.string.base_dialog_cancel),
        isShowNegative: Boolean = true, isShowPositive: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null
    ) {
        val dialog = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .positiveText(positiveText)
            .negativeText(negativeText)
            .canceledOnTouchOutside(canceledOnTouchOutside)
            .cancelable(canceledOnTouchOutside)
            .onPositive { _, _ ->
                LogUtil.writeOperation("content:[$content] 点击确定按钮")
                // Runs after the log line, so the log is written even if the callback throws.
                positiveCallback?.invoke()
            }
            .onNegative { dialog, which ->
                LogUtil.writeOperation("content:[$content] 点击取消按钮")
                negativeCallback?.invoke()
            }
            .fullScreen(true)
            .build()

        // Same hiding rule as the SingleButtonCallback overload: the view goes GONE, but the
        // listener stays attached.
        if (!isShowNegative) {
            dialog!!.getActionButton(DialogAction.NEGATIVE).visibility = View.GONE
        }

        if (!isShowPositive) {
            dialog!!.getActionButton(DialogAction.POSITIVE).visibility = View.GONE
        }
        StatusBarUtils.fullScreen(dialog!!.window)
        dialog.show()
    }

    /**
     * Password gate with a force flag. It runs callback with no prompt when the switch is off and
     * not forced, or when no password is stored. Otherwise it shows a masked, non-cancelable input
     * dialog. The callback fires only when the typed text equals the stored password; a mismatch
     * shows a toast instead. Example: switch off, isForceChecked=true, stored "1234" → the prompt
     * appears, and typing "1234" runs callback.
     */
    @JvmStatic
    fun showPwdInputDialog(
        mContext: Context, isForceChecked: Boolean = false,
        callback: () -> Unit
    ) {
        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdChecked = MMKVUtil.getIsPwdSwitch()
        // Picks the wording only. The first message is used while the stored password equals this
        // literal, the second for any other value. The check itself is the same either way.
        val content = if (settingPwd == "<DEFAULT_SETTING_PASSWORD>") {
            mContext.getString(R.string.base_dialog_input_manager_pwd)
        } else {
            mContext.getString(R.string.base_dialog_input_manager_pwd2)
        }
        // Skip rule: (switch off AND not forced) OR empty password. Switch on with an empty stored
        // value → callback runs with no prompt. Switch off, forced, stored non-empty → prompt.
        if ((!isPwdChecked && !isForceChecked) || !(settingPwd.isNotEmpty())) {
            callback.invoke()
        } else {
            // cancelable(false) means back press and outside taps do not cancel this prompt.
            val dialog = MaterialDialog.Builder(mContext)
                .iconRes(R.mipmap.icon_tip)
                .title(mContext.getString(R.string.base_dialog_input_pwd))
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", false) { _, input ->
                    if (input.toString() == settingPwd) {
                        // Plain String equality: case-sensitive, with no trimming. "1234 " does
                        // not match "1234".
                        callback.invoke()
                    } else {
                        ToastUtils.showShort(mContext.getString(R.string.base_dialog_input_manager_pwd2))
                    }
                }
                .positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .cancelable(false)
                .build()
            // 延迟弹出软键盘
            dialog.inputEditText?.let {
                // Posting with a 400 ms delay puts the keyboard request after the show() call
                // below. The field is part of a visible window by then.
                it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 400)
            }
            // show comes after the key setup so the posted keyboard request is already queued when
            // the dialog appears.
            dialog.show()
        }
    }

    /**
     * Same gate without a force flag; only the stored switch and password decide. Kotlin calls
     * with just (context, callback) bind here, because Kotlin prefers a candidate that needs no
     * default arguments over the defaulted overload.
     */
    @JvmStatic
    fun showPwdInputDialog(
        mContext: Context,
        callback: () -> Unit
    ) {
        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdChecked = MMKVUtil.getIsPwdSwitch()
        // Starts from the second message and switches to the first only when the stored password
        // equals the literal below. This is the same choice the forced overload makes with an
        // if-expression.
        var content = mContext.getString(R.string.base_dialog_input_manager_pwd2)
        if (settingPwd == "<DEFAULT_SETTING_PASSWORD>") {
            content = mContext.getString(R.string.base_dialog_input_manager_pwd)
        }
        // No force flag here. Switch off OR empty password → callback at once. Switch on with
        // "1234" stored → prompt.
        if (!isPwdChecked || !(settingPwd.isNotEmpty())) {
            callback.invoke()
        } else {
            // Same prompt as the forced overload: masked text, not cancelable, and callback only
            // on an exact match.
            val dialog = MaterialDialog.Builder(mContext)
                .iconRes(R.mipmap.icon_tip)
                .title(mContext.getString(R.string.base_dialog_input_pwd))
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", false) { _, input ->
                    if (input.toString() == settingPwd) {
                        callback.invoke()
                    } else {
                        ToastUtils.showShort(mContext.getString(R.string.base_dialog_input_manager_pwd2))
                    }
                }
                .positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .cancelable(false)
                .build()
            // 延迟弹出软键盘
            dialog.inputEditText?.let {
                it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 400)
            }
            dialog.show()
        }
    }

    /**
     * TipsDialog-based gate. The body is the caller's mContent, wrapped in a formatted init string
     * only while the stored password equals the literal. A match dismisses the dialog, then runs
     * callback. A mismatch does nothing, and the dialog stays open because autoDismiss(false)
     * keeps buttons from closing it. Cancel, an outside tap or back press close it without calling
     * back.
     */
    @JvmStatic
    fun showPwdInputTipDialog(
        mContext: Context,
        isForceChecked: Boolean = false,
        mContent: String = "",
        callback: () -> Unit
    ) {
        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdChecked = MMKVUtil.getIsPwdSwitch()
        var content = mContent
        if (settingPwd == "<DEFAULT_SETTING_PASSWORD>") {
            // mContent becomes the format argument of the init string, resolved through the
            // application context rather than mContext. For any other stored password, the
            // caller's text is shown unchanged.
            content = Utils.getApp().getString(R.string.base_dialog_input_manager_init, content)
        }
        // Like showPwdInputDialog: when the check is skipped (switch off and not forced, or empty
        // password), the callback runs at once without a prompt.
        if ((!isPwdChecked && !isForceChecked) || settingPwd.isEmpty()) {
            callback.invoke()
        } else {
            // Built and shown in one chain; no reference is kept, so only the listeners below can
            // close it.
            TipsDialog.Builder(mContext)
                .contentString(content) //tip提示框的内容
                .inputHasShow(true) //是否显示输入框：true显示，false不显示
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .hintRes(R.string.base_dialog_input_manager_pwd2) //输入框中的hint提示
                .inputFocusable(true) //输入框中是否可输入：true可输入；false不可输入
                .autoDismiss(false) //点击按钮后，对话框是否自动消失
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .mConfirmInputClickListener { dialog, input ->
                    if (input == settingPwd) {
                        // Dismissed before the callback, so the prompt is already closing when the
                        // gated action starts.
                        dialog.dismiss()
                        callback.invoke()
                    }
                }
                .cancelClickListener { it.dismiss() }
                .build()
                .show()
        }
    }

    /**
     * Variant with no force flag and no caller text. The body is either the init string formatted
     * with an empty argument or nothing at all. Kotlin calls with (context, callback) bind here
     * rather than to the defaulted overload.
     */
    @JvmStatic
    @JvmOverloads
    fun showPwdInputTipDialog(
        mContext: Context,
        callback: () -> Unit
    ) {
        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdChecked = MMKVUtil.getIsPwdSwitch()
        // Empty start value; it is replaced only in the literal-password case below.
        var content = ""
        if (settingPwd == "<DEFAULT_SETTING_PASSWORD>") {
            content = Utils.getApp().getString(R.string.base_dialog_input_manager_init, content)
        }
        // Switch off OR nothing stored → callback runs with no dialog.
        if (!isPwdChecked || settingPwd.isEmpty()) {
            callback.invoke()
        } else {
            TipsDialog.Builder(mContext)
                .contentString(content) //tip提示框的内容
                .inputHasShow(true) //是否显示输入框：true显示，false不显示
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .hintRes(R.string.base_dialog_input_manager_pwd2) //输入框中的hint提示
                .inputFocusable(true) //输入框中是否可输入：true可输入；false不可输入
                .autoDismiss(false) //点击按钮后，对话框是否自动消失
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .mConfirmInputClickListener { dialog, input ->
                    if (input == settingPwd) {
                        // Same order as the other tip gates: dismiss first, then the gated
                        // callback.
                        dialog.dismiss()
                        callback.invoke()
                    }
                }
                .cancelClickListener { it.dismiss() }
                .build()
                .show()
        }
    }

    /**
     * Forced-check variant with no caller text. Kotlin calls passing (context, flag, callback)
     * bind here because no default is needed. isForceChecked=true prompts even while the switch is
     * off, as long as a password is stored.
     */
    @JvmStatic
    fun showPwdInputTipDialog(
        mContext: Context,
        isForceChecked: Boolean,
        callback: () -> Unit
    ) {
        val settingPwd = MMKVUtil.getSettingPwd()
        val isPwdChecked = MMKVUtil.getIsPwdSwitch()
        var content = ""
        if (settingPwd == "<DEFAULT_SETTING_PASSWORD>") {
            content = Utils.getApp().getString(R.string.base_dialog_input_manager_init, content)
        }
        // Example: switch off, forced, stored "abc" → prompt. Switch off, not forced → callback.
        // Stored empty → callback, whatever the flags.
        if ((!isPwdChecked && !isForceChecked) || settingPwd.isEmpty()) {
            callback.invoke()
        } else {
            TipsDialog.Builder(mContext)
                .contentString(content) //tip提示框的内容
                .inputHasShow(true) //是否显示输入框：true显示，false不显示
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .hintRes(R.string.base_dialog_input_manager_pwd2) //输入框中的hint提示
                .inputFocusable(true) //输入框中是否可输入：true可输入；false不可输入
                .autoDismiss(false) //点击按钮后，对话框是否自动消失
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .mConfirmInputClickListener { dialog, input ->
                    if (input == settingPwd) {
                        // Only an exact match reaches this; a wrong entry leaves the dialog open.
                        dialog.dismiss()
                        callback.invoke()
                    }
                }
                .cancelClickListener { it.dismiss() }
                .build()
                .show()
        }
    }

    /**
     * Input dialog whose callback decides when it closes. The dialog is dismissed only when
     * callback returns true, so a validator can return false to keep it open. rangeMin and
     * rangeMax go to inputRange. onNegative gets the dialog after the cancel tap is logged. With
     * cancelable left at false, back press and outside taps do not cancel it.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog(
        mContext: Context,
        title: String = "",
        content: String = "",
        hint: String = "",
        prefills: String = "",
        inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
        allowEmptyInput: Boolean = false,
        @DrawableRes icon: Int = R.mipmap.icon_tip,
        cancelable: Boolean = false,
        rangeMin: Int = 0,
        rangeMax: Int = 0,
        autoDismiss: Boolean = true,
        callback: (value: String) -> Boolean,
        onNegative: ((MaterialDialog) -> Unit)? = null,
    ) {
        MaterialDialog.Builder(mContext)
            .iconRes(icon)
            .title(title)
            .content(content)
            .inputType(inputType)
            .input(hint,
                prefills,
                allowEmptyInput,
                object : MaterialDialog.InputCallback {
                    override fun onInput(
                        materialDialog: MaterialDialog,
                        charSequence: CharSequence?
                    ) {
                        // Kotlin's nullable toString() turns a null sequence into the text "null"
                        // instead of throwing.
                        if (callback(charSequence.toString())) {
                            materialDialog.dismiss()
                        }
                    }
                }).onNegative { dialog, which ->
                LogUtil.writeOperation("content:[$content] 通用输入对话框，点击取消按钮")
                // Receives the dialog, so the caller can close or reuse it from the cancel path.
                onNegative?.invoke(dialog)
            }
            .inputRange(rangeMin, rangeMax)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(cancelable)
            .autoDismiss(autoDismiss)
            .build().show()
    }

    /**
     * @param mContext Context
     * @param title String
     * @param content String 描述
     * @param hint String 提示
     * @param prefills String 预输入
     * @param allowEmptyInput Boolean 是否输入为空
     * @param icon Int 图标
     * @param cancelable Boolean 是否能取消， true 点击其他区域，返回键能取消
     * @param rangeMin Int 输入范围最小，
     * @param rangeMax Int 输入范围最大
     * @param callback Function1<String, Unit> 输入回调
     */
    @JvmStatic
    fun showCommonInputDialog1(
        mContext: Context,
        title: String = "",
        content: String = "",
        hint: String = "",
        prefills: String = "",
        allowEmptyInput: Boolean = false,
        @DrawableRes icon: Int = R.mipmap.icon_tip,
        cancelable: Boolean = false,
        rangeMin: Int = 0,
        rangeMax: Int = 0,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        // Full form. The input callback only forwards the text and never dismisses. The input type
        // is fixed to sentence-capitalised text whatever the caller passes. Having defaults but no
        // @JvmOverloads, it shows Java only its full signature, and the explicit overloads below
        // serve the shorter calls.
        val build = MaterialDialog.Builder(mContext)
            .iconRes(icon)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(
                hint, prefills, allowEmptyInput
            ) { _, input -> callback.invoke(input.toString()) }
            .inputRange(rangeMin, rangeMax)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(cancelable)
            .build()
        // show runs before return, so the caller gets a dialog that is already visible.
        build.show()
        return build
    }

    /**
     * Five-argument form: default icon, empty input not allowed, 0 for both range bounds, not
     * cancelable.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        prefills: String,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        // Same chain as the full form, with these fixed values in place of the missing parameters.
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, prefills, false) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Adds allowEmptyInput and icon. It is still not cancelable and passes 0 for both range
     * bounds.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        prefills: String,
        allowEmptyInput: Boolean,
        @DrawableRes icon: Int,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(icon)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, prefills, allowEmptyInput) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Only the minimum length is taken from the caller. The maximum passed to inputRange stays 0,
     * and cancelable comes from the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        prefills: String,
        allowEmptyInput: Boolean,
        @DrawableRes icon: Int,
        cancelable: Boolean,
        rangeMin: Int,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(icon)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, prefills, allowEmptyInput) { _, input -> callback.invoke(input.toString()) }
            .inputRange(rangeMin, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(cancelable)
            .build()
        build.show()
        return build
    }

    /**
     * Caller chooses empty-input, icon and cancelable. Both range bounds are 0.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        prefills: String,
        allowEmptyInput: Boolean,
        @DrawableRes icon: Int,
        cancelable: Boolean,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(icon)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, prefills, allowEmptyInput) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(cancelable)

            .build()
        build.show()
        return build
    }

    /**
     * Caller chooses only allowEmptyInput. The default icon is used, and the dialog is not
     * cancelable.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        prefills: String,
        allowEmptyInput: Boolean,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, prefills, allowEmptyInput) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Hint only: the prefill is empty, and empty input is not allowed.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        hint: String,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(hint, "", false) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Title and content, with no hint or prefill.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        content: String,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input("", "", false) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Title only. Content, hint and prefill are all empty strings.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        title: String,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content("")
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input("", "", false) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Only the callback: title, content, hint and prefill are all empty, so just the icon, the
     * field and the buttons remain.
     */
    @JvmStatic
    @JvmOverloads
    fun showCommonInputDialog1(
        mContext: Context,
        callback: (value: String) -> Unit
    ): MaterialDialog {
        val build = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title("")
            .content("")
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input("", "", false) { _, input -> callback.invoke(input.toString()) }
            .inputRange(0, 0)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(false)
            .build()
        build.show()
        return build
    }

    /**
     * Wraps a caller-built view. onPositive is required and receives the dialog, so the caller
     * reads its own view there. onNegative and onCancel are optional. With autoDismiss false,
     * button taps leave the dialog open, and closing it is up to these callbacks.
     */
    @JvmStatic
    fun showCommonCustomDialog(
        mContext: Context,
        title: String = "",
        mView: View,
        wrapInScrollView: Boolean = true,
        @DrawableRes icon: Int = R.mipmap.icon_tip,
        cancelable: Boolean = false,
        autoDismiss: Boolean = true,
        onShow: ((DialogInterface) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onPositive: (MaterialDialog) -> Unit,
        onNegative: ((MaterialDialog) -> Unit)? = null,
    ) {
        val dialog = MaterialDialog.Builder(mContext).iconRes(icon)
            .title(title)
            .customView(mView, wrapInScrollView)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .onNegative { materialDialog, dialogAction ->
                LogUtil.writeOperation("通用自定义对话框，点击取消按钮")
                onNegative?.invoke(materialDialog)
            }.onPositive { dialog, action ->
                LogUtil.writeOperation("通用自定义对话框，点击确定按钮")
                onPositive(dialog)
            }
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(cancelable)
            .autoDismiss(autoDismiss)
            .showListener { dialog ->
                onShow?.invoke(dialog)
            }
            .build()
        // Shown first; the cancel listener is attached right after, on the same dialog.
        dialog.show()
        // Cancel fires on back press or an outside tap only when cancelable is true. Button taps
        // go through onPositive or onNegative, not here.
        dialog.setOnCancelListener {
            onCancel?.invoke()
        }
    }

    /**
     * 底部显示列表
     * @param title String
     * @param items List<String>
     */
    @JvmStatic
    fun showCommonBottomDialog(
        mContext: Context,
        title: String = "",
        isCenter: Boolean = true,
        items: List<String>,
        callback: (position: Int) -> Unit
    ) {
        // Dismisses the sheet, then reports the tapped position. The position counts rows in the
        // order items were added, the first being 0.
        val itemClick = BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            callback.invoke(position)
        }
        val builder = BottomSheet.BottomListSheetBuilder(mContext)
            .setTitle(title)
            .setIsCenter(isCenter)
            .setOnSheetItemClickListener(
                itemClick
            )

        // An empty list builds a sheet with a title and no rows; callback can then never fire.
        items.forEach {
            // Each string is both the shown text and the tag. Duplicate strings become separate
            // rows that only their positions tell apart.
            builder.addItem(it, it)
        }
        val bottomSheet = builder.build()
        // As with the confirm dialogs, full screen is set on the built window before show.
        StatusBarUtils.fullScreen(bottomSheet.window)
        bottomSheet.show()
    }

    /**
     * 底部显示列表
     * @param title String
     * @param items List<String>
     */
    @JvmStatic
    fun showCommonBottomDialog(
        mContext: Context,
        title: String,
        items: List<String>,
        callback: (position: Int) -> Unit
    ) {
        // Same sheet with centring fixed on; the caller supplies only the title.
        val itemClick = BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            callback.invoke(position)
        }
        val builder = BottomSheet.BottomListSheetBuilder(mContext)
            .setTitle(title)
            .setIsCenter(true)
            .setOnSheetItemClickListener(
                itemClick
            )

        items.forEach {
            builder.addItem(it, it)
        }
        val bottomSheet = builder.build()
        StatusBarUtils.fullScreen(bottomSheet.window)
        bottomSheet.show()
    }

    /**
     * 底部显示列表
     * @param items List<String>
     */
    @JvmStatic
    fun showCommonBottomDialog(
        mContext: Context,
        items: List<String>,
        callback: (position: Int) -> Unit
    ) {
        // Same sheet with an empty title and centred rows.
        val itemClick = BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            callback.invoke(position)
        }
        val builder = BottomSheet.BottomListSheetBuilder(mContext)
            .setTitle("")
            .setIsCenter(true)
            .setOnSheetItemClickListener(
                itemClick
            )

        items.forEach {
            builder.addItem(it, it)
        }
        val bottomSheet = builder.build()
        StatusBarUtils.fullScreen(bottomSheet.window)
        bottomSheet.show()
    }

    /**
     * 弹屏输入框，单行显示
     * @param mContext Context
     * @param content String
     * @param hint String
     * @param callback Function1<String, Unit>
     */
    @JvmStatic
    fun showInputDialog(
        mContext: Context,
        title: String = mContext.getString(R.string.base_dialog_tip_title),
        content: String = "",
        hint: String = "",
        fill: String = "",
        isCancelable: Boolean = false,
        line: Int = 1,
        minRange: Int = 1,
        maxRange: Int = 32,
        showCallback: ((MaterialDialog) -> Unit)? = null,
        callback: (value: String) -> Unit
    ) {
        // Validates inside the input callback. Null or empty text shows a toast and keeps the
        // dialog open; anything else dismisses it and hands the text on. Length is bounded by
        // inputRange(minRange, maxRange), 1..32 by default. line > 1 makes the field multi-line
        // with that many lines.
        val dialog = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(title)
            .content(content)
            .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(
                hint, fill, false
            ) { materialDialog, charSequence ->
                val input = charSequence ?: return@input run {
                    // Returning from the input lambda skips the dismiss, so the user can try
                    // again.
                    ToastUtils.showShort(mContext.getString(R.string.base_input_content))
                }
                // Catches a non-null but empty text. Like the null guard, it returns without
                // dismissing.
                if (input?.toString().isNullOrEmpty()) {
                    return@input run {
                        ToastUtils.showShort(mContext.getString(R.string.base_input_content))
                    }
                }
                // Closed here by the lambda itself, before the text goes to the callback.
                materialDialog.dismiss()
                callback.invoke(charSequence.toString())
            }.inputRange(minRange, maxRange)
            .positiveText(R.string.base_dialog_sure)
            .negativeText(R.string.base_dialog_cancel)
            .cancelable(isCancelable)
            .build()

        // Enter is consumed on both key-down and key-up, because only the key code is tested. The
        // field never gets it: focus moves to the positive button and the keyboard hides. All
        // other keys return false and act as usual.
        dialog.inputEditText?.setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            LogUtils.d("InputDialog setOnKeyListener keyCode = $keyCode  event = ${event?.keyCode} action = ${event.action}")

            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 回车键将焦点移到确定按钮并收起软键盘
                dialog.getActionButton(DialogAction.POSITIVE).requestFocus()
                KeyboardUtils.hideSoftInput(view)
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })

        dialog.inputEditText?.let {
            // Posted 200 ms ahead, so the request lands after the show() call at the end of this
            // method.
            it.postDelayed({
                KeyboardUtils.showSoftInput(it)
            }, 200)
            // Only values above 1 change the field. For 1 or less, the builder's own setting is
            // kept.
            if (line > 1) {
                it.isSingleLine = false
                it.maxLines = line
            }
        }
        // Set on the built dialog before show, so showCallback gets the same MaterialDialog once
        // it is visible.
        dialog.setOnShowListener {
            showCallback?.invoke(dialog)
        }
        dialog.show()
    }

    fun showCommonListDialog(
        mContext: Context,
        title: String = mContext.getString(R.string.base_dialog_tip_title),
        items: List<String>,
        positiveText: Int = 0,
        callback: (position: Int) -> Unit
    ) {
        MaterialDialog.Builder(mContext)
            .title(title)
            .items(items)
            .itemsCallback { _, _, position, _ -> callback.invoke(position) }
            .positiveText(positiveText).fullScreen(true).show()
    }


}

/**
 * 普通对话框 with a confirm action, for callers outside DialogUtil.
 */
fun showCommonDialog(mContext: Context, title: String, content: String, onSubmit: () -> Unit) =
    DialogUtil.showCommonDialog(mContext, title, content, positiveCallback = onSubmit)
