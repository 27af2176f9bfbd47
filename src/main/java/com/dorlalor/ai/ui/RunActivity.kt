/*
 * Runs the exam test screen, a tabbed ViewPager of TestFragment pages where check-in input,
 * face-recognition results and starting-gun commands all go to the page at mActivePosition.
 * onCreate connects the USB device, loads the test config, opens the secondary screen and
 * registers the event helpers, which read the injected mBundle. initView shows a loading dialog,
 * then, inside a runnable posted to the tab layout, wires the tabs, pager, face view and drawer
 * button, while a delayed coroutine inflates the pages. Each onResume checks for vest numbers and
 * then the student list, prompting with dialogs. onDestroy tears down the helpers, devices and
 * listeners.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.BlePrinterUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.adapter.MyPageAdapter
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityRunBinding
import com.dorlalor.ai.fragment.TestFragment
import com.dorlalor.ai.helper.EventConnectedHelper
import com.dorlalor.ai.helper.EventStatusHelper
import com.dorlalor.ai.interfaces.IConnectedListener
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.UserUtil
import com.dorlalor.ai.util.test.TestCheckInUtil
import com.dorlalor.ai.util.test.TestInputUtil
import com.dorlalor.ai.util.test.TestOtherScreenUtil
import com.dorlalor.ai.util.writerCard.WriterIcCardUtils
import com.dorlalor.ai.viewmodel.RunViewModel
import com.lib.base.widget.bean.LiveBusBean
import com.xuexiang.xui.utils.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus

/**
 * 考试相关界面
 */
class RunActivity : MyActivity<ActivityRunBinding, RunViewModel>(), ViewPager.OnPageChangeListener,
    IConnectedListener<Boolean> {
    /**
     * 传递过来的数据
     */
    lateinit var mBundle: Bundle
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_run
    override fun initVariableId(): Int = 49

    /**
     * Built on first access from viewModel.getPages. The list index equals the pager position,
     * which getActiveFrag relies on.
     */
    val fragments by lazy { viewModel.getPages(this) }
    private val mPageAdapter by lazy { MyPageAdapter(supportFragmentManager, fragments) }
    /**
     * Starts at page 0 and changes only in onPageSelected. Every routing call reads it.
     */
    private var mActivePosition = 0

    private var mStatusHelper: EventStatusHelper? = null
    private var mConnectedHelper: EventConnectedHelper? = null
    private var mFaceView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UsbManagerUtil.connectUsbDevice(1)
        initTestConfig()
        showDisplay()
        // Reads mBundle, so the activity must have been injected before this point or the lateinit
        // access throws.
        initEventHelper()
    }

    override fun initView() {
        super.initView()

        initCheckInListener()

        //显示加载弹框
        showLoadingDialog(R.string.base_please_wait)

        // Posted to the tab layout so that the pager, the tabs and everything that touches the
        // fragments are set up only after the tab layout is attached. The loading dialog stays up
        // meanwhile.
        binding.tablayout.post {
            binding.tablayout.setupWithViewPager(binding.viewpage)
            binding.viewpage.adapter = mPageAdapter
            //设置预加载缓存
            binding.viewpage.offscreenPageLimit = 4
            binding.viewpage.addOnPageChangeListener(this)

            initTabLayoutData()
            initFragLayout()
            initFaceCheck()
            initRightMove()
        }
    }

    /**
     * 初始化tabLayout的数据
     */
    private fun initTabLayoutData() {
        binding.tablayout.initTabData()
        LiveEventBus.get<LiveBusBean<String>>("TAB_UPDATE_DATA").observe(lifecycleOwner) {
            binding.tablayout.updateTabLayout(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The RFID manager is set up on every resume and cleared once, as the first step of
        // onDestroy.
        WriterIcCardUtils.initRFIDManager()

        // isOnResume stays true from onResume until onStop, not until onPause.
        mConnectedHelper?.isOnResume = true
        // Runs on every resume, so the vest and student prompts repeat each time the screen comes
        // back to the foreground.
        checkBeiXin()
    }

    override fun onStop() {
        super.onStop()
        mConnectedHelper?.isOnResume = false
    }

    override fun onDestroy() {
        WriterIcCardUtils.clearWriterIcCard()
        super.onDestroy()
        removeEventHelper()
        LogUtil.writeOperation("离开测试页，结束发令枪监听")
        UsbManagerUtil.disConnectUsbDevice()
        KeyboardUtils.hideSoftInput(binding.root)
        TestCheckInUtil.removeClickBlankHideKeyboard(binding.rlTop)
        TestCheckInUtil.stopFaceListener()

        TestInputUtil.clearCash()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly. Only confirming the exit
        // dialog finishes it.
        backIntercept(KeyEvent.KEYCODE_BACK)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press hides the active page's keyboard. Only the back key brings up the exit
        // dialog.
        backIntercept(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 拦截返回键
     *
     * @param keyCode int
     */
    private fun backIntercept(keyCode: Int) {
        val items = getActiveFrag()

        //隐藏键盘
        items?.dismissKeyboard()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtil.showCommonDialog(context, R.string.run_exit_tip_content, { _, _ ->
                finish()
            })
        }
    }

    /**
     * 初始化事件接收对象
     *
     */
    private fun initEventHelper() {
        // Gun commands from either helper go to receiveGunCommand, which forwards them to the
        // active page.
        mStatusHelper = EventStatusHelper(::receiveGunCommand, binding.actRunStatus)
        mStatusHelper!!.registerEvent()

        //连接蓝牙事件
        val params1 = mBundle.getInt("PARAMS_PARAMS_1")
        val params2 = mBundle.getInt("PARAMS_PARAMS_2")
        val params3 = mBundle.getInt("PARAMS_PARAMS_3")
        //显示IP地址
        viewModel?.showIpAddress()
        // isLinkBle is the printer state at registration time. The trailing lambda refreshes the
        // shown IP address.
        mConnectedHelper = EventConnectedHelper(mContainer = binding.actRunFlContainer,
            mLinkZcp = params1,
            mTriggerBattery = params2,
            mReaderBattery = params3,
            isLinkBle = BlePrinterUtil.isConnectedPrinter(),
            mICallback = ::receiveGunCommand) { viewModel?.showIpAddress() }
        //事件总线注册
        mConnectedHelper!!.registerEvent()
    }

    /**
     * 接收更新的发令枪状态值,内部会传给fragment对应的加载页面
     *
     * @param command
     */
    @Synchronized
    private fun receiveGunCommand(command: Int) {
        // @Synchronized lets only one command be handled at a time on this activity. With no page
        // at mActivePosition, the command is only logged.
        LogUtil.writeOperation("收到发令枪指令command:[$command]")
        getActiveFrag()?.receiveGunCommand(command)
    }

    /**
     * 延迟加载fragments的布局
     *
     */
    private fun initFragLayout() {
        // Waits one second off the main thread, then dismisses the loading dialog and inflates
        // every page, not only the active one. If the activity is destroyed before then,
        // lifecycleScope cancels the job and nothing is inflated.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                dismissDialog()
                fragments.forEach { frag ->
                    frag.inflateLayout()
                }
            }
            // Cancels this coroutine's own scope once the work is done.
            this.cancel()
        }
    }

    /**
     * 初始化测试界面输入方式
     *
     */
    private fun initCheckInListener() {
        TestCheckInUtil.initTitleClickListener(binding.rlTop)
        //输入方式相关回调
        TestCheckInUtil.initInputTypeCallback(this) {
            // Each entered exam number is added to whichever page is active when the callback
            // fires.
            LogUtil.writeOperation("录入方式回调input:[$it]，活跃位置:[$mActivePosition]添加测试人员")
            val items = getActiveFrag()
            items?.addTestItem(it)
        }
    }

    /**
     * 初始化人脸识别
     *
     */
    private fun initFaceCheck() {
        // One face view is shared by all pages. It is attached to the active page here, and
        // onPageSelected moves it when the page changes.
        mFaceView = TestCheckInUtil.createFaceView(context, lifecycleOwner) {
            LogUtil.writeOperation("人脸识别回调examNumber:[$it]，活跃位置:[$mActivePosition]添加测试人员")
            val items = getActiveFrag()
            items?.addTestItem(it)
        }
        getActiveFrag()?.addFaceView(mFaceView)
        TestCheckInUtil.addClickBlankHideKeyboard(binding.rlTop)
    }

    private fun removeEventHelper() {
        mStatusHelper?.unRegisterEvent()
        mConnectedHelper?.unRegisterEvent()
        // Nulling the helpers turns later onStop and onResume calls into no-ops and makes
        // getConnectStatue return false.
        mStatusHelper = null
        mConnectedHelper = null
    }

    //region 获取人员的录入方式
    /**
     * 初始化测试配置
     *
     */
    private fun initTestConfig() {
        TestInputUtil.initTestConfig()
    }
    //endregion

    /**
     * 初始化辅助屏
     *
     */
    private fun showDisplay() {
        //显示辅助屏
        TestOtherScreenUtil.initOtherScreen(this)
    }

    //region 右边滑出布局
    /**
     * 初始化右边侧边布局滑出事件
     *
     */
    private fun initRightMove() {
        binding.layoutEventIvMove.visibility = View.VISIBLE
        binding.layoutEventIvMove.setOnClickListener {
            // Refreshes test data before opening the drawer from the END edge, so the side panel
            // shows current values.
            val items = getActiveFrag()
            items?.dismissKeyboard()
            //重新加载数据
            viewModel?.updateTestData()
            //打开侧边栏
            binding.runActDrawerLayout.openDrawer(GravityCompat.END)
        }
    }
    //endregion

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        LogUtil.writeOperation("点击切换页面,前一次活跃mPosition:[$mActivePosition]，目前活跃mPosition:[$position]")
        // The face view must leave the old page before mActivePosition changes, since
        // getActiveFrag would otherwise return the new page.
        getActiveFrag()?.removeFaceView()

        //更新当前活跃的position
        mActivePosition = position

        // Runs after the position update and before the new page is inflated and filled with data
        // for position.
        TestInputUtil.saveBXAndCount()

        //修改新页面
        getActiveFrag()?.inflateLayout()
        getActiveFrag()?.addFaceView(mFaceView)
        getActiveFrag()?.updateViewData(position)

        //通过EventBus通知当前活跃的页面
        EventBus.getDefault().post(position, "BUS_PAGE_ACTIVE")
    }

    /**
     * 获取当前活跃的页面
     *
     * @return TestFragment?
     */
    private fun getActiveFrag(): TestFragment? {
        // getOrNull gives null for any out-of-range index, for example position 0 with an empty
        // list, and the miss is logged.
        val fragment = fragments.getOrNull(mActivePosition)
        if (fragment == null) {
            LogUtil.writeOperation("未获取Fragment fragments:[${fragments.size}],mActivePosition:[$mActivePosition]")
        }
        return fragment
    }

    /**
     * 提示添加背心号
     */
    private fun checkBeiXin() {
        // The vest list is refreshed on the IO dispatcher, and the dialog check then runs on the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            BeixinUtils.updateBeixin()
            withContext(Dispatchers.Main) {
                showAddBeiXinDialog()
            }
            this.cancel()
        }
    }

    /**
     * 跳转到背心校验界面
     *
     */
    fun showAddBeiXinDialog() {
        // Without vest numbers, the user can go to /app/check or decline and fall through to the
        // student check. With them, the student check runs directly.
        if (!BeixinUtils.isExistsBeiXin()) {
            LogUtil.writeOperation("检测到无背心号，提示去自检")
            DialogUtil.showCommonDialog(context,
                content = getString(R.string.test_goto_check_beixin),
                canceledOnTouchOutside = false,
                positiveCallback = {
                    LogUtil.writeOperation("点击确定，跳转自检页面")
                    ARouterUtils.navigation("/app/check")
                }, negativeCallback = {
                    checkStudent()
                })
        } else {
            checkStudent()
        }
    }

    /**
     * 查看学员名单
     *
     */
    private fun checkStudent() {
        // Prompts only when the reported count is zero or negative. Any positive count shows
        // nothing.
        UserUtil.getStudentCount { count ->
            if (count <= 0) {
                showAddStudent()
            }
        }
    }

    //region 数据检测
    /**
     * 显示添加学员的弹出框
     *
     */
    private fun showAddStudent() {
        LogUtil.writeOperation("检测到无学员名单，提示去导入和同步")
        DialogUtil.showCommonDialog(context,
            content = getString(R.string.test_goto_data_manage),
            canceledOnTouchOutside = false,
            positiveCallback = {
                LogUtil.writeOperation("点击确定，跳转数据管理页面")
                ARouterUtils.navigation("/app/dataManage")
            })
    }
    //endregion

    /**
     * 获取是否连接中长跑
     *
     */
    override fun getConnectStatue(): Boolean {
        // A null helper, as after onDestroy, counts as not connected.
        val isConnected = mConnectedHelper?.isConnectedZcp() == true
        LogUtil.writeOperation("获取是否连接中长跑isConnected:[$isConnected]")
        return isConnected
    }
}
