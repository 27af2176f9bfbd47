/*
 * Describes one slave device by its id, name, versions and connection kind.
 */
package com.zensatia.service.entry.hardware

data class SlaveEntry(
    var slaveId: String,
    var slaveName: String,
    var firmwareVersion: String,
    var hardwareVersion: String,
    var connectType: ConnectType,
)
