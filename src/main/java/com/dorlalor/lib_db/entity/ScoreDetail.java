/*
 * Carries one test result for an examinee: exam number, project number, score, foul score,
 * progress data, rank and test time, all kept as strings behind plain getters and setters. Nothing
 * is parsed or validated, so scores and times keep whatever text the caller supplied, and unset
 * fields stay null.
 */
package com.dorlalor.lib_db.entity;

public class ScoreDetail {

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field null until
     * its setter runs.
     */
    private String examNumber;/*考号*/
    private String projectNum;/*项目编号*/
    private String achievement;/*成绩*/
    private String foul;/*犯规成绩*/

    private String progressData;/*状态数据*/
    private String rank;/*等级*/
    private String testTime;/*测试时间*/


    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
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

    public String getFoul() {
        return foul;
    }

    public void setFoul(String foul) {
        this.foul = foul;
    }

    public String getProgressData() {
        return progressData;
    }

    public void setProgressData(String progressData) {
        this.progressData = progressData;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    @Override
    public String toString() {
        // Each value sits inside quotes, so an unset field prints as the text null in quotes, e.g.
        // rank='null'.
        return "ScoreDetail{" +
                "examNumber='" + examNumber + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", achievement='" + achievement + '\'' +
                ", foul='" + foul + '\'' +
                ", progressData='" + progressData + '\'' +
                ", rank='" + rank + '\'' +
                ", testTime='" + testTime + '\'' +
                '}';
    }
}
