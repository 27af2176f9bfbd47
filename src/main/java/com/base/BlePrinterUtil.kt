/*
 * Manages one Bluetooth printer connection for the whole app. It registers receivers for
 * location-mode, Bluetooth-state and discovery broadcasts, runs discovery after checking
 * permissions and the adapter, and reports imaging-class devices and enable states to the callback
 * in the current PrinterConfig. Connecting replaces any earlier ZpBluetoothPrinter and runs
 * connect on a background single thread; the printer's state callback writes the shared status,
 * device and address on the UI thread and posts the state on EventBus under
 * "BLE_PRINTER_CONNECTED_STATUE". A repeating 5-second poll started by initBluetooth posts only
 * when the connection result changes. initBluetooth must come before unRegisterReceiver, since
 * Android throws when unregistering a receiver that was never registered.
 */
package com.base

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import com.base.ble.R
import com.base.ble.config.PrinterConfig
import com.base.ble.receiver.BluetoothStateBroadcastReceiver
import com.base.ble.receiver.FindBlueToothReceiver
import com.base.ble.receiver.LocationChangedReceiver
import com.base.ble.utils.Permissions
import com.base.zp.ZpBluetoothPrinter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lib.base.core.BaseApplication
import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.TimeUnit
import org.simple.eventbus.EventBus

object BlePrinterUtil {

    /**
     * Set by initBluetooth and nulled by unRegisterReceiver; every callback call goes through safe
     * calls, so notifications are dropped while it is null, though toasts still show.
     */
    private var mConfig: PrinterConfig? = null

    /**蓝牙打印机 zpPrinter*/
    private var mZpPrinter:  ZpBluetoothPrinter? = null

    /**当前连接的蓝牙设备*/
    private var bleDevice: BluetoothDevice? = null
    /**
     * Null on hardware without Bluetooth; then startScanBle reports BLE_NOT_SUPPORT and
     * getPairedBleDevices returns an empty list.
     */
    private val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    /**当前ble连接状态  0 未连接  1连接中  2连接成功*/
    private var bleConnectedStatue = 0
    /**
     * Counts attempts made by restoreConnected; initBluetooth resets it to 0, and attempts stop
     * once it exceeds MAX_RETRY_COUNT.
     */
    private var retryCount = 0 //重试次数
    /**
     * Millis of the last reconnect attempt; with retryCount it sets the back-off, e.g. after 3
     * attempts the next one must wait until 30000 ms have passed since this time.
     */
    private var retryTime = 0L //上一次尝试时间

    /**
     * bleConnectMacAddress 蓝牙连接的mac地址，再次进入自动连接重连需要
     */
    private var bleConnectMacAddress: String = ""

    /**定时器每5s去执行一次任务，判断当前蓝牙连接状态和上一次状态是否一致，不一致则更新bleConnectedStatue保存值*/
    private var task: ThreadUtils.SimpleTask<Boolean> = newTask()

    /**
     * A fresh task is built each time because executeTiming cancels the previous one and replaces
     * it rather than reusing it; doInBackground runs isConnectedPrinter off the UI thread and
     * onSuccess handles the result on the UI thread.
     */
    private fun newTask(): ThreadUtils.SimpleTask<Boolean> = object : ThreadUtils.SimpleTask<Boolean>() {
        override fun doInBackground() = isConnectedPrinter()

        override fun onSuccess(result: Boolean) { // 成功回调
            val curStatue = if (result) CONN_STATE_CONNECTED else CONN_STATE_DISCONNECT
            LogUtils.d("蓝牙是否连接 isConnected = $result")

            // The poll only yields connected or disconnected, so a CONNECTING status written by
            // the printer callback never matches and is replaced and posted on the next tick.
            if (bleConnectedStatue!=curStatue) { //和上一次状态不一样，通知状态更新
                LogUtils.d("蓝牙连接状态更新 当前连接状态curStatue = $curStatue 前一次状态perStatue = $bleConnectedStatue")
                EventBus.getDefault().post(curStatue, "BLE_PRINTER_CONNECTED_STATUE")
                bleConnectedStatue = curStatue
            }  else {
                LogUtils.d("本次蓝牙连接状态与前一次一样，状态未更新")
            }

        }

    }

    /**
     * 位置服务打开和关闭监听
     */
    private val mLocationReceiver = LocationChangedReceiver {
        // it is true when location mode turned on; scanning is retried straight away, and turning
        // it off is reported to the callback as LOCATION_DISABLE.
        if (it) {
            ToastUtils.showShort(R.string.ble_fun_location_open)
            LogUtils.d("位置服务打开")
            startScanBle()
        } else {
            ToastUtils.showShort(R.string.ble_fun_location_close)
            LogUtils.d("位置服务关闭")
            mConfig?.callback?.bluetoothEnable(LOCATION_DISABLE)
        }
    }

    private val mBleReceiver = BluetoothStateBroadcastReceiver{
        if (it) {
            ToastUtils.showShort(R.string.ble_fun_ble_open)
            LogUtils.d("蓝牙打开")
            startScanBle()
        } else {
            ToastUtils.showShort(R.string.ble_fun_ble_close)
            LogUtils.d("蓝牙关闭")
            mConfig?.callback?.bluetoothEnable(BLE_DISABLE)
        }
    }

    private val mBleFindBlueToothReceiver = FindBlueToothReceiver {
        // Only devices whose major class is IMAGING reach scanResult; a printer reporting any
        // other major class is filtered out here.
        if (it.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.IMAGING) {
            LogUtils.d("当前蓝牙设备为蓝牙打印机 name = ${it.name} address = ${it.address}")
            mConfig?.callback?.scanResult(it)
        } else {
            LogUtils.d("当前蓝牙设备不是蓝牙打印机，过滤此蓝牙设备 name = ${it.name} address = ${it.address}")
        }

    }

    /**
     * 初始化蓝牙 注册广播等操作
     */
    fun initBluetooth(config: PrinterConfig) {
        LogUtils.d("初始化蓝牙 initBluetooth")
        mConfig = config
        /**重置保存的参数，重新开始*/
        retryCount = 0
        retryTime = 0L

        // Cancels any poller from an earlier call before starting a new one, so repeated
        // initBluetooth calls keep a single polling task.
        executeTiming()

        BaseApplication.getInstance().registerReceiver(mLocationReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
        BaseApplication.getInstance().registerReceiver(mBleReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        val intentFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        BaseApplication.getInstance().registerReceiver(mBleFindBlueToothReceiver,intentFilter)
    }

    /**
     * 关闭广播接收器等操作
     */
    fun unRegisterReceiver() {
        if (mConfig?.callback!=null) mConfig?.callback = null
        mConfig = null
        // Stops polling; a later initBluetooth creates and schedules a new task.
        task.cancel()

        BaseApplication.getInstance().unregisterReceiver(mLocationReceiver)
        BaseApplication.getInstance().unregisterReceiver(mBleReceiver)
        BaseApplication.getInstance().unregisterReceiver(mBleFindBlueToothReceiver)
    }

    /**
     * 获取已配对的蓝牙设备
     */
    fun getPairedBleDevices(): List<BluetoothDevice> {
        // Copies the bonded set into a new list, so callers can modify it; a missing adapter or
        // bonded set gives an empty list.
        val devices =  mBluetoothAdapter?.bondedDevices?.let {
            ArrayList(it)
        } ?: ArrayList()

        LogUtils.d("获取已配对的设备列表 devices = $devices")

        return devices
    }

    /**
     * 扫描蓝牙设备
     */
    fun startScanBle() {
        val bluetoothAdapter = mBluetoothAdapter
        if (bluetoothAdapter == null) {
            ToastUtils.showShort(R.string.ble_not_support)
            LogUtils.d("当前设备不支持蓝牙")
            mConfig?.callback?.bluetoothEnable(BLE_NOT_SUPPORT)
            return
        }

        when {
            //检测蓝牙权限
            !Permissions.isBlePermissionGranted() -> {
                // Checks run in order: Bluetooth permission, location permission, adapter enabled.
                // Each failure returns early, and the grant callbacks call startScanBle again so
                // the remaining checks run on that pass.
                LogUtils.d("没有蓝牙相关权限，请求获取蓝牙权限")
                Permissions.requestBlePermission({
                    LogUtils.d("蓝牙权限通过，重新开始扫描")
                    startScanBle()
                }, {
                    ToastUtils.showShort(R.string.ble_fun_need_open_ble)
                    LogUtils.d("蓝牙权限已拒绝")
                })
                return
            }
            //检测位置权限
            !Permissions.isLocationPermissionGranted() -> {
                LogUtils.d("没有位置权限，获取位置权限")
                Permissions.requestLocationPermission({
                    LogUtils.d("位置权限以获取，重新开始扫描")
                    startScanBle()
                }, {
                    ToastUtils.showShort(R.string.ble_fun_need_open_location)
                    LogUtils.d("位置权限已拒绝")
                })
                return
            }
            //检测蓝牙是否关闭
            !bluetoothAdapter.isEnabled -> {
                LogUtils.d("蓝牙不可用")
                mConfig?.callback?.bluetoothEnable(BLE_DISABLE)
                return
            }
        }

        LogUtils.d("开始扫描蓝牙设备")
        // Cancelling a running discovery first makes startDiscovery begin a fresh scan; BLE_ENABLE
        // is reported once discovery has been requested.
        if (bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.cancelDiscovery()
        }
        bluetoothAdapter.startDiscovery()
        mConfig?.callback?.bluetoothEnable(BLE_ENABLE)
    }

    /**
     * 停止扫描蓝牙
     */
    fun stopScanBle() {
        val bluetoothAdapter = mBluetoothAdapter
        if (bluetoothAdapter!=null && bluetoothAdapter.isDiscovering) {
            LogUtils.d("停止扫描蓝牙")
            bluetoothAdapter.cancelDiscovery()
        }
    }

    /**
     * 连接蓝牙打印机
     */
    fun connectedBleDevice(device: BluetoothDevice) {
        // An empty address returns without touching the current connection.
        if (device.address.isEmpty()) {
            return
        }

        // Disconnects and drops the previous printer before a new one is built, so only one
        // ZpBluetoothPrinter is held at a time.
        clearCash()
        LogUtils.d("连接蓝牙设备 name = ${device.name} address = ${device.address}")
        // The state callback hops to the UI thread so writes to the shared fields and EventBus
        // posts happen on one thread; device and address are stored for every reported state, so
        // the address stays cached for reconnection.
        mZpPrinter = ZpBluetoothPrinter { state ->
            ThreadUtils.runOnUiThread {
                bleConnectedStatue = state
                bleDevice = device
                bleConnectMacAddress = device.address
                LogUtils.d("蓝牙连接回调 state = $state macAddress = ${device.address} bleName = ${device.name}")
                EventBus.getDefault().post(state, "BLE_PRINTER_CONNECTED_STATUE")
            }
        }

        // connect runs on the single-thread executor to keep it off the caller's thread; onSuccess
        // cancels the task 5000 ms after connect returns.
        ThreadUtils.executeBySingle(object: ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                LogUtils.d("连接蓝牙设备 macAddress = ${device.address} bleName = ${device.name}")
                mZpPrinter?.connect(device.address)
                return ""
            }

            override fun onSuccess(result: String) {
                ThreadUtils.runOnUiThreadDelayed({
                    cancel() //  5s后结束该线程
                }, 5000)
            }
        })
    }

    /**
     * 蓝牙断开连接时尝试自动重连
     */
    private fun restoreConnected() {
        // The check is "greater than", so with retryCount starting at 0 up to MAX_RETRY_COUNT + 1
        // attempts are made.
        if(retryCount>MAX_RETRY_COUNT) {
            LogUtils.d("已达到最大重试次数 retryCount = $retryCount")
            return
        }

        if (bleConnectMacAddress.isEmpty()) {
            LogUtils.d("缓存的蓝牙地址为空")
            return
        }

        if (mZpPrinter==null) {
            LogUtils.d("打印机对象被清空")
            return
        }

        //如果是已连接状态，先设置为未连接
        if (mZpPrinter?.isConnected() == true) {
            LogUtils.d("设置蓝牙打印机为未连接状态")
            mZpPrinter?.isIsConnected(false)
        }

        /**如果是蓝牙连接中或者连接成功，则直接返回，不重试*/
        if (bleConnectedStatue == CONN_STATE_CONNECTING || bleConnectedStatue == CONN_STATE_CONNECTED) {
            LogUtils.d("蓝牙连接状态已连接 或 正在连接 Statue = $bleConnectedStatue")
            return
        }
        val curTime = System.currentTimeMillis()
        // Back-off grows linearly: with retryCount 0 the first attempt passes at once, with
        // retryCount 2 it needs 20000 ms since retryTime.
        if (curTime-retryTime < retryCount*10000L) { //每次重试间隔为 重试次数*10s
            LogUtils.d("未达到重试条件 当前时间time = $curTime 前一次重试时间retryTime = $retryTime 重试次数retryCount = $retryCount")
            return
        }
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                clearCash()
                mZpPrinter?.connect(bleConnectMacAddress)
                // Count and time are updated after connect returns, so the next interval is
                // measured from the end of this attempt.
                retryCount += 1
                retryTime = System.currentTimeMillis()
                LogUtils.d("重新连接蓝牙打印机 address = $bleConnectMacAddress 重试次数retryCount = $retryCount 前一次重试时间retryTime = $retryTime")
                return ""
            }

            override fun onSuccess(result: String) {
                cancel()    //执行完成后，结束该线程
            }

        })
    }

    private fun executeTiming() {
        task.cancel()
        task = newTask()
        // Initial delay and period are both 5 s, so the first poll runs 5 s after initBluetooth.
        ThreadUtils.executeBySingleAtFixRate(task, 5, 5, TimeUnit.SECONDS) //5s执行一次
    }

    /**清空状态和蓝牙打印机*/
    @SuppressLint("MissingPermission")
    fun clearCash() {
        // Unlike disconnect, this keeps bleConnectMacAddress and posts no event, so switching
        // printers through connectedBleDevice keeps the cached address.
        bleConnectedStatue = CONN_STATE_DISCONNECT
        bleDevice = null
        mZpPrinter?.disconnect()
        mZpPrinter?.isIsConnected(false)
        mZpPrinter = null
    }

    fun disconnect() {
        LogUtils.d("断开连接，清空状态")
        bleConnectedStatue = CONN_STATE_DISCONNECT
        bleDevice = null
        mZpPrinter?.disconnect()
        mZpPrinter?.isIsConnected(false)
        mZpPrinter = null
        // The address is cleared only after 2000 ms, so getConnectedAddress() still returns the
        // old address during that window, and the 0 status is posted at the same delayed moment,
        // unless a printer has connected meanwhile.
        ThreadUtils.runOnUiThreadDelayed({
            if (mZpPrinter == null) {
                EventBus.getDefault().post(CONN_STATE_DISCONNECT, "BLE_PRINTER_CONNECTED_STATUE")
                bleConnectMacAddress = ""
            }
        }, 2000)
    }

    /**编辑打印内容*/
    fun sendPrinter(contents: List<String>) {
        LogUtils.d("发送蓝牙设备打印 contents = $contents")
        // Row height in printer units; e.g. 3 lines give a page height of (3 + 2) * 36 = 180 with
        // text at y = 0, 36 and 72, leaving two empty rows at the bottom.
        val height = 36
        if (contents.isEmpty()) {
            ToastUtils.showShort(R.string.base_set_printer_content)
            return
        }

        // Checked before building the page, so nothing is sent to a printer whose socket is not
        // usable.
        if (!isConnectedPrinter()) {
            ToastUtils.showShort(R.string.ble_not_connected)
            return
        }

        val printerHeight = (contents.size + 2) * height
        mZpPrinter?.let {
            it.pageSetup(
                0,
                printerHeight
            )
            contents.forEachIndexed { index, content ->
                it.drawText(
                    0,
                    index * height,
                    content,
                    2,
                    0,
                    0,
                    false,
                    true
                )
            }
            it.print(0, 0)
        }

    }

    /**
     * 打开蓝牙
     */
    @SuppressLint("NewApi")
    fun openBluetooth(mContext: Context) {
        LogUtils.d("打开蓝牙")
        // Only opens the system enable screen; any resulting change reaches mBleReceiver as an
        // ACTION_STATE_CHANGED broadcast.
        mContext.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**当前已连接 且 输出流正常 则返回true*/
    fun isConnectedPrinter(): Boolean {
        val printer = mZpPrinter
        // All five conditions must hold; after disconnect() the printer and device are null, so
        // this is false even while the address is still cached.
        val isConnected = bleConnectMacAddress.isNotEmpty() && printer!=null && printer.isConnected && printer.isSocketEnable() && bleDevice!=null
        LogUtils.d("蓝牙是否连接 isConnectedPrinter() isConnected = $isConnected")
        return isConnected
    }

    /**
     * 获取当前连接蓝牙的名字
     */
    fun getConnectedDeviceName(): String {
        // A name is returned only while isConnectedPrinter is true; a null device name gives "".
        val connectedName = if (isConnectedPrinter()) bleDevice?.name ?: "" else ""
        LogUtils.d("连接蓝牙名称 connectedName = $connectedName")
        return connectedName
    }

    /**
     * 获取当前连接蓝牙的mac地址
     */
    fun getConnectedAddress(): String {
        LogUtils.d("连接蓝牙macAddress address = $bleConnectMacAddress")
        // Not gated by isConnectedPrinter, so it returns the cached address even after a failed
        // connect or clearCash.
        return bleConnectMacAddress
    }

    /**
     * 获取当前连接蓝牙的状态
     */
    fun getConnectedStatue(): Int {
        // Computed live instead of read from bleConnectedStatue, so it never returns
        // CONN_STATE_CONNECTING.
        val statue = if (isConnectedPrinter()) CONN_STATE_CONNECTED else CONN_STATE_DISCONNECT
        LogUtils.d("蓝牙连接状态 statue = $statue")
        return statue
    }

}
