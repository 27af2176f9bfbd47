/*
 * Lists the five connection kinds that a SlaveEntry can carry.
 */
package com.zensatia.service.entry.hardware

enum class ConnectType {
    CONNECT_24G, CONNECT_BLE, CONNECT_TUYA, CONNECT_58G, CONNECT_OTHER
}
