/*
 * Shows the query screen with a pull-to-refresh area, an end-side drawer menu and a title-bar icon
 * that follows the Bluetooth printer's connection state. initView registers the activity on the
 * EventBus and opens a USB device connection, and onDestroy undoes both, so the two methods must
 * stay paired. The view model steers the UI through its uc values, which stop the refresh spinner
 * or close the drawer. Refresh gestures and input-type results are passed on to the view model.
 * Printer-state events update bleDrawable, the observable the title bar reads for its second right
 * icon.
 */
package com.dorlalor.ai.ui

import android.os.Bundle

import androidx.core.view.GravityCompat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner

import com.base.BlePrinterUtil
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityQueryBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.extend.QUERY_STOP_BACK
import com.dorlalor.ai.extend.QUERY_STOP_FRESH
import com.dorlalor.ai.usb.UsbManagerUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.viewmodel.QueryViewModel
import com.lib.base.util.SystemTTS

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class QueryActivity : MyActivity<ActivityQueryBinding, QueryViewModel>() {



    /**
     * Seeded from the printer's current state so the icon is correct before any event arrives; 0
     * is used when no printer is connected.
     */
    private val bleDrawable = ObservableInt(
        if (BlePrinterUtil.isConnectedPrinter())
            R.drawable.ic_link_ble_printer
        else 0
    )

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query
    }

    override fun initVariableId(): Int {
        return 42
    }

    override fun initTitleBar(): TitleBarEntry {
        return TitleBarEntry(
            title = getString(R.string.base_query),
            right2 = getString(R.string.base_menu),
            rightIcon = R.drawable.ic_baseline_menu_24,
            rightIcon2 = bleDrawable,
            leftClickCallback = { onBackPressed() },
            rightClickCallback2 = { binding.drawerlayout.openDrawer(GravityCompat.END) }
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // QUERY_STOP_FRESH: stop refreshing, QUERY_STOP_BACK: close the drawer
        viewModel?.uc?.observe(activity as LifecycleOwner) {
            when (it) {
                QUERY_STOP_FRESH -> {
                    // The flag is only cleared when a refresh is actually showing.
                    if (binding.swipeRefreshLayout.isRefreshing)
                        binding.swipeRefreshLayout.isRefreshing = false
                }
                QUERY_STOP_BACK -> {
                    binding.drawerlayout.closeDrawer(GravityCompat.END)
                }
            }
        }
        // The spinner keeps showing until the view model emits QUERY_STOP_FRESH.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.freshUi()
        }
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        // Closing the drawer here makes the screen open with the menu shut.
        binding.drawerlayout.closeDrawer(GravityCompat.END)
        // This connection is released in onDestroy, and the EventBus registration above is removed
        // there too.
        UsbManagerUtil.connectUsbDevice(2)
        initInputTypeCallback()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        UsbManagerUtil.disConnectUsbDevice()
        super.onDestroy()
    }

    private fun initInputTypeCallback() {
        // Input-type results from the base class are passed straight to the view model.
        initInputType(mCallback = {
            viewModel?.inputTypeCallback(it)
        })
    }

    /**
     * The tag must match the one used by the sender, and ThreadMode.MAIN delivers the event on the
     * main thread, so updating the observable and starting speech run there.
     */
    @Subscriber(tag = "BLE_PRINTER_CONNECTED_STATUE", mode = ThreadMode.MAIN)
    fun onEventBleState(statue: Int) {
        // Only a status of 2 counts as connected; any other value, for example 0, logs the change,
        // speaks a reconnect prompt and sets the icon to 0.
        val isConnected = statue == 2
        LogUtil.writeOperation("蓝牙连接状态改变 QueryActivity onEventCard 是否连接 isConnected = $isConnected")
        if (!isConnected)
            SystemTTS.play("蓝牙已断开，请重新连接")
        bleDrawable.set(
            if (isConnected)
                R.drawable.ic_link_ble_printer
            else 0
        )
    }
}
