/*
 * Describes one card block by sector and block number and builds its serial command frames for
 * read, write and key authentication. Every frame starts with 0x02, ends with 0x03, and carries an
 * XOR checksum in the byte before the end. When no explicit key was given, getKey needs cardNum
 * set first. writeByte sends whatever setData last stored, which is zero bytes by default.
 */
package com.dorlalor.lib_rf2.rfId.bean;

import java.nio.ByteBuffer;

public class RFIDCardBlock {

    /**
     * 指定的A密码, 为空时由卡号生成
     */
    private byte[] keyA = null;
    /**
     * 扇区号
     */
    private int sectorNo;

    /**
     * 扇区内的块号
     */
    private int blockNo;

    /**
     * Card number read only by getKey to derive the A key; it must hold at least four bytes when
     * keyA is null and passwords are on.
     */
    byte[] cardNum;

    private byte[] data = new byte[RFIDCard.BLOCK_SIZE];

    /**
     * 是否使用密码验证
     */
    private boolean isUsePassword;

    /**
     * Without a key or the flag, isUsePassword stays false and getKey sends six 0xFF key bytes.
     */
    public RFIDCardBlock(int sectorNo, int blockNo) {
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
    }

    public RFIDCardBlock(int sectorNo, int blockNo, boolean isUsePassword) {
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
        this.isUsePassword = isUsePassword;
    }

    public RFIDCardBlock(int sectorNo, int blockNo, byte[] key) {
        this.sectorNo = sectorNo;
        this.blockNo = blockNo;
        this.isUsePassword = true;
        this.keyA = key;
    }

    public byte[] getByte() {
        byte[] bs = new byte[]{
                0x02,                   //起始
                (byte) 0xC3,            //读块到缓存
                (byte) sectorNo,        //扇区
                (byte) blockNo,       //扇区块号
                0x00,                   //数据长度
                0x00,                   //校验位(暂不填充)
                0x03                    //终端
        };
        // XOR of bytes 0-4; e.g. sector 1, block 2 gives 0x02^0xC3^0x01^0x02^0x00 = 0xC2.
        bs[5] = checkSum(bs, 0, bs.length - 2);
        return bs;
    }

    public byte[] writeByte() {
        // 23 bytes: five header bytes, the 16 data bytes, then the checksum and end byte; the
        // length byte 0x10 matches BLOCK_SIZE.
        ByteBuffer bb = ByteBuffer.allocate(23);
        bb.put((byte) 0x02)                 // 起始帧
                .put((byte) 0xC4)           // 写块命令
                .put((byte) sectorNo)       // 扇区
                .put((byte) blockNo)        // 扇区块号
                .put((byte) 0x10)           // block 大小
                .put(data)                  // block 数据
                .put((byte) 0)              // 校验位
                .put((byte) 0x03);          // 终端帧
        byte[] result = bb.array();
        // The checksum covers all 21 bytes before it, the block data included.
        result[result.length - 2] = checkSum(result, 0, result.length - 2);
        return result;
    }

    public byte[] getKey() {
        if (isUsePassword) {
            // 13 bytes: five header bytes, six key bytes, checksum and end byte, so keyA must hold
            // exactly six bytes for the last two to land in place.
            ByteBuffer bb = ByteBuffer.allocate(13);
            if (keyA == null) {
                //由卡号生成的密码
                bb.put(new byte[]{
                        0x02,                   //起始
                        (byte) 0xC1,            //验证秘钥
                        0x00,                   //A 密码
                        0x00,
                        0x06,                   //密码长度
                        (byte) (cardNum[0] + 31),
                        (byte) (cardNum[1] + 46),
                        (byte) (cardNum[2] + 61),
                        (byte) (cardNum[3] + 76),
                        0x5B,
                        0x6A,
                });
            } else {
                bb.put(new byte[]{
                        0x02,                   //起始
                        (byte) 0xC1,            //验证秘钥
                        0x00,                   //A 密码
                        0x00,
                        0x06,                   //密码长度
                });
                bb.put(keyA);
            }
            //校验位
            bb.put((byte) 0x00);
            bb.put((byte) 0x03);
            byte[] result = bb.array();
            result[result.length - 2] = checkSum(result, 0, result.length - 2);
            return result;

        } else {
            byte[] result = new byte[]{
                    0x02,                   //起始
                    (byte) 0xC1,            //验证秘钥
                    0x00,                   //A 密码
                    0x00,
                    0x06,                   //密码长度
                    (byte) 0xFF,
                    (byte) 0xFF,
                    (byte) 0xFF,
                    (byte) 0xFF,
                    (byte) 0xFF,
                    (byte) 0xFF,
                    (byte) 0x00,                   //校验位
                    (byte) 0x03,                    //终端
            };
            result[result.length - 2] = checkSum(result, 0, result.length - 2);
            return result;
        }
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
        return data;
    }

    public void setData(byte[] bytes) {
        // Same padding rule as RFIDCard.setData: shorter input is zero-filled, and more than 16
        // bytes throws.
        data = ByteBuffer.allocate(RFIDCard.BLOCK_SIZE).put(bytes).array();
    }

    /**
     * XORs len bytes starting at off; a zero len yields 0.
     */
    public byte checkSum(byte[] data, int off, int len) {
        byte result = 0;
        for (int i = off; i < (off + len); i++) {
            result ^= data[i];
        }
        return result;
    }

    public boolean isUsePassword() {
        return isUsePassword;
    }

}
