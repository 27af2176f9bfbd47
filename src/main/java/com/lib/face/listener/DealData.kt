package com.lib.face.listener

/**
 * Callback for bytes read from the serial port; FaceSerialUtils parses each call as one
 * FaceResponse.
 */
interface DealData {
    /**
     * 处理数据
     * @param rec 串口接收到的数据
     */
    fun dealData(rec: ByteArray)
}
