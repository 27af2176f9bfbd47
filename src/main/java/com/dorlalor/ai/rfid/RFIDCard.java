/*
 * Base type for a card that keeps a card type string, the blocks to read and to write as
 * RFIDCardBlock lists, a card number and one 16-byte data buffer. getCardContent and
 * generateWriteData map card bytes to a T and a T back to write data. Here they return null and
 * this card unchanged, without using the argument.
 */
package com.dorlalor.ai.rfid;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class RFIDCard<T> {
    //RFID中每张卡的内存区域被分为区，同时每区又被分为块。每区都有互相独立的密码，用户可以规定针对每区的不同的操作需要不同的权限。
    public static final int BLOCK_SIZE = 16;
    protected int type;

    protected List<RFIDCardBlock> readCardBlockList = new ArrayList<>();
    protected List<RFIDCardBlock> writeCardBlockList = new ArrayList<>();
    /**
     * 卡号
     */
    byte[] cardNum;
    /**
     * 写入的数据，长度必须为blockSize
     */
    byte[] data = new byte[BLOCK_SIZE];

    protected String cardType;

    public RFIDCard(String cardType) {
        this.cardType = cardType;
    }

    public RFIDCard(String cardType, List<RFIDCardBlock> readCardBlockList) {
        this.cardType = cardType;
        // Stores the given list itself, so the caller's later changes show up here, and a null
        // argument replaces the default empty list.
        this.readCardBlockList = readCardBlockList;
    }

    public RFIDCard(String cardType, List<RFIDCardBlock> readCardBlockList, List<RFIDCardBlock> writeCardBlockList) {
        this.cardType = cardType;
        this.readCardBlockList = readCardBlockList;
        this.writeCardBlockList = writeCardBlockList;
    }

    public byte[] getCardNum() {
        return cardNum;
    }

    public void setCardNum(byte[] cardNum) {
        this.cardNum = cardNum;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * 写卡长度必须是16
     *
     * @param data
     */
    public void setData(byte[] data) {
        // Zero-pads shorter input; more than BLOCK_SIZE bytes throws BufferOverflowException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(BLOCK_SIZE);
        byteBuffer.put(data);
        this.data = byteBuffer.array();
    }

    public List<RFIDCardBlock> getReadCardBlockList() {
        return readCardBlockList;
    }

    public List<RFIDCardBlock> getWriteCardBlockList() {
        return writeCardBlockList;
    }


    public T getCardContent() throws Exception {
        return null;
    }

    public RFIDCard generateWriteData(T data) {
        return this;
    }

}
