/*
 * Wraps an opened serial port so callers send and receive raw bytes, logging each transfer as hex.
 */
package com.lib.base.util.usb

import com.blankj.utilcode.util.LogUtils
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.lib.base.util.HexUtil
import java.io.IOException

class UsbSerialPortImpl(
    var mSerialPort: UsbSerialPort
) {

    /**
     * 发送数据
     */
    fun write(data: ByteArray) {
        try {
            // Timeout 0 is passed through; IOExceptions are printed and swallowed, so write
            // reports no failure.
            mSerialPort.write(data, 0)
            LogUtils.e(String.format("UsbSerialPortImpl send:%s",HexUtil.byteToHex(data)))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 读取数据
     */
    @Throws(IOException::class)
    fun read(dest: ByteArray, timeout: Int): Int {
        val length = mSerialPort.read(dest, timeout)
        if (length>0){
            // Only the first length bytes are logged; IOExceptions from read reach the caller.
            LogUtils.e(String.format("原始数据长度:%d，数据:%s",length,HexUtil.byteToHex(dest.copyOf(length))))
        }
        return length
    }
}
