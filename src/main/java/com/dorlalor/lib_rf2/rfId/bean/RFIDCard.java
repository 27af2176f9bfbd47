/*
 * Holds one card's identity and the block lists used to read or write it, with T as the decoded
 * content type. Subclasses fill readCardBlockList, override getCardContent to decode the blocks'
 * data into T, and override generateWriteData to turn a T back into block data. The base versions
 * return null and the card itself unchanged.
 */
package com.dorlalor.lib_rf2.rfId.bean;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class RFIDCard<T> {

    public  static final int BLOCK_SIZE = 16;

    byte[] cardNum;

    protected int type;

    protected String cardType;

    /**
     * 读取卡片内容
     * 如果卡有多个扇区, 每个扇区多个块时.需要封装多个块
     */
    protected List<RFIDCardBlock> readCardBlockList = new ArrayList<>();

    protected List<RFIDCardBlock> writeCardBlockList = new ArrayList<>();

    byte[] data = new byte[BLOCK_SIZE];

    public RFIDCard(String cardType) {
        this.cardType = cardType;
    }


    /**
     * The given list replaces the empty default and is kept by reference, not copied.
     */
    public RFIDCard(String cardType, List<RFIDCardBlock> readCardBlockList) {
        this.cardType = cardType;
        this.readCardBlockList = readCardBlockList;
    }

    public RFIDCard(String cardType, List<RFIDCardBlock> readCardBlockList,List<RFIDCardBlock> writeCardBlockList) {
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

    public void setData(byte[] bytes) {
        // Copies bytes into a new 16-byte buffer: shorter input is zero-padded, and input longer
        // than BLOCK_SIZE throws BufferOverflowException.
        data = ByteBuffer.allocate(BLOCK_SIZE).put(bytes).array();
    }


    public List<RFIDCardBlock> getReadCardBlockList() {
        return readCardBlockList;
    }

    public List<RFIDCardBlock> getWriteCardBlockList() {
        return writeCardBlockList;
    }

    public RFIDCard generateWriteData(T c) {
        return this;
    }

    public T getCardContent() throws Exception {
        return null;
    }

}
