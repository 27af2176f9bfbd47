/*
 * Holds the ID card reader's serial device paths for each chip, and the model names that tell the
 * chips apart.
 */
package com.zensatia.idcard.bean

interface Constant {
    companion object {
        //RK3288芯片
        const val DEVICE_PATH_RK3288_ID_CARD = "/dev/ttysWK0"

        const val DEVICE_PATH_RK3568_ID_CARD = "/dev/ttyS9"
        const val DEVICE_PATH_RK3568_ID_CARD_1 = "/dev/ttysWK2"

        /**
         * IDCardHelper compares these with Build.MODEL, ignoring case.
         */
        const val HOST_VERSION_RK3288 = "rk3288"
        const val HOST_VERSION_RK3568_R = "rk3568_r"
        const val HOST_VERSION_HT750 = "HT750"
        const val HOST_VERSION_HT930 = "HT930"
        const val HOST_VERSION_HT950 = "HT950"
    }
}
