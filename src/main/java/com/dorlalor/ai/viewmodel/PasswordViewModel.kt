/*
 * Drives the password-lock settings screen. The switch starts from the MMKV state, and while no
 * password is saved, toggling it also shows or hides new-password entry. saveInfo has three
 * outcomes: switch off asks for confirmation and then stores off; switch on with a saved password
 * and no edit stores on; otherwise both entered passwords are checked and saved. savedPwd and
 * isOpen are read lazily once, so values written on this screen are not read back.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.StringUtils

class PasswordViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {
    //switchState的状态
    @JvmField val switchState = ObservableBoolean(false)

    //更改密码
    @JvmField val isModifyPwd = ObservableBoolean(false)

    @JvmField val newPwd = ObservableField("")
    @JvmField val newSurePwd = ObservableField("")

    //保存的密码
    private val savedPwd by lazy { MMKVUtil.getSettingPwd() }


    //本地保存的状态
    private val isOpen by lazy { MMKVUtil.getIsPwdSwitch() }


    override fun onCreate() {
        super.onCreate()
        // The value is set before the callback is added, so loading the stored state does not
        // trigger the callback.
        switchState.set(isOpen)
        switchState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // When a password already exists, toggling the switch leaves isModifyPwd
                // unchanged.
                if (switchState.get() && StringUtils.isEmpty(savedPwd)) {
                    isModifyPwd.set(true)
                }
                if (!switchState.get() && StringUtils.isEmpty(savedPwd)) {
                    isModifyPwd.set(false)
                }
            }

        })
    }


    //保存
    fun saveInfo() {
        //关闭密码锁
        if (!switchState.get()) {
            // Nothing is saved unless the dialog is confirmed; the return below stops the
            // remaining checks either way.
            DialogUtil.showCommonDialog(context!!, R.string.setting_sure_close_pwd, positiveCallback = { _, _ ->
                ToastUtils.showShort(R.string.setting_sure_closed_pwd)
                MMKVUtil.putPwdSwitch(false)
                onBackPressed()
            })
            return
        }
        // Enabling with an existing password and no edit only turns the lock on.
        if (!isModifyPwd.get() && switchState.get() && savedPwd.isNotEmpty()) {
            ToastUtils.showShort(R.string.setting_open_pwd)
            MMKVUtil.putPwdSwitch(true)
            onBackPressed()
            return
        }

        // Reached while editing or when no password is saved; the screen closes only if validation
        // succeeds.
        if (getSavePasswordResult()) {
            onBackPressed()
        }
    }

    // 修改密码保存
    private fun getSavePasswordResult(): Boolean {
        val newPwd = newPwd.get()
        val newSurePwd = newSurePwd.get()
        if (newPwd.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.setting_input_new_pwd)
            return false
        }
        if (newSurePwd.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.setting_input_sure_pwd)
            return false
        }

        // Both entries must be 6 to 17 characters long: 6 passes, 18 fails on the >= 18 check.
        if ((newSurePwd.length < 6 || newSurePwd.length >= 18) || (newPwd.length < 6 || newPwd.length >= 18)) {
            ToastUtils.showShort(R.string.setting_pwd_length_6)
            return false
        }
        // Compared only after both entries pass the emptiness and length checks.
        if (this.newPwd.get() != this.newSurePwd.get()) {
            ToastUtils.showShort(R.string.setting_input_sure_pwd_not)
            return false
        }

        MMKVUtil.putSettingPwd(this.newPwd.get()!!)
        // Always stores true here, because the switch-off case returned earlier in saveInfo.
        MMKVUtil.putPwdSwitch(switchState.get())
        ToastUtils.showShort(R.string.base_save_success)
        return true
    }

    //关闭或者打开修改密码
    val changedPwdClick = BindingCommand<View> {
        // Shows or hides the new-password entry with each click.
        isModifyPwd.set(!isModifyPwd.get())
    }
}
