/*
 * Builds an upload payload of device and app details plus a list of result rows. The constructor
 * stamps the creation time in milliseconds. appId, osModel and type start with fixed defaults, and
 * every other top-level field stays null until it is set. setDataList turns each Score into an
 * inner ListItem, copying its exam, project, achievement, plan and time values and adding this
 * device's id. The list read back through getDataList therefore holds ListItem, not Score.
 */
package com.dorlalor.lib_api.body;

import com.blankj.utilcode.util.DeviceUtils;
import com.lib.base.entry.Score;

import java.util.ArrayList;
import java.util.List;

public class JKKCChannelUpBody {

    /**
     * Stays null unless setCheckSignCode is called; nothing in this class computes it.
     */
    String checkSignCode;
    long timestamp;
    /**
     * The default 1002 matches the appId fixed in the query strings of the JKKC service
     * interfaces.
     */
    String appId = "1002";
    String partnerDeviceId;
    String osModel = "android";
    String androidVersion;
    String deviceId;
    String appMac;
    String appVersion;
    String firmwareVersion;
    String projectNumber;
    String type = "red";
    List<ListItem> dataList;

    public JKKCChannelUpBody() {
        // The time is captured once, at construction, so a body built long before sending carries
        // that earlier time unless setTimestamp replaces it.
        timestamp = System.currentTimeMillis();
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppMac() {
        return appMac;
    }

    public void setAppMac(String appMac) {
        this.appMac = appMac;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCheckSignCode() {
        return checkSignCode;
    }

    public void setCheckSignCode(String checkSignCode) {
        this.checkSignCode = checkSignCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getOsModel() {
        return osModel;
    }

    public void setOsModel(String osModel) {
        this.osModel = osModel;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListItem> getDataList() {
        return dataList;
    }

    public String getPartnerDeviceId() {
        return partnerDeviceId;
    }

    public void setPartnerDeviceId(String partnerDeviceId) {
        this.partnerDeviceId = partnerDeviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Replaces any earlier list with a fresh one in the same order as scoreList, and an empty
     * input gives an empty list. A null input throws NullPointerException from the loop after
     * dataList has already become a new empty list.
     */
    public void setDataList(List<Score> scoreList) {
        dataList = new ArrayList<>();
        for (Score score : scoreList) {
            ListItem item = new ListItem(score);
            dataList.add(item);
        }

    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing body;
     * setDataList creates them from that instance.
     */
    public class ListItem {

        String examNumber;
        String projectNumber;
        String achievement;
        String deviceNo;
        String planId;
        String startTime;
        String endTime;
        String remark;

        public ListItem() {
        }

        public ListItem(Score score) {
            this.examNumber = score.getExamNumber();
            this.projectNumber = score.getProjectNum();
            this.achievement = score.getAchievement();
            this.planId = score.getPlanId();
            // deviceNo comes from DeviceUtils rather than from the Score, so every item built on
            // one device carries the same identifier.
            this.deviceNo = DeviceUtils.getUniqueDeviceId();
            this.startTime = score.getStartTime();
            this.endTime = score.getEndTime();
            this.remark = score.getEndTime();
        }

        public String getExamNumber() {
            return examNumber;
        }

        public void setExamNumber(String examNumber) {
            this.examNumber = examNumber;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
