/*
 * Shows the settings dialogs and applies what the user enters. Each dialog method first rejects a
 * null or Application context, then shows a dialog through DialogUtil. Its callback checks the
 * input, stores it in MMKVUtil or SpUtils or sends it to the device, and passes the accepted value
 * to the caller's callback. The stored setting password is shared state: actionPasswordSetting
 * writes it and openDoubleAddCircle reads it. The auto-finish entry is also shared: it is read
 * through CommonUtils and written back through SpUtils.
 */
package com.dorlalor.ai.util.setting

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.platform.callback.UpdateBaseUrlListener
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogAutoFinishTimeBinding
import com.dorlalor.ai.entity.AutoFinishEntry
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ScreenUtils
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_zcp.ZcpDeviceUtil
import com.king.zxing.util.CodeUtils
import com.lib.base.extend.getStrOrDefault
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 *  Des: 设置工具类
 *
 */
object SettingUtil {

    /**
     * If a setting password is stored, the user must type it before the confirm dialog appears. In
     * that dialog, the positive button turns the double-add-circle flag on and the negative button
     * turns it off.
     */
    @JvmStatic
    fun openDoubleAddCircle(mContext: Context) {
        val settingPwd = MMKVUtil.getSettingPwd()
        MMKVUtil.getIsPwdSwitch()
        // Picks the prompt text. The first string is used when the stored password still equals
        // the literal that actionPasswordSetting writes during first setup; any other stored value
        // gets the second string.
        val pwdTip =
            if (settingPwd == "<default-setting-pwd>") mContext.getString(R.string.base_dialog_input_manager_pwd)
            else mContext.getString(R.string.base_dialog_input_manager_pwd2)

        val onInput = fun(dialog: MaterialDialog, input: CharSequence) {
            // Every whitespace character is removed before the comparison, not just the ends, so "
            // 12 34" is compared as "1234".
            val inputPwd = input.filterNot { it.isWhitespace() }.toString()
            LogUtil.writeOperation("输入密码对话框")
            if (inputPwd == settingPwd) {
                dialog.dismiss()
                DialogUtil.showCommonDialog(mContext, content = mContext.getString(R.string.setting_double_add_circle),
                    positiveCallback = {
                        LogUtil.writeOperation("进入设置页面，打开了双击加圈功能")
                        ToastUtils.showShort(R.string.setting_open_double_add_circle)
                        MMKVUtil.putDoubleAddCircle(true)
                    },
                    negativeCallback = {
                        LogUtil.writeOperation("进入设置页面，关闭了双击加圈功能")
                        ToastUtils.showShort(R.string.setting_close_double_add_circle)
                        MMKVUtil.putDoubleAddCircle(false)
                    })
            } else {
                // A wrong password only shows a toast. No confirm dialog is opened and the flag
                // stays unchanged.
                ToastUtils.showShort(mContext.getString(R.string.base_dialog_pwd_error))
            }
        }

        // An empty stored password skips the password step and goes straight to the same confirm
        // dialog.
        if (settingPwd.isNotEmpty()) {
            val builder = MaterialDialog.Builder(mContext).iconRes(R.mipmap.icon_tip)
                .title(mContext.getString(R.string.base_dialog_input_pwd))
                .content(pwdTip).inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", false) { dialog, input -> onInput(dialog, input) }
                .positiveText(R.string.base_dialog_sure).negativeText(R.string.base_dialog_cancel).cancelable(false).build()
            // 延迟弹出密码输入键盘
            val inputEditText = builder.inputEditText
            // The runnable is posted before show(). The 400 ms delay lets the dialog appear before
            // the field takes focus and the soft keyboard is requested.
            inputEditText?.postDelayed({
                inputEditText.requestFocus()
                KeyboardUtils.showSoftInput(inputEditText)
            }, 400)
            builder.show()
        } else {
            DialogUtil.showCommonDialog(mContext, content = mContext.getString(R.string.setting_double_add_circle),
                positiveCallback = {
                    LogUtil.writeOperation("进入设置页面，打开了双击加圈功能")
                    ToastUtils.showShort(R.string.setting_open_double_add_circle)
                    MMKVUtil.putDoubleAddCircle(true)
                },
                negativeCallback = {
                    LogUtil.writeOperation("进入设置页面，关闭了双击加圈功能")
                    ToastUtils.showShort(R.string.setting_close_double_add_circle)
                    MMKVUtil.putDoubleAddCircle(false)
                })
        }
    }

    /**
     * Accepts a carpet signal strength from 0 to 3. The lambda returns true only for an accepted
     * value, so a rejected entry shows the range toast and returns false.
     */
    @JvmStatic
    fun showStrengthDialog(mContext: Context?, prefills: String?, mCallback: (String) -> Unit) {
        // Dialogs need a window-bearing context, so a null or Application context is only logged.
        // The method returns without showing anything or calling the callback.
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示修改地毯信号强度错误mContext:[$mContext]")
            return
        }
        val title = mContext.getString(R.string.setting_update_strength)
        val content = mContext.getString(R.string.setting_update_strength_notice)
        DialogUtil.showCommonInputDialog(mContext, title, content, prefills = prefills ?: "", inputType = InputType.TYPE_CLASS_NUMBER, autoDismiss = false,
            callback = { mInput ->
                val strength = mInput.toIntOrNull()
                if (strength == null) {
                    // Input that does not parse as an integer, such as an empty field, gets the
                    // same range toast as an out-of-range number like 4.
                    ToastUtils.showShort(R.string.setting_update_strength_range)
                    false
                } else if (strength >= 0 && strength < 4) {
                    LogUtil.writeOperation("修改地毯信号强度strength:[$strength]")
                    // The value is sent to the device before the caller is told. The caller
                    // receives the canonical form, so an input of "02" is reported as "2".
                    ZcpDeviceUtil.sendDeviceStrength(strength)
                    mCallback(strength.toString())
                    true
                } else {
                    ToastUtils.showShort(R.string.setting_update_strength_range)
                    false
                }
            }, onNegative = { it.dismiss() })
    }

    /**
     * Accepts a positive integer length. Zero, negative or non-numeric input shows a toast and
     * returns false.
     */
    @JvmStatic
    fun showLoadLengthDialog(mContext: Context?, prefills: String?, mCallback: (String) -> Unit) {
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示修改跑到长度错误mContext:[$mContext]")
            return
        }
        LogUtil.writeOperation("点击修改跑到长度length:[$prefills]")
        val title = mContext.getString(R.string.base_dialog_tip_title)
        val content = mContext.getString(R.string.setting_input_load_length)
        val hint = mContext.getString(R.string.setting_input_load_length_hint)
        DialogUtil.showCommonInputDialog(mContext, title, content, hint, prefills ?: "", InputType.TYPE_CLASS_NUMBER, autoDismiss = false,
            callback = { mInput ->
                val length = mInput.toIntOrNull()
                if (length == null) {
                    ToastUtils.showShort(R.string.setting_input_load_length_than_zero)
                    false
                } else {
                    LogUtil.writeOperation("修改后跑到长度length:[$length]，原跑到长度length:[$prefills]")
                    // The change check compares the reformatted integer with the prefill. With a
                    // prefill of "400", typing "0400" parses to 400 and counts as unchanged, so it
                    // clears nothing, shows no success toast and does not call the callback.
                    if (length > 0) {
                        if (length.toString() != prefills) {
                            // The stored boy and girl data are cleared before the caller stores
                            // the new length.
                            UserUtil.clearBoyAndGirlQs()
                            mCallback(length.toString())
                            ToastUtils.showShort(mContext.getString(R.string.setting_input_load_length_success, length))
                        }
                        // Both counters are reset to 0 on every accepted input, even when the
                        // length did not change.
                        MMKVUtil.putBoyQs(0)
                        MMKVUtil.putGirlQs(0)
                        true
                    } else {
                        ToastUtils.showShort(R.string.setting_input_load_length_than_zero)
                        false
                    }
                }
            }, onNegative = { it.dismiss() })
    }

    /**
     * Accepts an ignore time from 1 to 30. Valid input calls the callback and shows a success
     * toast, invalid input shows the range toast, and the lambda returns false on every path,
     * success included.
     */
    @JvmStatic
    fun showIgnoreTimeDialog(mContext: Context?, prefills: String?, mCallback: (String) -> Unit) {
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示忽略时间错误mContext:[$mContext]")
            return
        }
        LogUtil.writeOperation("点击修改忽略时间")
        val title = mContext.getString(R.string.base_dialog_tip_title)
        val content = mContext.getString(R.string.setting_input_ignore_time)
        val hint = mContext.getString(R.string.setting_range_ignore_time)
        DialogUtil.showCommonInputDialog(mContext, title, content, hint, prefills ?: "", InputType.TYPE_CLASS_NUMBER,
            callback = { mInput ->
                val num = mInput.toIntOrNull()
                if (num == null) {
                    ToastUtils.showShort(R.string.setting_range_ignore_time)
                } else {
                    if (num in 1..30) {
                        LogUtil.writeOperation("忽略时间修改为num:[$num]")
                        mCallback(num.toString())
                        ToastUtils.showShort(mContext.getString(R.string.setting_input_ignore_time_success, num))
                    } else {
                        ToastUtils.showShort(R.string.setting_range_ignore_time)
                    }
                }
                false
            }, onNegative = { it.dismiss() })
    }

    /**
     * Binds the stored auto-finish entry into the custom layout so the fields show the current
     * values. On confirm, the method reads the four minute and second fields back into that same
     * entry object.
     */
    @JvmStatic
    fun showAutoFinishDialog(mContext: Context?, mCallback: (String) -> Unit) {
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示修改自动结束时间错误mContext:[$mContext]")
            return
        }
        // 获取自动结束时间实体
        val entry = CommonUtils.getAutoFinishEntry()
        // This is the data-binding object, not DialogUtil. Setting entry on it fills the layout's
        // inputs and switch.
        val dialogUtil = DialogAutoFinishTimeBinding.inflate(LayoutInflater.from(mContext))
        dialogUtil.entry = entry
        // Because autoDismiss is false, an early return after a validation toast leaves the dialog
        // open for correction. The entry has already been changed in memory by then, but nothing
        // is saved until every check passes.
        DialogUtil.showCommonCustomDialog(mContext, mContext.getString(R.string.setting_auto_finish_test), dialogUtil.root, autoDismiss = false,
            onPositive = { dialog ->
                val boyMinutes = dialogUtil.dialogEtBoyMinutes.text?.toString()
                val boySecond = dialogUtil.dialogEtBoySecond.text?.toString()
                val girlMinutes = dialogUtil.dialogEtGirlMinutes.text?.toString()
                val girlSecond = dialogUtil.dialogEtGirlSecond.text?.toString()
                entry.isOpen = entry.isSwitchStatue.get()
                entry.statue = if (entry.isOpen) "开启" else "关闭"
                entry.boyMinutesStr = boyMinutes.getStrOrDefault("0")
                entry.boyMinutes = boyMinutes?.toIntOrNull() ?: 0
                entry.boySecondStr = boySecond ?: "0"
                entry.boySecond = boySecond?.toIntOrNull() ?: 0
                entry.boyMill = entry.boyMinutes * 60 * 1000L + entry.boySecond * 1000L
                entry.girlMinutesStr = girlMinutes.getStrOrDefault("0")
                entry.girlMinutes = girlMinutes?.toIntOrNull() ?: 0
                entry.girlSecondStr = girlSecond ?: "0"
                entry.girlSecond = girlSecond?.toIntOrNull() ?: 0
                entry.girlMill = entry.girlMinutes * 60 * 1000L + entry.girlSecond * 1000L
                if (entry.boySecond > 59 || entry.girlSecond > 59) {
                    // Seconds above 59 are rejected, for example 1 minute 75 seconds. Minutes have
                    // no upper limit.
                    ToastUtils.showShort(R.string.setting_auto_finish_second_error)
                    return@showCommonCustomDialog
                }
                if (entry.boyMill == 0L) {
                    ToastUtils.showShort(R.string.setting_input_boy_auto_finish_second_error)
                    return@showCommonCustomDialog
                }
                if (entry.girlMill == 0L) {
                    ToastUtils.showShort(R.string.setting_input_girl_auto_finish_second_error)
                    return@showCommonCustomDialog
                }
                val mTime = GsonUtils.toJson(entry)
                LogUtil.writeOperation("更新自动结束时间mTime:[$mTime]")
                mCallback(getAutoFinishTime(entry))
                SpUtils.putAutoFinishTest(mTime)
                if (entry.isOpen) {
                    ToastUtils.showShort(R.string.setting_auto_finish_open)
                } else {
                    ToastUtils.showShort(R.string.setting_auto_finish_close)
                }
                dialog.dismiss()
            }, onNegative = { dialog ->
                LogUtil.writeOperation("取消更新自动结束时间mTime:[$entry]")
                dialog.dismiss()
            })
    }

    /**
     * Reads the saved entry through CommonUtils and returns it in the same display form the dialog
     * passes to its callback.
     */
    @JvmStatic
    fun getFinishTestTime(): String {
        val entry = CommonUtils.getAutoFinishEntry()
        val mTime = getAutoFinishTime(entry)
        LogUtil.writeOperation("获取男女自动结束时间mTime:[$mTime]")
        return mTime
    }

    /**
     * When the entry is open, the result is two lines: the boy label with its minutes and seconds,
     * then the girl label with its minutes and seconds. For example, 1 min 30 s for the boy side
     * becomes "<boy>1分30秒". The integer fields are used, not the Str fields. A closed entry yields
     * "关闭".
     */
    @JvmStatic
    private fun getAutoFinishTime(mEntry: AutoFinishEntry): String {
        val tip = if (mEntry.isOpen) {
            "${mEntry.boy}${mEntry.boyMinutes}分${mEntry.boySecond}秒\n" +
                    "${mEntry.girl}${mEntry.girlMinutes}分${mEntry.girlSecond}秒"
        } else "关闭"
        LogUtil.writeOperation("拼接mEntry:[$mEntry]，男女自动结束时间mTime:[$tip]")
        return tip
    }

    /**
     * Collects a platform base URL and hands it to setPlatformBaseUrl. The caller is only called
     * back from there, after the platform reports success.
     */
    @JvmStatic
    fun inputDomainDialog(mContext: Context?, mFill: String?, mCallback: (String) -> Unit) {
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示修改第三方域名错误mContext:[$mContext]")
            return
        }
        DialogUtil.showInputDialog(mContext, title = mContext.getString(R.string.setting_input_domain), fill = mFill ?: "",
            callback = { mBaseUrl ->
                setPlatformBaseUrl(mBaseUrl, mCallback)
            })
    }

    @JvmStatic
    private fun setPlatformBaseUrl(mBaseUrl: String, mCallback: (String) -> Unit) {
        // Only an empty string is rejected. The value is not trimmed or format-checked here, so a
        // lone space passes to the platform.
        if (mBaseUrl.isNotEmpty()) {
            // The outcome comes back through the listener. Only success saves the URL through
            // SpUtils and calls back; a failure shows the platform's error message as a toast, and
            // neither is written.
            PlatformManager.setPlatformBaseUrl(mBaseUrl, object : UpdateBaseUrlListener {
                override fun onResult(isSuccess: Boolean, errorMessage: String?) {
                    if (isSuccess) {
                        LogUtil.writeOperation("点击修改第三方域名mBaseUrl:[$mBaseUrl]")
                        SpUtils.putBaseUrl(mBaseUrl)
                        mCallback(mBaseUrl)
                    } else {
                        LogUtil.writeOperation("修改第三方域名错误error:[$errorMessage]")
                        ToastUtils.showShort(errorMessage)
                    }
                }
            })
        } else {
            ToastUtils.showShort(R.string.setting_input_base_url)
        }
    }

    /**
     * Replaces any existing click listener on the view. The callback fires when triggerClickCount
     * clicks (5 by default) land within clickInterval ms (2000 by default); clicks before that
     * point are only logged.
     */
    @JvmStatic
    fun onMultiClickListener(mView: View, triggerClickCount: Int = 5, clickInterval: Long = 2000L, mCallback: () -> Unit) {
        // 设置连续多次点击的监听
        mView.setOnClickListener(object : ClickUtils.OnMultiClickListener(triggerClickCount, clickInterval) {
            override fun onTriggerClick(v: View?) {
                LogUtil.writeOperation("${clickInterval}时间内，连续点击${triggerClickCount}次")
                mCallback()
            }

            // Called for the clicks that come before the trigger click, with the running count. It
            // only logs.
            override fun onBeforeTriggerClick(v: View?, count: Int) {
                LogUtil.writeOperation("达到要求前一次，${clickInterval}时间内，连续点击${count}次")
            }
        })
    }

    /**
     * Builds a square QR bitmap 73 dp wide, converted to pixels for this context's density, with
     * no logo.
     */
    @JvmStatic
    fun createQRCode(mContext: Context, mContent: String): Bitmap {
        LogUtil.writeOperation("创建二维码mContent:[$mContent]")
        return CodeUtils.createQRCode(mContent, ScreenUtils.dp2pxInt(mContext, 73F), null)
    }

    /**
     * Sets up the stored setting password. Note the reversed names: oldPwd holds getSettingPwd and
     * newPwd holds getOldSettingPwd.
     */
    @JvmStatic
    fun actionPasswordSetting() {
        val oldPwd = MMKVUtil.getSettingPwd()
        val newPwd = MMKVUtil.getOldSettingPwd()
        // When both stores are empty, the password switch is turned on and the default literal is
        // stored. This is the only path that changes the switch.
        if (oldPwd.isEmpty() && newPwd.isEmpty()) {
            MMKVUtil.putPwdSwitch(true)
            MMKVUtil.putSettingPwd("<default-setting-pwd>")
            return
        }
        // A setting password that is already present is never overwritten.
        if (oldPwd.isNotEmpty()) {
            return
        } else {
            // A legacy value equal to the legacy literal is replaced by the default literal rather
            // than copied.
            if (newPwd.isNotEmpty() && newPwd == "<legacy-default-pwd>") {
                MMKVUtil.putSettingPwd("<default-setting-pwd>")
                return
            }
        }
        // At this point oldPwd is empty and newPwd is non-empty and differs from the legacy
        // literal, so the legacy value is copied over as it is.
        if (oldPwd.isEmpty() && newPwd != "<legacy-default-pwd>") {
            MMKVUtil.putSettingPwd(newPwd)
        }
    }

    /**
     * Shows a confirm dialog whose text includes the account. Only the positive button calls the
     * callback; a null or Application context is only logged.
     */
    @JvmStatic
    fun showExitNormalLoginDialog(mContext: Context?, account: String?, mCallback: () -> Unit) {
        if (mContext == null || mContext is Application) {
            LogUtil.writeOperation("显示退出考务人员登录错误mContext:[$mContext]")
            return
        }
        DialogUtil.showCommonDialog(mContext,
            title = mContext.getString(R.string.setting_exit_login),
            content = mContext.getString(R.string.setting_exit_login_tip, account),
            positiveCallback = { mCallback() })
    }
}
