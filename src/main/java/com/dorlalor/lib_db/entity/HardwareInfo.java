/*
 * Holds one record about a device: name, type, identifiers, online flag, system, app, firmware and
 * hardware versions, on and off times kept as strings, connection type, upload state and a numeric
 * creation time. Every field is public and mutable, so callers read and write them directly, and
 * the three constructors only choose how many fields start set.
 */
package com.dorlalor.lib_db.entity;

public class HardwareInfo {
    public String uniqueId;/*每一条记录的唯一id*/

    public String name;/*设备名称*/

    public int type;/*设备类型*/

    public String deviceId;/*设备唯一id*/

    public int networkType;/*是否是在线设备*/

    public String osVersion;/*系统版本*/

    public String appVersion;/*应用版本*/

    public String offTime;/*下机时间*/

    public String onTime;/*上机时间*/

    public String firmwareVersion;/*固件版本*/

    public String hardwareVersion;/*硬件版本*/

    public int connectType;/*链接类型*/

    public int uploadState;/*上传状态*/

    /**
     * Both constants are static and shared by all instances; a fresh HardwareInfo starts with
     * uploadState 0, which equals HARDWARE_UNLOADED.
     */
    public static int HARDWARE_UNLOADED = 0;/*没上传成功*/
    public static int HARDWARE_UPLOADED = 1;/*上传成功*/

    public long createTime;

    public HardwareInfo() {
    }

    /**
     * Sets only uniqueId; every other field keeps its Java default, null for strings and 0 for
     * numbers.
     */
    public HardwareInfo(String id) {
        this.uniqueId = id;
    }

    /**
     * Arguments follow field order, with id feeding uniqueId and createTime last; each is assigned
     * as given, with no checks.
     */
    public HardwareInfo(String id, String name, int type, String deviceId, int networkType, String osVersion, String appVersion, String offTime, String onTime, String firmwareVersion, String hardwareVersion, int connectType, int uploadState, long createTime) {
        this.uniqueId = id;
        this.name = name;
        this.type = type;
        this.deviceId = deviceId;
        this.networkType = networkType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.offTime = offTime;
        this.onTime = onTime;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.connectType = connectType;
        this.uploadState = uploadState;
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints uniqueId under the key id and quotes type although it is an int; createTime is
        // the one field not printed.
        return "HardwareInfo{" +
                "id='" + uniqueId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", networkType=" + networkType +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", offTime='" + offTime + '\'' +
                ", onTime='" + onTime + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", connectType=" + connectType +
                ", uploadState=" + uploadState +
                '}';
    }
}
