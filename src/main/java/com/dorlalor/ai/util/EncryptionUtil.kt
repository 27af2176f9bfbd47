/*
 * Returns the platform-layer encrypt result unchanged, callable statically from Kotlin and Java.
 */
package com.dorlalor.ai.util

/**
 * 授权码签名：encrypt(content, key, salt)，与平台层 com.zensatia.platform.util.EncryptionUtil 同一算法。
 */
object EncryptionUtil {

    @JvmStatic
    fun encrypt(content: String, key: String, salt: String): String =
        com.zensatia.platform.util.EncryptionUtil.encrypt(content, key, salt)
}
