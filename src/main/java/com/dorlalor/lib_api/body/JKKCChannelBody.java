/*
 * The package-private fields hold device identity and paging. Only some fields have setters; the
 * rest keep their initial values.
 */
package com.dorlalor.lib_api.body;

/**
 * 同步名单请求体，与 JKKCChannelUpBody 同一组设备字段，另带页码；每页 1000 条（ServiceFactory.SYNC_PAGE_SIZE）。
 */
public class JKKCChannelBody {
    String checkSignCode;
    /**
     * Taken when the body is constructed, so a reused body keeps its first timestamp.
     */
    long timestamp = System.currentTimeMillis();
    String appId = "1002";
    String partnerDeviceId;
    String osModel = "android";
    String androidVersion;
    String deviceId;
    String appMac;
    String appVersion;
    String firmwareVersion;
    String projectNumber;
    /**
     * appId, osModel and type have no setters and always keep these values.
     */
    String type = "red";
    /**
     * Pages start at 1; setPageNo moves to later pages.
     */
    int pageNo = 1;
    /**
     * No setter exists, so every request asks for 1000 records.
     */
    int pageSize = 1000;

    public void setCheckSignCode(String checkSignCode) {
        this.checkSignCode = checkSignCode;
    }

    public void setPartnerDeviceId(String partnerDeviceId) {
        this.partnerDeviceId = partnerDeviceId;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppMac(String appMac) {
        this.appMac = appMac;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
