/*
 * Parses one socket frame from the running devices and hands on its payload. The constructor first
 * checks the length byte. It then slices out a two-byte header, the type byte, a two-byte address,
 * the payload and a two-byte checksum. The type byte selects one nested decoder, and the decoded
 * object is usually posted on the default EventBus; some posts carry a string tag that subscribers
 * must match. Card objects also come from heart-rate frames whose state marks a card ID. getBytes
 * rebuilds a frame from the stored fields.
 */
package com.dorlalor.lib_zcp;

import android.util.Log;

import com.zensatia.service.util.log.EteLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.simple.eventbus.EventBus;

public class SmartCard {

    byte[] head;
    /**
     * Counts the bytes from type through checksum: type (1) + address (2) + payload + checksum
     * (2). The whole frame is therefore 3 + length bytes.
     */
    byte length;
    byte type;
    byte[] add;
    byte[] data;
    byte[] check;

    /**
     * At most one of these decoded views is set per frame, chosen by type; the rest stay null.
     */
    Card card;//读卡器上传数据，即过圈提醒
    CardReader cardReader; //心跳数据
    Trigger trigger;//触发器心跳主动上传协议
    Link link;//主动请求连接指令
    Lora lora;//Lora指令枪跑步开始指令
    HRM hrm;//心率监测系统主动上传协议
    TriggerResult triggerResult;//读卡器设置返回结果

    public SmartCard(byte[] data) {
        // Rejects a frame shorter than the 8-byte minimum (length 5 with an empty payload) or one
        // whose length byte claims more than the array holds; e.g. length 20 needs 23 bytes. The
        // byte is signed, so lengths 0x80 and above read negative and fail the < 5 test. A
        // rejected frame keeps empty arrays and zero length and type, and posts nothing.
        if (data.length < 8 || data[2] < 5 || 3 + data[2] > data.length) {
            EteLog.e("中长跑Socket连接，数据长度无效 data = " + Arrays.toString(data));
            head = new byte[0];
            add = new byte[0];
            this.data = new byte[0];
            check = new byte[0];
            return;
        }
        head = Arrays.copyOfRange(data, 0, 2);
        this.length = data[2];
        this.type = data[3];
        add = Arrays.copyOfRange(data, 4, 6);
        // The payload starts at index 6 and runs for length - 5 bytes, and the checksum is the
        // next two bytes at 1 + length. E.g. length 9 gives payload 6..9 and checksum 10..11. Any
        // bytes after 3 + length are ignored.
        this.data = Arrays.copyOfRange(data, 6, 6 + length - 5);
        check = Arrays.copyOfRange(data, 1 + length, 1 + length + 2);

        // The type is a signed byte, so 0xA0 must be cast to byte to match; the other cases are
        // below 0x80 and match as written.
        switch (this.type) {
            case (byte) 0xA0://读卡器设置返回结果
                triggerResult = new TriggerResult(this.data);
                EteLog.e("中长跑Socket连接，读卡器设置返回结果 = " + triggerResult);
                // Only subscribers registered with the tag "BUS_TAG_DATA_TRIGGER_RESULT" receive
                // this result.
                EventBus.getDefault().post(triggerResult, "BUS_TAG_DATA_TRIGGER_RESULT");
                break;
            case 0x04://读卡器上传数据，即过圈提醒
                card = new Card(this.data);
                EteLog.e("中长跑Socket连接，读卡器上传数据，即过圈提醒，card = " + card);
                // Posted without a tag, on the same path as card-flagged heart-rate frames below,
                // so Card subscribers receive both kinds.
                EventBus.getDefault().post(card);
                break;
            case 0x06://心率监测系统主动上传协议
                hrm = new HRM(this.data);
                Log.e("解析",hrm.toString());

                // A card-flagged reading is reposted as a Card holding the eight-digit number and
                // the heart rate as text; its id, time and curTime stay unset. Any other reading
                // posts the HRM object itself.
                if(hrm.isCard){
                    Card card = new Card(hrm.getCardNum(), hrm.getHrm());
                    EventBus.getDefault().post(card);
                }else {
                    EventBus.getDefault().post(hrm);
                }

                EteLog.e("中长跑Socket连接，心率监测系统主动上传协议，hrm = " + hrm);
                break;
            case 0x07://触发器心跳主动上传协议
                trigger = new Trigger(this.data, add);
                EteLog.e("中长跑Socket连接，触发器心跳主动上传协议，trigger = " + trigger);
                // Heartbeats go out under the tag "BUS_TAG_DATA_TRIGGER", so untagged subscribers
                // do not see them.
                EventBus.getDefault().post(trigger, "BUS_TAG_DATA_TRIGGER");
                break;
            case 0x05://二代计点系统主动上报

                // Type 0x05 is only logged; nothing is decoded or posted.
                EteLog.e("中长跑Socket连接，二代计点系统主动上报");
                break;
            case 0x60://读卡器心跳主动上传协议
                cardReader = new CardReader(this.data);
                EteLog.e("中长跑Socket连接，读卡器心跳主动上传协议，cardReader = " + cardReader);
                // Posted under the tag "BUS_TAG_DATA_HEART".
                EventBus.getDefault().post(cardReader,"BUS_TAG_DATA_HEART");
                break;
            case 0x61://主动请求连接指令
                // Decoded and kept in the link field only; no event is posted.
                link = new Link(this.data);
                EteLog.e("中长跑Socket连接，主动请求连接指令，link = " + link);
                break;

            case 0x62://阅读器发令枪，跑步开始指令
            case 0x63://阅读器发令枪，在线心跳指令
            case 0x64://阅读器发令枪，各就各位指令
            case 0x65://阅读器发令枪，正式工作指令
            case 0x66://阅读器发令枪，开始配置指令
                // Passes the whole raw frame (the constructor parameter), not the sliced payload,
                // because Lora reads the header, length, type, address and checksum from fixed
                // offsets. All five gun types share this branch, and Lora turns the type into a
                // command number.
                lora = new Lora(data, this.type);
                EteLog.e("中长跑Socket连接，Lora指令枪跑步开始指令，lora = " + lora);
                EventBus.getDefault().post(lora, "BUS_TAG_DATA_LORA_GUN");
                break;
            default:
                EteLog.e("中长跑Socket连接，未知类型 type = " + this.type);
                break;
        }

    }

    public byte[] getBytes() {
        // Writes the fields back in wire order into a buffer of 3 + length bytes, which matches
        // the arrays for a parsed frame. A rejected frame yields three zero bytes. If setters
        // change the arrays without matching length, put overflows the buffer or trailing zeros
        // remain.
        return ByteBuffer.allocate(3 + this.length)
                .put(head, 0, head.length)
                .put(this.length)
                .put(this.type)
                .put(this.add, 0, add.length)
                .put(this.data, 0, data.length)
                .put(this.check, 0, check.length)
                .array();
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

    @Override
    public String toString() {
        return "SmartCard{" +
                "head=" + Arrays.toString(head) +
                ", length=" + length +
                ", type=" + type +
                ", add=" + Arrays.toString(add) +
                ", data=" + Arrays.toString(data) +
                ", check=" + Arrays.toString(check) +
                ", card=" + card +
                ", heart=" + cardReader +
                ", trigger=" + trigger +
                ", link=" + link +
                ", lora=" + lora +
                ", hrm=" + hrm +
                '}';
    }


    /**
     * 过圈提醒
     */
    public static class Card {

        public byte[] id;//移动单元ID
        /**
         * bit7:电池电量低标志
         */
        public byte state;

        public byte inOut;//移动单元进出指令
        public byte[] time;//时间戳
        /**
         * Elapsed milliseconds set by callers; it is not derived from the time bytes.
         */
        public long curTime;

        public String cardNum;
        public boolean isPowerLow=false;
        /**
         * Set only by the two-string constructor; stays null for cards decoded from bytes.
         */
        String hrm;


        /**
         * Used for heart-rate frames that carry a card ID; id, state, inOut and time stay at their
         * defaults.
         */
        public Card(String cardNum, String hrm) {
            this.cardNum = cardNum;
            this.hrm = hrm;
        }

        /**
         * Layout: a three-byte ID, then state, then in/out, then a nine-byte timestamp at 5..13.
         * Bit 7 of state is the low-battery flag.
         */
        public Card(byte[] data) {
            this.id = Arrays.copyOfRange(data, 0, 3);
            this.state = data[3];
            this.inOut = data[4];
            isPowerLow=((state &0xff)>>7&1)==1;
            this.time = Arrays.copyOfRange(data, 5, 14);
            try {
                // The ID text is parsed as base 16 and zero-padded to eight digits. If parsing
                // fails, the unparsed text itself becomes the card number and need not be eight
                // digits.
                cardNum = String.format("%08d", Integer.parseInt(DealUtil.bytes2HexString(id), 16));
            } catch (Exception e) {
                EteLog.d("解析卡号错误error = " + e.getMessage());
                cardNum = DealUtil.bytes2HexString(id);
            }
        }

        public String getCardNum() {
            return cardNum;
        }

        public long getCurTime(){
            return curTime;
        }


        public void setCurTime(long curTime) {
            // Keeps the largest value seen; equal or smaller values are ignored.
            if(curTime>this.curTime)
            this.curTime = curTime;
        }

        /**
         * 以 mm:ss.xx 格式返回 curTime，xx 为百分之一秒
         */
        public String getTime() {
            // E.g. 75430 ms gives minute 1, seconds 15 and (75430 - 60000 - 15000) / 10 = 43, so
            // "01:15.43". Remainders under 10 ms are dropped, and minutes above 99 print all their
            // digits.
            int minute= (int) (curTime/60000);
            int seconds=(int) ((curTime-(60000*minute))/1000);
            int milliseconds = (int)((curTime-(60000*minute) - (seconds*1000))/10);

            return (minute>9?minute:"0"+minute)+":"+(seconds>9?seconds:"0"+seconds)+"."+ (milliseconds>9?milliseconds:"0"+milliseconds);
        }

        public String getHrm(){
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
                    ", curTime=" + curTime +
                    ", cardNum='" + cardNum + '\'' +
                    ", isPowerLow=" + isPowerLow +
                    ", hrm='" + hrm + '\'' +
                    '}';
        }
    }

    /**
     * 读卡器心跳主动上传协议
     * type:60H
     */
    public static class CardReader {

        /**
         * data[0] is read signed, so the 0x10 test below fails for any version byte of 0x80 or
         * higher.
         */
        private int version;//数据包版本号
        private String time;
        private int count;//跑步总圈数
        private int battery;//设备电量格数
        private String other;//设备状态


        /**
         * Layout: version byte, nine-byte timestamp, two-byte lap count, two-byte battery reading,
         * two-byte status. A payload too short for a slice start throws. The exception is only
         * logged, and fields not reached keep their defaults, e.g. time stays null.
         */
        public CardReader(byte[] data) {
            try {
                this.version=data[0];
                byte[] timeBytes = Arrays.copyOfRange(data, 1, 10);
                byte[] countBytes = Arrays.copyOfRange(data, 10, 12);
                byte[] batteryBytes = Arrays.copyOfRange(data, 12, 14);
                byte[] statusBytes = Arrays.copyOfRange(data, 14, 16);

                // Only the first seven timestamp bytes are used: the first two form the leading
                // group, then one byte per group. Each group is rendered by
                // DealUtil.bytesToHexString with whitespace removed, so a byte 0x12 contributes
                // "12".
                this.time = DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 0, 2)).replaceAll("\\s*", "")
                        +"-"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 2, 3)).replaceAll("\\s*", "")
                        +"-"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 3, 4)).replaceAll("\\s*", "")
                        +" "+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 4, 5)).replaceAll("\\s*", "")
                        +":"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 5, 6)).replaceAll("\\s*", "")
                        +":"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes, 6, 7)).replaceAll("\\s*", "");

                this.count= DealUtil.hexToInt(DealUtil.bytes2HexString(countBytes));
                // Battery bars come only from version 0x10 and above; older packets report -1.
                if(version>=0x10)
                this.battery=getBattery(DealUtil.hexToInt(DealUtil.bytes2HexString(batteryBytes)));
                else
                    this.battery=-1;

                this.other= DealUtil.bytes2HexString(statusBytes);
            }catch (Exception e){
                EteLog.d(e.toString());
            }
        }

        public int getVersion() {
            return version;
        }

        public String getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }

        public int getBattery() {
            return battery;
        }

        public String getOther() {
            return other;
        }

        @Override
        public String toString() {
            return "Heart{" +
                    "version=" + version +
                    ", time='" + time + '\'' +
                    ", count=" + count +
                    ", battery=" + battery +
                    ", other='" + other + '\'' +
                    '}';
        }

       /**
        * Maps the raw reading to 0-5 bars with strict greater-than thresholds. E.g. 12000 gives 4
        * because it is above 11900 but not above 12300, and exactly 11200 gives 0.
        */
       private int getBattery(int battery){
           if(battery>12300){
               return 5;
           }else if(battery>11900){
               return 4;
           }else if(battery>11600){
               return 3;
           }else if(battery>11400){
               return 2;
           }else if(battery>11200){
               return 1;
           }else {
               return 0;
           }
        }
    }

    /**
     * 主动请求连接指令
     * type:61H
     */
    public static class Link {
        byte[] count;

        public Link(byte[] data) {
            // Keeps the first two payload bytes raw; a shorter payload is zero-padded, so an empty
            // one gives {0,0}.
            this.count = Arrays.copyOfRange(data, 0, 2);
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

    /**
     * 触发器心跳主动上传协议
     * type:07H
     */
    public static class Trigger {
        private int sequence;
        private String triggerId;
        private String readId;
        private boolean isPowerLow;
        private int strength;//信号强度
        private int battery;//电量格数
        private String time;


        /**
         * Layout: two-byte trigger ID, state, sequence, two-byte battery reading, nine-byte
         * timestamp. The frame's address bytes become readId.
         */
        public Trigger(byte[] data, byte[] add) {
            try {
                byte[] triggerIdBytes = Arrays.copyOfRange(data, 0, 2);

                // The sequence is read signed from data[3], while the state comes from data[2].
                this.sequence = data[3];
                byte state = data[2];
                byte[] batteryBytes = Arrays.copyOfRange(data, 4, 6);
                byte[] timeBytes = Arrays.copyOfRange(data, 6, 15);

                for (byte b : triggerIdBytes) {
                }
                this.triggerId = DealUtil.bytes2HexString(triggerIdBytes);
                this.readId = DealUtil.bytes2HexString(add);

                // Bit 7 of state gives low battery; DealUtil.getBits on the same byte gives the
                // signal strength, which then selects the battery table.
                this.isPowerLow=((state &0xff)>>7&1)==1;
                this.strength = DealUtil.getBits(state, 5,2);
                this.battery = getBattery(strength,DealUtil.hexToInt(DealUtil.bytes2HexString(batteryBytes)));
                // Every heartbeat that decodes this far pushes the latest strength and the
                // trigger/reader ID pair into ZcpDeviceUtil.
                ZcpDeviceUtil.setStrength(strength);
                ZcpDeviceUtil.setTriggerAndReadId(triggerId,readId);
                //hex字节数组转时间
                this.time=DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,0,2)).replaceAll("\\s*", "")
                        +"-"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,2,3)).replaceAll("\\s*", "")
                        +"-"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,3,4)).replaceAll("\\s*", "")
                        +" "+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,4,5)).replaceAll("\\s*", "")
                        +":"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,5,6)).replaceAll("\\s*", "")
                        +":"+ DealUtil.bytesToHexString(Arrays.copyOfRange(timeBytes,6,7)).replaceAll("\\s*", "");

            } catch (Exception e) {
                EteLog.d(e.toString());
            }
        }

        public String getTriggerId() {
            return triggerId;
        }

        public void setTriggerId(String triggerId) {
            this.triggerId = triggerId;
        }

        public boolean isPowerLow() {
            return isPowerLow;
        }

        public void setPowerLow(boolean powerLow) {
            isPowerLow = powerLow;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReadId() {
            return readId;
        }

        public void setReadId(String readId) {
            this.readId = readId;
        }

        @Override
        public String toString() {
            return "Trigger{" +
                    "triggerId='" + triggerId + '\'' +
                    "readId='" + readId + '\'' +
                    ", isPowerLow=" + isPowerLow +
                    ", sequence=" + sequence +
                    ", strength=" + strength +
                    ", battery=" + battery +
                    ", time='" + time + '\'' +
                    '}';
        }

        /**
         *
         * @param strength 信号
         * @param battery 电量
         * @return 0~5 格电量
         */
        private int getBattery(int strength,int battery){
            // Strength 0, strengths 1-2 and strength 3 each use their own strict greater-than
            // thresholds, and any other strength gives 0. E.g. a reading of 11500 gives 4 at
            // strength 0, 3 at strength 1 or 2, and 4 at strength 3.
            switch (strength){
                case 0:
                    if(battery>11700){
                       return 5;
                    }else if(battery>11300){
                       return 4;
                    }else if(battery>11100){
                       return 3;
                    }else if(battery>10900){
                       return 2;
                    }else if(battery>10700){
                       return 1;
                    }else {
                       return 0;
                    }
                case 1:
                case 2:
                    if(battery>12100){
                        return 5;
                    }else if(battery>11800){
                        return 4;
                    }else if(battery>11400){
                        return 3;
                    }else if(battery>11300){
                        return 2;
                    }else if(battery>11100){
                        return 1;
                    }else {
                        return 0;
                    }
               case 3:
                    if(battery>11800){
                        return 5;
                    }else if(battery>11100){
                        return 4;
                    }else if(battery>10800){
                        return 3;
                    }else if(battery>10600){
                        return 2;
                    }else if(battery>10500){
                        return 1;
                    }else {
                        return 0;
                    }
                default:
                    return 0;
            }
        }
    }

    /**
     * 阅读器发令枪指令
     * type:62H、63H、64H、65H、66H
     */
    public static class Lora {
        byte[] head;
        byte length;
        byte type;
        byte[] address;
        byte[] check;
        int position;
        int command;//0:未定义，1:跑步开始指令，2:在线心跳指令，3:各就各位指令，4:正式工作指令，5:开始配置指令

        /**
         * Reads the full frame, not the payload: header 0..1, length 2, type 3, address 4..5 and
         * bytes 6..7 as check. Bytes 6..7 are the checksum only when length is 5; otherwise they
         * are payload. SmartCard builds this only after its 8-byte minimum check, so these indexes
         * exist.
         */
        public Lora(byte[] data, byte type) {
            this.head = Arrays.copyOfRange(data, 0, 2);
            this.length = data[2];
            this.type = data[3];
            this.address = Arrays.copyOfRange(data, 4, 6);
            this.check = Arrays.copyOfRange(data, 6, 8);

            // Types 0x62 to 0x66 map in order to commands 1 to 5, and any other type leaves
            // command 0. position is not read from the frame and stays 0 until setPosition.
            switch (type) {
                case 0x62:
                    EteLog.i("阅读器发令枪，跑步开始指令");
                    this.command = 1;
                    break;
                case 0x63:
                    EteLog.i("阅读器发令枪，在线心跳指令");
                    this.command = 2;
                    break;
                case 0x64:
                    EteLog.i("阅读器发令枪，各就各位指令");
                    this.command = 3;
                    break;
                case 0x65:
                    EteLog.i("阅读器发令枪，正式工作指令");
                    this.command = 4;
                    break;
                case 0x66:
                    EteLog.i("阅读器发令枪，开始配置指令");
                    this.command = 5;
                    break;
            }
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

        public int getCommand() {
            return command;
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


    /**
     * 读卡器设置返回结果
     * type:A0H
     */
    public static class TriggerResult {
        private int statue;


        public TriggerResult(byte[] data) {
            // Masking to the low byte before each shift keeps only the last two payload bytes,
            // read big-endian and unsigned. E.g. {0x01,0x02,0x03} gives 0x0203 = 515. A single
            // byte gives its unsigned value, and an empty payload gives 0.
            long status = 0;
            for (int i = 0, len = data.length; i < len; i++) {
                status = ((status & 0xFF) << 8) + (data[i] & 0xFF);
            }
            this.statue = (int) status;

        }

        public int getStatue() {
            return statue;
        }

        public void setStatue(int statue) {
            this.statue = statue;
        }

        @Override
        public String toString() {
            return "TriggerResult{" +
                    "statue=" + statue +
                    '}';
        }
    }
}
