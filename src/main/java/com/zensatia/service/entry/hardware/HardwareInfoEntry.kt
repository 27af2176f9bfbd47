/*
 * Holds one hardware unit's identity, versions, on and off times, and connection and upload states
 * as a mutable record. It can be created empty and filled through setters. It can also be filled
 * in one call by the secondary constructor, which delegates to the empty one so that every default
 * is set first.
 */
package com.zensatia.service.entry.hardware

class HardwareInfoEntry() {
    var serialNumber: String = ""

    var name: String? = ""

    var type: Int = 1

    var deviceId: String = ""

    var osVersion: String = ""

    var appVersion: String = ""

    var offTime: String? = ""

    var onTime: String? = ""

    var firmwareVersion: String = ""

    var hardwareVersion: String? = ""

    var networkType: Int = 0

    // 连接状态
    var connectType: Int = 0

    // 上传状态
    var uploadState: Int = 0

    var createTime: Long = 0

    /**
     * The parameter order differs from the field order: networkType comes right after deviceId, so
     * positional callers must follow this list rather than the declarations.
     */
    constructor(
        serialNumber: String,
        name: String,
        type: Int,
        deviceId: String,
        networkType: Int,
        osVersion: String,
        appVersion: String,
        offTime: String,
        onTime: String,
        firmwareVersion: String,
        hardwareVersion: String,
        connectType: Int,
        uploadState: Int,
        createTime: Long
    ) : this() {
        this.serialNumber = serialNumber
        this.name = name
        this.type = type
        this.deviceId = deviceId
        this.networkType = networkType
        this.osVersion = osVersion
        this.appVersion = appVersion
        this.offTime = offTime
        this.onTime = onTime
        this.firmwareVersion = firmwareVersion
        this.hardwareVersion = hardwareVersion
        this.connectType = connectType
        this.uploadState = uploadState
        this.createTime = createTime
    }

    /**
     * Non-null strings are quoted and nullable ones are not, so a null name prints as name=null.
     */
    override fun toString(): String {
        return "HardwareInfoEntry(serialNumber='$serialNumber', name=$name, type=$type, deviceId='$deviceId', networkType=$networkType, osVersion='$osVersion', appVersion='$appVersion', offTime=$offTime, onTime=$onTime, firmwareVersion='$firmwareVersion', hardwareVersion=$hardwareVersion, connectType=$connectType, uploadState=$uploadState, createTime=$createTime)"
    }

}
