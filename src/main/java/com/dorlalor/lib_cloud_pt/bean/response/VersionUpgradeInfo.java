/*
 * All fields are public Strings; releaseType holds its code as text, not as a number.
 */
package com.dorlalor.lib_cloud_pt.bean.response;

/**
 * 最新版本信息：url 为下载地址，releaseType "1" 强制、"2" 强提醒、"3" 可选。
 */
public class VersionUpgradeInfo {
    public String version;
    public String url;
    public String fileMd5;
    public String releaseType;
    public String updateInfo;
}
