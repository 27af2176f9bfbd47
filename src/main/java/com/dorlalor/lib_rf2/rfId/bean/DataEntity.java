package com.dorlalor.lib_rf2.rfId.bean;

import com.dorlalor.lib_rf2.util.HexUtil;

/**
 * One reading of the RFID reader as posted on the EventBus: the bytes read (for type 1 the 4-byte
 * card number), the type of the reading and its state (0: read fine).
 */
public class DataEntity {
    private final byte[] data;
    private final int type;
    private final int state;

    public DataEntity(byte[] data, int type, int state) {
        this.data = data;
        this.type = type;
        this.state = state;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "DataEntity{data=" + HexUtil.byteToHex(data) + ", type=" + type + ", state=" + state + "}";
    }
}
