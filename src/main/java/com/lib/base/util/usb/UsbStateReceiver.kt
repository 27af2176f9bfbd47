/*
 * Receives USB attach, detach and permission broadcasts. It forwards each one to a single
 * IUsbChangedListener, with the device and the grant flag read from the intent extras. Other
 * actions are ignored.
 */
package com.lib.base.util.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice

class UsbStateReceiver(var iUsbChangedListener: IUsbChangedListener) :
    BroadcastReceiver() {

    @Synchronized
    override fun onReceive(context: Context, intent: Intent) {
        val usbDevice = intent.getParcelableExtra<UsbDevice>(android.hardware.usb.UsbManager.EXTRA_DEVICE)
        // Defaults to false when the extra is absent, so insertUsb sees false unless the attach
        // intent carries this extra.
        val isPermission = intent.getBooleanExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED, false)
        when (intent.action) {
            android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                iUsbChangedListener.insertUsb(isPermission, usbDevice)
            }
            android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                iUsbChangedListener.removeUsb(usbDevice)
            }
            "com.android.USB_PERMISSION" -> {
                iUsbChangedListener.applyPermissionResult(isPermission, usbDevice)
            }
            else -> {
            }
        }
    }
}
