/*
 * Holds one serial-port connection to a printer and sends lists of strings to it. init opens the
 * port once and leaves it null on failure; print then either reports false at once or queues the
 * job on ThreadUtils' single-thread executor, so print jobs run one after another. close releases
 * the port so a later init can open it again.
 */
package com.lib.base.util

import android.serialport.SerialPort
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

object PrintUtils {

    /**串口打印机初始化
     * @param devicePath 接线位置
     * @param baudrate 波特率
     * */
    @JvmStatic
    fun init(devicePath: String, baudrate: Int) {
        // A second call while a port is open does nothing, even with a different path or baud
        // rate.
        if (mSerialPort == null) {
            try {
                mSerialPort = SerialPort.newBuilder(devicePath, baudrate).build()
                LogUtils.d("PrintUtil 串口打印机初始化完成")
            } catch (ex: Exception) {
                LogUtils.d("PrintUtil 串口打印机初始化失败ex:[$ex]")
            }
        }
    }

    fun isInitPrinter() = mSerialPort != null

    private var mSerialPort: SerialPort? = null

    /**打印机关闭*/
    @JvmStatic
    fun close() {
        mSerialPort?.tryClose()
        mSerialPort = null
    }

    /**串口 打印机*/
    @JvmStatic
    fun print(contents: List<String>, callback: ((Boolean) -> Unit)? = null) {
        if (mSerialPort == null) {
            ToastUtils.showShort("打印机初始化失败")
            callback?.invoke(false)
        } else {
            ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    callback?.invoke(result)
                    cancel()
                }

                override fun doInBackground(): Boolean {
                    /*String类型的数据转换成byte数组*/
                    val byteList = contents.map {
                        it.toByteArray(charset("GB2312"))
                    }
                    /*发送数据*/
                    for (byte in byteList) {
                        // Each string is written as one block followed by a 1.5 s pause, so three
                        // strings take about 4.5 s; a write exception ends the loop and goes to
                        // onFail.
                        mSerialPort?.outputStream?.write(byte)
                        /*延迟处理*/
                        Thread.sleep(1500)
                    }
                    return true
                }

                override fun onFail(t: Throwable?) {
                    super.onFail(t)
                    callback?.invoke(false)
                    cancel()
                }
            })
        }
    }

    @JvmStatic
    fun print(contents: List<String>) {
        print(contents, null)
    }
}
