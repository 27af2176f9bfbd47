package com.lib.face.serialPort

/**
 * Turns raw stream bytes into packets; may buffer partial data and return an empty list.
 */
interface IFaceDealPack {
    /**
     * 处理数据包(此处可以将数据进行缓存,等待数据全部到达再给上一层)
     * @param data 串口获取的输入流数据
     */
    fun dealPacket(data: ByteArray): List<ByteArray>
}
