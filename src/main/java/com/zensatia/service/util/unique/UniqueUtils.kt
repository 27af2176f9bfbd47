package com.zensatia.service.util.unique

import kotlin.jvm.JvmStatic

object UniqueUtils {

    /**
     *  Get unique.
     */
    @JvmStatic
    fun getUniqueFlag(): String {
        val flake = SnowFlake(1, 1, 1)
        val id = flake.nextId().toString()
        // The result is the ID digits followed by six random digits from 100000 to 999998; a new
        // SnowFlake is built on every call.
        return "${id}${(100000 until 999999).random()}"
    }

}
