/*
 * Carries one student's data and implements IUser, so code typed against that interface can read
 * the fields and get the concrete object back through getStudent. Gson annotations mark which
 * fields take part in JSON and rename the card id field. Besides plain accessors there is a
 * factory that builds a record from a card number, two helpers that interpret sex, and a pair of
 * static lookups converting between grade names and two-digit grade codes. Only those helpers and
 * lookups interpret a value; every other accessor passes it through unchanged.
 */
package com.lib.base.entry;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lib.base.interfaces.IUser;

public class Student implements Cloneable, IUser{
    //考生号
    @Expose
    private String examNumber;
    //  姓名
    @Expose
    private String studentName;
    //性别
    @Expose
    private String sex;
    //证件号
    @Expose
    @SerializedName("icNumber")
    private String cardid;
    //课程班
    @Expose
    private String className;
    //出生日期
    @Expose
    private String birthday;
    //学校名称
    @Expose
    private String schoolName="";
    //身份证号
    @Expose
    private String identityNumber;
    //年级
    @Expose
    private String gradeNumber="";
    //国籍
    @Expose
    private String studentNation;
    //班级
    @Expose
    private String classNo;
    //学生来源 考点
    @Expose
    private String studentFrom;
    //户籍地址
    @Expose
    private String  homeAddress;
    //扩展字段
    @Expose
    private String  extendFiled;
    //项目编号
    @Expose
    private String planId;
    //学生照片
    @Expose
    private String studentPhoto;
    //创建时间
    @Expose
    private String createTime;
    @Expose
    private String  updateTime;

    private String localPath;
    private String studentCode = "0";
    private String number;
    private String qs;
    private int faceId = 0;
    private int albumIndex = 0;

    public String mFaceScore;

    /**
     * cardno fills both examNumber and cardid. Name, school, grade and class all get the same
     * literal, and sex "1" makes isMale true and getSexStr return "男". Because gradeNumber then
     * holds that literal instead of a code, getGradeName on it falls to the default branch and
     * returns it unchanged. All other fields keep their defaults.
     */
    public static Student createTempStudent(String cardno) {
        Student student = new Student();
        student.setStudentName("临时");
        student.setExamNumber(cardno);
        student.setCardid(cardno);
        student.setSchoolName("临时");
        student.setGradeNumber("临时");
        student.setClassName("临时");
        student.setSex("1");
        return student;
    }

    @Override
    public String getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(String examNumber) {
        this.examNumber = examNumber;
    }

    @Override
    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    @Override
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    @Override
    public String getGradeNumber() {
        return gradeNumber;
    }

    public void setGradeNumber(String gradeNumber) {
        this.gradeNumber = gradeNumber;
    }

    @Override
    public String getStudentNation() {
        return studentNation;
    }

    public void setStudentNation(String studentNation) {
        this.studentNation = studentNation;
    }

    @Override
    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    @Override
    public String getStudentFrom() {
        return studentFrom;
    }

    public void setStudentFrom(String studentFrom) {
        this.studentFrom = studentFrom;
    }

    @Override
    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    @Override
    public String getExtendFiled() {
        return extendFiled;
    }

    public void setExtendFiled(String extendFiled) {
        this.extendFiled = extendFiled;
    }

    @Override
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    @Override
    public String getStudentPhoto() {
        return studentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    /**
     * Object.clone copies each field. Every field is a String or int, so the copy shares only
     * immutable strings. Being protected, it is callable only from this package or subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Normalises sex for display. For example, "1" and "男" both give "男", "2" and "女" both give
     * "女", and any other value such as "0" is returned as is.
     */
    public String getSexStr(){
        // A missing sex reads as "男" here, unlike isMale, which requires a value.
        if(sex==null)
            return "男";
        else if(sex.equals("1")||sex.equals("男"))
            return "男";
        else if(sex.equals("2")||sex.equals("女"))
            return "女";
        else
            return sex;
    }

    /**
     * Requires sex to be non-null: equals is called on sex, so null throws NullPointerException.
     * Only "1" and "男" give true; "2", "女" and any other value give false.
     */
    public boolean isMale()
    {
        return sex.equals("1")||sex.equals("男");
    }

    /**
     * Maps the 16 listed grade names to codes 11–16, 21–23, 31–33 and 41–44, where the first digit
     * groups the names and the second counts within the group. For example, "初中二年级" gives "22" and
     * "大四" gives "44".
     */
    public static String getGradeNum(String gradeName) {
        String gradeNumber = "";
        // StringUtils.isEmpty is true for both null and "", so null returns "" here instead of
        // reaching the switch, which would throw NullPointerException on a null String.
        if (StringUtils.isEmpty(gradeName)) {
            return gradeNumber;
        }
        switch (gradeName) {
            case "小学一年级":
                gradeNumber = "11";
                break;
            case "小学二年级":
                gradeNumber = "12";
                break;
            case "小学三年级":
                gradeNumber = "13";
                break;
            case "小学四年级":
                gradeNumber = "14";
                break;
            case "小学五年级":
                gradeNumber = "15";
                break;
            case "小学六年级":
                gradeNumber = "16";
                break;
            case "初中一年级":
                gradeNumber = "21";
                break;
            case "初中二年级":
                gradeNumber = "22";
                break;
            case "初中三年级":
                gradeNumber = "23";
                break;
            case "高中一年级":
                gradeNumber = "31";
                break;
            case "高中二年级":
                gradeNumber = "32";
                break;
            case "高中三年级":
                gradeNumber = "33";
                break;
            case "大一":
                gradeNumber = "41";
                break;
            case "大二":
                gradeNumber = "42";
                break;
            case "大三":
                gradeNumber = "43";
                break;
            case "大四":
                gradeNumber = "44";
                break;
            // An unlisted name is returned unchanged, so input that is already a code, such as
            // "22", passes through as "22".
            default:
                gradeNumber = gradeName;
                break;
        }
        return gradeNumber;
    }

    /**
     * Exact inverse of getGradeNum for the same 16 pairs: getGradeName(getGradeNum(x)) returns x
     * for each listed name. For example, "33" gives "高中三年级".
     */
    public static String getGradeName(String gradeNum) {
        String gradeName = "";
        // Same guard: null or "" returns "" before the switch, which would otherwise throw on
        // null.
        if (StringUtils.isEmpty(gradeNum)) {
            return gradeName;
        }
        switch (gradeNum) {
            case "11":
                gradeName = "小学一年级";
                break;
            case "12":
                gradeName = "小学二年级";
                break;
            case "13":
                gradeName = "小学三年级";
                break;
            case "14":
                gradeName = "小学四年级";
                break;
            case "15":
                gradeName = "小学五年级";
                break;
            case "16":
                gradeName = "小学六年级";
                break;
            case "21":
                gradeName = "初中一年级";
                break;
            case "22":
                gradeName = "初中二年级";
                break;
            case "23":
                gradeName = "初中三年级";
                break;
            case "31":
                gradeName = "高中一年级";
                break;
            case "32":
                gradeName = "高中二年级";
                break;
            case "33":
                gradeName = "高中三年级";
                break;
            case "41":
                gradeName = "大一";
                break;
            case "42":
                gradeName = "大二";
                break;
            case "43":
                gradeName = "大三";
                break;
            case "44":
                gradeName = "大四";
                break;
            // An unknown code is returned unchanged, e.g. "50" gives "50", so callers cannot tell
            // a miss from a name that was passed in.
            default:
                gradeName = gradeNum;
                break;
        }
        return gradeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQs() {
        return qs;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    /**
     * Lists every field except mFaceScore. faceId and albumIndex print inside quotes although they
     * are ints, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "Student{" +
                "examNumber='" + examNumber + '\'' +
                ", studentName='" + studentName + '\'' +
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
                ", planId='" + planId + '\'' +
                ", studentPhoto='" + studentPhoto + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", localPath='" + localPath + '\'' +
                ", studentCode='" + studentCode + '\'' +
                ", number='" + number + '\'' +
                ", qs='" + qs + '\'' +
                ", faceId='" + faceId + '\'' +
                ", albumIndex='" + albumIndex + '\'' +
                '}';
    }

    /**
     * Returns this object itself, not a copy, so a caller holding an IUser reaches the concrete
     * Student without a cast.
     */
    @Override
    public Student getStudent() {
        return this;
    }
}
