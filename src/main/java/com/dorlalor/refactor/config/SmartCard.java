/*
 * Parses one received frame into its fields and then, by the type byte, into a Link, Lora, Heart,
 * Card or HRM object. Lora, Card and heart-rate results are posted on the default EventBus for
 * subscribers. A frame is 2 head bytes, a length byte, a type byte, 2 address bytes, length-5 data
 * bytes and 2 check bytes, so length+3 bytes in all. getBytes rebuilds that layout from the
 * fields. Card is static, so heart-rate data can produce a Card without a frame.
 */
package com.dorlalor.refactor.config;

import android.util.Log;

import com.dorlalor.refactor.core.HRM;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import org.simple.eventbus.EventBus;

public class SmartCard {


    public byte[] head;
    public byte length;
    public byte type;
    public byte[] add;
    public byte[] data;
    public byte[] check;
    public Link link;
    public Lora lora;
    public Heart heart;
    public HRM hrm;

    public Card card;

    /**
     * Example: a length byte of 10 puts data at indices 6 to 10 (five bytes) and check at 11 and
     * 12, in a 13-byte frame.
     */
    public SmartCard(byte[] temp) {

        // The length byte is signed, so values of 0x80 and up read as negative and are rejected,
        // which caps length at 127. A length of at least 5 also guarantees the 8 bytes that Lora
        // reads.
        if (temp == null || temp.length < 6 || temp[2] < 5 || temp[2] + 3 > temp.length) {
            throw new IllegalArgumentException("Invalid frame length");
        }

        // 包头
        head = Arrays.copyOfRange(temp, 0, 2);
        // 数据包长度
        length = temp[2];
        // 帧类型
        type = temp[3];

        // 地址域，2B
        add = Arrays.copyOfRange(temp, 4, 6);
        // 数据域
        data = Arrays.copyOfRange(temp, 6, 6 + length - 4 - 1);
        // 校验
        check = Arrays.copyOfRange(temp, length + 1, length + 3);

        // Link, Heart, Card and HRM parse only the data field, while types 0x62 and 0x63 build a
        // Lora from the whole frame; only 0x62 is posted. Unknown types leave every parsed member
        // null.
        switch (type) {
            // Link
            case (byte) 0x61:
                link = new Link(data);
                Log.e("解析", link.toString());
                break;
            // Lora
            case (byte) 0x62:
                lora = new Lora(temp);
                Log.e("解析", lora.toString());
                EventBus.getDefault().post(lora);
                break;
            case (byte) 0x63:
                lora = new Lora(temp);
                Log.e("解析", lora.toString());
                break;
            // Heart
            case (byte) 0x60:
                heart = new Heart(data);
                Log.e("解析", heart.toString());
                break;
            // 刷卡，反馈数据
            case (byte) 0x04:
                card = new Card(data);
                Log.e("解析", card.toString());
                EventBus.getDefault().post(card);
                break;
            // 心率数据
            case (byte) 0x06:
                hrm = new HRM(data);
                Log.e("解析", hrm.toString());
                // When the heart-rate data carries a card number, subscribers get a Card with the
                // number and heart rate instead of the HRM object. So a Card event can come from
                // type 0x04 or 0x06.
                if (hrm.isCard) {
                    //包含卡号时发送刷卡数据
                    EventBus.getDefault().post(new Card(hrm.getCardNum(), hrm.getHrm()));
                } else {
                    //只更新心率
                    EventBus.getDefault().post(hrm);
                }
                break;
            default:

        }
    }

    /**
     * Writes the fields back in frame order into a buffer of length+3 bytes. If setters changed
     * the arrays so their sizes sum to more than that, ByteBuffer throws BufferOverflowException;
     * if less, the trailing bytes stay zero.
     */
    public byte[] getBytes() {
        Objects.requireNonNull(head);
        ByteBuffer byteBuffer =
                ByteBuffer.allocate(length + 3);
        byteBuffer.put(head).put(length).put(type).put(add).put(data).put(check);
        return byteBuffer.array();
    }

    public byte[] getHead() {
        return head;
    }

    public void setHead(byte[] head) {
        this.head = head;
    }

    public byte getLength() {
        return length;
    }

    public void setLength(byte length) {
        this.length = length;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte[] getAdd() {
        return add;
    }

    public void setAdd(byte[] add) {
        this.add = add;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getCheck() {
        return check;
    }

    public void setCheck(byte[] check) {
        this.check = check;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * 主机状态
     */
    class Heart {

        byte version;
        byte[] time;
        byte[] count;
        byte[] other;

        /**
         * The data field holds 1 version byte, 9 time bytes, 2 count bytes and 4 other bytes, 16
         * in all.
         */
        public Heart(byte[] temp) {
            if (temp.length < 1) {
                throw new IllegalArgumentException("Invalid heart data length");
            }
            version = temp[0];
            time = Arrays.copyOfRange(temp, 1, 10);
            count = Arrays.copyOfRange(temp, 10, 12);
            other = Arrays.copyOfRange(temp, 12, 16);
        }

        public byte getVersion() {
            return version;
        }

        public void setVersion(byte version) {
            this.version = version;
        }

        public byte[] getTime() {
            return time;
        }

        public void setTime(byte[] time) {
            this.time = time;
        }

        public byte[] getCount() {
            return count;
        }

        public void setCount(byte[] count) {
            this.count = count;
        }

        public byte[] getOther() {
            return other;
        }

        public void setOther(byte[] other) {
            this.other = other;
        }

        @Override
        public String toString() {
            return "Heart{" +
                    "version=" + version +
                    ", time=" + Arrays.toString(time) +
                    ", count=" + Arrays.toString(count) +
                    ", other=" + Arrays.toString(other) +
                    '}';
        }
    }


    /**
     * 刷卡
     */
    public static class Card {

        public byte[] id;
        public byte state;
        public byte inOut;
        public byte[] time;
        public long curTime;
        public String cardNum;
        String hrm;

        /**
         * Set from bit 7 of the state byte; for example, a state of 0x80 marks low power.
         */
        public boolean isPowerLow = false;

        //由心率数据生成，只携带卡号与心率
        public Card(String cardNum, String hrm) {
            // id, state, inOut and time stay unset on this path, so toString shows them as null or
            // zero.
            this.cardNum = cardNum;
            this.hrm = hrm;
        }

        public Card(byte[] temp) {
            if (temp.length < 5) {
                throw new IllegalArgumentException("Invalid card data length");
            }
            // The data field holds 3 id bytes, the state byte and the in/out byte, then 9 time
            // bytes from index 5.
            id = Arrays.copyOfRange(temp, 0, 3);
            state = temp[3];
            inOut = temp[4];

            isPowerLow = (((temp[3] & 0xff) >> 7) & 0x01) == 1;
            time = Arrays.copyOfRange(temp, 5, 5 + 9);

            // The id bytes are read as an unsigned big-endian number. For example, 01 02 03 gives
            // 66051 and cardNum "00066051"; the largest value, 16777215, still fits eight digits.
            long sum = 0;
            for (int i = 0; i < id.length; i++) {
                sum = (sum << 8) + (id[i] & 0xFF);
            }
            cardNum = String.format("%08d", sum);
        }

        public String getCardNum() {
            return cardNum;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            // Keeps curTime from going backwards: smaller or equal values are ignored.
            if (curTime > this.curTime) {
                this.curTime = curTime;
            }
        }

        public String getTime() {
            // Formats curTime milliseconds as mm:ss.cc in hundredths, padding parts below 10 with
            // a zero. For example, 83456 gives minute 1, second 23 and 45 hundredths, so
            // "01:23.45". Minutes from 100 upward show three digits.
            int minute = (int) (curTime / (60 * 1000));
            int second = (int) ((curTime - minute * 60 * 1000) / 1000);
            int ms = (int) ((curTime - minute * 60 * 1000 - second * 1000) / 10);
            return ((minute > 9) ? minute : ("0" + minute)) + ":"
                    + ((second > 9) ? second : ("0" + second)) + "."
                    + ((ms > 9) ? ms : ("0" + ms));
        }

        public String getHrm() {
            return hrm;
        }

        public byte[] getId() {
            return id;
        }

        public void setId(byte[] id) {
            this.id = id;
        }

        public byte getState() {
            return state;
        }

        public void setState(byte state) {
            this.state = state;
        }

        public byte getInOut() {
            return inOut;
        }

        public void setInOut(byte inOut) {
            this.inOut = inOut;
        }

        public void setTime(byte[] time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Card{" +
                    "id=" + Arrays.toString(id) +
                    ", state=" + state +
                    ", inOut=" + inOut +
                    ", time=" + Arrays.toString(time) +
                    '}';
        }
    }

    public class Lora {

        byte[] head;
        byte length;
        byte type;
        byte[] address;
        byte[] check;
        int position;

        /**
         * Reads a fixed 8-byte header from the whole frame: head, length, type, 2 address bytes,
         * and bytes 6 and 7 as check. position is not set here and stays 0 until setPosition is
         * called.
         */
        public Lora(byte[] temp) {
            head = Arrays.copyOfRange(temp, 0, 2);
            length = temp[2];
            type = temp[3];
            address = Arrays.copyOfRange(temp, 4, 6);
            check = Arrays.copyOfRange(temp, 6, 8);
        }

        public byte[] getHead() {
            return head;
        }

        public void setHead(byte[] head) {
            this.head = head;
        }

        public byte getLength() {
            return length;
        }

        public void setLength(byte length) {
            this.length = length;
        }

        public byte getType() {
            return type;
        }

        public void setType(byte type) {
            this.type = type;
        }

        public byte[] getAddress() {
            return address;
        }

        public void setAddress(byte[] address) {
            this.address = address;
        }

        public byte[] getCheck() {
            return check;
        }

        public void setCheck(byte[] check) {
            this.check = check;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public String toString() {
            return "Lora{" +
                    "head=" + Arrays.toString(head) +
                    ", length=" + length +
                    ", type=" + type +
                    ", address=" + Arrays.toString(address) +
                    ", check=" + Arrays.toString(check) +
                    '}';
        }
    }

    public class Link {

        byte[] count;

        public Link(byte[] temp) {
            // Takes the first 2 data bytes as the count. Arrays.copyOfRange pads with zeros, so a
            // length of 5 or 6 (fewer than 2 data bytes) leaves zeros in the missing places.
            count = Arrays.copyOfRange(temp, 0, 2);
        }

        public byte[] getCount() {
            return count;
        }

        public void setCount(byte[] count) {
            this.count = count;
        }

        @Override
        public String toString() {
            return "Link{" +
                    "count=" + Arrays.toString(count) +
                    '}';
        }
    }


}
