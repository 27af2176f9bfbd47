/*
 * Pairs one device id with a mutable list of hardware info records.
 */
package com.zensatia.service.entry.hardware

data class HardwareConfig(
    var deviceId: String = "",
    var list: MutableList<HardwareInfoEntry>
)
