package com.lib.base.interfaces;

import com.lib.base.entry.Student;

/**
 * A student as a platform delivers it; getStudent() turns it into the stored Student.
 */
public interface IUser {
    Student getStudent();

    String getExamNumber();

    String getStudentName();

    String getSex();

    String getClassName();

    String getClassNo();

    String getBirthday();

    String getSchoolName();

    String getIdentityNumber();

    String getGradeNumber();

    String getStudentNation();

    String getStudentFrom();

    String getHomeAddress();

    String getExtendFiled();

    String getPlanId();

    String getStudentPhoto();

    String getCreateTime();

    String getUpdateTime();

    String getCardid();
}
