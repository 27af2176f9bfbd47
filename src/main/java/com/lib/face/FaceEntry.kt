/*
 * Configures the face module: connection type, serial path and baud rate.
 */
package com.lib.face

data class FaceEntry(
        var type:Int,           //类型  1-串口
        var serialPath: String = "",
        var baudrate: Int = 0
)
