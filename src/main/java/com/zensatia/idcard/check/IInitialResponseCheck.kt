package com.zensatia.idcard.check

/**
 * 初始化时芯片返回数据的验证接口。不同的身份证读取芯片，返回的格式可能也不同，
 * 因此使用该接口，在串口的芯片检测中，用于验证接收到的数据
 */
interface IInitialResponseCheck {

    /**
     * 验证接收到的命令是否是期望的命令
     */
    fun validateCommand(command: ByteArray): Boolean

}
