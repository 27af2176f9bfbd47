/*
 * Drives a Bluetooth printer connection screen. On create it initializes BlePrinterUtil with
 * iBleCallback, starts scanning and sets the initial status text. Scan results collect, unique by
 * address, in mFilteredDevices, while paired devices fill recordItems through refreshHistoryUi.
 * Tapping a device row goes to connectedBleDevice, which connects directly or asks to disconnect
 * or replace the current printer. Integer connection states arrive both from the callback and from
 * the EventBus tag, and updateConnectedStatue turns them into status text, toasts and speech.
 */
package com.dorlalor.ai.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.base.BlePrinterUtil
import com.base.ble.callback.IBleCallback
import com.base.ble.config.PrinterConfig
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.extend.getString
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.util.DialogUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.extend.runOnUiThreadDelayed
import com.lib.base.util.SystemTTS

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PrinterConnectModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {
    /**
     * Kept as a property so updateConnectedStatue and onCreate can resolve string resources from
     * the constructor's Application.
     */
    private var mApp: Application = mApp

    //连接记录
    val isDeviceRecord = ObservableBoolean(false)
    /**
     * Starts true; bluetoothEnable sets it true only for state 2 and false for every other state.
     */
    val bleEnableState = ObservableBoolean(true)

    /**
     * Reset to the not-connected text in onCreate when no printer is connected, and by connection
     * states 0 and 3.
     */
    val bleConnectedStatue = ObservableField(mApp.getString(R.string.app_ble_not_connect))

    /**
     * Paired devices, rebuilt from scratch on every refreshHistoryUi call.
     */
    var recordItems = ObservableArrayList<BluetoothDevice>()
    var itemHistoryRecordBinding: ItemBinding<BluetoothDevice> = ItemBinding.of<BluetoothDevice>(BR.bleDevice, R.layout.item_ble_device)
        .bindExtra(BR.btnClick, object : ICallback<BluetoothDevice> {
            @SuppressLint("MissingPermission")
            override fun callback(device: BluetoothDevice) {
                connectedBleDevice(device)
            }
        })
        .bindExtra(BR.onLongClick, object : ICallback<BluetoothDevice> {
            @SuppressLint("MissingPermission")
            override fun callback(device: BluetoothDevice) {
                // The onLongClick extra only stops scanning; it does not connect.
                BlePrinterUtil.stopScanBle()
            }
        })


    /**
     * Scan results only; scanResult adds a device once per address, and refreshHistoryUi removes
     * the currently connected one.
     */
    var mFilteredDevices = ObservableArrayList<BluetoothDevice>()

    var itemBinding: ItemBinding<BluetoothDevice> = ItemBinding.of<BluetoothDevice>(BR.bleDevice, R.layout.item_ble_device)
        .bindExtra(BR.btnClick, object : ICallback<BluetoothDevice> {
            override fun callback(device: BluetoothDevice) {
                connectedBleDevice(device)
            }
        })

    /**
     * Only the permission-agree button restarts scanning; any other id is ignored.
     */
    val btnClickBinding: BindingCommand<Int> = BindingCommand(BindingConsumer<Int> { id ->
        when (id) {
            R.id.app_btn_agree_permission -> {
                BlePrinterUtil.startScanBle()

            }

            else -> {}
        }
    })

    /**
     * Handed to BlePrinterUtil in onCreate, so its methods only fire after initBluetooth.
     */
    private val iBleCallback = object : IBleCallback {
        override fun connectedState(state: Int, macAddress: String?) {
            updateConnectedStatue(state)
        }

        override fun bluetoothEnable(state: Int) {
            // Fills the paired list on a Bluetooth state change only when it is still empty, so an
            // already populated list is not rebuilt here.
            if (recordItems.isEmpty()) {
                refreshHistoryUi()
            }
            bleEnableState.set(state == 2)
            if (state == 3) {
                DialogUtil.showCommonDialog(
                    mContext = context!!,
                    content = context!!.getString(R.string.ble_fun_need_open_ble),
                    positiveCallback = {
                        BlePrinterUtil.openBluetooth(this@PrinterConnectModel.context!!)
                    }
                )
            }

        }

        @SuppressLint("MissingPermission")
        override fun scanResult(device: BluetoothDevice) {
            // If the same address is reported twice, the second result is dropped, so repeated
            // scan hits never add duplicate rows.
            val deviceExists = mFilteredDevices.any { it.address == device.address }
            if (!deviceExists) {
                mFilteredDevices.add(device)
            }
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Needed for onEventBleState to receive the tagged status events; removeRxBus undoes it.
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Values other than 0 to 3 leave the status text unchanged and show nothing.
     */
    private fun updateConnectedStatue(status: Int) {

        when (status) {
            1 -> {
                bleConnectedStatue.set(mApp.getString(R.string.app_ble_not_connecting))
                ToastUtils.showShort(R.string.app_ble_not_connecting)
            }

            2 -> {
                // Builds text like "<connected text>(<printer name>)", then refreshHistoryUi drops
                // the connected device from the scan list.
                bleConnectedStatue.set(
                    "${mApp.getString(R.string.app_ble_not_connected)}(${
                        BlePrinterUtil.getConnectedDeviceName()
                    })"
                )
                ToastUtils.showShort(R.string.app_ble_not_connected)
                SystemTTS.play(getString(R.string.printer_ble_connected))
                refreshHistoryUi()
            }

            0 -> {
                bleConnectedStatue.set(mApp.getString(R.string.app_ble_not_connect))
                ToastUtils.showShort(R.string.app_ble_not_connect)
                SystemTTS.play(getString(R.string.printer_ble_disconnect))
            }

            3 -> {
                bleConnectedStatue.set(mApp.getString(R.string.app_ble_not_connect))
                ToastUtils.showShort(R.string.app_ble_connected_fail_tip)
            }
        }

    }


    override fun onCreate() {
        super.onCreate()
        // Must run before startScanBle and the status queries below, since those use the callback
        // set up here.
        BlePrinterUtil.initBluetooth(PrinterConfig(iBleCallback))
        BlePrinterUtil.startScanBle()
        if (!BlePrinterUtil.isConnectedPrinter()) {
            bleConnectedStatue.set(mApp.getString(R.string.app_ble_not_connect))
        } else {
            updateConnectedStatue(BlePrinterUtil.getConnectedStatue())
        }

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the paired list each time the screen resumes.
        refreshHistoryUi()
    }

    @SuppressLint("MissingPermission")
    private fun refreshHistoryUi() {
        // Clearing first keeps repeated calls from duplicating rows; isDeviceRecord is only ever
        // set true here, never back to false.
        recordItems.clear()
        val pairedDevices = BlePrinterUtil.getPairedBleDevices();
        if (!pairedDevices.isEmpty()) {
            isDeviceRecord.set(true)
            recordItems.addAll(pairedDevices)
        }

        val connectedAddress = BlePrinterUtil.getConnectedAddress()
        // An empty address means nothing is connected, so no scan entry is removed.
        val hasAddress = connectedAddress.length > 0
        if (hasAddress) {
            // filter copies the matches into a new list first, so removal does not alter
            // mFilteredDevices while it is being iterated.
            mFilteredDevices.filter { it.address == connectedAddress }.forEach { mFilteredDevices.remove(it) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops scanning and unregisters the receiver when the model is destroyed.
        BlePrinterUtil.stopScanBle()
        BlePrinterUtil.unRegisterReceiver()
    }


    /**
     * 连接蓝牙打印机
     */
    @SuppressLint("MissingPermission")
    private fun connectedBleDevice(device: BluetoothDevice) {
        // Scanning stops before any connect, disconnect or replace path.
        BlePrinterUtil.stopScanBle()

        if (BlePrinterUtil.isConnectedPrinter()) {
            // With no context no dialog can be shown, so the tap does nothing.
            context ?: return
            // Tapping the connected printer offers to disconnect it; tapping another device offers
            // to replace the connection.
            if (BlePrinterUtil.getConnectedAddress() == device.address) {
                //断开
                DialogUtil.showCommonDialog(
                    mContext = context!!,
                    content = "确定断开${device.name}连接？",

                    positiveCallback = {
                        showDialog("正在断开连接...")
                        BlePrinterUtil.disconnect()
                        runOnUiThreadDelayed({ dismissDialog() }, 2000)
                    },
                )
            } else {
                //替换
                DialogUtil.showCommonDialog(
                    mContext = context!!,
                    content = "与${BlePrinterUtil.getConnectedDeviceName()}断开连接，并连接${device.name}？",
                    positiveCallback = {
                        showDialog("正在断开连接...")
                        BlePrinterUtil.disconnect()

                        runOnUiThreadDelayed({
                            // The new connection starts only after the 2000 ms delay that follows
                            // disconnect(), at the same time the progress dialog closes.
                            dismissDialog()
                            BlePrinterUtil.connectedBleDevice(device)
                        }, 2000)


                    },
                )
            }
        } else {
            // No printer connected: connect right away without asking.
            BlePrinterUtil.connectedBleDevice(device)
        }
    }


    /**
     * Delivered on the main thread, and mapped through the same updateConnectedStatue as the
     * callback states.
     */
    @Subscriber(tag = "BLE_PRINTER_CONNECTED_STATUE", mode = ThreadMode.MAIN)
    fun onEventBleState(statue: Int) {
        updateConnectedStatue(statue)
    }
}
