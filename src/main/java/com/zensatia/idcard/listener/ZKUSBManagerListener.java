/*
 * Callbacks for USB permission check results and device attach and detach events.
 */
package com.zensatia.idcard.listener;

import android.hardware.usb.UsbDevice;

public interface ZKUSBManagerListener {
    void onCheckPermission(int result);

    void onUSBArrived(UsbDevice device);

    void onUSBRemoved(UsbDevice device);

}
