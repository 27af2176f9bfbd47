/*
 * Holds one test result as mutable fields with plain getters and setters: details of the attempt
 * such as times, state and achievement, some student details, and an optional linked Student. No
 * accessor checks or converts a value, so strings are stored and returned exactly as given.
 * toString renders every field and hands the nested student to Student.toString. copy builds a new
 * Score through the no-arg constructor and the setters, carrying over only part of the fields.
 */
package com.lib.base.entry;

import java.util.List;

public class Score {
    private String examNumber;
    private String planId;
    private String projectNum;
    private String achievement;
    private String state;
    private String videoPath;
    private String createTime;
    private String updateTime;
    private String startTime;
    private String endTime;
    private String bxNum;
    private String studentCode;
    private String passingTime;
    /**
     * Primitive long starting at 0, so an unset test time reads as 0 rather than null; copy
     * carries the value over.
     */
    private long testTime = 0;
    /**
     * Stored and returned by reference: the list passed to setProgressData is the one
     * getProgressData hands back, so changes made through either side are seen by both. copy does
     * not carry this list.
     */
    private List<String> progressData;
    private String qs;
    private String stuName;
    private String sex;
    private String maxQs;
    private String projectName;
    private String passTime;
    private String mark;
    private String level;
    private String serialNumber;
    /**
     * May be null. toString checks for that before calling Student.toString, and copy leaves the
     * new Score's student null.
     */
    private Student student;
    /**
     * Primitive int starting at 0, so unset reads as 0; toString prints it inside quotes, e.g.
     * achievementType='0'.
     */
    private int achievementType = 0;
    private String exceptionReason;

    /**
     * studentCode starts as "0", the same default Student uses, so a fresh Score reads "0" until a
     * setter replaces it (possibly with null).
     */
    public Score() {
        studentCode = "0";
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public List<String> getProgressData() {
        return progressData;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through
     * getProgressData.
     */
    public void setProgressData(List<String> progressData) {
        this.progressData = progressData;
    }

    public String getQs() {
        return qs;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }

    public String getMaxQs() {
        return maxQs;
    }

    public void setMaxQs(String maxQs) {
        this.maxQs = maxQs;
    }

    public String getBxNum() {
        return bxNum;
    }

    public void setBxNum(String bxNum) {
        this.bxNum = bxNum;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPassingTime() {
        return passingTime;
    }

    public void setPassingTime(String passingTime) {
        this.passingTime = passingTime;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public int getAchievementType() {
        return achievementType;
    }

    public void setAchievementType(int achievementType) {
        this.achievementType = achievementType;
    }

    public String getExceptionReason() {
        return exceptionReason;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    @Override
    public String toString() {
        // A missing student becomes the empty string, so the output reads student='' rather than
        // student='null'.
        String studentStr = "";
        if (student != null) {
            studentStr = student.toString();
        }
        // Other null fields print as the text null through string concatenation; testTime and
        // progressData are unquoted, and progressData prints through List.toString, e.g.
        // progressData=[a, b].
        return "Score{" +
                "examNumber='" + examNumber + '\'' +
                ", planId='" + planId + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", achievement='" + achievement + '\'' +
                ", state='" + state + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", bxNum='" + bxNum + '\'' +
                ", studentCode='" + studentCode + '\'' +
                ", passingTime='" + passingTime + '\'' +
                ", testTime=" + testTime +
                ", progressData=" + progressData +
                ", qs='" + qs + '\'' +
                ", stuName='" + stuName + '\'' +
                ", sex='" + sex + '\'' +
                ", maxQs='" + maxQs + '\'' +
                ", projectName='" + projectName + '\'' +
                ", passTime='" + passTime + '\'' +
                ", mark='" + mark + '\'' +
                ", level='" + level + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", achievementType='" + achievementType + '\'' +
                ", exceptionReason='" + exceptionReason + '\'' +
                ", student='" + studentStr + '\'' +
                '}';
    }

    /**
     * Shallow copy of 19 fields: progressData, qs, sex, maxQs, passTime, mark, level and student
     * are not set and stay null in the result. For example, a Score with mark "90" and a linked
     * Student yields a copy whose getMark() and getStudent() both return null, while examNumber,
     * testTime and the other copied fields match.
     */
    public Score copy() {
        // The constructor sets studentCode to "0", but setStudentCode just below overwrites it
        // with this object's value, including null.
        Score score = new Score();
        score.setExamNumber(this.examNumber);
        score.setStudentCode(this.studentCode);
        score.setPlanId(this.planId);
        score.setProjectNum(this.projectNum);
        score.setAchievement(this.achievement);
        score.setState(this.state);
        score.setVideoPath(this.videoPath);
        score.setCreateTime(this.createTime);
        score.setUpdateTime(this.updateTime);
        score.setStartTime(this.startTime);
        score.setEndTime(this.endTime);
        score.setProjectName(this.projectName);
        score.setBxNum(this.bxNum);
        score.setStuName(this.stuName);
        score.setTestTime(this.testTime);
        score.setPassingTime(this.passingTime);
        score.setSerialNumber(this.serialNumber);
        score.setAchievementType(this.achievementType);
        score.setExceptionReason(this.exceptionReason);
        return score;
    }
}
