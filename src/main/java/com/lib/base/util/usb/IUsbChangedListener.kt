/*
 * Callbacks that UsbStateReceiver invokes for USB attach, detach and permission-result broadcasts.
 */
package com.lib.base.util.usb

import android.hardware.usb.UsbDevice

interface IUsbChangedListener {
    fun insertUsb(isHadPermission: Boolean, usbDevice: UsbDevice?)

    fun removeUsb(usbDevice: UsbDevice?)

    fun applyPermissionResult(isHadPermission: Boolean, usbDevice: UsbDevice?)
}
