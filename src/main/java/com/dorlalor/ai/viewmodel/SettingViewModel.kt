/*
 * Backs a settings screen whose rows are Rule objects held in an observable list and drawn through
 * one item layout, with each row click routed by its flag number to a dialog, navigation, log
 * upload or switch toggle. onCreate fills the rows, starts a silent version check and builds the
 * platform spinner, and that order matters because the account rows are only added once the list
 * is non-empty. Several rows come and go at runtime: the score-to-IC-card row follows the
 * read-card choice, the account rows follow platform login state, and the carpet strength row
 * follows event-bus strength events. Rows are found by their title text, so titles double as
 * lookup keys.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import com.base.BlePrinterUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.callback.version.SilentCheckCallback
import com.zensatia.service.manager.log.LogManager
import com.zensatia.service.manager.version.VersionManager
import com.zensatia.service.util.DeviceUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.bean.Rule
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.setting.SettingUtil
import com.dorlalor.lib_display.ui.ScreenPreviewFragment
import com.dorlalor.lib_display.ui.ScreenSetFragment
import com.dorlalor.lib_zcp.ZcpDeviceUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.extend.anyMatch
import com.lib.base.extend.anyMatchOrNull
import com.lib.base.extend.plusOne
import com.lib.base.interfaces.OnItemClick
import com.lib.base.util.log.WriterLocalUtils

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Holds the Application so string resources can be read while fields initialize; event-bus
 * delivery is tied to registerRxBus and removeRxBus.
 */
class SettingViewModel(var mApp: Application) :
    BaseViewModel<BaseModel>(mApp) {
    /**
     * True only during the bulk addAll in initData; while set, addScoreWriteICard,
     * updateAccountLogin and openLoginVerify return at once, so anything reaching them during that
     * insert has no effect.
     */
    private var isRefreshUi = false
    /**
     * Kept as a field so updateDeviceStrength can change its value and re-insert the same
     * instance; its starting text is what ZcpDeviceUtil.getStrength() returns when the view model
     * is built.
     */
    private var mStrengthRule = Rule(
        title = "地毯信号强度",
        type = Rule.RIGHT_ARROW_TEXT,
        projectName = SP_KEY_SET,
        defValue = ZcpDeviceUtil.getStrength().toString(),
        flag = 17,
    )
    /**
     * Shown only while a platform is logged in; its value string is read by openLoginVerify, and
     * its callback re-runs that check so the normal-account row follows the switch.
     */
    private val mLoginCheckRule: Rule = Rule(
        title = "登录校验",
        type = Rule.SWITCH,
        projectName = SP_KEY_SET,
        defValue = SpUtils.getIsLoginVerify().toString(),
        iCallback = object : ICallback<String> {
            override fun callback(t: String) {
                openLoginVerify()
            }
        },
    )

    /**
     * Added together with the login-check row; its text is refreshed with the manager account on
     * each logged-in updateAccountLogin call and after changedAccount's dialog callback.
     */
    private val mManagerAccountRule = Rule(
        title = "切换管理员账号",
        type = Rule.RIGHT_ARROW_TEXT,
        projectName = SP_KEY_SET,
        defValue = "",
        flag = 22,
    )

    /**
     * Added or removed by openLoginVerify depending on whether verification is on and a normal
     * login account exists, and removed with the other account rows on logout.
     */
    private val mNormalAccountRule = Rule(
        title = "退出考务账号",
        type = Rule.RIGHT_ARROW_TEXT,
        projectName = SP_KEY_SET,
        defValue = "",
        flag = 23,
    )

    // 条目点击事件
    private val mRuleItemClick = OnItemClick<Rule> {
        // Flags 10 through 23 map to actions, with 12 not listed; any other flag, including rows
        // built without one, falls to changedSwitch. Dialog branches pass the row's own value
        // field so the dialog result is written straight back into the visible row.
        when (it.flag) {
            // 跳转双屏异显-设置
            10 -> startContainerActivity(ScreenSetFragment::class.java.canonicalName)

            // 跳转双屏异显-预览
            11 -> startContainerActivity(ScreenPreviewFragment::class.java.canonicalName)

            // 修改密码
            13 -> routerModifyPwd()

            // 忽略时间
            14 -> showIgnoreTimeDialog(it.defaultValue)

            // 跑到长度设置
            15 -> showLoadLengthDialog(it.defaultValue)

            // 蓝牙打印
            16 -> routerBLEPrinter()

            // 地毯信号强度
            17 -> showStrengthDialog(it.defaultValue)

            // 上报日志
            18 -> uploadAppLog()

            // 跳转文件管理器
            19 -> skipToFileManager()

            // 自动结束时间
            20 -> autoFinishTimeDialog(it.defaultValue)

            // 系统日志上传
            21 -> uploadSystemLog()

            // 切换管理员账号
            22 -> changedAccount()

            // 退出考务账号
            23 -> showExitNormalLoginDialog(it.defaultValue)
            else -> changedSwitch(it)
        }
    }

    // 长按监听
    val onItemLongBinding = BindingCommand(BindingConsumer<Int> {
        // Only the value 18, the same number the click handler uses for log upload, opens the
        // directory chooser; other long-press values are ignored.
        if (it == 18) {
            LogUtil.writeOperation("长按日志上报，显示选择日志上报目录")
            LogManager.chooseDirUploadAppLog()
        }
    })

    /**
     * The list the screen binds to, so adds and removes show up directly; positions matter because
     * the strength row is inserted at index 1 and the IC-card row right after the read-card row.
     */
    val items: ObservableList<Rule> = ObservableArrayList()

    // 条目布局绑定, 同时传入条目点击事件和ViewModel
    val binding: ItemBinding<Rule> = ItemBinding.of<Rule>(BR.rule, R.layout.item_set)
        .bindExtra(BR.onItemClick, mRuleItemClick)
        .bindExtra(BR.settingVm, this)

    val version = ObservableField(mApp.getString(R.string.setting_version, AppUtils.getAppVersionName()))
    val deviceId = ObservableField(DeviceUtils.getUniqueDeviceId())
    val baseUrl = ObservableField("")
    val isVisibleUrl = ObservableBoolean(false)
    val isActive = ObservableBoolean(LogUtil.hasLicense())
    val platformVisible = ObservableBoolean(true)

    // 更新提示
    val isNewVersion = ObservableBoolean(false)

    // 选中的平台
    val spinnerIndex = ObservableInt(0)

    val spinnerItems = ObservableArrayList<String>()
    /**
     * The consumer receives the selected position and looks up the platform name in spinnerItems,
     * so that position must exist in the list.
     */
    val spinnerBinding = BindingCommand(BindingConsumer<Int> {
        val platform = spinnerItems[it]
        updatePlatform(platform)
    })

    val onViewClick = BindingCommand(BindingConsumer<Int> {
        when (it) {
            R.id.tv_update -> {
                checkAppNewVersion()
            }
            R.id.tv_domain_name -> {
                inputDomainDialog()
            }
            else -> {}
        }
    })

    /**
     * initData must run before initPlatform, because initPlatform ends in updateAccountLogin,
     * which does nothing on an empty list.
     */
    override fun onCreate() {
        super.onCreate()
        initData()
        initVersionUpgrade()
        initPlatform()
    }

    /**
     * The callback result is logged and copied into isNewVersion to drive the update hint; the
     * manual check is started separately from onViewClick.
     */
    private fun initVersionUpgrade() {
        // 静默版本更新
        VersionManager.silentCheckNewVersion(object : SilentCheckCallback() {
            override fun isHadNewVersion(isHadNewVersion: Boolean) {
                WriterLocalUtils.writeOperation("有新版本isHadNewVersion:[$isHadNewVersion]")
                this@SettingViewModel.isNewVersion.set(isHadNewVersion)
            }
        })
    }

    override fun registerRxBus() {
        super.registerRxBus()
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both callbacks passed to PlatformManager rebuild the spinner through initPlatform, so
     * selection, URL and account rows are recomputed whichever one is invoked.
     */
    private fun updatePlatform(platform: String) {
        PlatformManager.updatePlatform(context!!, platform, { _, _ -> initPlatform() }, { initPlatform() })
    }

    /**
     * Rebuilds the spinner from scratch each time, then refreshes the account rows. Example:
     * platforms [A, B] with stored platform B gives index 1; a stored name missing from the list
     * falls back to 0.
     */
    private fun initPlatform() {
        spinnerItems.clear()
        val syncPlatform = SpUtils.getSyncPlatform()
        val platformList = PlatformManager.getPlatformList()
        val selectIndex = if (syncPlatform.isEmpty()) {
            // 无平台
            platformList.add(0, "")
            baseUrl.set("")
            0
        } else {
            baseUrl.set(SpUtils.getBaseUrl())
            if (platformList.contains(syncPlatform)) platformList.indexOf(syncPlatform) else 0
        }
        isVisibleUrl.set(PlatformManager.isPlatformUrlVisible(syncPlatform))
        spinnerItems.addAll(platformList)
        spinnerIndex.set(selectIndex)

        updateAccountLogin()
    }

    private fun checkAppNewVersion() {
        LogUtil.writeOperation("点击检查App新版本")
        VersionManager.manualCheckNewVersion()
    }

    /**
     * The dialog receives the current URL and the entered name is written back into baseUrl.
     */
    private fun inputDomainDialog() {
        LogUtil.writeOperation("点击修改第三方域名")
        SettingUtil.inputDomainDialog(context, baseUrl.get()) { domainName ->
            baseUrl.set(domainName)
        }
    }

    /**
     * Builds every fixed row into a local list and inserts them in one addAll, then calls
     * addScoreWriteICard explicitly because it was skipped during the insert. Each row value is
     * read from preferences at this moment.
     */
    fun initData() {
        val items = mutableListOf<Rule>()
        items.add(Rule(title = "跑道长度", type = Rule.RIGHT_ARROW_TEXT, projectName = SP_KEY_SET, defValue = SpUtils.getSpRunWay().toString(), flag = 15))
        // The strength row goes second, right after the runway length row, the same index
        // updateDeviceStrength uses when it re-inserts it.
        if(ZcpDeviceUtil.isDeviceStrengthFunc()){
            items.add(mStrengthRule)
        }
        items.add(Rule(title = "忽略时间", type = Rule.RIGHT_ARROW_TEXT, projectName = SP_KEY_SET, defValue = SpUtils.getIgnoreTime(), flag = 14))
        items.add(Rule(title = "自动结束测试", type = Rule.RIGHT_ARROW_TEXT, projectName = SP_KEY_SET, defValue = SettingUtil.getFinishTestTime(), flag = 20))
        items.add(Rule(title = "临时测试", type = Rule.SWITCH, projectName = SP_KEY_SET,defValue = SpUtils.isAllowTemp().toString()))
        items.add(Rule(title = "重复测试", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.isAllowRepeat().toString()))
        items.add(Rule(title = "学号递增", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.isStuIncremental().toString()))
        items.add(Rule(title = "模糊搜索", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsLikeSearch().toString()))
        items.add(Rule(title = "姓名播报", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.isNamePlaying().toString()))
        items.add(Rule(title = "剩余圈数播报", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.isPlaySurplus().toString()))
        items.add(Rule(title = "成绩播报", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsScorePlayer().toString()))
        items.add(Rule(title = "双屏异显", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsOpenScreenDisplay().toString()))
        items.add(Rule(title = "双屏异显设置", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 10))
        items.add(Rule(title = "双屏异显预览", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 11))
        items.add(Rule(title = "实时上传", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsRealTimeUpload().toString()))
        items.add(Rule(title = "三段发令", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsThreeCommand().toString()))
        items.add(Rule(title = "设置密码", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 13))

        // 蓝牙打印
        items.add(Rule(title = "蓝牙打印", type = Rule.RIGHT_ARROW_TEXT, projectName = SP_KEY_SET, defValue = BlePrinterUtil.getConnectedDeviceName(), flag = 16))
        items.add(Rule(title = "精度控制", type = Rule.SPINNER, projectName = SP_KEY_SET, values = TIME_FORMAT, defVallue = SpUtils.getPrecisionType()))
        // Changing the read-card mode adds or removes the score-to-IC-card row through
        // addScoreWriteICard.
        items.add(Rule(title = "读卡方式", type = Rule.SPINNER, projectName = SP_KEY_SET, values = READ_CARD_FORMAT, defVallue = SpUtils.getTypeCard(), iCallback = object : ICallback<String> {
            override fun callback(t: String) {
                addScoreWriteICard()
            }
        }))
        items.add(Rule(title = "卡号格式", type = Rule.SPINNER, projectName = SP_KEY_SET, values = CARD_NUM_FORMAT, defVallue = SpUtils.getCardFormat()))

        items.add(Rule(title = "文件管理", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 19))
        items.add(Rule(title = "日志上报", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 18))
        items.add(Rule(title = "系统日志上报", type = Rule.RIGHT_ARROW, projectName = SP_KEY_SET, defValue = "", flag = 21))

        isRefreshUi = true
        this.items.addAll(items)
        isRefreshUi = false
        addScoreWriteICard()
    }

    // 添加/移除成绩写入IC卡配置
    private fun addScoreWriteICard() {
        if (isRefreshUi) return
        // The compared text is the second entry of READ_CARD_FORMAT, so the score-to-IC-card row
        // exists only while that read-card mode is stored.
        if (SpUtils.getTypeCard() == "卡内容") {
            // The title check keeps the row from being added twice when the same mode is chosen
            // again.
            if (!items.anyMatch { it.mTitle.get() == "成绩写入IC卡" }) {
                val index = items.indexOfFirst { it.mTitle.get() == "读卡方式" }
                val rule = Rule(title = "成绩写入IC卡", type = Rule.SWITCH, projectName = SP_KEY_SET, defValue = SpUtils.getIsWriterScoreToIcCard().toString())
                // Inserts directly after the read-card row, e.g. read-card at index 5 puts the new
                // row at index 6.
                items.add(index.plusOne(), rule)
            }
        } else {
            val index = items.indexOfFirst { it.mTitle.get() == "成绩写入IC卡" }
            if (index >= 0) {
                items.removeAt(index)
            }
        }
    }

    private fun updateAccountLogin() {
        if (isRefreshUi) return
        if (items.isEmpty()) return
        val isLogin = PlatformManager.isPlatformLogin()
        if (isLogin) {
            // Presence of the login-check row stands for both account rows, since this method adds
            // them together and removes them together.
            val isAdd = items.anyMatch { it.mTitle.get() == "登录校验" }
            val managerLoginAccount = PlatformManager.getManagerLoginAccount()
            mManagerAccountRule.defaultValue.set(managerLoginAccount)
            if (!isAdd) {
                items.add(mLoginCheckRule)
                items.add(mManagerAccountRule)
                // The switch value is reloaded from preferences only when the rows are first
                // added; later calls keep what the row already holds.
                val isLoginVerify = SpUtils.getIsLoginVerify()
                mLoginCheckRule.defaultValue.set(isLoginVerify.toString())
            }
            // Runs on every logged-in refresh so the normal-account row matches the current
            // verification setting.
            openLoginVerify()
        } else {
            items.remove(mLoginCheckRule)
            items.remove(mManagerAccountRule)
            items.remove(mNormalAccountRule)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.dispose()
        RxSubscriptions.clear()
    }

    /**
     * Only SWITCH rows are toggled; arrow and spinner rows reaching here through the click
     * fallback stay unchanged.
     */
    private fun changedSwitch(itemRule: Rule) {
        if(itemRule.mItemType.get() != Rule.SWITCH) return
        itemRule.isChecked.set(!itemRule.isChecked.get())
        LogUtil.writeOperation("修改设置开关状态itemRule:[$itemRule]")
    }

    // 自动结束时间
    private fun autoFinishTimeDialog(defaultValue: ObservableField<String>) {
        SettingUtil.showAutoFinishDialog(context) {
            defaultValue.set(it)
        }
    }

    // 跳转文件管理器
    private fun skipToFileManager() {
        // A fixed package is launched if installed; otherwise a toast reports it missing.
        val packageName = "com.cxinventor.file.explorer"
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.writeOperation("点击跳转到系统文件管理器，成功")
            AppUtils.launchApp(packageName)
        } else {
            LogUtil.writeOperation("点击跳转到系统文件管理器，不存在")
            ToastUtils.showShort(R.string.setting_file_manager_no_exists)
        }
    }

    private fun uploadAppLog() {
        LogUtil.writeOperation("点击上报日志")
        LogManager.uploadAppLogFile()
    }

    private fun uploadSystemLog() {
        LogUtil.writeOperation("点击上报系统日志")
        LogManager.uploadSystemLog()
    }

    private fun changedAccount() {
        // Without an activity the dialog cannot be shown, so nothing happens.
        val activity = getActivity() ?: return
        val syncPlatform = SpUtils.getSyncPlatform()
        PlatformManager.showLoginPlatformDialog(activity, syncPlatform, {
            val managerLoginAccount = PlatformManager.getManagerLoginAccount()
            mManagerAccountRule.defaultValue.set(managerLoginAccount)
            openLoginVerify()
        })
    }

    private fun showExitNormalLoginDialog(defaultValue: ObservableField<String>) {
        LogUtil.writeOperation("点击退出考务人员登录value:[${defaultValue.get()}]")
        // Only confirming the dialog navigates to the login route; the row value is just passed in
        // for display.
        SettingUtil.showExitNormalLoginDialog(context, defaultValue.get()) {
            LogUtil.writeOperation("确定退出考务人员登录，跳转登录页面")
            ARouterUtils.navigation("/app/login")
        }
    }

    private fun showStrengthDialog(defaultValue: ObservableField<String>) {
        LogUtil.writeOperation("点击修改地毯信号强度value:[${defaultValue.get()}]")
        SettingUtil.showStrengthDialog(context, defaultValue.get()) {
            LogUtil.writeOperation("修改后，地毯信号强度value:[$it]")
            defaultValue.set(it)
        }
    }

    private fun routerBLEPrinter() {
        LogUtil.writeOperation("点击跳转蓝牙打印机")
        ARouterUtils.navigation("/app/printer")
    }

    private fun showLoadLengthDialog(defaultValue: ObservableField<String>) {
        LogUtil.writeOperation("点击修改跑到长度length:[${defaultValue.get()}]")
        SettingUtil.showLoadLengthDialog(context, defaultValue.get()) {
            LogUtil.writeOperation("保存修改后跑到长度length:[$it]")
            defaultValue.set(it)
        }
    }

    // 忽略时间dialog
    private fun showIgnoreTimeDialog(defaultValue: ObservableField<String>) {
        LogUtil.writeOperation("点击修改忽略时间")
        SettingUtil.showIgnoreTimeDialog(context, defaultValue.get()) {
            LogUtil.writeOperation("忽略时间修改为num:[$it]")
            defaultValue.set(it)
        }
    }


    private fun routerModifyPwd() {
        LogUtil.writeOperation("点击修改密码")
        ARouterUtils.navigation("/app/password")
    }

    // 更新蓝牙打印机信息
    private fun updateBlePrinter(){
        // Finds the row by its title, so renaming the Bluetooth printing title would stop this
        // update without any error.
        items.anyMatchOrNull { it.mTitle.get() == "蓝牙打印" }?.let {
            it.defaultValue?.set(BlePrinterUtil.getConnectedDeviceName())
        }
    }

    /**
     * Decides whether the normal-account row is shown; does nothing during the bulk insert or when
     * no platform is logged in.
     */
    private fun openLoginVerify(){
        if(isRefreshUi) return
        if (!PlatformManager.isPlatformLogin()) return
        // toBooleanStrictOrNull accepts only "true" or "false"; any other text, or null, counts as
        // off.
        val open = mLoginCheckRule.defaultValue.get()?.toBooleanStrictOrNull() ?: false
        val currentPlanCode = MMKVUtil.getCurrentPlanCode()
        if (open) {
            // Verification cannot be on without a current plan code, so the switch is turned back
            // off and the normal-account row is left as it was.
            if (currentPlanCode.isEmpty()) {
                ToastUtils.showShort(R.string.setting_not_open_verify)
                mLoginCheckRule.isChecked.set(false)
                return
            }
            val normalLoginAccount = PlatformManager.getNormalLoginAccount()
            mNormalAccountRule.defaultValue.set(normalLoginAccount)
            // The row is shown only for a non-empty account: an empty name removes it, a name adds
            // it once.
            if (!items.contains(mNormalAccountRule) && normalLoginAccount.isNotEmpty()) {
                items.add(mNormalAccountRule)
            }
            if (normalLoginAccount.isEmpty()) {
                items.remove(mNormalAccountRule)
            }
        } else {
            items.remove(mNormalAccountRule)
        }
    }

    /**
     * A negative status removes the strength row; zero or more stores the value and re-inserts the
     * row at index 1 if absent. Example: status 3 sets the row text to "3" and adds it if missing.
     */
    private fun updateDeviceStrength(strengthStatue:Int){
        if(strengthStatue < 0){//不支持地毯
            items.find { "地毯信号强度" == it.mTitle.get() }?.let { items.remove(it) }
        }
        if(strengthStatue >= 0){//支持地毯
            mStrengthRule.defaultValue.set(strengthStatue.toString())
            if(!items.anyMatch { it.mTitle.get() == "地毯信号强度" }) items.add(1, mStrengthRule)
        }
    }

    // 蓝牙打印机状态更新
    @Subscriber(mode = ThreadMode.MAIN, tag = "BLE_PRINTER_CONNECTED_STATUE")
    fun onEventBleState(statue: Int) {
        // The status value is not used; the printer name is read again from BlePrinterUtil.
        LogUtil.writeOperation("更新蓝牙打印机名称")
        updateBlePrinter()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_DATA_NOT_STRENGTH")
    fun onEventStrengthState(strengthStatue:Int){
        LogUtil.writeOperation("更新地毯感应信号强度strengthStatue:[$strengthStatue]")
        updateDeviceStrength(strengthStatue)
    }


    /**
     * Every row shares the SET project name; the three lists are the choices offered by the three
     * spinner rows.
     */
    companion object {
        // SP缓存常量
        private const val SP_KEY_SET = "SET"
        private val TIME_FORMAT = listOf("分:秒","分:秒.毫秒")
        private val READ_CARD_FORMAT = listOf("IC卡","卡内容","USB身份证","内置身份证","人脸识别")
        private val CARD_NUM_FORMAT = listOf("10进制高","10进制低","16进制高","16进制低")
    }
}
