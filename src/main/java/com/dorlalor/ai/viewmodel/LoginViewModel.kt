/*
 * Backs the login screen: bound fields hold the account, password, plan code and remember flag,
 * and button clicks arrive as view ids. onCreate prefills these fields from the stored login entry
 * and shows the plan code field only in platform mode. A login click requires a non-empty account
 * and password, then takes either the platform path or the local path. Either path opens the home
 * route and finishes this screen on success.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.manager.log.LogManager
import com.dorlalor.ai.R
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.platform.login.LoginEntry
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.extend.getStrNotEmpty

import me.goldze.mvvmhabit.binding.command.BindingCommand

class LoginViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    @JvmField
    val userName = ObservableField("")
    @JvmField
    val password = ObservableField("")
    @JvmField
    val planCode = ObservableField("")
    @JvmField
    val remember = ObservableBoolean(false)
    @JvmField
    val isShowPlanCode = ObservableBoolean(false)
    /**
     * Lazy, so the platform mode is read on the first login attempt and kept for the life of this
     * model, while initData reads it again for the plan code visibility.
     */
    private val isPlatformLogin : Boolean by lazy { PlatformManager.isPlatformLogin() }
    @JvmField
    val btnBinding: BindingCommand<Int> = BindingCommand { integer ->
        when (integer) {
            R.id.act_login_btn_login -> loginChecked()   //登录
            R.id.act_login_tv_logo -> uploadAppLog()
        }
    }

    private fun loginChecked() {
        val account = userName.get()
        // Checks stop at the first empty field, so when both are empty only the user name toast is
        // shown.
        if (account.isNullOrEmpty()) {
            ToastUtils.showShort("用户名不能为空")
            return
        }
        val pwd = password.get()
        if (pwd.isNullOrEmpty()) {
            ToastUtils.showShort("密码不能为空")
            return
        }
        if (isPlatformLogin){
            platformAccountLogin(account,pwd)
        }else{
            localAccountLogin(account,pwd)
        }
    }

    private fun uploadAppLog() {
        LogManager.uploadAppLogFile()
    }

    private fun localAccountLogin(
        account: String,
        password: String
    ) {
        if (account.equals("root", ignoreCase = true) && password.equals("123456", ignoreCase = true)) {
            // The inputs are saved before navigating, so initData can prefill them on the next
            // visit to this screen.
            LogUtil.writeOperation("本地账号登录 登录成功")
            ToastUtils.showShort("登录成功")
            saveInputInfo(account, password)
            ARouterUtils.navigation("/app/home")
            finish()
        } else {
            LogUtil.writeOperation("本地账号登录 用户名或密码错误 account = $account")
            ToastUtils.showShort("用户名或密码错误")
        }
    }

    private fun platformAccountLogin(
        account: String,
        password: String
    ) {
        val code = planCode.get().getStrNotEmpty()
        val currentPlatform = SpUtils.getSyncPlatform()
        val rememberLogin = remember.get()
        // Navigation and finish are deferred into this callback, so this screen stays open until
        // PlatformManager invokes it.
        val resultCallback: () -> Unit = {
            ARouterUtils.navigation("/app/home")
            finish()
        }

        PlatformManager.loginOrValidateUser(
            context!!,
            account,
            password,
            currentPlatform,
            code,
            rememberLogin,
            resultCallback
        )
    }

    private fun saveInputInfo(account: String, password: String) {
        val planCode = planCode.get()
        // An empty plan code field leaves the previously stored code in place instead of clearing
        // it.
        if (!planCode.isNullOrEmpty()) {
            MMKVUtil.putCurrentPlanCode(planCode)
        }
        // The password is stored only with the remember flag; otherwise the entry holds just the
        // account.
        val loginEntry = if (remember.get()) {
            LoginEntry(account, password, true)
        } else {
            LoginEntry(account)
        }
        MMKVUtil.putLocalLoginInfo(loginEntry)
    }

    override fun onCreate() {
        super.onCreate()

        initData()
    }

    private fun initData() {
        val platformLogin = PlatformManager.isPlatformLogin()
        val normalLoginEntry = PlatformManager.getNormalLoginEntry()
        userName.set(normalLoginEntry.account)
        remember.set(normalLoginEntry.isRemember)
        // Mirrors saveInputInfo: the password is restored only when the stored entry was
        // remembered, and is otherwise reset to empty.
        if (normalLoginEntry.isRemember) {
            password.set(normalLoginEntry.password)
        } else {
            password.set("")
        }
        planCode.set(MMKVUtil.getCurrentPlanCode())
        isShowPlanCode.set(platformLogin)
    }

}
