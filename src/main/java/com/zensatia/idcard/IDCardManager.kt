/*
 * Drives one of two ID card reader back ends, chosen by ReaderType, through start, stop and
 * teardown. For the internal reader it picks a serial device path from the device model: a fixed
 * path on rk3288, or a probe of two paths at DEFAULT_BAUD_RATE on devices IDCardHelper reports as
 * RK3568. It then connects, sets the photo directory and listener, and starts reading. isInit
 * records only the internal reader's outcome, and stateListener receives onInitSuccess or
 * onInitError.
 */
package com.zensatia.idcard

import android.app.Application
import android.os.Build
import android.util.Log

import com.zensatia.idcard.check.IDCardDetector
import com.zensatia.idcard.helper.IDCardHelper
import com.zensatia.idcard.listener.StateListener

/**
 * 身份证管理类
 */
class IDCardManager(context: Application, imageDir: String, readerType: ReaderType, dataCallback: StateListener?) {

    private val TAG = "IDCardManager"

    private val DEFAULT_BAUD_RATE: Int = 115200

    private var context = context
    var isInit = false
    private var readerType = readerType

    protected var imageDir = imageDir

    protected var stateListener = dataCallback

    enum class ReaderType {
        BYYJ_INTERNAL,
        BYYJ_USB
    }

    /**
     * 开始读取身份证信息
     */
    fun startReadIDCard() {
        if(readerType == ReaderType.BYYJ_INTERNAL) {
            initInternalIdCardReader()
        } else if(readerType == ReaderType.BYYJ_USB) {
            // The USB singleton is re-initialized with the application context on every start,
            // then given the photo directory and listener before start() is called.
            BYYJUsbIDCardManager.getInstance().init(context)
            // 设置照片保存路径
            BYYJUsbIDCardManager.getInstance().setPhotoDir(imageDir)
            BYYJUsbIDCardManager.getInstance().setStateListener(stateListener)
            BYYJUsbIDCardManager.getInstance().start()
        }
    }

    /**
     * Stops only the back end that matches readerType; destroy tears down both.
     */
    fun stopReadIDCard() {
        if (readerType == ReaderType.BYYJ_INTERNAL) {
            BYYJIDCardManager.getInstance().stopRead()
        } else if (readerType == ReaderType.BYYJ_USB) {
            BYYJUsbIDCardManager.getInstance().stop()
        }
    }

    protected fun initInternalIdCardReader() {
        // Models that match neither branch do nothing: no connect, no listener callback, and
        // isInit keeps its previous value.
        if (Build.MODEL == "rk3288") {
            connectBYYJIDCardManager(deviceName = "/dev/ttysWK0")
        } else if (IDCardHelper.isRK3568Device()) {
            // 在多个串口中检测身份证模块
            val devices = mapOf(
                "/dev/ttyS9" to DEFAULT_BAUD_RATE,
                "/dev/ttysWK2" to DEFAULT_BAUD_RATE
            )
            // The detector gets a mutable copy of the path-to-baud map, and its callback reports
            // whether a module answered and on which path.
            IDCardDetector.startDetect(devices.toMutableMap()) { find, validSerialPath ->
                if (find) {
                    // 找到身份证模块
                    connectBYYJIDCardManager(deviceName = validSerialPath)
                } else {
                    // 未找到内置身份证模块
                    isInit = false
                    stateListener?.onInitError("未找到内置身份证模块")
                }
            }
        }
    }

    private fun connectBYYJIDCardManager(deviceName: String) {
        Log.i(TAG, "Stop RFID for ID Card.")
        // If the singleton is already initialized, the short-circuit skips connect and reuses the
        // existing connection with the current directory and listener.
        if (BYYJIDCardManager.isInit() || BYYJIDCardManager.getInstance()
                .connect(deviceName)
        ) {
            // 初始化成功

            Log.i(TAG, "Init internal idCard reader success.")
            // 设置照片保存路径
            BYYJIDCardManager.getInstance().setIdCardAvatarDir(imageDir)
            // 设置数据回调
            BYYJIDCardManager.getInstance().setDataCallback(stateListener)
            BYYJIDCardManager.getInstance().startRead()
            isInit = true

            stateListener?.onInitSuccess()
        } else {
            //初始化失败
            isInit = false
            stateListener?.onInitError("初始化内置身份证模块失败");
        }
    }


    /**
     * Destroys both singletons whatever readerType is.
     */
    fun destroy() {
        BYYJIDCardManager.getInstance().destroy();
        BYYJUsbIDCardManager.getInstance().destroy()
    }
}
