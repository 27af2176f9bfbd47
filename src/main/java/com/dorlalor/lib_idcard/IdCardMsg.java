/*
 * Plain data holder with public mutable fields; dates are kept as separate year, month and day
 * strings, and only name has a getter.
 */
package com.dorlalor.lib_idcard;

import android.graphics.Bitmap;

/**
 * USB 身份证读卡器读出的一张卡：文字信息按卡上字段拆开（sex 为 "男"/"女"，id_num 为身份证号），
 * bitmap 为照片，imgPath 为照片存盘路径。
 */
public class IdCardMsg {
    public String name;
    public String sexId;
    public String sex;
    public String nation_str;
    public String birth_year;
    public String birth_month;
    public String birth_day;
    public String address;
    public String id_num;
    public String sign_office;
    public String useful_e_date_year;
    public String useful_e_date_month;
    public String useful_e_date_day;
    public Bitmap bitmap;
    public String imgPath;

    public String getName() {
        return name;
    }
}
