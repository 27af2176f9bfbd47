/*
 * Holds license capabilities. featureCode is a bitmask of the flags below: 0x03 sets detect and
 * match but not live, and feature_all is 0x01|0x02|0x04.
 */
package com.norsalix.face.bean;

public class LicenseInfo {

    public int featureCode = 0; //特征码
    public int libSize = 0;     //最大支持库数量
    public String startTime = "";
    public String endTime = "";

    public static final int feature_detect = 0x01;   //人脸检测
    public static final int feature_match = 0x02;    //人脸比对
    public static final int feature_live = 0x04;     //活体检测
    public static final int feature_all = 0x07;   //支持所有功能
}
