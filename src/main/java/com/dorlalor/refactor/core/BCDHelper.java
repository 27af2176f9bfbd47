/*
 * Turns a string of decimal digits into packed BCD bytes: two digits per byte, with the first
 * digit in the high nibble. StrToBCD pads the string on the left with '0' up to the requested
 * length and takes its ASCII bytes. ByteArrayToBCD then subtracts '0' from each byte and packs the
 * results in pairs.
 */
package com.dorlalor.refactor.core;

import java.nio.charset.StandardCharsets;

public class BCDHelper {

    public static byte[] StrToBCD(String str) {
        return StrToBCD(str, str.length());
    }

    /**
     * If str is longer than len, only its first len characters are packed. For example, "123" with
     * len 4 becomes "0123", which gives 0x01 0x23.
     */
    public static byte[] StrToBCD(String str, int len) {
        while (str.length() < len) {
            str = "0" + str;
        }
        byte[] asciiBCD = str.getBytes(StandardCharsets.US_ASCII);
        return ByteArrayToBCD(asciiBCD, 0, len);
    }

    public static byte[] ByteArrayToBCD(byte[] buf, int start, int len) {
        // (len + 1) / 2 rounds up, so an odd count leaves the last low nibble at zero; "123" gives
        // 0x12 0x30.
        byte[] data = new byte[(len + 1) / 2];
        data[data.length - 1] = 0x00;
        byte sTemp;
        byte Bcd;
        for (int k = 0; k <= len - 1; k++) {
            // Positions that run past the end of buf are packed as zero digits instead of
            // throwing.
            if ((k + start) >= buf.length) {
                sTemp = 0;
            } else {
                sTemp = (byte) (buf[(k + start)] - (byte) 0x30);
            }
            if ((k % 2) == 0) {
                Bcd = (byte) ((sTemp << 4) & 0xf0);
                data[(k / 2)] = (byte) ((data[(k / 2)] & 0x0f) | Bcd);
            } else {
                Bcd = sTemp;
                data[(k / 2)] = (byte) ((data[(k / 2)] & 0xf0) | Bcd);
            }
        }
        return data;
    }
}
