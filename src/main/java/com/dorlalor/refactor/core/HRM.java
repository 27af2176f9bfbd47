/*
 * Parses one record from a byte array. Bytes 0 to 2 are the id, byte 3 is a status byte, bytes 4
 * to 6 are stored raw, and bytes 7 to 15 are the time. Bit 7 of the status byte sets isPowerLow
 * and bit 6 sets isCard. The id bytes are folded into a number that is formatted as an 8-digit
 * decimal card number. The constructor never sets curTime; it stays 0 until setCurTime is called.
 */
package com.dorlalor.refactor.core;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Arrays;

public class HRM {

    public byte[] id;
    public byte state;
    public byte inOut;
    public byte hrm;
    public byte remark;
    public byte[] time;
    public boolean isCard;

    public long curTime;
    public String cardNum;
    public boolean isPowerLow = false;

    /**
     * The array needs at least 7 bytes, because array[6] is read. If it is shorter than 16 bytes,
     * time is padded with zero bytes by copyOfRange.
     */
    public HRM(byte[] array) {
        id = Arrays.copyOfRange(array, 0, 3);
        state = array[3];
        inOut = array[4];
        hrm = array[5];
        remark = array[6];
        time = Arrays.copyOfRange(array, 7, 16);

        isPowerLow = (((array[3] & 0xFF) >> 7) & 1) == 1 ? true : false;
        isCard = (((array[3] & 0x7F) >> 6) & 1) == 1 ? true : false;
        long cardSn = 0L;
        for (int i = 0; i < id.length; i++) {
            // Only the low byte of the running value is kept before each shift, so the result
            // comes from the last two id bytes. For example, id {0x01, 0x02, 0x03} gives 258, then
            // (2 << 8) + 3 = 515, which formats as "00000515".
            cardSn = ((cardSn & 0xFFL) << 8) + (id[i] & 0xFF);
        }
        cardNum = String.format("%08d", cardSn);
    }

    public String getHrm() {
        // The value is masked so it reads as unsigned, from 0 to 255.
        return String.valueOf(hrm & 0xFF);
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public boolean isPowerLow() {
        return isPowerLow;
    }

    public void setPowerLow(boolean powerLow) {
        isPowerLow = powerLow;
    }

    @Override
    public String toString() {
        return "HRM{" +
                "hrm=" + (hrm & 0xFF) +
                ", time=" + ConvertUtils.bytes2HexString(time) +
                ", curTime=" + curTime +
                ", cardNum='" + cardNum + '\'' +
                ", isPowerLow=" + isPowerLow +
                '}';
    }
}
