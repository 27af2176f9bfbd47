/*
 * Mutable bean for the six base-info fields of an LK card, each null until its setter runs. It
 * neither parses nor builds the #-separated text itself.
 */
package com.dorlalor.lib_rf2.rfId.bean.card.lk;

/**
 * Base info kept on an LK card, written as 考号#姓名#性别#学校#年级#班级.
 */
public class CardContent {
    private String examNumber;
    private String name;
    private String sex;
    private String school;
    private String grade;
    private String className;

    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. name=null; this string is for logs, not the card's #
        // format.
        return "CardContent{examNumber=" + examNumber + ", name=" + name + ", sex=" + sex + ", school=" + school
                + ", grade=" + grade + ", className=" + className + "}";
    }
}
