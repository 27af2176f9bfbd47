/*
 * Checks whether the device's model belongs to a fixed list of host models.
 */
package com.dorlalor.ai.extend

import android.os.Build

object ConstantEx {

    /**
     * 原版支持身份证rk3568
     */
    private val supportIDCardArray = listOf(
        HOST_VERSION_RK3568_R, HOST_VERSION_HT750, HOST_VERSION_HT930, HOST_VERSION_HT950
    ).map { it.uppercase() }

    /**
     * 后期需要加其他机型在supportIDCardArray中加入型号
     */
    @JvmStatic
    fun isRK3568Device(): Boolean {
        // Both sides are uppercased, so a model "ht750" matches HT750.
        return supportIDCardArray.contains(Build.MODEL.uppercase())
    }
}
