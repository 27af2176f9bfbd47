/*
 * Wraps a serial port, opened in the constructor, as the WirelessDevice used by the face reader.
 * An error while opening is only printed and leaves mSerialPort null, so the stream getters then
 * throw while write sends nothing.
 */
package com.lib.face.serialPort

import android.serialport.SerialPort
import com.blankj.utilcode.util.LogUtils
import com.lib.base.util.HexUtil
import com.lib.face.listener.WirelessDevice
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 实现无线数据交互的设备类
 * 与人脸识别机通信
 */
class RFDeviceImpl(private var path:String,var baudrate:Int):WirelessDevice {
    var mSerialPort: SerialPort? = null

    init {
        try {
            mSerialPort = SerialPort.newBuilder(path, baudrate).build()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun getSerialPath(): String? {
        return path;
    }
    /**
     * Throws instead of returning null when the port failed to open or has been stopped.
     */
    override fun getInputStream(): InputStream? {
        if (mSerialPort == null) {
            LogUtils.d("串口初始化失败")
            throw NullPointerException("串口初始化失败")
        } else {
            return mSerialPort?.inputStream
        }
    }

    override fun getOutputStream(): OutputStream? {
        if (mSerialPort == null) {
            LogUtils.d("串口初始化失败")
            throw NullPointerException("串口初始化失败")
        } else {
            return mSerialPort?.outputStream
        }
    }

    override fun write(data: ByteArray) {
        // An IOException is logged and not rethrown, so callers never see a failed write.
        try {
            mSerialPort?.outputStream?.write(data)
            LogUtils.i(
                "[RFDeviceImpl] Send data to device, data:%s",
                HexUtil.byteToHexFomat(data, 0, 2, 3, 7, 11, 15, 1)
            )
        } catch (e: IOException) {
            LogUtils.e(
                "[RFDeviceImpl] Send data to device failed, data:%s",
                HexUtil.byteToHexFomat(data, 0, 2, 3, 7, 11, 15, 1)
            )
            e.printStackTrace()
        }

    }

    /**
     * After stop, the stream getters throw and write does nothing until a new instance is built.
     */
    override fun stop() {
        mSerialPort?.tryClose()
        mSerialPort = null
    }
}
