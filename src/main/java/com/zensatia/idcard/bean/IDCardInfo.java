package com.zensatia.idcard.bean;

/**
 * What a reader hands over of an ID card: name, sex, birthday (yyyyMMdd), ID number and, when the
 * photo was saved, its file path.
 */
public class IDCardInfo {
    private String name;
    private String sex;
    private String birthday;
    private String idCardNo;
    private String photoPath;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public String toString() {
        return "IDCardInfo{name=" + name + ", sex=" + sex + ", birthday=" + birthday + ", idCardNo=" + idCardNo
                + ", photoPath=" + photoPath + "}";
    }
}
