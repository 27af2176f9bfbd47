/*
 * Callback contract for Bluetooth enable state, connection state with MAC address, and scan
 * results.
 */
package com.base.ble.callback

import android.bluetooth.BluetoothDevice

interface IBleCallback {

    //蓝牙打开状态
    fun bluetoothEnable(state: Int)

    //蓝牙连接状态
    fun connectedState(state: Int, macAddress: String?)

    //搜索结果
    fun scanResult(device: BluetoothDevice)

}
