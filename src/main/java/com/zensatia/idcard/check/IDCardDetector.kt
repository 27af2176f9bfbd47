/*
 * Probes several serial ports at once for an ID card module and reports the first port that
 * answers. startDetect stops any earlier probes. It then starts one SerialPortDetector per path,
 * each with the same command and reply check, and all of them report to one shared callback
 * object. The first success, or an error from every port, calls the caller's callback and resets
 * all state through stopDetect.
 */
package com.zensatia.idcard.check

import android.util.Log

/**
 * 身份证模块检测
 */
object IDCardDetector {

    private const val TAG = "IDCardDetector"

    private val detectorList: MutableList<SerialPortDetector> = mutableListOf()

    private var callback: ((Boolean, String) -> Unit)? = null

    private var initialResponseCheck: BYYJInitResponseCheck? = null

    /**
     * detectCount is the number of ports in this run and failCount the errors seen so far; every
     * port has failed once they are equal.
     */
    private var detectCount = 0
    private var failCount = 0

    private val detectCommand =
        byteArrayOf(
            0xAA.toByte(), 0xAA.toByte(), 0xAA.toByte(), 0x96.toByte(), 0x69.toByte(), 0x00, 0x03, 0x20,
            0x01, 0x22
        )

    /**
     * 身份证模块检测
     *
     * @param serialConfigMap <串口，波特率> 一组
     */
    @Synchronized
    fun startDetect(
        serialConfigMap: Map<String, Int>,
        callback: (success: Boolean, serialPath: String) -> Unit
    ) {
        this.callback = callback
        detectCount = serialConfigMap.size
        failCount = 0

        initialResponseCheck = initialResponseCheck ?: BYYJInitResponseCheck()

        // Stops and drops the detectors from an earlier run, so only this run's ports can report.
        stopSerialPortDetect()
        for ((path, baudrate) in serialConfigMap) {
            detectorList.add(
                SerialPortDetector(
                    path,
                    baudrate,
                    detectCommand,
                    initialResponseCheck!!
                ).apply {
                    setDetectCallback(detectorCallback)
                    startDetect()
                }
            )
        }
    }


    fun stopDetect() {
        this.callback = null
        initialResponseCheck = null
        detectCount = 0
        failCount = 0

        stopSerialPortDetect()
    }


    private val detectorCallback = object : SerialPortDetector.DetectCallback {
        override fun onSuccess(serialPath: String) {
            callback?.invoke(true, serialPath)
            // Clears the callback, so later results from the other ports are ignored.
            stopDetect()
        }

        override fun onError(serialPath: String, msg: String?) {
            Log.i(TAG, "Detect error, serial path:$serialPath, error:$msg")
            // Counted under the object lock. With 3 ports, the third error reports false with an
            // empty path.
            val allFailed = synchronized(this@IDCardDetector) { ++failCount >= detectCount }
            if (allFailed) {
                callback?.invoke(false,"")
                stopDetect()
            }
        }
    }

    @Synchronized
    private fun stopSerialPortDetect() {
        for (detector in detectorList) {
            detector.stopDetect()
        }
        detectorList.clear()
    }
}
