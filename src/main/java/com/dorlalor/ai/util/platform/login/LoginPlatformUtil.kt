/*
 * Signs users in to two remote platforms, TestCloud and SmartSports, and stores the account,
 * password and token that result. A manager login runs from showLoginPlatformDialog through
 * loginPlatform to login. login points PlatformManager at the platform's base URL before it sends
 * the request, and loginPlatform restores the stored base URL if the login fails. A staff check
 * runs from validateUser to validateTestUser or validateExamUser; these reuse the stored token
 * and, on an expiry code, run a fresh manager login and then repeat the same check. Within this
 * object only saveLoginInfo writes entries, the token and the plan code, and the getters read
 * entries back according to the synced platform held in SpUtils.
 */
package com.dorlalor.ai.util.platform.login

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.platform.PlatformService
import com.zensatia.platform.request.BaseLoginRequest
import com.zensatia.platform.request.smartSport.SmartSportsAuthUserRequest
import com.zensatia.platform.request.smartSport.SmartSportsLoginRequest
import com.zensatia.platform.request.testCloud.TestCloudAuthUserRequest
import com.zensatia.platform.request.testCloud.TestCloudLoginRequest
import com.zensatia.platform.util.AESUtil
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogLoginPlatformBinding
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.lib.base.dialog.MiniDialog
import com.lib.base.util.log.WriterLocalUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 第三方平台登录、用户校验及登录信息存储
 */
object LoginPlatformUtil {

    /**
     * 弹出登录平台验证对话框
     */
    @JvmStatic
    fun showLoginPlatformDialog(
        mContext: Context,
        mPlatform: String,
        callbackSuccess: (() -> Unit)? = null,
        callbackFail: (() -> Unit)? = null
    ) {
        // The binding is created before the dialog is shown, so every callback below reads the
        // same EditText and CheckBox instances.
        val binding = DialogLoginPlatformBinding.inflate(LayoutInflater.from(mContext))
        DialogUtil.showCommonCustomDialog(
            mContext, mContext.getString(R.string.platform_authentication), binding.root, false, 0,
            false, false,
            onShow = {
                showLoginUi(mPlatform, binding)
            }, onCancel = {
                LogUtil.writeOperation("取消登录平台验证")
                ToastUtils.showShort(R.string.platform_cancel_identify)
                callbackFail?.invoke()
            }, onPositive = {
                if (binding.etUsername.text.isNullOrEmpty()) {
                    // Returning from the lambda leaves the dialog open so the user can fill in the
                    // field. This handler never dismisses the dialog; loginPlatform dismisses it
                    // only after a successful login.
                    ToastUtils.showShort(R.string.platform_input_username)
                    return@showCommonCustomDialog
                }
                if (binding.etPassword.text.isNullOrEmpty()) {
                    ToastUtils.showShort(R.string.platform_input_password)
                    return@showCommonCustomDialog
                }
                val userName = binding.etUsername.text.toString()
                val password = binding.etPassword.text.toString()
                val isSavePwd = binding.ckRemember.isChecked

                loginPlatform(mContext, userName, password, isSavePwd, mPlatform, it, callbackSuccess)
            }, onNegative = {
                LogUtil.writeOperation("点击取消登录平台验证")
                ToastUtils.showShort(R.string.platform_cancel_identify)
                callbackFail?.invoke()
                it.dismiss()
            }
        )
    }

    /**
     * Pre-fills the form from the stored manager entry for the chosen platform. For any other
     * platform name the entry stays null and the fields keep their inflated defaults.
     */
    private fun showLoginUi(mPlatform: String, binding: DialogLoginPlatformBinding) {
        var mLoginEntry: LoginEntry? = null
        if (mPlatform == "体测管理云平台") {
            mLoginEntry = MMKVUtil.getTestCloudManagerLoginInfo()
        } else if (mPlatform == "智慧体育考试平台") {
            mLoginEntry = MMKVUtil.getSmartSportsManagerLoginInfo()
        }
        if (mLoginEntry != null) {
            val userName = mLoginEntry.account
            // Focus is requested before the text is set, and setSelection then puts the cursor
            // after the last character. For example, the account "abc" gets its cursor at index 3.
            binding.etUsername.requestFocus()
            binding.etUsername.setText(userName)
            if (userName.isNotEmpty()) {
                binding.etUsername.setSelection(userName.length)
            }

            // The password is filled in only when the entry was saved with remember set. Otherwise
            // the field is cleared explicitly, so no earlier password stays visible.
            if (mLoginEntry.isRemember) {
                binding.ckRemember.isChecked = true
                binding.etPassword.setText(mLoginEntry.password)
            } else {
                binding.ckRemember.isChecked = false
                binding.etPassword.setText("")
            }
        }
    }

    /**
     * Shows a blocking progress dialog while the request runs. mDialog is the login form, which is
     * closed only on success, so a failed attempt can be retried without reopening it.
     */
    private fun loginPlatform(
        mContext: Context, userName: String, password: String, isSavePwd: Boolean,
        mPlatform: String, mDialog: MaterialDialog, callbackSuccess: (() -> Unit)?
    ) {
        val dialog = MiniDialog.getMiniDialog(mContext, false)
        dialog.showDialog(R.string.platform_loginning)

        login(userName, password, mPlatform, object : LoginCallback {
            override fun onSuccess(token: String) {
                ToastUtils.showShort(R.string.platform_login_success)
                // The account name is written to the operation log, and the password is not.
                WriterLocalUtils.writeOperation("登录${mPlatform}成功，账号:[$userName]")
                //存储登录信息
                saveLoginInfo(userName, password, token, isSavePwd, "", mPlatform)

                dialog.dismissDialog()
                mDialog.dismiss()
                //成功回调
                callbackSuccess?.invoke()
            }

            // login() switched the global base URL to the platform host before sending the
            // request, so a failure resets it to the value saved in SpUtils. On success the base
            // URL is left on the platform host.
            override fun onFail(errorMessage: String) {
                val baseUrl = SpUtils.getBaseUrl()
                PlatformManager.setPlatformBaseUrl(baseUrl)
                LogUtils.d("登录失败，还原BaseUrl:[$baseUrl]")
                ToastUtils.showShort(errorMessage)
                dialog.dismissDialog()
            }
        })
    }

    /**
     * Only the TestCloud request carries the password AES-encrypted; the SmartSports request sends
     * it unchanged. Both requests carry the device id from PlatformManager.
     */
    private fun login(userName: String, password: String, mPlatform: String, callback: LoginCallback) {
        var mRequest: BaseLoginRequest? = null
        when (mPlatform) {
            "体测管理云平台" -> {
                PlatformManager.setPlatformBaseUrl("https://test-cloud.example/")
                val token = AESUtil.encrypt(password, "AES_KEY_PLACEHOLDER")
                val deviceId = PlatformManager.getUniqueDeviceId()
                mRequest = TestCloudLoginRequest(userName, token, deviceId)
            }
            "智慧体育考试平台" -> {
                PlatformManager.setPlatformBaseUrl("https://smart-sports.example/")
                val deviceId = PlatformManager.getUniqueDeviceId()
                mRequest = SmartSportsLoginRequest(userName, password, deviceId)
            }
        }
        // An unrecognised platform name builds no request. The method shows a toast and returns
        // without calling either method of the callback.
        if (null == mRequest) {
            ToastUtils.showShort(R.string.platform_building)
            return
        }
        // The base URL must already be set at this point, because PlatformService sends the
        // request against whatever PlatformManager currently holds.
        PlatformService.login(mRequest, callback)
    }

    /**
     * 提醒升级体测管理平台
     */
    @JvmStatic
    fun noticeTestCloudPlatformUpgrade(mContext: Context) {
        // Runs only when the synced platform is TestCloud but no auth token is stored. The
        // platform and the base URL are cleared first, so later reads of the synced platform fall
        // back to local login until the user logs in again.
        if (SpUtils.getSyncPlatform() == "体测管理云平台" && MMKVUtil.getPlatformAuthToken().isEmpty()) {
            //若缓存平台为体测管理云平台，并且token为空，提示需要升级，清空平台，清空BaseUrl
            WriterLocalUtils.writeOperation("缓存平台为体测平台，并且token为空，提示需要升级，清空平台，清空BaseUrl")
            SpUtils.putSyncPlatform("")
            SpUtils.putBaseUrl("")

            showUpgradeDialog(mContext)
        }
    }

    private fun showUpgradeDialog(mContext: Context) {
        // The flag is saved before the dialog is shown. Even if the user dismisses the dialog
        // without logging in, it will not appear again.
        if (!MMKVUtil.getTestCloudPlatformTip()) {
            MMKVUtil.saveTestCloudPlatformTip(true)//提示一次，升级后去登录，后续不再提示

            DialogUtil.showCommonDialog(
                mContext, mContext.getString(R.string.base_dialog_tip_title),
                "体测云管理平台已升级，需要登录才能使用，现在去登录？",
                positiveCallback = {
                    showLoginPlatformDialog(mContext, "体测管理云平台", callbackSuccess = {
                        SpUtils.putSyncPlatform("体测管理云平台")
                        SpUtils.putBaseUrl("https://test-cloud.example/")
                        PlatformManager.setPlatformBaseUrl("https://test-cloud.example/")
                    })
                }
            )
        } else {
            // Later calls only log; the cleared platform and base URL remain cleared.
            WriterLocalUtils.writeOperation("体测升级已提示，无需重新提示")
        }
    }

    /**
     * 是否平台登录
     */
    @JvmStatic
    fun isPlatformLogin(): Boolean {
        // An empty value, or the one named channel excluded below, counts as not logged in to a
        // platform; any other non-empty value counts as logged in.
        val mPlatform = SpUtils.getSyncPlatform()
        return mPlatform.isNotEmpty() && mPlatform != "健康快车渠道"
    }

    /**
     * 校验平台用户信息
     */
    @JvmStatic
    fun validateUser(
        mContext: Context, userName: String, password: String, mPlatform: String,
        planCode: String, isSavePwd: Boolean, callback: () -> Unit
    ) {
        //校验用户信息
        when (mPlatform) {
            "体测管理云平台" -> {//体测管理云平台
                // Each branch sends the stored token together with the staff credentials and the
                // plan code. callback runs only after the remote check succeeds.
                validateTestUser(mContext, userName, password, planCode, isSavePwd, callback)
            }
            "智慧体育考试平台" -> {//智慧体育考试平台
                validateExamUser(mContext, userName, password, planCode, isSavePwd, callback)
            }
            else -> {
                // For any other platform nothing is sent and callback is never invoked.
                ToastUtils.showShort(R.string.platform_building)
            }
        }
    }

    /**
     * 校验体测管理平台用户信息
     * isSavePwd：是否需要记录密码
     */
    private fun validateTestUser(
        mContext: Context, userName: String, password: String,
        planCode: String, isSavePwd: Boolean, callback: () -> Unit
    ) {
        // The base URL is switched here and, unlike in loginPlatform, is not restored when the
        // check fails.
        PlatformManager.setPlatformBaseUrl("https://test-cloud.example/")
        val request = TestCloudAuthUserRequest(
            MMKVUtil.getPlatformAuthToken(), userName, password, planCode, arrayOf("E001", "E002"),
            PlatformManager.getUniqueDeviceId()
        )
        val dialog = MiniDialog.getMiniDialog(mContext, false)
        dialog.showDialog(R.string.platform_loginning)
        PlatformService.authUser(request, object : AuthUserCallback {
            override fun onSuccess() {
                dialog.dismissDialog()
                ToastUtils.showShort(R.string.platform_login_success)
                WriterLocalUtils.writeOperation("体测平台校验用户信息成功")
                // The entry is saved with isValidateUser true, so it goes to the staff slot and
                // the manager entry is kept. request.token is saved as the platform token.
                saveLoginInfo(
                    userName, password, request.token, isSavePwd, planCode,
                    "体测管理云平台", true
                )
                callback.invoke()
            }

            override fun onError(exception: Exception) {
                dialog.dismissDialog()
                WriterLocalUtils.writeOperation("体测平台校验用户信息失败：[${exception.message}]")
                ToastUtils.showShort(Utils.getApp().getString(R.string.platform_login_fail, exception.message))
            }

            // Code 903 leads to the same re-login flow that the SmartSports check uses for code
            // 1015.
            override fun onFail(errorCode: String, errorMessage: String) {
                dialog.dismissDialog()
                WriterLocalUtils.writeOperation("体测平台校验用户信息失败：[${errorMessage}]")
                ToastUtils.showShort(Utils.getApp().getString(R.string.platform_login_fail, errorMessage))
                if (errorCode == "903") {
                    val dialogContent = Utils.getApp().getString(R.string.platform_relogin3)
                    // showLoginAgain is declared before validCallback so that the lambda can
                    // capture the variable. The lambda reads it only when it runs, after the
                    // assignment below, so it passes the retry to the login dialog as its success
                    // callback. The flow is: the expired dialog opens the manager login, a
                    // successful login saves a new token, and validateTestUser then runs again
                    // with the same arguments.
                    var showLoginAgain: (() -> Unit)? = null
                    val validCallback = {
                        showLoginPlatformDialog(mContext, "体测管理云平台", showLoginAgain)
                    }
                    showLoginAgain =
                        { validateTestUser(mContext, userName, password, planCode, isSavePwd, callback) }
                    PlatformManager.showValidExpiredDialog(mContext, dialogContent, validCallback)
                }
            }
        })
    }

    /**
     * 存储或更新登录信息
     */
    @JvmStatic
    fun saveLoginInfo(
        userName: String,//登录的用户名
        password: String,//登录的密码
        token: String,//登录的token
        isSavePwd: Boolean,//是否保存密码
        planCode: String,//本地缓存的考试计划Code
        platform: String,//当前平台
        isValidateUser: Boolean = false//是否评估员登录
    ) {
        // With isSavePwd false, only the account is put into the entry, so no password from this
        // call is stored.
        val loginEntry = if (isSavePwd) {
            LoginEntry(userName, password, true)
        } else {
            LoginEntry(userName)
        }
        //保存登录信息
        if (platform == "体测管理云平台") {
            // A staff save writes only the staff slot. A manager save empties the staff slot with
            // a blank entry before storing the manager entry, so staff credentials from an earlier
            // manager session are not reused.
            if (isValidateUser) {
                //评估员登录账密
                MMKVUtil.putTestCloudNormalLoginInfo(loginEntry)
            } else {
                //清空评估员登录信息
                MMKVUtil.putTestCloudNormalLoginInfo(LoginEntry())
                //管理员登录账密
                MMKVUtil.putTestCloudManagerLoginInfo(loginEntry)
            }
        } else if (platform == "智慧体育考试平台") {
            if (isValidateUser) {
                //评估员登录账密
                MMKVUtil.putSmartSportsNormalLoginInfo(loginEntry)
            } else {
                //清空评估员登录信息
                MMKVUtil.putSmartSportsNormalLoginInfo(LoginEntry())
                //管理员登录账号密码
                MMKVUtil.putSmartSportsManagerLoginInfo(loginEntry)
            }
        }
        //记录Token
        MMKVUtil.savePlatformAuthToken(token)
        // loginPlatform passes an empty plan code, so a manager login keeps the stored plan code,
        // while a staff check replaces it.
        if (planCode.isNotEmpty()) {
            //记录登录考务信息
            MMKVUtil.putCurrentPlanCode(planCode)
        }
    }

    /**
     * Mirrors validateTestUser for the SmartSports host and request type. The stored token and the
     * staff credentials are sent together with the same two-element array.
     */
    private fun validateExamUser(
        mContext: Context, userName: String, pwd: String,
        planCode: String, isSavePwd: Boolean, callback: () -> Unit
    ) {
        PlatformManager.setPlatformBaseUrl("https://smart-sports.example/")
        val token = MMKVUtil.getPlatformAuthToken()
        val deviceId = PlatformManager.getUniqueDeviceId()
        val request = SmartSportsAuthUserRequest(token, userName, pwd, planCode, arrayOf("E001", "E002"), deviceId)
        val dialog = MiniDialog.getMiniDialog(mContext, false)
        dialog.showDialog(R.string.platform_loginning)
        PlatformService.authUser(request, object : AuthUserCallback {
            override fun onSuccess() {
                dialog.dismissDialog()
                ToastUtils.showShort(R.string.platform_login_success)
                WriterLocalUtils.writeOperation("智慧体育平台校验用户信息成功")
                // The staff entry and the token are stored before callback runs, so the caller can
                // read them through getNormalLoginEntry.
                saveLoginInfo(
                    userName, pwd, request.token, isSavePwd, planCode,
                    "智慧体育考试平台", true
                )
                callback.invoke()
            }

            override fun onError(exception: Exception) {
                dialog.dismissDialog()
                WriterLocalUtils.writeOperation("智慧体育平台校验用户信息失败：[${exception.message}]")
                ToastUtils.showShort(Utils.getApp().getString(R.string.platform_login_fail, exception.message))
            }

            override fun onFail(errorCode: String, errorMessage: String) {
                dialog.dismissDialog()
                WriterLocalUtils.writeOperation("智慧体育平台校验用户信息失败：[${errorMessage}]")
                ToastUtils.showShort(Utils.getApp().getString(R.string.platform_login_fail, errorMessage))
                //"1015"：token过期
                if (errorCode == "1015") {
                    val dialogContent = Utils.getApp().getString(R.string.platform_relogin3)
                    var showLoginAgain: (() -> Unit)? = null

                    // This uses the same late-bound retry as in validateTestUser. After the
                    // expired dialog and a successful manager login, validateExamUser repeats with
                    // its original arguments.
                    val validCallback = {
                        showLoginPlatformDialog(mContext, "智慧体育考试平台", showLoginAgain)
                    }
                    showLoginAgain =
                        { validateExamUser(mContext, userName, pwd, planCode, isSavePwd, callback) }
                    PlatformManager.showValidExpiredDialog(mContext, dialogContent, validCallback)
                }
            }
        })
    }

    /**
     * 获取管理账号登录账号
     */
    @JvmStatic
    fun getManagerLoginAccount(): String {
        // Returns the account of whichever entry getManagerLoginEntry selects, which is the local
        // login account when no platform is synced.
        return getManagerLoginEntry().account
    }

    /**
     * 获取管理账号登录信息（一般为管理账号）
     */
    @JvmStatic
    fun getManagerLoginEntry(): LoginEntry {
        // The synced platform in SpUtils decides which store is read. An empty or unknown value
        // falls through to the local login entry.
        val mPlatform = SpUtils.getSyncPlatform()
        val mLoginEntry = when (mPlatform) {
            "体测管理云平台" -> {//体测管理云平台
                MMKVUtil.getTestCloudManagerLoginInfo()
            }
            "智慧体育考试平台" -> {//智慧体育考试平台
                MMKVUtil.getSmartSportsManagerLoginInfo()
            }
            else -> {//本地登录
                MMKVUtil.getLocalLoginInfo()
            }
        }
        // Only the account and the remember flag are logged, never the password.
        LogUtil.writeOperation("获取登录信息account:[${mLoginEntry.account}], isRemember:[${mLoginEntry.isRemember}]")
        return mLoginEntry
    }

    /**
     * 获取评估员账号
     */
    @JvmStatic
    fun getNormalLoginAccount(): String {
        // Same lookup as getManagerLoginAccount, but for the staff entry, which is blank after a
        // manager login until a staff check succeeds.
        return getNormalLoginEntry().account
    }

    /**
     * 获取考务人员（评估员）登录信息
     */
    @JvmStatic
    fun getNormalLoginEntry(): LoginEntry {
        // Uses the same key as getManagerLoginEntry, so for anything other than the two platforms
        // both getters return the same local login entry.
        val mPlatform = SpUtils.getSyncPlatform()
        val mLoginEntry = when (mPlatform) {
            "体测管理云平台" -> {//体测管理云平台
                MMKVUtil.getTestCloudNormalLoginInfo()
            }
            "智慧体育考试平台" -> {//智慧体育考试平台
                MMKVUtil.getSmartSportsNormalLoginInfo()
            }
            else -> {//本地登录
                MMKVUtil.getLocalLoginInfo()
            }
        }
        // As in the manager getter, only the account and the remember flag reach the log.
        LogUtil.writeOperation("获取考务人员登录信息account:[${mLoginEntry.account}], isRemember:[${mLoginEntry.isRemember}]")
        return mLoginEntry
    }
}
