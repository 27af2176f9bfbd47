/*
 * Singleton listener that tracks one USB device and either opens it as a serial "gun" reader or
 * mounts it as a USB disk. UsbManager delivers insert, permission and removal callbacks that
 * update mUsbDevice and isHadPermission. connectUsbDevice stores the requested type in mUsbType so
 * later callbacks can finish the connection once a device and permission are available.
 * USB_TYPE_INIT means nothing was requested, so callbacks store state without connecting. clear
 * drops the reader, device, permission and disk flag, while disConnectUsbDevice also forgets the
 * requested type.
 */
package com.dorlalor.ai.usb

import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.usb.disk.DiskReader
import com.dorlalor.ai.usb.gun.GunReader
import com.dorlalor.ai.util.LogUtil
import com.lib.base.core.BaseApplication
import com.lib.base.util.usb.IUsbChangedListener
import com.lib.base.util.usb.UsbManager
import java.io.File
import kotlin.jvm.JvmStatic

/***
 * USB操作处理
 */
object UsbManagerUtil : IUsbChangedListener {

    private const val TAG = "UsbGunManager"

    const val USB_TYPE_GUN = 1 // USB枪 USB请求数据类型
    const val USB_TYPE_DISK = 2 // U盘 USB请求数据类型
    /**
     * Means no connection was requested; connectUsbDevice returns at once for this value.
     */
    private const val USB_TYPE_INIT = 0
    private const val USB_BAUD_RATE = 115200

    /**
     * Set from DiskReader.insertUDiskDevice when a disk is mounted and reset to false by clear.
     */
    var isExitsUDisk: Boolean = false // 是否存在UDisk

    private var mUsbDevice: UsbDevice? = null // USB请求设备
    private var mGunReader: GunReader? = null // USB读取类
    private var isHadPermission = false // 是否有Usb权限
    /**
     * Survives removeUsb, so a re-inserted device reconnects with the same type; only
     * disConnectUsbDevice resets it.
     */
    private var mUsbType = USB_TYPE_INIT

    /**
     *初始化USB操作
     */
    @JvmStatic
    fun initUsbManager() {
        // Registers this object as the listener that receives all USB callbacks below.
        UsbManager.initUsbHelper(BaseApplication.getInstance(), this)
    }

    /**
     * 解绑USB操作管理
     */
    @JvmStatic
    fun unbindUsbManager() {
        // Clears local state and the mounted disk before cancelling the helper.
        disConnectUsbDevice()
        UsbManager.cancel()
    }

    /**
     * USB统一回调接口
     * @param isHadPermission 是否有权限
     * @param usbDevice usb设备
     */
    override fun insertUsb(isHadPermission: Boolean, usbDevice: UsbDevice?) {
        LogUtils.d("$TAG 收到插入USB设备回调，是否有权限isHadPermission = $isHadPermission")
        LogUtil.writeOperation("$TAG 收到插入USB设备回调，是否有权限isHadPermission = $isHadPermission")
        // Stored even when usbDevice is null, so a null insert also forgets any previous device.
        this.isHadPermission = isHadPermission
        mUsbDevice = usbDevice

        if (usbDevice != null) {
            ToastUtils.showShort("已插入USB设备")
            LogUtil.writeOperation("$TAG 收到插入USB设备回调，权限[$isHadPermission]，Name[${usbDevice.deviceName}]，id[${usbDevice.deviceId}]")
            if (isHadPermission) {
                // If no type was requested yet, this only records USB_TYPE_INIT and returns.
                connectUsbDevice(mUsbType)
            } else {
                // 申请权限
                UsbManager.applyUsbPermission(usbDevice)
            }
        } else {
            ToastUtils.showShort("未读取到USB设备信息，请重新插拔")
            LogUtil.writeOperation("未读取到USB设备信息，请重新插拔")
        }
    }

    /***
     * 申请USB权限回调
     * @param isHadPermission 是否有权限
     * @param usbDevice usb设备
     */
    override fun applyPermissionResult(isHadPermission: Boolean, usbDevice: UsbDevice?) {
        LogUtils.d("$TAG 申请权限结果，是否有权限isHadPermission = $isHadPermission")
        LogUtil.writeOperation("$TAG 申请权限结果，是否有权限isHadPermission = $isHadPermission")
        this.isHadPermission = isHadPermission
        mUsbDevice = usbDevice
        if (isHadPermission) {
            connectUsbDevice(mUsbType)
        } else {
            LogUtil.writeOperation("已拒绝USB权限")
            LogUtil.writeOperation("$TAG USB权限已拒绝，Name[${usbDevice?.deviceName}]，Id[${usbDevice?.deviceId}]")
            ToastUtils.showShort("已拒绝USB权限")
        }
    }

    /***
     * 连接USB设备
     * @param usbType USB设备类型
     */
    fun connectUsbDevice(usbType: Int) {
        // Stored before any early return, so a call made without a device or permission still
        // records the type for the next insert or permission callback.
        mUsbType = usbType
        if (usbType == USB_TYPE_INIT) return
        val usbDevice = mUsbDevice
        if (usbDevice == null) {
            // No known device: the helper is initialized again and connection waits for a later
            // insertUsb callback.
            UsbManager.initUsbHelper(BaseApplication.getInstance(), this)
            return
        }

        if (!isHadPermission) {
            // 申请权限
            UsbManager.applyUsbPermission(usbDevice)
            return
        }

        LogUtil.writeOperation("$TAG 连接USB设备，Name[${usbDevice.deviceName}]，Id[${usbDevice.deviceId}]")
        when (usbType) {
            USB_TYPE_GUN -> {
                // Returns null when the port cannot be opened, which is handled by the elvis block
                // below.
                val connection = UsbManager.connectionUsbSerialPort(usbDevice, USB_BAUD_RATE, 8)
                connection?.let {
                    LogUtil.writeOperation("$TAG 连接USB设备成功，开始读取USB数据，Name[${usbDevice.deviceName}]，Id[${usbDevice.deviceId}]")
                    // 清除上次读取数据，重新读取
                    mGunReader?.reset()
                    val deviceId = usbDevice.deviceId.toString()
                    mGunReader = GunReader(it, deviceId)
                    mGunReader?.startGunReader()
                }
                connection ?: run {
                    LogUtil.writeOperation("未读取到USB设备，需要重新插拔")
                    ToastUtils.showShort("未读取到USB发令枪设备")
                }
            }
            USB_TYPE_DISK -> {
                // Only the first mass-storage device is mounted; an empty list leaves isExitsUDisk
                // unchanged.
                val massStorageDevices = DiskReader.getUsbDeviceList()
                massStorageDevices.run {
                    if (isNotEmpty()) {
                        isExitsUDisk = DiskReader.insertUDiskDevice(this[0])
                    }
                }
            }
        }
    }

    /***
     * 移除USB
     * @param usbDevice
     */
    override fun removeUsb(usbDevice: UsbDevice?) {
        if (usbDevice != null) {
            LogUtil.writeOperation("$TAG USB设备已移除，${usbDevice.deviceName}，${usbDevice.deviceId}")
            ToastUtils.showShort("设备已移除")
        } else {
            ToastUtils.showShort("USB设备已移除")
        }
        // clear leaves mUsbType as it was, unlike disConnectUsbDevice.
        clear()
    }

    /***
     * 断开USB连接
     */
    @JvmStatic
    fun disConnectUsbDevice() {
        // Resetting to USB_TYPE_INIT stops later insert or permission callbacks from reconnecting
        // automatically.
        mUsbType = USB_TYPE_INIT
        clear()
    }

    private fun clear() {
        mGunReader?.reset()
        mGunReader = null

        mUsbDevice = null
        isExitsUDisk = false
        isHadPermission = false

        // 移除U盘设备
        DiskReader.removeUDiskDevice()
    }

    /***
     * 保存文件到U盘
     */
    fun saveSDFileToUsb(targetFile: File, callback: ((Int) -> Unit)?=null) = DiskReader.saveSDFileToUsb(targetFile, DiskReader.currentFolder, callback)
}
