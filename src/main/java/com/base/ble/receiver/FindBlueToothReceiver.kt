/*
 * Forwards devices found during discovery to the callback, skipping those already bonded, which
 * are only logged; other broadcast actions are ignored.
 */
package com.base.ble.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils

class FindBlueToothReceiver(var callback: (BluetoothDevice) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothDevice.ACTION_FOUND == intent.action) {
            val device =
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // A missing device extra gives null, and the broadcast is dropped without a callback.
            device?.run {
                // 过滤已配对的设备
                if (bondState != BluetoothDevice.BOND_BONDED) {
                    callback(device)
                } else {
                    LogUtils.d("当前蓝牙设备已配对，过滤此设备 deviceName = ${device.name} address = ${device.address}")
                }
            }
        }
    }
}
