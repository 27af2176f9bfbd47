/*
 * Holds one license history record, with a download count starting at 1.
 */
package com.norsalix.face.bean;

public class LicHisInfo {
    public int nDownLoadCnt = 1;
    public String updateTime = "";
    public String androidId = "";
    public String IMEI = "";
}
