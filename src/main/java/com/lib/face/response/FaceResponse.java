/*
 * Splits one received frame into its header bytes, a text payload and a two-byte trailer. orderId
 * selects the meaning of the payload: getFieldName maps ids 1 to 22 to field names, and setField
 * writes the payload into the matching Student setter. Ids 21 and 22 are the exception: they go
 * into key-value storage instead of the Student. Both switches use the same numbering, so adding
 * an id means changing both.
 */
package com.lib.face.response;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lib.base.entry.Student;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

public class FaceResponse {
    byte order;   //当前顺序编号号
    byte orderCount;  // 参数总次数
    byte[] length;
    byte orderId;
    byte[] data;
    byte[] crc; //校验码

    /**
     * Layout: byte 0 order, byte 1 count, bytes 2-3 length, byte 4 id, then the payload up to the
     * last two bytes, which go to crc. For example, a 10-byte frame gives a 3-byte payload (bytes
     * 5-7) and crc bytes 8-9. Fewer than 5 bytes throws ArrayIndexOutOfBoundsException, and 5 or 6
     * bytes make copyOfRange throw because the payload end falls before its start.
     */
    public FaceResponse(byte[] bytes) {
        order = bytes[0];
        orderCount = bytes[1];
        length = Arrays.copyOfRange(bytes, 2, 4);
        orderId = bytes[4];
        data = Arrays.copyOfRange(bytes, 5, bytes.length - 2);
        crc = Arrays.copyOfRange(bytes, bytes.length - 2, bytes.length);
    }

    public byte getOrderId() {
        return orderId;
    }

    public byte getOrderCountByte() {
        return orderCount;
    }
    /**
     * @return string student id name or the other,see  switch
     */
    public String getContext() {
        // The payload is decoded with the platform default charset.
        return new String(data);
    }

    /**
     * The byte is sign-extended, so counts above 127 come back negative, for example 0x90 gives
     * -112.
     */
    public int getOrderCount() {
        return orderCount;
    }

    /**
     * Returns null for any id outside 1 to 22, including negative bytes.
     */
    public String getFieldName() {
        switch (orderId) {
            case 1:
                return "examNumber";
            case 2:
                return "studentName";
            case 3:
                return "sex";
            case 4:
                return "cardId";
            case 5:
                return "className";
            case 6:
                return "birthday";
            case 7:
                return "schoolName";
            case 8:
                return "identityNumber";
            case 9:
                return "gradeNumber";
            case 10:
                return "studentNation";
            case 11:
                return "classNo";
            case 12:
                return "studentFrom";
            case 13:
                return "homeAddress";
            case 14:
                return "extendFiled";
            case 15:
                return "planId";
            case 16:
                return "studentPhoto";
            case 17:
                return "createTime";
            case 18:
                return "updateTime";
            case 19:
                return "localPath";
            case 20:
                return "studentCode";
            case 21:
                return "faceDeviceId";
            case 22:
                return "planCode";
            default:
                return null;
        }
    }

    public void setField(Student student) {

        // The literal "----" becomes null, so the chosen Student field is set to null instead of
        // to the dashes.
        String str = new String(data);
        if (str.equals("----")) {
            str = null;
        }
        switch (orderId) {
            case 1:
                student.setExamNumber(str);
                return;
            case 2:
                student.setStudentName(str);
                return;
            case 3:
                student.setSex(str);
                return;
            case 4:
                student.setCardid(str);
                return;
            case 5:
                student.setClassName(str);
                return;
            case 6:
                student.setBirthday(str);
                return;
            case 7:
                student.setSchoolName(str);
                return;
            case 8:
                student.setIdentityNumber(str);
                return;
            case 9:
                student.setGradeNumber(str);
                return;
            case 10:
                student.setStudentNation(str);
                return;
            case 11:
                student.setClassNo(str);
                return;
            case 12:
                student.setStudentFrom(str);
                return;
            case 13:
                student.setHomeAddress(str);
                return;
            case 14:
                student.setExtendFiled(str);
                return;
            case 15:
                student.setPlanId(str);
                return;
            case 16:
                student.setStudentPhoto(str);
                return;
            case 17:
                student.setCreateTime(str);
                return;
            case 18:
                student.setUpdateTime(str);
                return;
            case 19:
                student.setLocalPath(str);
                return;
            case 20:
                student.setStudentCode(str);
                return;
            case 21:
                // Only a non-empty value is stored, so a "----" payload (now null) or an empty one
                // leaves the stored device id unchanged; the Student is not touched.
                if (!StringUtils.isEmpty(str)){
                    SPUtils.getInstance().put("SET_cache.key.face.device.id", str);
                }
                return;
            case 22:
                // Same rule as case 21, but kept in MMKV's default instance under its own key.
                if (!StringUtils.isEmpty(str)){
                    MMKV.defaultMMKV().encode("PLANCODE",str);
                }
                return;
            // Unknown ids are ignored and leave the Student unchanged.
            default:
                return;
        }

    }


}
