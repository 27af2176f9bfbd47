/*
 * Holds an optional Bluetooth event callback, null by default.
 */
package com.base.ble.config

import com.base.ble.callback.IBleCallback

data class PrinterConfig(
    // 回调
    var callback: IBleCallback? = null
)
