/*
 * Tells whether the device is RK3568-class by matching Build.MODEL, ignoring case, against the
 * RK3568 and HT names; an rk3288 model returns false.
 */
package com.zensatia.idcard.helper

import android.os.Build
import com.zensatia.idcard.bean.Constant

object IDCardHelper {

    fun isRK3568Device(): Boolean {
        val currentModel = Build.MODEL
        return Constant.HOST_VERSION_RK3568_R.equals(currentModel, ignoreCase = true)
                || Constant.HOST_VERSION_HT750.equals(currentModel, ignoreCase = true)
                || Constant.HOST_VERSION_HT930.equals(currentModel, ignoreCase = true)
                || Constant.HOST_VERSION_HT950.equals(currentModel, ignoreCase = true)
    }
}
