/*
 * Returns the platform-layer encrypt result unchanged to Java callers.
 */
package com.dorlalor.lib_api.util;

/**
 * 签名码，与平台层同一算法。
 */
public class EncryptionUtil {
    public static String encrypt(String content, String key, String salt) {
        return com.zensatia.platform.util.EncryptionUtil.encrypt(content, key, salt);
    }
}
