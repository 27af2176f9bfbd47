/*
 * Abstracts a byte-stream device, exposing its streams, raw writes, stop and an optional serial
 * path.
 */
package com.lib.face.listener

import java.io.InputStream
import java.io.OutputStream

interface WirelessDevice {
    fun getSerialPath():String ?{
        return "";
    }
    fun getInputStream(): InputStream?

    fun getOutputStream(): OutputStream?

    fun write(data: ByteArray)

    fun stop()
}
