/*
 * On each broadcast, rechecks whether location services are on and passes the result to the
 * callback, ignoring what the intent carries.
 */
package com.base.ble.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.base.ble.utils.Permissions

class LocationChangedReceiver(var callback: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.run {
            intent?.run {
                val isEnabled = Permissions.isLocationEnabled()
                callback(isEnabled)
            }
        }
    }
}
