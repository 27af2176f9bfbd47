package com.zensatia.idcard.listener;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.core.content.ContextCompat;

/**
 * USB permission and attach/detach watch for one reader (by vendor and product id). Results go to
 * the listener: onCheckPermission(0) when the device is attached and may be used, -1 when no such
 * device is attached, -2 when permission was refused.
 */
public class ZKUSBManager {
    private static final String ACTION_USB_PERMISSION = "com.zensatia.idcard.USB_PERMISSION";

    private final Context context;
    private final ZKUSBManagerListener listener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                listener.onCheckPermission(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) ? 0 : -2);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                listener.onUSBArrived(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                listener.onUSBRemoved(device);
            }
        }
    };

    public ZKUSBManager(Context context, ZKUSBManagerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void registerUSBPermissionReceiver() {
        if (registered) return;
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    public void unRegisterUSBPermissionReceiver() {
        if (!registered) return;
        registered = false;
        context.unregisterReceiver(receiver);
    }

    /**
     * Looks for the device; asks the user for permission when it is attached but not yet allowed,
     * the answer then arriving through the registered receiver.
     */
    public void initUSBPermission(int vid, int pid) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice found = null;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == vid && device.getProductId() == pid) {
                found = device;
            }
        }
        if (found == null) {
            listener.onCheckPermission(-1);
        } else if (usbManager.hasPermission(found)) {
            listener.onCheckPermission(0);
        } else {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(found, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        }
    }
}
