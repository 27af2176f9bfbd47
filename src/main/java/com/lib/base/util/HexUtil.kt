package com.lib.base.util

/**
 * Bytes to and from hex text (lower case, two digits a byte).
 */
object HexUtil {
    @JvmStatic
    fun byteToHex(bytes: ByteArray?): String = bytes?.joinToString("") { "%02x".format(it) } ?: ""

    /**
     * Hex of bytes for logs, a space before each byte offset given (e.g. the fields of a frame).
     */
    @JvmStatic
    fun byteToHexFomat(bytes: ByteArray, vararg offsets: Int): String =
        bytes.withIndex().joinToString("") { (i, b) -> (if (i > 0 && i in offsets) " " else "") + "%02x".format(b) }

    /** "0a1B" gives {0x0a, 0x1b}; an odd last digit is dropped. */
    @JvmStatic
    fun hexToByte(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** A reversed copy. */
    @JvmStatic
    fun reverse(bytes: ByteArray): ByteArray = bytes.reversedArray()
}
