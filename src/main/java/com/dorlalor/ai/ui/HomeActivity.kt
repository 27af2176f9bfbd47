/*
 * Runs the app's home screen: on creation it prepares the log, score and text write paths under
 * the device id, checks for a new version, speaks a prompt, and sets up USB and platform service
 * management before reporting hardware info as a start. initView then starts the remote service
 * and builds an EventConnectedHelper on the container view, seeded with the BLE printer state and
 * a callback that refreshes the shown IP address. Bus events and the view model's uc signal reload
 * data, show a one-time TTS warning, reset write paths or open the run screen with the helper's
 * link and battery values. onDestroy releases what onCreate opened, and the back key is swallowed.
 */
package com.dorlalor.ai.ui

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import com.base.BlePrinterUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zensatia.service.manager.version.VersionManager
import com.zensatia.service.util.DeviceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityHomeBinding
import com.dorlalor.ai.helper.EventConnectedHelper
import com.dorlalor.ai.print.PrintUtil
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.hardware.HardwareUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.ai.util.service.ZcpServiceUtil
import com.dorlalor.ai.viewmodel.HomeViewModel
import com.dorlalor.lib_db.MyDb
import com.lib.base.extend.longClick
import com.lib.base.util.SystemTTS
import com.lib.base.util.log.WriterLocalUtils
import me.goldze.mvvmhabit.core.Constant
import me.jessyan.autosize.AutoSizeCompat

class HomeActivity : MyActivity<ActivityHomeBinding, HomeViewModel>() {
    /**
     * Passed to the helper's constructor as its starting link value; nothing in this class changes
     * it, so the helper always starts from 0.
     */
    private var mLinkZcp: Int = 0

    private var mEventHelper: EventConnectedHelper? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_home

    override fun initVariableId(): Int = 21

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the mode is in place before the base class's setup runs;
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate because initWritePath reads binding.root.
        initWritePath()
        VersionManager.autoCheckNewVersion()
        SystemTTS.play(getString(R.string.home_choose_project))
        UsbManagerUtil.initUsbManager()
        // Uses the default isStart = true; onDestroy sends the matching report with false.
        uploadHardwareInfo()
        initServiceManager()
    }

    override fun initView() {
        super.initView()
        //开启远端服务
        startService()

        //开启网络监听
        initStatusHelper()

        //长按标题栏5秒停止服务
        binding.stvHomeTitleBar.longClick(Handler(Looper.getMainLooper()), 5000) {
            // The main-looper Handler times the 5000 ms hold; this stops the same service
            // startService started, while the screen itself stays open.
            ZcpServiceUtil.stopZcpService(context)
        }
    }

    /**
     * 初始化网络状态监听
     */
    private fun initStatusHelper() {
        // The helper holds the link state and battery levels that skipRunAct reads later; it is
        // null before initView and after onDestroy, hence the ?. on every access.
        mEventHelper =
            EventConnectedHelper(
                binding.actHomeFlContainer,
                mLinkZcp,
                isLinkBle = BlePrinterUtil.isConnectedPrinter(),
                mIZcpCallback = {
                    receiveZcpConnectChange()
                })
        // Paired with unRegisterEvent in onDestroy.
        mEventHelper?.registerEvent()
    }

    private fun receiveZcpConnectChange() {
        viewModel?.run {
            showIpAddress()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("BUS_ADD_PROJECT", String::class.java)
            .observe(lifecycleOwner) {
                viewModel.initData()
            }

        LiveEventBus.get("BUS_INIT_TTS_FAIL", String::class.java)
            .observe(lifecycleOwner) {
                // Only the positive button stores the flag, so the dialog can appear again on a
                // later BUS_INIT_TTS_FAIL until the user confirms it once.
                if (!MMKVUtil.getIsNotifyTTS()) {
                    // The dialog attaches to whichever activity is on top, not necessarily this
                    // one; with no top activity the event is dropped.
                    val topActivity = ActivityUtils.getTopActivity() ?: return@observe
                    DialogUtil.showCommonDialog(
                        topActivity,
                        content = getString(R.string.home_tts_enable),
                        positiveText = getString(R.string.base_i_know),
                        positiveCallback = { _, _ ->
                            MMKVUtil.putNotifyTTS(true)
                        })
                }
            }

        LiveEventBus.get("BUS_INIT_WRITER_PATH", String::class.java)
            .observe(lifecycleOwner) {
                initWritePath()
            }

        viewModel.uc.observe(lifecycleOwner) {
            // Only the "/app/run" string triggers navigation; any other uc value is ignored here.
            if (it is String && it == "/app/run") {
                skipRunAct()
            }
        }
    }

    private fun initWritePath() {
        KeyboardUtils.hideSoftInput(binding.root)
        WriterLocalUtils.initWritePath(
                Constant.TXT,
                Constant.LOG,
                Constant.SCORE,
                DeviceUtils.getUniqueDeviceId()
            )
    }

    /**
     * 跳转到测试界面
     */
    private fun skipRunAct() {
        // Fallbacks when the helper is null: link 0 and both batteries -1.
        val linkZcp = mEventHelper?.linkZcp ?: 0
        val triggerBattery = mEventHelper?.triggerBattery ?: -1
        val readerBattery = mEventHelper?.readerBattery ?: -1
        ARouterUtils.navigation("/app/run", Bundle().apply {
            putInt("PARAMS_PARAMS_1", linkZcp)
            putInt("PARAMS_PARAMS_2", triggerBattery)
            putInt("PARAMS_PARAMS_3", readerBattery)
        })
    }

    override fun onResume() {
        super.onResume()
        //注册网络监听状态
        mEventHelper?.isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        //停止TTS
        SystemTTS.stopTTS()
    }

    override fun onStop() {
        // The flag is cleared in onStop rather than onPause, so the helper still counts the screen
        // as resumed while it is paused but visible.
        super.onStop()
        //注销网络监听
        mEventHelper?.isOnResume = false
    }

    override fun onDestroy() {
        // Releases the shared database, printer, TTS and USB resources, then sends the closing
        // hardware report with isStart = false.
        super.onDestroy()
        //注销网络监听
        mEventHelper?.unRegisterEvent()
        mEventHelper = null
        //关闭数据库
        MyDb.getInstance().closeDb()
        //断开打印机
        PrintUtil.close()
        //销毁TTS
        SystemTTS.destroyTTS()
        //断开usb连接
        UsbManagerUtil.unbindUsbManager()
        //上传硬件信息
        uploadHardwareInfo(false)
    }

    override fun initData() {
        viewModel.initData()
    }

    /**
     * 上传硬件信息
     */
    private fun uploadHardwareInfo(isStart: Boolean = true) {
        HardwareUtils.uploadHardwareInfo(isStart)
    }

    /**
     * 初始化平台服务管理
     */
    private fun initServiceManager() {
        PlatformServiceUtil.initServiceManager()
    }

    /**
     * 开启服务
     */
    private fun startService() {
        ZcpServiceUtil.startZcpService(context)
    }

    /**
     * 屏蔽返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key; together with the empty onBackPressed, back never
        // leaves this screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        //屏蔽返回键
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Applied on every getResources call so the density stays scaled to a 640 dp baseline
        // measured on width (the true argument).
        AutoSizeCompat.autoConvertDensity(resources, 640F, true)
        return resources
    }
}
