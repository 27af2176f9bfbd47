/*
 * Accepts a chip's initial reply when it has the expected header.
 */
package com.zensatia.idcard.check

class BYYJInitResponseCheck : IInitialResponseCheck {


    /**
     * 默认验证接收到的命令为指定格式
     */
    override fun validateCommand(command: ByteArray): Boolean {
        // Needs at least ten bytes that start with three 0xAA bytes.
        return command.size >= 10
            && command[0] == 0xaa.toByte()
            && command[1] == 0xaa.toByte()
            && command[2] == 0xaa.toByte()
    }
}
