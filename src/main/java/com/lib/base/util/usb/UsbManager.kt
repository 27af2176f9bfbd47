/*
 * Tracks USB serial devices: initUsbHelper registers one UsbStateReceiver and, after a delay,
 * requests permission for the first probed serial device. Permission requests use a broadcast with
 * the same custom action the receiver filters, so the results reach the listener. A permitted
 * device is opened by connectionUsbSerialPort into a UsbSerialPortImpl. All methods share the
 * stored Application context. Each one falls back to BaseApplication.getInstance() when that
 * context is null.
 */
package com.lib.base.util.usb

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.lib.base.core.BaseApplication
import java.io.IOException

object UsbManager {

    /**
     * While non-null, later initUsbHelper calls skip registration, so the listener they pass is
     * never used.
     */
    private var mUsbReceiver: UsbStateReceiver? = null
    private var mContext: Application? = null

    fun initUsbHelper(mContext: Application, iUsbChangedListener: IUsbChangedListener) {
        // The parameter shadows the field, so the qualified name reads the stored context; an
        // existing one is kept.
        if (UsbManager.mContext == null) {
            this.mContext = mContext
        }
        if (mUsbReceiver == null) {
            val filter = IntentFilter()
            mUsbReceiver = UsbStateReceiver(iUsbChangedListener)
            // 插入广播
            filter.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED)
            // 拔出广播
            filter.addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED)
            // 授权广播
            filter.addAction("com.android.USB_PERMISSION")
            // 注册广播
            mContext.registerReceiver(mUsbReceiver, filter)
        }

        // 延时后对已连接的第一个串口设备申请权限
        ThreadUtils.runOnUiThreadDelayed({
            // Scheduled on the main thread three seconds after every initUsbHelper call, even when
            // registration was skipped.
            val mUsbManager = mContext.getSystemService(Context.USB_SERVICE)
            if (mUsbManager is android.hardware.usb.UsbManager) {
                // Only the first probed driver gets a request; with no recognized serial device
                // nothing is asked.
                val availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(mUsbManager)
                if (availableDrivers.isNotEmpty()) {
                    val pendingIntent = getPendingIntent() ?: return@runOnUiThreadDelayed
                    val driver = availableDrivers[0]
                    mUsbManager.requestPermission(driver.device, pendingIntent)
                }
            }
        }, 3000L)

    }

    /**
     * Builds the permission-result broadcast with request code 0 and no flags, from the stored or
     * fallback context.
     */
    private fun getPendingIntent(): PendingIntent? {
        if (mContext == null) {
            mContext = BaseApplication.getInstance()
        }
        return mContext?.run {
            PendingIntent.getBroadcast(
                this,
                0,
                Intent("com.android.USB_PERMISSION"),
                0
            )
        }
    }

    /**
     * 移除监听器广播
     */
    fun cancel() {
        // If unregisterReceiver throws, the resets below are skipped and both fields keep their
        // values; the exception is only logged.
        try {
            if (mUsbReceiver != null && mContext != null) {
                mContext?.unregisterReceiver(mUsbReceiver)
            }
            mUsbReceiver = null
            mContext = null
        } catch (e: Exception) {
            LogUtils.d("反注册广播异常 e = $e")
        }
    }

    /**
     * 申请权限
     */
    fun applyUsbPermission(usbDevice: UsbDevice) {
        if (mContext == null) {
            mContext = BaseApplication.getInstance()
        }
        mContext?.run {
            val mPermissionIntent =
                PendingIntent.getBroadcast(this, 0, Intent("com.android.USB_PERMISSION"), 0)
            val mUsbManager = getSystemService(Context.USB_SERVICE)
            if (mUsbManager is android.hardware.usb.UsbManager) {
                mUsbManager.requestPermission(usbDevice, mPermissionIntent)
            } else {
                LogUtils.d("系统不支持USB管理")
            }
        }
    }


    /**
     * USB插入后，进行通信
     */
    fun connectionUsbSerialPort(usbDevice: UsbDevice, baudRate: Int, dataBits: Int):
            UsbSerialPortImpl? {
        // Returns null when there is no context, no UsbManager, no connection, no driver or port,
        // or the port setup fails.
        if (mContext == null) {
            mContext = BaseApplication.getInstance()
        }
        mContext?.run {

            val mUsbManager = getSystemService(Context.USB_SERVICE)
            if (mUsbManager is android.hardware.usb.UsbManager) {
                val mUsbDeviceConnection = mUsbManager.openDevice(usbDevice) ?: return null
                val mDriver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice)
                return if (mDriver != null && mDriver.ports.isNotEmpty()) {
                    val mSerialPort = mDriver.ports[0]
                    return try {
                        mSerialPort?.run {
                            open(mUsbDeviceConnection)
                            // Framing is fixed at one stop bit and no parity; for example, a baud
                            // rate of 9600 with 8 data bits gives 9600 8N1.
                            setParameters(baudRate, dataBits, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
                            LogUtils.i(
                                "获取到USB设备 test===",
                                "device=${device.vendorId};ProductId=${device.productId}"
                            )
                            return UsbSerialPortImpl(this)
                        }
                    } catch (e: IOException) {
                        // On failure the port and then the connection are closed; errors from
                        // closing the port are ignored.
                        e.printStackTrace()
                        try {
                            mSerialPort?.close()
                        } catch (ignored: IOException) {
                        }
                        mUsbDeviceConnection.close()
                        null
                    }
                } else {
                    // The device opened but has no usable driver or port, so its connection is
                    // released.
                    mUsbDeviceConnection.close()
                    null
                }
            } else {
                return null
            }
        }
        return null
    }

}
