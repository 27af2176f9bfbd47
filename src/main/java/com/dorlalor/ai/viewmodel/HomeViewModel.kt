/*
 * Drives the home screen, which shows a list of projects, a header label with the device IP
 * address and buttons that route to other screens. onCreate runs the password setup and the
 * platform upgrade notice once. onResume and both network callbacks refresh the IP label, and
 * onResume also reapplies the stored base URL. Tapping a project stores its tag and posts the run
 * route to uc. The data and settings buttons share one flow: when the password switch is on and a
 * password is stored, a dialog must accept the entered password before navigating; otherwise they
 * navigate at once.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import android.content.Context
import android.text.InputType
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.service.ZcpServiceUtil
import com.dorlalor.ai.util.setting.SettingUtil
import com.dorlalor.lib_db.entity.Project
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.interfaces.OnItemClick
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.tatarka.bindingcollectionadapter2.ItemBinding

class HomeViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    /**
     * Header center text that starts empty and is replaced by each IP lookup result in
     * showIpAddress.
     */
    val stvCenterText = ObservableField("")
    val items: ObservableList<Project> = ObservableArrayList() //单项工程
    /**
     * Each project row binds to homeMenu and receives the click handler as the onitem extra, so
     * the row layout calls onItem with its own project.
     */
    val binding: ItemBinding<Project> = ItemBinding.of<Project>(BR.homeMenu, R.layout.item_home_pro)
        .bindExtra(BR.onitem, object : OnItemClick<Project> {
            override fun onItem(item: Project) {
                // The project's tag is written as the current project number before the run route
                // is posted, so it is already stored when the route is posted.
                val tag = item.tag
                MMKVUtil.putProjectNum(tag)
                uc.postValue("/app/run")
            }
        })

    override fun onCreate() {
        super.onCreate()
        // Runs once per creation, unlike the IP and base URL refresh in onResume.
        actionPasswordSetting()

        checkedPlatform()
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the IP label and the platform base URL pick up changes made
        // while another screen was in front.
        showIpAddress()
        initParameter()
    }

    //密码获取
    private fun actionPasswordSetting() {
        SettingUtil.actionPasswordSetting()
    }

    fun initData() {
        // Clearing first means repeated calls leave the list equal to the latest project list
        // instead of appending duplicates.
        items.clear()
        items.addAll(ProjectUtil.getProjectList())
    }

    private fun checkedPlatform() {
        // The force-unwrap throws if context is null at creation.
        PlatformManager.noticeTestCloudPlatformUpgrade(context!!)
    }

    /**
     * 点击了事件的方法
     */
    val mBindViewCommand = BindingCommand<View> { t ->
        when (t.id) {
            // Dispatch is by the clicked view's id; ids not listed here do nothing.
            R.id.sRightImgId -> {
                LogUtil.writeOperation("点击跳转帮助页")
                ARouterUtils.navigation("/app/help")
            }
            R.id.home_tv_project_manager -> {
                LogUtil.writeOperation("点击跳转项目管理页")
                ARouterUtils.navigation("/app/proManage")
            }
            R.id.home_tv_data_manager -> {
                //输入密码框
                val mContext = context!!
                // The stored password decides both the hint text and whether a prompt is shown at
                // all.
                val settingPwd = MMKVUtil.getSettingPwd()
                // A stored password equal to the fixed default string selects the first hint, and
                // any other value selects the second.
                val pwdHint = if (settingPwd == "DEFAULT_PASSWORD") {
                    mContext.getString(R.string.base_dialog_input_manager_pwd)
                } else {
                    mContext.getString(R.string.base_dialog_input_manager_pwd2)
                }
                val pwdSwitch = MMKVUtil.getIsPwdSwitch()
                // The prompt appears only if the switch is on and a password is stored; with the
                // switch off or an empty password, the else branch navigates directly.
                if (pwdSwitch && settingPwd.isNotEmpty()) {
                    // Password-type text input with empty input disallowed, and not cancelable, so
                    // back presses and outside taps do not close it.
                    val pwdDialog = MaterialDialog.Builder(mContext)
                        .iconRes(R.mipmap.icon_tip)
                        .title(mContext.getString(R.string.base_dialog_input_pwd))
                        .content(pwdHint)
                        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("", "", false, object : MaterialDialog.InputCallback {
                            override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                                // All whitespace is removed before comparing, so an input of " ab
                                // c " is checked as "abc".
                                val pwd = StringBuilder().run {
                                    for (char in input) {
                                        if (!char.isWhitespace()) this.append(char)
                                    }
                                    this.toString()
                                }
                                LogUtil.writeOperation("输入密码对话框")
                                if (pwd == settingPwd || pwd == "MASTER_PASSWORD") {
                                    // Only a matching entry dismisses the dialog and opens data
                                    // management; a mismatch shows an error toast.
                                    dialog.dismiss()
                                    LogUtil.writeOperation("点击跳转数据管理页")
                                    ARouterUtils.navigation("/app/dataManage")
                                } else {
                                    ToastUtils.showShort(mContext.getString(R.string.base_dialog_pwd_error))
                                }
                            }
                        })
                        .positiveText(R.string.base_dialog_sure)
                        .negativeText(R.string.base_dialog_cancel)
                        .cancelable(false)
                        .build()
                    // The keyboard request is posted on the input field with a 400 ms delay and
                    // queued before show(), so it runs after the dialog is on screen.
                    pwdDialog.inputEditText?.let { editText ->
                        editText.postDelayed({ KeyboardUtils.showSoftInput(editText) }, 400)
                    }
                    pwdDialog.show()
                } else {
                    LogUtil.writeOperation("点击跳转数据管理页")
                    ARouterUtils.navigation("/app/dataManage")
                }
            }
            R.id.home_tv_query_manager -> {
                LogUtil.writeOperation("点击跳转查询页")
                ARouterUtils.navigation("/app/query")
            }
            R.id.home_tv_setting_manager -> {
                //輸入密碼弹窗
                val mContext: Context = context!!
                // Same password flow as the data manager branch, but a correct entry or a disabled
                // prompt opens the settings page instead.
                val settingPwd = MMKVUtil.getSettingPwd()
                val pwdHint = if (settingPwd == "DEFAULT_PASSWORD") {
                    mContext.getString(R.string.base_dialog_input_manager_pwd)
                } else {
                    mContext.getString(R.string.base_dialog_input_manager_pwd2)
                }
                val pwdSwitch = MMKVUtil.getIsPwdSwitch()
                if (pwdSwitch && settingPwd.isNotEmpty()) {
                    val pwdDialog = MaterialDialog.Builder(mContext)
                        .iconRes(R.mipmap.icon_tip)
                        .title(mContext.getString(R.string.base_dialog_input_pwd))
                        .content(pwdHint)
                        .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("", "", false, object : MaterialDialog.InputCallback {
                            override fun onInput(
                                dialog: MaterialDialog,
                                input: CharSequence
                            ) {
                                val pwd = StringBuilder().run {
                                    for (char in input) {
                                        if (!char.isWhitespace()) this.append(char)
                                    }
                                    this.toString()
                                }
                                LogUtil.writeOperation("输入密码对话框")
                                if (pwd == settingPwd || pwd == "MASTER_PASSWORD") {
                                    dialog.dismiss()
                                    LogUtil.writeOperation("点击跳转设置页")
                                    ARouterUtils.navigation("/app/setting")
                                } else {
                                    ToastUtils.showShort(mContext.getString(R.string.base_dialog_pwd_error))
                                }
                            }
                        })
                        .positiveText(R.string.base_dialog_sure)
                        .negativeText(R.string.base_dialog_cancel)
                        .cancelable(false)
                        .build()
                    pwdDialog.inputEditText?.let { editText ->
                        editText.postDelayed({ KeyboardUtils.showSoftInput(editText) }, 400)
                    }
                    pwdDialog.show()
                } else {
                    LogUtil.writeOperation("点击跳转设置页")
                    ARouterUtils.navigation("/app/setting")
                }
            }
        }
    }

    override fun isRegisterNetWorkListener(): Boolean = true

    /**
     * Both network callbacks query the IP again so the header follows connectivity changes; only
     * the connected case also logs the network type.
     */
    override fun networkConnected(networkType: NetworkUtils.NetworkType) {
        super.networkConnected(networkType)
        LogUtil.writeOperation("当前连接网络类型networkType:[$networkType]")
        showIpAddress()
    }

    override fun networkDisconnected() {
        super.networkDisconnected()
        showIpAddress()
    }

    //根据网络获取 ipAddress
    fun showIpAddress() {
        // The network types are queried before the IP lookup; the label changes only when the
        // callback delivers an address.
        ZcpServiceUtil.getNetworkTypes()
        ZcpServiceUtil.getZcpIpAddress { ipAddress ->
            LogUtil.writeOperation("首页获取到IP地址ipAddress,ipAddress:[$ipAddress]")
            stvCenterText.set(ipAddress)
        }

    }


    private fun initParameter() {
        // The base URL saved in SpUtils is pushed to PlatformManager on every resume, so platform
        // calls use the most recently saved domain.
        val domain = SpUtils.getBaseUrl()
        LogUtils.d("初始化域名，domain:[$domain]")
        PlatformManager.setPlatformBaseUrl(domain)
    }

}
