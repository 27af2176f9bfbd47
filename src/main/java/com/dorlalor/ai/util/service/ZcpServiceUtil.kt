/*
 * Starts and stops a background service, puts a password-and-confirmation dialog in front of
 * stopping it or restarting the whole app, chooses one local IPv4 address, keeps in-memory student
 * lists keyed by position, and reports the active network's transports. Two pieces of state are
 * shared: the isStartService flag and the mTestItems SparseArray. startZcpService sets the flag
 * and stopZcpService reads it. If stop is called while the flag is false, it switches to the
 * restart flow in restartApp, which ends in restartAppByKillProcess. The address and network
 * lookups run on Dispatchers.IO and hand their result to a callback on the main thread.
 */
package com.dorlalor.ai.util.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.text.InputType
import android.util.SparseArray

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.ui.WelcomeActivity
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_zcp.ZcpService
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.ArrayList
import java.util.Enumeration
import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能：中长跑服务工具类
 */
object ZcpServiceUtil {

    private const val ZCP_LIKE_IP_ADDRESS = "192.168.0"

    /**
     * Exact address that wins over every other candidate when the device has it.
     */
    private const val ZCP_NEED_IP_ADDRESS = "192.168.0.100"

    // 默认管理密码
    private const val DEFAULT_SETTING_PWD = "<default-setting-pwd>"

    // 通用管理密码
    private const val OPEN_SETTING_PWD = "<open-setting-pwd>"

    // 是否启动中长跑服务
    private var isStartService = false

    // 每次测试学生列表
    private val mTestItems = SparseArray<List<Student>>()

    /**
     * 启动中长跑服务
     */
    @JvmStatic
    @Synchronized
    fun startZcpService(mContext: Context) {
        // Repeated start calls only log and return. Start and stop are both @Synchronized on this
        // object, so the check and the set of the flag cannot interleave between them.
        if (isStartService) {
            LogUtil.writeOperation("startZcpService 中长跑服务已启动")
            return
        }
        isStartService = true

        LogUtil.writeOperation("startZcpService 启动中长跑服务")
        val serviceIntent = Intent(mContext, ZcpService::class.java)
        // From API 26 the platform requires startForegroundService for a background start, and the
        // started service must then promote itself to the foreground shortly afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(serviceIntent)
        } else {
            mContext.startService(serviceIntent)
        }
    }

    /**
     * 停止中长跑服务
     */
    @JvmStatic
    @Synchronized
    fun stopZcpService(mContext: Context) {
        // When the flag says nothing was started, the stop request becomes the password-gated app
        // restart instead.
        if (!isStartService) {
            LogUtil.writeOperation("stopZcpService 中长跑服务未启动，无需停止")
            restartApp(mContext)
            return
        }

        //管理密码
        val pwd = MMKVUtil.getSettingPwd()
        //密码开关状态
        MMKVUtil.getIsPwdSwitch()
        //提示内容
        val content = if (pwd == DEFAULT_SETTING_PWD) {
            // The prompt text depends on whether the stored password still equals the default one.
            mContext.getString(R.string.base_dialog_input_manager_pwd)
        } else {
            mContext.getString(R.string.base_dialog_input_manager_pwd2)
        }

        //管理密码是否为空
        if (pwd.isNotEmpty()) {
            // A non-empty stored password means the user must enter it first; an empty one skips
            // straight to the single confirmation at 154.
            val dialog = MaterialDialog
                .Builder(mContext)
                .iconRes(R.mipmap.icon_tip)
                .title(mContext.getString(R.string.base_dialog_input_pwd))
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", false) { dialog, input ->
                    //过滤空格等符号
                    val text = StringBuilder()
                    // Every whitespace character is stripped before comparing, so " ab c " is
                    // checked as "abc". The input(...) call passes false, so an empty entry is not
                    // accepted.
                    for (element in input) {
                        if (!element.isWhitespace()) {
                            text.append(element)
                        }
                    }
                    val inputPwd = text.toString()
                    // Only a masked placeholder is logged, never the typed text.
                    LogUtil.writeOperation("输入密码对话框 pwd:[***]")
                    // Either the stored password or the fixed OPEN_SETTING_PWD unlocks the next
                    // step; anything else only shows an error toast.
                    if (inputPwd == pwd || inputPwd == OPEN_SETTING_PWD) {
                        //关闭提示窗口
                        dialog.dismiss()
                        //再次提示
                        DialogUtil.showCommonDialog(
                            mContext,
                            R.string.home_sure_stop_service,
                            MaterialDialog.SingleButtonCallback { _, _ ->
                                LogUtil.writeOperation("stopZcpService 停止中长跑服务")
                                // The flag is cleared only when the second confirmation is
                                // accepted; cancelling leaves it true and the service running.
                                isStartService = false
                                val serviceIntent = Intent(mContext, ZcpService::class.java)
                                mContext.stopService(serviceIntent)
                            })
                    } else {
                        //提示输入密码错误
                        ToastUtils.showShort(
                            mContext.getString(R.string.base_dialog_pwd_error)
                        )
                    }
                }.positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .cancelable(false).build()
            //延迟弹出密码输入键盘
            dialog.inputEditText?.let { editText ->
                editText.postDelayed({
                    // This is posted before show() at 152, and the 400 ms delay lets the dialog
                    // window come up before focus and the soft keyboard are requested.
                    editText.requestFocus()
                    KeyboardUtils.showSoftInput(editText)
                }, 400)
            }
            dialog.show()
        } else {
            // No password is set, so one confirmation dialog is all that guards stopping.
            DialogUtil.showCommonDialog(
                mContext,
                R.string.home_sure_stop_service,
                MaterialDialog.SingleButtonCallback { _, _ ->
                    LogUtil.writeOperation("stopZcpService 停止中长跑服务")
                    isStartService = false
                    val serviceIntent = Intent(mContext, ZcpService::class.java)
                    mContext.stopService(serviceIntent)
                })
        }
    }

    /**
     * 功能：重启App
     */
    @JvmStatic
    fun restartApp(mContext: Context) {
        //管理密码
        val pwd = MMKVUtil.getSettingPwd()
        //密码开关状态
        MMKVUtil.getIsPwdSwitch()
        //提示内容
        val content = if (pwd == DEFAULT_SETTING_PWD) {
            // Same prompt choice as in stopZcpService.
            mContext.getString(R.string.base_dialog_input_manager_pwd)
        } else {
            mContext.getString(R.string.base_dialog_input_manager_pwd2)
        }

        //管理密码是否为空
        if (pwd.isNotEmpty()) {
            // Same password dialog as in stopZcpService, but a successful confirmation calls
            // restartAppByKillProcess instead of stopping the service.
            val dialog = MaterialDialog
                .Builder(mContext)
                .iconRes(R.mipmap.icon_tip)
                .title(mContext.getString(R.string.base_dialog_input_pwd))
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("", "", false) { dialog, input ->
                    //过滤空格等符号
                    val text = StringBuilder()
                    for (element in input) {
                        if (!element.isWhitespace()) {
                            text.append(element)
                        }
                    }
                    val inputPwd = text.toString()
                    LogUtil.writeOperation("输入密码对话框 pwd:[***]")
                    if (inputPwd == pwd || inputPwd == OPEN_SETTING_PWD) {
                        //关闭提示窗口
                        dialog.dismiss()
                        //再次提示
                        DialogUtil.showCommonDialog(
                            mContext,
                            R.string.home_sure_restart_service,
                            MaterialDialog.SingleButtonCallback { _, _ ->
                                restartAppByKillProcess()
                            })
                    } else {
                        //提示输入密码错误
                        ToastUtils.showShort(
                            mContext.getString(R.string.base_dialog_pwd_error)
                        )
                    }
                }.positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .cancelable(false).build()
            //延迟弹出密码输入键盘
            dialog.inputEditText?.let { editText ->
                editText.postDelayed({
                    editText.requestFocus()
                    KeyboardUtils.showSoftInput(editText)
                }, 400)
            }
            dialog.show()
        } else {
            DialogUtil.showCommonDialog(mContext,
                R.string.home_sure_restart_service,
                MaterialDialog.SingleButtonCallback { _, _ ->
                    restartAppByKillProcess()
                })
        }
    }

    /**
     * 功能：重启App
     */
    @JvmStatic
    fun restartAppByKillProcess() {
        // The order matters: finish all activities, start WelcomeActivity as a new task, then end
        // the process so that the next launch starts fresh.
        try {
            LogUtil.writeOperation("restartAppByKillProcess 重启APP")
            ToastUtils.showShort("稍后将重启中长跑应用")
            ActivityUtils.finishAllActivities()
            val intent = Intent(
                BaseApplication.getInstance(),
                WelcomeActivity::class.java
            )
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApplication.getInstance().startActivity(intent)
            //关闭当前APP
            Process.killProcess(Process.myPid())
            // killProcess on the app's own pid normally ends it here; System.exit is a second
            // route out. Any exception on the way is only logged, and the app keeps running.
            System.exit(0)
        } catch (e: Exception) {
            LogUtil.writeOperation("restartAppByKillProcess 重启APP error:[${e.message}]")
        }
    }

    /**
     * 功能：获取中长跑IP地址
     */
    @JvmStatic
    fun getZcpIpAddress(mCallback: (mIpAddress: String?) -> Unit) {
        //使用协程异步获取IP地址
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher; the chosen address is delivered back on Main at 304.
            try {
                LogUtil.writeOperation("当前网络类型netType:[${NetworkUtils.getNetworkType()}]")
                val mAllAddress = ArrayList<String>()
                val mIps = ArrayList<String>()
                val niList: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                val inetAddresses: LinkedList<InetAddress> = LinkedList()
                while (niList.hasMoreElements()) {
                    val ni: NetworkInterface = niList.nextElement()
                    // Interfaces that are down or loopback contribute no addresses.
                    if (!ni.isUp || ni.isLoopback) {
                        continue
                    }
                    val addrEnumeration: Enumeration<InetAddress> = ni.getInetAddresses()
                    while (addrEnumeration.hasMoreElements()) {
                        // addFirst reverses the collection order, so addresses from later
                        // interfaces come first, which decides the mIps.getOrNull(0) fallback.
                        inetAddresses.addFirst(addrEnumeration.nextElement())
                    }
                }
                inetAddresses.forEach {
                    // Loopback addresses are dropped a second time, this time per address.
                    if (!it.isLoopbackAddress()) {
                        //it.hostAddress为IP地址 如192.168.0.1
                        val hostName = it.hostAddress

                        //添加所有的网络地址
                        mAllAddress.add(hostName)

                        //ipv4的地址格式为192.168.0.1
                        //如非ipv6等其他网络地址则是ipv4
                        if (hostName.indexOf(':') < 0) {
                            //当前IP
                            mIps.add(hostName)
                        }
                    }
                }

                val firstOrNull = mIps.firstOrNull { it == ZCP_NEED_IP_ADDRESS }
                //当前IPAddress
                val mIpAddress = firstOrNull ?: mIps.firstOrNull { it.contains(ZCP_LIKE_IP_ADDRESS) } ?: mIps.getOrNull(0) ?: ""

                LogUtil.writeOperation("拥有的IP地址列表mIps:[$mIps]，所有ip地址列表:[$mAllAddress]，返回mIpAddress:[$mIpAddress]")
                withContext(Dispatchers.Main) {
                    mCallback.invoke(mIpAddress)
                }
            } catch (ex: SocketException) {
                // On a SocketException the callback is never invoked, so the caller gets no
                // answer.
                ex.printStackTrace()
            }
            // Each call builds its own scope, and it is cancelled once this block finishes.
            this.cancel()
        }
    }

    /**
     * 功能：获取测试项目数据
     */
    @JvmStatic
    fun getTestItemsByPosition(position: Int): List<Student> {
        // An unknown position returns a new empty list, which is not stored.
        val mItems = mTestItems.get(position) ?: ArrayList()
        LogUtil.writeOperation("获取测试数据,position:[$position],mItems:[$mItems]")
        return mItems
    }

    /**
     * 功能：保存测试项目数据
     */
    @JvmStatic
    fun putTestItemsByPosition(position: Int, mItems: List<Student>) {
        LogUtil.writeOperation("保存测试数据,position:[$position],mItems:[$mItems]")
        // put replaces any list already saved under this position.
        mTestItems.put(position, mItems)
    }

    /**
     * 功能：移除测试项目数据
     */
    @JvmStatic
    fun removeTestItemsByPosition(position: Int) {
        LogUtil.writeOperation("移除测试数据,position:[$position]")
        // Removing a position that holds nothing has no effect.
        mTestItems.remove(position)
    }

    /**
     * 功能：清除所有数据
     */
    @JvmStatic
    fun clearTestItems() {
        LogUtil.writeOperation("清除测试数据")
        mTestItems.clear()
    }

    /**
     * 功能：获取可用的网络组合类型
     */
    @JvmStatic
    fun getNetworkTypes(mCallback: ((List<String>) -> Unit)? = null) {
        // The callback is optional; when it is given, it receives the labels on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val mNetworkTypes = arrayListOf<String>()
            val cm =
                BaseApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)
            if (cm != null && cm is ConnectivityManager) {
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // Null capabilities, for example when there is no active network, produce the
                // single label "Not network".
                if (networkCapabilities == null) {
                    mNetworkTypes.add("Not network")
                } else {
                    // Each transport is tested on its own, so one network can add several labels
                    // in the order Wi-Fi, cellular, Ethernet, Bluetooth; if none match, the list
                    // stays empty.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        mNetworkTypes.add("Wi-Fi network")
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        mNetworkTypes.add("Cellular network")
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        mNetworkTypes.add("Ethernet network")
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                        mNetworkTypes.add("Bluetooth network")
                }
            } else {
                mNetworkTypes.add("Not network")
            }
            LogUtil.writeOperation("获取所有的网络类型mNetworkTypes:[$mNetworkTypes]")
            withContext(Dispatchers.Main) {
                mCallback?.invoke(mNetworkTypes)
            }
            // The per-call scope is cancelled once the labels have been delivered.
            this.cancel()
        }
    }
}
