/*
 * Key length picks the AES size: a 5-byte key is zero-padded to 16 bytes, a 20-byte key to 24, and
 * a 40-byte key is cut to 32.
 */
package com.zensatia.platform.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding 加密，密钥取UTF-8字节（截取或补0至16/24/32字节），结果Base64
 */
object AESUtil {

    @JvmStatic
    fun encrypt(content: String, key: String): String {
        val raw = key.toByteArray(Charsets.UTF_8)
        val size = if (raw.size >= 32) 32 else if (raw.size >= 24) 24 else 16
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(raw.copyOf(size), "AES"))
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
