/*
 * Plain public fields with no defaults: strings start null and pageNo and pageSize start at 0, so
 * callers must set paging.
 */
package com.dorlalor.lib_cloud_pt.bean.request;

/**
 * 考生名单查询（按页），各字段作查询参数发送。
 */
public class StudentListForAndroidReq {
    public String appId;
    public String appMac;
    public String appVersion;
    public String androidVersion;
    public String firmwareVersion;
    public String deviceId;
    public String planCode;
    public String projectCode;
    public int pageNo;
    public int pageSize;
}
