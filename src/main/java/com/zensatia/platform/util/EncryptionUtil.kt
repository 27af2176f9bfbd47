/*
 * The key is derived from key and salt on every call, so equal inputs always give equal output.
 */
package com.zensatia.platform.util

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * 签名码：由密钥和盐经PBKDF2WithHmacSHA1（1000次）生成128位AES密钥，AES/ECB/PKCS5Padding加密内容，结果为大写十六进制
 */
object EncryptionUtil {

    @JvmStatic
    fun encrypt(content: String, key: String, salt: String): String {
        val spec = PBEKeySpec(key.toCharArray(), salt.toByteArray(Charsets.UTF_8), 1000, 128)
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret, "AES"))
        // Each cipher byte becomes two uppercase hex digits (-1 gives FF). A 5-byte content pads
        // to one 16-byte block, giving 32 characters; a 16-byte content pads to 32 bytes, giving
        // 64.
        return cipher.doFinal(content.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
    }
}
