package com.dorlalor.ai.rfid;

/**
 * Card number conversion, shared with lib_rf2 (getCardNum and its helpers).
 */
public class RFIDUtil extends com.dorlalor.lib_rf2.util.RFIDUtil {
}
