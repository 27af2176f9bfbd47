package com.dorlalor.ai.rfid;

/**
 * The older reader's reading; same shape as the lib_rf2 one.
 */
public class DataEntity extends com.dorlalor.lib_rf2.rfId.bean.DataEntity {
    public DataEntity(byte[] data, int type, int state) {
        super(data, type, state);
    }
}
