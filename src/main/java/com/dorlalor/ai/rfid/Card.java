/*
 * Builds the byte frames for reading, writing and presenting the key of one sector/block pair of a
 * card. Each frame opens with 0x02, closes with 0x03 and carries an XOR checksum in the byte
 * before the closing one. getByte gives the read frame and writeByte wraps the 16 bytes in data.
 * getKeys gives the key frame from keyA, or from the first four bytes of cardNum when keyA is
 * null, so cardNum must be set first in that case.
 */
package com.dorlalor.ai.rfid;

import java.nio.ByteBuffer;

/**
 * 每块16字节
 */
public class Card {
    /**
     * 区号
     */
    int shanqu;
    /**
     * 块号
     */
    int kuaihao;
    /**
     * 是否需要A口令访问
     */
    boolean passwordA = false;
    /**
     * Read only by getKeys when a key is required and keyA is null; it must then hold at least
     * four bytes.
     */
    byte[] cardNum;
    byte[] keyA = null;
    /**
     * Always 16 bytes, both at start and after setData, so writeByte can copy it whole.
     */
    byte[] data = new byte[16];

    public Card(int shanqu, int kuaihao) {
        this.shanqu = shanqu;
        this.kuaihao = kuaihao;
    }


    public Card(int shanqu, int kuaihao, boolean passwordA) {
        this.shanqu = shanqu;
        this.kuaihao = kuaihao;
        this.passwordA = passwordA;
    }

    /**
     * 需要A口令
     *
     * @param shanqu
     * @param kuaihao
     * @param passwordA
     */
    public Card(int shanqu, int kuaihao, byte[] passwordA) {
        // Always marks the block as needing key A; a null key passed here still makes getKeys
        // derive the key from cardNum.
        this.shanqu = shanqu;
        this.kuaihao = kuaihao;
        this.passwordA = true;
        this.keyA = passwordA;
    }

    /**
     * 获取读取命令
     *
     * @return
     */
    public byte[] getByte() {
        // Seven bytes, with the checksum over indexes 0 to 4. For sector 1, block 2: 0x02 ^ 0xC3 ^
        // 0x01 ^ 0x02 ^ 0x00 = 0xC2, giving 02 C3 01 02 00 C2 03.
        byte[] result = {
                0x02, (byte) 0xC3, (byte) shanqu, (byte) kuaihao, 0x00, 0x00, 0x03
        };
        result[5] = CheckSum(result, 0, 5);
        return result;
    }

    public byte[] writeByte() {
        // 5 header bytes + 16 data bytes + checksum + 0x03 = 23; the 0x00 placeholder at index 21
        // lies outside the 21 summed bytes, so it is replaced without changing the sum.
        ByteBuffer byteBuffer = ByteBuffer.allocate(23);
        byteBuffer.put((byte) 0x02).put((byte) 0xC4).put((byte) shanqu)
                .put((byte) kuaihao).put((byte) 0x10)
                .put(data).put((byte) 0x00).put((byte) 0x03);
        byte[] bytes = byteBuffer.array();
        bytes[bytes.length - 2] = CheckSum(bytes, 0, bytes.length - 2);
        return bytes;
    }


    /**
     * 获取密钥
     *
     * @return
     */
    public byte[] getKeys() {
        byte[] bytes = null;

        ByteBuffer byteBuffer;
        // With no key needed, the result is an empty array rather than null, so callers can test
        // its length.
        if (passwordA == false) {
            bytes = new byte[]{};
        } else {
            //空板 卡密钥
            if (keyA == null) {
                byteBuffer = ByteBuffer.allocate(13);
                byte[] array = {0x02, (byte) 0xC1, 0x00, 0x00, 0x06,
                        (byte) (cardNum[0] + 0x1F), (byte) (cardNum[1] + 0x2E),
                        (byte) (cardNum[2] + 0x3D), (byte) (cardNum[3] + 0x4C),
                        0x5B, 0x6A};
                byteBuffer.put(array);
                byteBuffer.put((byte) 0x00).put((byte) 0x03);
                bytes = byteBuffer.array();
            } else {
                // keyA is expected to hold six bytes, so that 5 + 6 + 2 fills the 13; more than
                // six throws BufferOverflowException.
                byteBuffer = ByteBuffer.allocate(13);
                byteBuffer.put(new byte[]{0x02, (byte) 0xC1, 0x00, 0x00, 0x06});
                byteBuffer.put(keyA);
                byteBuffer.put((byte) 0x00).put((byte) 0x03);
                bytes = byteBuffer.array();
            }
            bytes[bytes.length - 2] = CheckSum(bytes, 0, bytes.length - 2);
        }


        return bytes;
    }

    public int getShanqu() {
        return shanqu;
    }

    public void setShanqu(int shanqu) {
        this.shanqu = shanqu;
    }

    public int getKuaihao() {
        return kuaihao;
    }

    public void setKuaihao(int kuaihao) {
        this.kuaihao = kuaihao;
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
        // Copies into a new 16-byte array and does not keep the caller's array: shorter input is
        // zero-padded and longer input throws BufferOverflowException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(16);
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
    public byte CheckSum(byte[] data, int start, int end) {
        // XORs end bytes starting at start, so end is a count, not an index; start 0 and end 5
        // cover indexes 0 to 4, and a zero count returns 0.
        byte tmp = 0;
        for (int i = start; i < end + start; i++) {
            tmp ^= data[i];
        }
        return tmp;
    }
}
