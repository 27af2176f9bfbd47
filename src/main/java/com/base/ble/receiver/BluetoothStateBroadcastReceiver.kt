/*
 * Turns Bluetooth adapter state broadcasts into a Boolean callback: true when the adapter is on,
 * false when it leaves an on state.
 */
package com.base.ble.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothStateBroadcastReceiver(var callback: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        val state = intent.getIntExtra(
            BluetoothAdapter.EXTRA_STATE,
            BluetoothAdapter.STATE_OFF
        )//获得蓝牙状态
        // A missing previous state defaults to STATE_OFF, which suppresses the false callback
        // below.
        val previousState = intent.getIntExtra(
            BluetoothAdapter.EXTRA_PREVIOUS_STATE,
            BluetoothAdapter.STATE_OFF
        );

        when (state) {
            BluetoothAdapter.STATE_OFF,
            BluetoothAdapter.STATE_TURNING_OFF -> {

                // Only the first step out of an on state reports false, so TURNING_OFF followed by
                // OFF gives one false, not two.
                if (previousState != BluetoothAdapter.STATE_TURNING_OFF && previousState != BluetoothAdapter.STATE_OFF) {
                    callback(false)
                }
            }
            BluetoothAdapter.STATE_ON -> {
                callback(true)
            }
        }
    }

}
