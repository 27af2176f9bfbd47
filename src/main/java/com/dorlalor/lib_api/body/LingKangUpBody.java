/*
 * Holds five string values: a device number, an exam event, a remark, a score and an exam date.
 * Each stays null until its setter runs, since only the implicit no-argument constructor exists.
 */
package com.dorlalor.lib_api.body;

public class LingKangUpBody {

    String DeviceNo;
    String ExamEvent;
    String Remark;
    /**
     * This is a String field that shares its name with the Score entity class used elsewhere; the
     * two are unrelated here.
     */
    String Score;
    String examDate;

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        DeviceNo = deviceNo;
    }

    public String getExamEvent() {
        return ExamEvent;
    }

    public void setExamEvent(String examEvent) {
        ExamEvent = examEvent;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }
}
