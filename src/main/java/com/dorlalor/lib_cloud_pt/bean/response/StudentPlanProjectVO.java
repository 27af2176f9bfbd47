/*
 * A read-only student record within a plan project. It has twelve String fields, each with a
 * getter and none with a setter, so values arrive only through field-level population such as JSON
 * parsing. The fields cover identity (examNumber, studentCode, identityCard, studentName, sex),
 * school placement (schoolName, gradeNumber, classesCode, classesName), icCard and portrait.
 */
package com.dorlalor.lib_cloud_pt.bean.response;

/**
 * 计划项目下的考生。
 */
public class StudentPlanProjectVO {
    private String planCode;
    private String examNumber;
    private String studentCode;
    private String studentName;
    private String sex;
    private String schoolName;
    private String gradeNumber;
    private String classesCode;
    private String classesName;
    private String icCard;
    private String identityCard;
    private String portrait;

    public String getPlanCode() {
        return planCode;
    }

    public String getExamNumber() {
        return examNumber;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getSex() {
        return sex;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getGradeNumber() {
        return gradeNumber;
    }

    public String getClassesCode() {
        return classesCode;
    }

    public String getClassesName() {
        return classesName;
    }

    public String getIcCard() {
        return icCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getPortrait() {
        return portrait;
    }
}
