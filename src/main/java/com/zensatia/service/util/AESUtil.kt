/*
 * Null or empty input, and any failure such as bad Base64, a wrong key or bad padding, give ""
 * after a log line. Key bytes are UTF-8: a 10-byte key gets 6 zero bytes, and a 20-byte key is cut
 * to 16.
 */
package com.zensatia.service.util

import android.util.Base64
import com.zensatia.service.util.log.EteLog
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES/ECB/PKCS5Padding，密钥按UTF-8取16字节（不足补0），密文为Base64 */
object AESUtil {

    @JvmStatic
    fun decrypt(content: String?, key: String): String {
        if (content.isNullOrEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray().copyOf(16), "AES"))
            String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)))
        } catch (e: Exception) {
            EteLog.d("AESUtil", "解密失败error:[${e.message}]")
            ""
        }
    }
}
