/*
 * Holds the identity and version details of one device as plain mutable fields, filled through the
 * constructor or the setters. Besides the accessors, it derives display text: getDeviceStr
 * re-encodes device_id through HexUtil, and getTag and getTag2 build a label from part and number.
 * Those two fields must therefore be set before either label is read.
 */
package me.goldze.mvvmhabit.bean;

import com.lib.base.util.HexUtil;

public class Product {
    String deviceName;
    String deviceType;
    int pic;
    /**
     * Hex text that getDeviceStr hands to HexUtil.hexToByte; toString prints it unchanged.
     */
    String device_id;
    String hardwareVersion;  //硬件版本
    String bootloaderversion;  //bootloader版本
    String firmwareVersion;  //固件版本
    String machineModel;  //机器型号
    String part; //部件
    String number;// 第几个

    public Product() {
    }

    /**
     * Sets only the four identity fields; the versions, model, part and number stay null until
     * their setters run.
     */
    public Product(String deviceName, String deviceType, int pic, String device_id) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.pic = pic;
        this.device_id = device_id;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getDevice_id() {
        return device_id;
    }

    /**
     * Chains HexUtil.hexToByte, HexUtil.reverse and HexUtil.byteToHex on device_id, then
     * upper-cases the text. Nothing is cached, so each call converts again and the stored field is
     * left as it was.
     */
    public String getDeviceStr() {
        return HexUtil.byteToHex(HexUtil.reverse(HexUtil.hexToByte(device_id))).toUpperCase();
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getBootloaderversion() {
        return bootloaderversion;
    }

    public void setBootloaderversion(String bootloaderversion) {
        this.bootloaderversion = bootloaderversion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    /**
     * Builds a word for the part kind, one space, then number, so part "gun" with number "2" gives
     * "发令枪 2". A part outside the four cases gives "", and a null part makes the string switch
     * throw NullPointerException.
     */
    public String getTag() {
        switch (part) {
            case "host":
                // number is concatenated as-is, so a null number shows as the text "null".
                return "主机" + " " + number;
            case "screen":
                return "显示屏" + " "+  number;
            case "gun":
                return "发令枪" + " "+  number;
            case "part":
                return "配件" + " "+  number;
            default:
                return "";
        }
    }

    /**
     * Same mapping as getTag but with a line break before number, e.g. "主机\n1" for part "host" and
     * number "1", which puts the number on its own line.
     */
    public String getTag2() {
        switch (part) {
            case "host":
                return "主机" + "\n" +  number;
            case "screen":
                return "显示屏" + "\n" + number;
            case "gun":
                return "发令枪" + "\n" + number;
            case "part":
                return "配件" + "\n" + number;
            default:
                return "";
        }
    }


    @Override
    public String toString() {
        // Lists every field with the raw device_id, not the getDeviceStr form.
        return "Product{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", pic=" + pic +
                ", device_id='" + device_id + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", bootloaderversion='" + bootloaderversion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", machineModel='" + machineModel + '\'' +
                ", part='" + part + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
