package com.lib.base.util.unique

/**
 * Twitter-style 64-bit ids: milliseconds since 2020-01-01, 5 bits data centre, 5 bits machine,
 * 12 bits sequence within the millisecond. Ids of one instance only grow.
 */
class SnowFlake(private val dataCenterId: Long, private val machineId: Long, private var sequence: Long) {
    private var lastTimestamp = -1L

    @Synchronized
    fun nextId(): Long {
        var timestamp = System.currentTimeMillis()
        check(timestamp >= lastTimestamp) { "Clock moved backwards" }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) and MAX_SEQUENCE
            // 4096 ids in this millisecond: wait for the next one
            if (sequence == 0L) while (timestamp <= lastTimestamp) timestamp = System.currentTimeMillis()
        } else {
            sequence = 0L
        }
        lastTimestamp = timestamp
        return ((timestamp - EPOCH) shl 22) or ((dataCenterId and 31) shl 17) or ((machineId and 31) shl 12) or sequence
    }

    private companion object {
        const val EPOCH = 1577836800000L
        const val MAX_SEQUENCE = 4095L
    }
}
