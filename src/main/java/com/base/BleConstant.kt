/*
 * Integer codes for Bluetooth availability and connection state; the two groups share values, so
 * 0x01 and 0x03 mean different things by context.
 */
package com.base

// 蓝牙不支持
const val BLE_NOT_SUPPORT = 0x01

// 打开蓝牙
const val BLE_ENABLE = 0x02

// 禁用蓝牙
const val BLE_DISABLE = 0x03

// 禁用定位
const val LOCATION_DISABLE = 0x04

// 未连接设备
const val CONN_STATE_DISCONNECT = 0x00

// 正在连接设备
const val CONN_STATE_CONNECTING = 0x01

// 已经连接设备
const val CONN_STATE_CONNECTED = 0x02

// 连接失败
const val CONN_STATE_FAILED = 0x03

const val BLE_PRINTER_CONNECTED_STATUE = "BLE_PRINTER_CONNECTED_STATUE"

const val MAX_RETRY_COUNT = 30
