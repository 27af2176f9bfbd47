/*
 * Builds a key string by appending a random six-digit number to an id from SnowFlake(1, 1,
 * 1).nextId().
 */
package com.lib.base.util.unique

import kotlin.random.Random

object UniqueUtils {

    /**
     * 获取一串唯一的key
     */
    @JvmStatic
    fun getUniqueFlag(): String {
        val i = SnowFlake(1, 1, 1).nextId()
        return "${i}${
            (100000 until 999999).random(Random.Default)
        }"
    }

}
