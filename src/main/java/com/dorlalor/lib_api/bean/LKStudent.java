/*
 * Holds one student record as returned by the third-party platform and adapts it to IUser.
 * getStudent copies most fields into a new Student. Getters for data this record lacks return ""
 * instead of null. IDNumber serves as the exam number, and examDateAlias serves as the plan id.
 */
package com.dorlalor.lib_api.bean;

import com.lib.base.entry.Student;
import com.lib.base.interfaces.IUser;

public class LKStudent implements IUser {

        /**
         * Exposed as the exam number, not the identity number, which is always "".
         */
        String IDNumber;
        String SchoolName;
        String Grade;
        String ClassNo;
        String CardID;
        String Sex;
        /**
         * Carries the plan id for both getPlanId and the copied Student.
         */
        String examDateAlias;
        /**
         * GroupNo and GroupIndex are reachable only through their own accessors; getStudent does
         * not copy them.
         */
        String GroupNo;
        String GroupIndex;
        String Name;
        String Photo;

        @Override
        public Student getStudent() {
            // Builds a new Student on each call from nine fields, so edits to the returned Student
            // do not reach this record.
            Student student = new Student();
            student.setExamNumber(IDNumber);
            student.setSchoolName(SchoolName);
            student.setGradeNumber(Grade);
            student.setClassName(ClassNo);
            student.setPlanId(examDateAlias);
            student.setSex(Sex);
            student.setCardid(CardID);
            student.setStudentPhoto(Photo);
            student.setStudentName(Name);
            return student;
        }

        @Override
        public String getBirthday() {
            // The platform record has no birthday, so an empty string keeps callers free of null
            // checks.
            return "";
        }

        @Override
        public String getCreateTime() {
            return "";
        }

        @Override
        public String getExtendFiled() {
            return "";
        }

        @Override
        public String getHomeAddress() {
            return "";
        }

        @Override
        public String getIdentityNumber() {
            // Identity data is absent; callers wanting the ID number must use getExamNumber or
            // getIDNumber.
            return "";
        }

        @Override
        public String getSchoolName() {
            return SchoolName;
        }

        @Override
        public String getStudentFrom() {
            return "";
        }

        @Override
        public String getGradeNumber() {
            return Grade;
        }

        @Override
        public String getStudentNation() {
            return "";
        }


        @Override
        public String getUpdateTime() {
            return "";
        }
        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        /**
         * Returns the same field as getGradeNumber.
         */
        public String getGrade() {
            return Grade;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        @Override
        public String getClassNo() {
            return ClassNo;
        }

        @Override
        public String getPlanId() {
            return examDateAlias;
        }

        @Override
        public String getStudentPhoto() {
            return Photo;
        }

        @Override
        public String getCardid() {
            return CardID;
        }


        public void setClassNo(String classNo) {
            ClassNo = classNo;
        }

        public String getGroupNo() {
            return GroupNo;
        }

        public void setGroupNo(String groupNo) {
            GroupNo = groupNo;
        }

        public String getGroupIndex() {
            return GroupIndex;
        }

        public void setGroupIndex(String groupIndex) {
            GroupIndex = groupIndex;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }


    /**
     * Returns the same value as getExamNumber.
     */
    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    @Override
    public String getExamNumber() {
        return IDNumber;
    }

    @Override
    public String getStudentName() {
        return Name;
    }

    @Override
    public String getSex() {
        return Sex;
    }

    @Override
    public String getClassName() {
        return ClassNo;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getExamDateAlias() {
        return examDateAlias;
    }

    public void setExamDateAlias(String examDateAlias) {
        this.examDateAlias = examDateAlias;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }
}
