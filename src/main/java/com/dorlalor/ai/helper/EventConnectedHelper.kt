/*
 * Keeps a top-bar strip of status icons in step with device events: a printer icon, a link icon
 * for the long-distance running device with three states, and battery labels for the trigger and
 * the reader. Construction inflates the strip into the given container, draws the state passed in,
 * and starts a background check that runs once per minute. After that, EventBus subscriber
 * methods, all delivered on the main thread, change the shared fields mLinkZcp, mTriggerBattery,
 * mReaderBattery, isLinkBle and gunOnlineTime and then redraw. Heartbeats from the trigger or
 * reader mark the link as connected and gun signals set the gun state. The periodic check posts
 * back to this class's own GUN_OFF_LINE subscriber to drop the gun state once the last gun signal
 * is over a minute old, and unRegisterEvent is what stops that check and releases the views.
 */
package com.dorlalor.ai.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.service.util.log.EteLog
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.LayoutEventConnectedBinding
import com.dorlalor.ai.databinding.LayoutSimpleTextBinding
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.service.ZcpServiceUtil
import com.dorlalor.lib_zcp.SmartCard
import com.lib.base.util.SystemTTS
import com.blankj.utilcode.util.ThreadUtils
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup

import java.util.concurrent.TimeUnit

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 顶部设备连接与状态信息帮助类
 *
 * 本帮助类用于管理和显示顶部设备的连接状态，包括：
 * 1. 中长跑设备（ZCP）的连接状态和电量信息
 * 2. 阅读器和触发器的电量状态
 * 3. 蓝牙打印机（BLE）的连接状态
 * 4. 发令枪的在线状态
 *
 * 主要功能：
 * - 实时监听设备连接状态变化
 * - 显示电池电量图标和低电量提醒
 * - 管理设备连接状态的UI更新
 * - 处理设备心跳和状态同步
 * - 提供设备状态的回调接口
 */
class EventConnectedHelper(
    // 父容器视图
    private var mContainer: FrameLayout? = null,
    // ZCP设备连接状态
    private var mLinkZcp: Int = 0,
    // 触发器电量（-1表示未知）
    private var mTriggerBattery: Int = -1,
    // 阅读器电量（-1表示未知）
    private var mReaderBattery: Int = -1,
    // 是否连接打印机
    private var isLinkBle: Boolean,
    // 是否处于Resume状态
    var isOnResume: Boolean = true,
    // 发令枪开始跑步信号回调
    private var mICallback: ((Int) -> Unit)? = null,
    // ZCP状态变更回调
    private var mIZcpCallback: (() -> Unit)? = null
) : EventBaseHelper(), View.OnClickListener {

    /**
     * The three link values form the state held in mLinkZcp and read by updateZcpLinkIcon and
     * onClick; GUN_OFF_LINE is the EventBus tag that the periodic check posts to and
     * onEventGunChanged listens on.
     */
    companion object {
        // ZCP连接状态：未连接
        const val ZCP_LINK_TYPE_DISCONNECTED = 0

        // ZCP连接状态：已连接但无发令枪
        const val ZCP_LINK_TYPE_CONNECTED = 1

        // ZCP连接状态：已连接且有发令枪
        const val ZCP_LINK_TYPE_CONNECTED_GUN = 2

        // 发令枪离线事件标识
        const val GUN_OFF_LINE = "GUN_OFF_LINE"
    }

    // 上下文对象
    private var mContext: Context? = null

    // 弹出窗口对象
    private var mXUIPopup: XUIPopup? = null

    // 弹出窗口文本视图
    private var mTvPopup: TextView? = null

    // ViewBinding对象
    private var binding: LayoutEventConnectedBinding? = null

    // 定时任务对象
    private var mScheduleTask: ThreadUtils.SimpleTask<Boolean>? = null

    // 低电量提醒标志
    private var isNoticeReaderLowBattery = false
    /**
     * Each flag is set the first time its low-battery dialog is shown, and nothing in this class
     * clears it, so each device is warned at most once per helper instance.
     */
    private var isNoticeTriggerLowBattery = false

    // 发令枪在线时间
    private var gunOnlineTime = 0L

    // 初始化代码块，用于视图初始化和事件监听注册
    init {
        // Everything below depends on a context: with a null container nothing is inflated, no
        // periodic check starts, and later binding calls do nothing because binding stays null.
        mContext = mContainer?.context
        mContext?.let {
            // 初始化视图绑定
            binding = LayoutEventConnectedBinding.inflate(LayoutInflater.from(it))

            // 设置点击监听器
            binding?.layoutEventIvBle?.setOnClickListener(this)
            binding?.layoutEventIvZcp?.setOnClickListener(this)

            // 将视图添加到父容器
            mContainer?.addView(binding?.root)

            // 开始定时任务
            startSchedule()

            // 更新连接状态和电量显示
            updateBleLinkIcon()
            showDefaultBattery()
            // This runs after startSchedule, but the first check is delayed by 2,000 ms, so
            // gunOnlineTime is already stamped for a gun passed in before that check reads it.
            showDefaultZcpIcon()
        }
    }

    // 注销事件监听器
    override fun unRegisterEvent() {
        // 清理上下文和视图引用
        mContext = null
        mContainer = null
        binding = null
        mXUIPopup?.dismiss()
        mXUIPopup = null
        mTvPopup = null

        // 取消定时任务
        mScheduleTask?.cancel()
        // The task is cancelled both directly and through ThreadUtils, then cleared, so the
        // per-minute check stops posting GUN_OFF_LINE once the helper is unregistered.
        ThreadUtils.cancel(mScheduleTask)
        mScheduleTask = null

        // 调用父类注销方法
        super.unRegisterEvent()
    }

    // 点击事件处理方法
    override fun onClick(v: View) {
        // 初始化并显示弹出窗口
        initXUIPopup()
        // A fresh popup is built on every click, so the text set below always belongs to the popup
        // shown at the end of this method.
        when (v.id) {
            // 处理蓝牙图标点击
            R.id.layout_event_iv_ble -> {
                // The printer icon is visible only while isLinkBle is true (see
                // updateBleLinkIcon), so a click can only come from the linked state, and one
                // message covers it.
                mTvPopup?.text = "当前设备已连接蓝牙打印机"
            }

            // 处理ZCP图标点击
            R.id.layout_event_iv_zcp -> {
                // The text reflects mLinkZcp at click time; a later state change goes through
                // updateZcpLinkIcon, which dismisses this popup so stale text does not stay on
                // screen.
                when (mLinkZcp) {
                    // ZCP未连接
                    ZCP_LINK_TYPE_DISCONNECTED -> {
                        mTvPopup?.text = "当前设备与长跑设备断开连接"
                    }
                    // ZCP已连接
                    ZCP_LINK_TYPE_CONNECTED -> {
                        mTvPopup?.text = "当前设备已连接长跑设备"
                    }
                    // ZCP已连接且有发令枪
                    ZCP_LINK_TYPE_CONNECTED_GUN -> {
                        mTvPopup?.text = "当前设备和发令枪，已连接长跑设备"
                    }
                }
            }
        }
        // 显示弹出窗口
        mXUIPopup?.show(v)
    }

    /**
     * 初始化XUI弹出窗口
     */
    private fun initXUIPopup() {
        // 关闭现有弹出窗口
        mXUIPopup?.dismiss()
        // Dismissing before replacing keeps at most one popup on screen when the icons are tapped
        // in quick succession.
        mXUIPopup = null

        // 创建新的弹出窗口视图
        val bindingPopup = LayoutSimpleTextBinding.inflate(LayoutInflater.from(mContext))
        mTvPopup = bindingPopup.layoutEventTvSimple

        // 配置弹出窗口
        mXUIPopup = XUIPopup(mContext, 1).apply {
            setAnimStyle(3)                               // 设置动画样式
            setContentView(bindingPopup.root)             // 设置内容视图
        }
    }

    /**
     * 显示默认的ZCP图标状态
     */
    private fun showDefaultZcpIcon() {
        // 如果已连接发令枪，记录当前时间
        if (mLinkZcp == ZCP_LINK_TYPE_CONNECTED_GUN) {
            // Stamps the time so later checks measure from construction. If it were left at 0,
            // the first check would report a gun passed in as offline, because now minus 0 always
            // exceeds 60,000 ms.
            gunOnlineTime = System.currentTimeMillis()
        }
        // 更新ZCP连接图标
        updateZcpLinkIcon()
    }

    /**
     * 显示默认的电池电量
     */
    private fun showDefaultBattery() {
        // 如果触发器电量有效，显示触发器电量
        if (mTriggerBattery >= 0) {
            // A negative level means unknown, so a negative constructor value is skipped here and
            // leaves that label as the layout defines it, rather than hiding it.
            showBattery(true, mTriggerBattery)
        }
        // 如果阅读器电量有效，显示阅读器电量
        if (mReaderBattery >= 0) {
            showBattery(false, mReaderBattery)
        }
    }

    /**
     * 启动定时任务
     */
    private fun startSchedule() {
        // 创建新的定时任务
        mScheduleTask = object : ThreadUtils.SimpleTask<Boolean>() {
            // 在后台线程执行检查
            override fun doInBackground(): Boolean {
                // 检查发令枪是否在线（1分钟内的信号）
                return (System.currentTimeMillis() - gunOnlineTime) < 1 * 60 * 1000
            }

            // 在主线程处理结果
            override fun onSuccess(isOnline: Boolean) {
                // 如果ZCP未连接，不处理
                if (mLinkZcp == ZCP_LINK_TYPE_DISCONNECTED) {
                    // A disconnected link never shows the gun, so nothing is posted; this also
                    // keeps the check from moving the state out of DISCONNECTED.
                    return
                }

                // 发布状态更新事件
                val linkZcpStatus = if (isOnline) {
                    // Example: with gunOnlineTime = T, a check at T + 45,000 ms gives 45,000 <
                    // 60,000 and posts CONNECTED_GUN; a check at T + 65,000 ms posts CONNECTED.
                    ZCP_LINK_TYPE_CONNECTED_GUN
                } else {
                    ZCP_LINK_TYPE_CONNECTED
                }
                // Posting instead of assigning mLinkZcp routes the change through
                // onEventGunChanged, which redraws only when the value differs; unlike the other
                // state changes, that path does not invoke mIZcpCallback.
                EventBus.getDefault().post(linkZcpStatus, GUN_OFF_LINE)
            }

            // 任务完成时的处理
            override fun onDone() {
                super.onDone()
            }
        }
        // 执行定时任务（2秒后开始，每分钟执行一次）
        ThreadUtils.executeBySingleAtFixRate(mScheduleTask, 2000, 60 * 1000L, TimeUnit.MILLISECONDS)
    }

    /**
     * 更新ZCP连接图标
     */
    private fun updateZcpLinkIcon() {
        // Each branch logs and swaps the icon; a value outside the three constants matches no
        // branch and leaves the icon unchanged, though the popup is still dismissed.
        when (mLinkZcp) {
            // ZCP未连接
            ZCP_LINK_TYPE_DISCONNECTED -> {
                LogUtil.writeOperation("中长跑设备已断开 updateZcpLinkIcon")
                binding?.layoutEventIvZcp?.setImageResource(R.drawable.ic_zcp_unlinked)
            }
            // ZCP已连接
            ZCP_LINK_TYPE_CONNECTED -> {
                LogUtil.writeOperation("中长跑设备已连接，发令枪未连接 updateZcpLinkIcon")
                binding?.layoutEventIvZcp?.setImageResource(R.drawable.ic_zcp_linked)
            }
            // ZCP已连接且有发令枪
            ZCP_LINK_TYPE_CONNECTED_GUN -> {
                LogUtil.writeOperation("中长跑设备已连接，发令枪已连接 updateZcpLinkIcon")
                binding?.layoutEventIvZcp?.setImageResource(R.drawable.ic_zcp_gun_linked)
            }
        }
        // 关闭弹出窗口
        mXUIPopup?.dismiss()
    }

    /**
     * 检查ZCP是否已连接
     *
     * @return 如果ZCP已连接返回true，否则返回false
     */
    fun isConnectedZcp(): Boolean {
        // Both connected states count, so a link that also has a gun is reported as connected.
        val isConnected =
            mLinkZcp == ZCP_LINK_TYPE_CONNECTED || mLinkZcp == ZCP_LINK_TYPE_CONNECTED_GUN
        LogUtil.writeOperation("中长跑设备isConnected:[${isConnected}],mLinkZcp:[${mLinkZcp}]")
        return isConnected
    }

    /**
     * 更新蓝牙打印机连接图标
     */
    private fun updateBleLinkIcon() {
        // GONE removes the icon and its click target entirely while the printer is unlinked,
        // instead of showing an unlinked image.
        if (isLinkBle) {
            LogUtil.writeOperation("蓝牙打印机已连接 updateBleLinkIcon")
            binding?.layoutEventIvBle?.visibility = View.VISIBLE
        } else {
            LogUtil.writeOperation("蓝牙打印机已断开 updateBleLinkIcon")
            binding?.layoutEventIvBle?.visibility = View.GONE
        }
        // 关闭弹出窗口
        mXUIPopup?.dismiss()
    }

    /**
     * 隐藏电量文本视图
     */
    private fun dismissTvBattery() {
        // Both labels are hidden together because onEventZcpState resets mTriggerBattery and
        // mReaderBattery to -1 at the same moment.
        LogUtil.writeOperation("隐藏电量文本")
        binding?.apply {
            layoutEventTvBattery1?.visibility = View.GONE
            layoutEventTvBattery2?.visibility = View.GONE
        }
    }

    /**
     * 显示电池电量信息
     *
     * @param isTrigger 是否是触发器电量
     * @param battery 电池电量等级
     */
    private fun showBattery(isTrigger: Boolean, battery: Int) {
        LogUtil.writeOperation("显示电量,是否触发器isTrigger:[${isTrigger}],battery等级:[${battery}]")
        // Negative levels are the unknown marker, so they hide the matching label and return
        // before getBatteryIcon, whose else branch would otherwise draw the full icon.
        if (battery < 0) {
            // 电量无效，隐藏对应的电池图标
            if (isTrigger) {
                binding?.layoutEventTvBattery1?.visibility = View.GONE
            } else {
                binding?.layoutEventTvBattery2?.visibility = View.GONE
            }
            return
        }

        // 检查低电量并显示提醒
        if (battery == 1 || battery == 0) {
            // Levels 0 and 1 count as low; the dialog method applies its own once-only and
            // foreground checks, and the icon below is updated either way.
            mContext?.let {
                showLowBatteryDialog(it, isTrigger)
            }
        }

        // 更新电池图标
        val drawableBattery = getBatteryIcon(battery)
        // Label 1 belongs to the trigger and label 2 to the reader, matching dismissTvBattery and
        // the negative-level branch above.
        if (isTrigger) {
            binding?.layoutEventTvBattery1?.visibility = View.VISIBLE
            binding?.layoutEventTvBattery1?.setCompoundDrawables(null, null, drawableBattery, null)
        } else {
            binding?.layoutEventTvBattery2?.visibility = View.VISIBLE
            binding?.layoutEventTvBattery2?.setCompoundDrawables(null, null, drawableBattery, null)
        }
    }

    /**
     * 显示低电量对话框提醒
     *
     * @param context 上下文对象
     * @param isTrigger 是否是触发器
     */
    private fun showLowBatteryDialog(context: Context, isTrigger: Boolean) {
        // 检查是否已经提醒过
        if (isTrigger && isNoticeTriggerLowBattery) {
            LogUtil.writeOperation("触发器低电量已提醒，本次不再提醒")
            return
        } else if (!isTrigger && isNoticeReaderLowBattery) {
            LogUtil.writeOperation("阅读器低电量已提醒，本次不再提醒")
            return
        }

        // 检查页面是否在前台
        if (!isOnResume) {
            // This check runs after the once-only check but before the flags are set, so a warning
            // skipped while not resumed is not counted and can still appear on a later low reading
            // that reaches showBattery.
            return
        }

        // 构建提醒信息
        var deviceName = "阅读器"
        if (isTrigger) {
            // The flag is set before speaking and showing the dialog, so the once-only rule holds
            // even if the user never taps the button.
            isNoticeTriggerLowBattery = true
            deviceName = "触发器"
        } else {
            isNoticeReaderLowBattery = true
        }
        val message = "${deviceName}电量过低，请及时充电"
        SystemTTS.play(message)
        LogUtil.writeOperation("弹窗提示${deviceName}设备电量过低，及时充电")

        // 显示提醒对话框
        DialogUtil.showCommonDialog(
            mContext = context,
            content = message,
            positiveText = "知道了！",
            isShowNegative = false,
            positiveCallback = {
                LogUtil.writeOperation("点击知道了，${deviceName}低电量")
            },
        )
    }

    /**
     * 根据电量等级获取对应的电池图标
     *
     * @param battery 电池电量等级
     * @return 对应的Drawable对象
     */
    private fun getBatteryIcon(battery: Int): Drawable {
        // Levels 0 and 1 share the empty icon and any level of 5 or more gets the full one; for
        // example, level 3 gives ic_battery_60.
        val drawable = when (battery) {
            0 -> ResourceUtils.getDrawable(R.drawable.ic_battery_0)      // 0%
            1 -> ResourceUtils.getDrawable(R.drawable.ic_battery_0)      // 0%
            2 -> ResourceUtils.getDrawable(R.drawable.ic_battery_40)     // 40%
            3 -> ResourceUtils.getDrawable(R.drawable.ic_battery_60)     // 60%
            4 -> ResourceUtils.getDrawable(R.drawable.ic_battery_80)     // 80%
            else -> ResourceUtils.getDrawable(R.drawable.ic_battery_100) // 100%
        }
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already set on the drawable, so they are fixed here to a 32 by 32 pixel box.
        drawable.setBounds(0, 0, 32, 32)
        return drawable
    }

    // ZCP设备连接状态
    val linkZcp: Int
        get() = mLinkZcp

    // 触发器电量
    val triggerBattery: Int
        get() = mTriggerBattery

    // 阅读器电量
    val readerBattery: Int
        get() = mReaderBattery

    /**
     * 事件监听区：使用EventBus监听各种设备状态变化事件
     *
     *
     * 主要事件类型：
     * 1. 打印机连接状态变化
     * 2. ZCP设备连接状态变化
     * 3. 触发器电量变化
     * 4. 阅读器电量变化
     * 5. 调试日志记录
     * 6. 阅读器发令枪在线状态
     */

    /**
     * 处理打印机连接状态变化
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BLE_PRINTER_CONNECTED_STATUE")
    fun onEventCard(statue: Int) {
        LogUtil.writeOperation("打印机连接改变监听statue:[${statue}]")
        // Only status 2 counts as linked; every other value hides the printer icon.
        isLinkBle = (statue == 2)
        updateBleLinkIcon()
    }

    /**
     * 处理ZCP设备连接状态变化
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_CONNECTED_CHANGED")
    fun onEventZcpState(statue: Int) {
        // Any status other than 1 is treated as a disconnect.
        var linkZcpStatus = ZCP_LINK_TYPE_DISCONNECTED
        if (statue == 1) {
            // 设备已连接
            linkZcpStatus = ZCP_LINK_TYPE_CONNECTED
            // A connect signal keeps an existing gun state, so the heartbeat calls to
            // onEventZcpState(1) never downgrade it; only the periodic check lowers it to
            // CONNECTED.
            if (mLinkZcp == ZCP_LINK_TYPE_CONNECTED_GUN) {
                linkZcpStatus = ZCP_LINK_TYPE_CONNECTED_GUN
            }
        } else {
            // 设备已断开，重置电量信息
            mTriggerBattery = -1
            mReaderBattery = -1
            // The batteries are reset on every disconnect signal, even a repeated one; because -1
            // differs from every real level, the first heartbeat after reconnecting counts as a
            // change and redraws its label.
            dismissTvBattery()
        }

        // 状态发生变化时更新UI
        if (linkZcpStatus != mLinkZcp) {
            // The callback, log, icon and network query run only on an actual change: state 2 with
            // status 1 stays 2 and does nothing, while state 2 with status 0 becomes 0 and fires
            // them once.
            mLinkZcp = linkZcpStatus
            mIZcpCallback?.invoke()
            LogUtil.writeOperation("中长跑设备连接改变监听statue:[${statue}] ipAddress = ${NetworkUtils.getIPAddress(true)}")
            updateZcpLinkIcon()
            getNetworkTypes() // 获取网络类型
        }
    }

    /**
     * 获取网络类型
     */
    private fun getNetworkTypes() {
        ZcpServiceUtil.getNetworkTypes()
    }

    /**
     * 处理ZCP连接设备事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_CONNECTED_CLIENT_IP")
    fun onEventZcpConnected(clientIp: String) {
        LogUtil.writeOperation(clientIp)
    }

    /**
     * 处理日志写入事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_WRITER_LOG")
    fun onEventWriterLog(mLongInfo: String) {
        LogUtil.writeOperation(mLongInfo)
    }

    /**
     * 处理触发器心跳事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_DATA_TRIGGER")
    fun onEventTrigger(trigger: SmartCard.Trigger) {
        // Only a changed level redraws and may raise the low-battery dialog; an unchanged level is
        // logged at debug level only.
        if (mTriggerBattery != trigger.battery) {
            LogUtil.writeOperation("触发器心跳,收到电量改变信号，更新电量trigger.battery:[${trigger.battery}],原电量mTriggerBattery:[${mTriggerBattery}]")
            mTriggerBattery = trigger.battery
            showBattery(true, trigger.battery)
        } else {
            EteLog.d("触发器心跳,电量未改变，battery:[${trigger.battery}],原电量mTriggerBattery:[${mTriggerBattery}]")
        }
        // Every trigger heartbeat also marks the link as up, lifting DISCONNECTED to CONNECTED
        // without touching an existing gun state.
        onEventZcpState(1)
    }

    /**
     * 处理触发信号发送结果事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_DATA_TRIGGER_RESULT")
    fun onEventTriggerResult(trigger: SmartCard.TriggerResult) {
        // Statuses 1 and 2 both count as success; any other status matches no branch and shows
        // nothing.
        when (trigger.statue) {
            0 -> {
                ToastUtils.showShort("设置信号强度失败")
                LogUtil.writeOperation("设置信号强度失败trigger:[${trigger}]")
            }

            1, 2 -> {
                ToastUtils.showShort("设置信号强度成功")
                LogUtil.writeOperation("设置信号强度成功trigger:[${trigger}]")
            }
        }
    }

    /**
     * 处理阅读器心跳事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_DATA_HEART")
    fun onEventCardReader(cardReader: SmartCard.CardReader) {
        if (mReaderBattery != cardReader.battery) {
            LogUtil.writeOperation("阅读器心跳,收到电量改变信号，更新电量阅读器新trigger.battery:[${cardReader.battery}],阅读器原电量mReaderBattery:[${mReaderBattery}]")
            mReaderBattery = cardReader.battery
            showBattery(false, cardReader.battery)
        } else {
            EteLog.d("阅读器心跳,电量未改变，battery:[${cardReader.battery}],阅读器原电量mReaderBattery:[${mReaderBattery}]")
        }
        // As with the trigger, each reader heartbeat is taken as proof that the link is up.
        onEventZcpState(1)
    }

    /**
     * 处理阅读器发令枪信号和在线状态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BUS_TAG_DATA_LORA_GUN")
    fun onEventLora(lora: SmartCard.Lora) {
        // Command 1 also fires the start callback with 1; commands 1 and 2 both refresh
        // gunOnlineTime, which the per-minute check compares against its one-minute window.
        when (lora.command) {
            1, 2 -> {
                if (lora.command == 1) {
                    LogUtil.writeOperation("收到阅读器发令枪开始跑步信号")
                    mICallback?.invoke(1)
                } else {
                    EteLog.d("阅读器发令枪在线")
                }
                gunOnlineTime = System.currentTimeMillis()
                if (mLinkZcp != ZCP_LINK_TYPE_CONNECTED_GUN) {
                    // This can move straight from DISCONNECTED to the gun state. mIZcpCallback is
                    // invoked on this path too.
                    mLinkZcp = ZCP_LINK_TYPE_CONNECTED_GUN
                    mIZcpCallback?.invoke()
                    updateZcpLinkIcon()
                }
            }

            else -> {
                // Other commands are only logged; they neither refresh gunOnlineTime nor change
                // the link state.
                EteLog.d("触发器发令枪其他指令:" + lora.command)
            }
        }
    }

    /**
     * 处理发令枪离线事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = GUN_OFF_LINE)
    fun onEventGunChanged(linkZcpStatus: Int) {
        // This receives the values posted by the periodic check; an equal value does nothing, so
        // the repeated posts each minute redraw only when the gun state flips.
        if (mLinkZcp != linkZcpStatus) {
            LogUtil.writeOperation("发令枪状态改变，新状态linkZcpStatus:[${linkZcpStatus}],原状态mLinkZcp:[${mLinkZcp}]")
            mLinkZcp = linkZcpStatus
            updateZcpLinkIcon()
        } else {
            EteLog.d("阅读器发令枪状态未改变")
        }
    }
}
