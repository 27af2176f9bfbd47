/*
 * Pairs one student's personal record, from name, sex and card number to photo and a local avatar
 * path, with that student's Score object. Fields are strings behind getters and setters, and score
 * is also public. Two helpers read sex, which may hold either a numeric code or the Chinese word:
 * getSexStr turns it into display text and isBoy tests for male.
 */
package com.dorlalor.lib_db.entity;

import com.lib.base.entry.Score;

public class StudentAndScore {
    private String studentName;/*学生姓名*/
    private String sex;/*学生性别*/
    private String cardid;/*学生卡号*/
    private String className;/*班级*/

    private String birthday;/*出生日期*/

    /**
     * schoolName and gradeNumber start as empty strings while every other string field starts
     * null, so only these two can have methods called on them before a setter has run.
     */
    private String schoolName = "";
    private String identityNumber;/*身份证*/
    private String gradeNumber = "";

    private String studentNation;/*民族*/

    private String classNo;/*班级编号*/

    private String studentFrom;/*来源*/

    private String homeAddress;/*住址*/

    private String extendFiled;/*备用字段*/

    private String studentPhoto;/*学生照片*/

    private String localPath;/*头像本地路径*/

    /**
     * Public as well as reachable through getScore and setScore; both routes touch the same
     * reference, which stays null until set.
     */
    public Score score;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getGradeNumber() {
        return gradeNumber;
    }

    public void setGradeNumber(String gradeNumber) {
        this.gradeNumber = gradeNumber;
    }

    public String getStudentNation() {
        return studentNation;
    }

    public void setStudentNation(String studentNation) {
        this.studentNation = studentNation;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getStudentFrom() {
        return studentFrom;
    }

    public void setStudentFrom(String studentFrom) {
        this.studentFrom = studentFrom;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getExtendFiled() {
        return extendFiled;
    }

    public void setExtendFiled(String extendFiled) {
        this.extendFiled = extendFiled;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public Score getScore() {
        return score;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Normalises the sex value: "1" or "男" gives "男", "2" or "女" gives "女", and anything else,
     * e.g. "0", comes back unchanged. sex must be non-null, since equals is called on it and a
     * null throws NullPointerException.
     */
    public String getSexStr() {
        if (sex.equals("1") || sex.equals("男")) {
            return "男";
        }
        else if (sex.equals("2") || sex.equals("女")) {
            return "女";
        }
        else {
            return sex;
        }
    }

    /**
     * True only for the two male forms "1" and "男"; "2", "女", blank and unknown values all give
     * false, so false does not by itself mean female. A null sex throws here just as in getSexStr.
     */
    public boolean isBoy() {
        if (sex.equals("1") || sex.equals("男")) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public String toString() {
        // score is joined by string concatenation, so it prints through Score's own toString, or
        // as null when unset.
        return "StudentAndScore{" +
                "studentName='" + studentName + '\'' +
                ", sex='" + sex + '\'' +
                ", cardid='" + cardid + '\'' +
                ", className='" + className + '\'' +
                ", birthday='" + birthday + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", identityNumber='" + identityNumber + '\'' +
                ", gradeNumber='" + gradeNumber + '\'' +
                ", studentNation='" + studentNation + '\'' +
                ", classNo='" + classNo + '\'' +
                ", studentFrom='" + studentFrom + '\'' +
                ", homeAddress='" + homeAddress + '\'' +
                ", extendFiled='" + extendFiled + '\'' +
                ", studentPhoto='" + studentPhoto + '\'' +
                ", localPath='" + localPath + '\'' +
                ", score=" + score +
                '}';
    }
}
