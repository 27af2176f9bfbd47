/*
 * Describes one sector/block pair on a card and encodes the byte frames that read it, write its 16
 * data bytes and present its key A. Every frame starts with 0x02 and ends with 0x03, and the byte
 * before the end holds the XOR of all earlier bytes, computed by checkSum. getKey returns an empty
 * array when no key is needed and uses keyA when one is given. Otherwise it derives a key from the
 * first four bytes of cardNum, so setCardNum must come before getKey in that case.
 */
package com.dorlalor.ai.rfid;

import java.nio.ByteBuffer;

/**
 * RFID码读写区块
 */
public class RFIDCardBlock {
    /**
     * 区号
     */
    private int sectorNo;
    /**
     * 块号
     */
    private int blockNo;
    /**
     * 是否需要A口令访问
     */
    private boolean isUsePassword;
    /**
     * 卡号
     */
    byte[] cardNum;
    /**
     * 密钥
     */
    private byte[] keyA = null;
    /**
     * 写入的数据，长度必须为blockSize
     */
    private byte[] data = new byte[RFIDCard.BLOCK_SIZE];


    public RFIDCardBlock(int sectorNo, int blockNo) {
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
    }


    /**
     * With isUsePassword true and no keyA, getKey derives the key from cardNum.
     */
    public RFIDCardBlock(int sectorNo, int blockNo, boolean isUsePassword) {
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
        this.isUsePassword = isUsePassword;
    }

    /**
     * 需要A口令
     *
     * @param sectorNo
     * @param blockNo
     * @param keyA
     */
    public RFIDCardBlock(int sectorNo, int blockNo, byte[] keyA) {
        // A null keyA still sets isUsePassword, so getKey then falls back to the key derived from
        // cardNum.
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
        this.isUsePassword = true;
        this.keyA = keyA;
    }

    /**
     * 获取读取命令
     *
     * @return
     */
    public byte[] getByte() {
        // For sector 3, block 1: 0x02 ^ 0xC3 ^ 0x03 ^ 0x01 ^ 0x00 = 0xC3, giving 02 C3 03 01 00 C3
        // 03.
        byte[] result = {
                0x02, (byte) 0xC3, (byte) sectorNo, (byte) blockNo, 0x00, 0x00, 0x03
        };
        result[5] = checkSum(result, 0, 5);
        return result;
    }

    /**
     * 获取写入命令
     */
    public byte[] writeByte() {
        // 23 = 5 header bytes + 16 data bytes + checksum + 0x03; data always has 16 bytes, because
        // both its initial value and setData produce exactly BLOCK_SIZE bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(23);
        byteBuffer.put((byte) 0x02).put((byte) 0xC4).put((byte) sectorNo)
                .put((byte) blockNo).put((byte) 0x10)
                .put(data).put((byte) 0x00).put((byte) 0x03);
        byte[] bytes = byteBuffer.array();
        bytes[bytes.length - 2] = checkSum(bytes, 0, bytes.length - 2);
        return bytes;
    }


    /**
     * 写入密码
     */
    public byte[] getKey() {
        byte[] bytes;
        if (!isUsePassword) {
            bytes = new byte[]{};
        } else {
            // 13 = 5 header bytes + 6 key bytes + checksum + 0x03; a given keyA must hold six
            // bytes, since more overflows the buffer.
            ByteBuffer byteBuffer = ByteBuffer.allocate(13);
            if (keyA == null) {
                // Needs cardNum set with at least four bytes, or this throws NullPointerException
                // or ArrayIndexOutOfBoundsException. Each of the four bytes gets its own constant
                // added, and the cast keeps only the low eight bits.
                byte[] array = {
                        0x02,
                        (byte) 0xC1,
                        0x00,
                        0x00,
                        0x06,
                        (byte) (cardNum[0] + 0x1F),
                        (byte) (cardNum[1] + 0x2E),
                        (byte) (cardNum[2] + 0x3D),
                        (byte) (cardNum[3] + 0x4C),
                        0x5B,
                        0x6A};
                byteBuffer.put(array);
            } else {
                byteBuffer.put(new byte[]{0x02, (byte) 0xC1, 0x00, 0x00, 0x06});
                byteBuffer.put(keyA);
            }
            byteBuffer.put((byte) 0x00).put((byte) 0x03);
            bytes = byteBuffer.array();
            // Overwrites the 0x00 placeholder at index 11 with the XOR of indexes 0 to 10.
            bytes[bytes.length - 2] = checkSum(bytes, 0, bytes.length - 2);
        }
        return bytes;
    }

    public int getSectorNo() {
        return sectorNo;
    }

    public void setSectorNo(int sectorNo) {
        this.sectorNo = sectorNo;
    }

    public int getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(int blockNo) {
        this.blockNo = blockNo;
    }

    public byte[] getCardNum() {
        return cardNum;
    }

    public void setCardNum(byte[] cardNum) {
        this.cardNum = cardNum;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * 写卡长度必须是{@link RFIDCard#BLOCK_SIZE}
     *
     * @param data
     */
    public void setData(byte[] data) {
        // Fewer than 16 bytes are zero-filled and more throw BufferOverflowException; the caller's
        // array is copied, not kept.
        ByteBuffer byteBuffer = ByteBuffer.allocate(RFIDCard.BLOCK_SIZE);
        byteBuffer.put(data);
        this.data = byteBuffer.array();
    }

    /**
     * 校验和
     *
     * @param data  需要校验的数据
     * @param start 开始校验的索引
     * @param end   需要校验的长度
     * @return
     */
    public byte checkSum(byte[] data, int start, int end) {
        // XORs end bytes beginning at start, so end is a length: checkSum(bytes, 0, 5) covers
        // indexes 0 to 4, and a zero length gives 0.
        byte tmp = 0;
        for (int i = start; i < end + start; i++) {
            tmp ^= data[i];
        }
        return tmp;
    }

    /**
     * Decides whether getKey yields a key frame or an empty array.
     */
    public boolean isUsePassword() {
        return isUsePassword;
    }
}
