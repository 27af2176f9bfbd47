/*
 * Decodes one heart-rate payload by slicing a fixed byte layout: a three-byte ID, then state,
 * in/out, heart rate and remark bytes, then a nine-byte timestamp. It derives the low-battery
 * flag, the card flag and a decimal card number from those bytes. curTime is not read from the
 * bytes and stays 0 until setCurTime is called.
 */
package com.dorlalor.lib_zcp;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Arrays;

public class HRM {

    public byte[] id;//移动单元ID
    /**
     * bit7:电池电量低标志
     * bit6:数据类型,1:cardID  0:非cardID
     */
    public byte state;
    public byte inOut;//移动单元进出指令
    public byte hrm;//心率数据
    public byte remark;

    public byte[] time;//时间戳
    public long curTime;

    public String cardNum;
    public boolean isPowerLow=false;
    public boolean isCard;

    public HRM(byte[] data) {
        this.id = Arrays.copyOfRange(data, 0, 3);
        this.state = data[3];
        this.inOut = data[4];
        this.hrm = data[5];
        this.remark = data[6];
        this.time = Arrays.copyOfRange(data, 7, 16);

        // Bit 7 of state sets the low-battery flag and bit 6 sets the card-ID flag.
        isPowerLow=((state &0xff)>>7&1)==1;
        isCard=((state &0x7f)>>6&1)==1;

        // The ID bytes are read big-endian as unsigned and zero-padded to eight digits, e.g.
        // {0x00,0x01,0x02} gives 258, which becomes "00000258".
        long cardNum = 0;
        for (int i = 0; i < id.length; i++) {
            cardNum = (cardNum << 8) + (id[i] & 0xFF);
        }
        this.cardNum = String.format("%08d", cardNum);
    }

    public String getHrm() {
        // Masks to unsigned, so 0xB4 reads as "180", not -76.
        return String.valueOf(hrm & 0xff);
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
                "hrm=" + (hrm&0xff) +
                ", time="+ConvertUtils.bytes2HexString(time)+
                ", curTime=" + curTime +
                ", cardNum='" + cardNum + '\'' +
                ", isPowerLow=" + isPowerLow +
                '}';
    }
}
