/*
 * Rebuilds framed packets from a byte stream and builds a time reply for them. dealData passes
 * each incoming chunk to dealPacket, which prepends the leftover bytes kept in the static buf. It
 * then cuts out frames that start with 0xA5 0x09, using the third byte as the frame length after
 * those three bytes, and saves any incomplete tail back into buf for the next call. Each complete
 * frame becomes a SmartCard, and the first one with a non-null link is answered with a reply that
 * carries the current time. Because buf is static, results depend on the order of earlier calls
 * and are shared by every caller.
 */
package com.dorlalor.refactor.core;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorlalor.refactor.config.SmartCard;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataUtils {

    private final static SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    private static byte[] buf = null;

    /**
     * Returns an empty array when no frame qualifies or any exception is thrown. Only the first
     * qualifying frame in a chunk is answered.
     */
    public static byte[] dealData(byte[] bytes) {
        try {
            List<byte[]> list = dealPacket(bytes);
            for (byte[] packet : list) {
                SmartCard smartCard = new SmartCard(packet);

                if (smartCard.link != null) {
                    ByteBuffer buffer1 = ByteBuffer.allocate(12);
                    byte[] time = time2BCD();
                    buffer1.put((byte) 0x80).put(smartCard.add).put(time);
                    // The CRC covers only the 12-byte body (0x80, the add bytes and the time), not
                    // the three header bytes.
                    int crc = CRC_XModem(buffer1.array());

                    // Reply layout is 0xA5 0x09 0x0E, then the body, then the CRC high byte and
                    // low byte. 0x0E (14) equals 17 minus 3, which matches the length rule in
                    // dealPacket.
                    ByteBuffer buffer = ByteBuffer.allocate(17);
                    buffer.put((byte) 0xA5).put((byte) 0x09).put((byte) 0x0E).put((byte) 0x80)
                            .put(smartCard.add).put(time).put((byte) (crc >> 8)).put((byte) (crc & 0x00FF));
                    return buffer.array();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    private static List<byte[]> dealPacket(byte[] data) {
        // Prepending the previous leftover lets a frame split across two reads be joined again.
        // buf is then cleared so it only ever holds this call's tail.
        if (buf != null) {
            byte[] buffer = new byte[buf.length + data.length];
            System.arraycopy(buf, 0, buffer, 0, buf.length);
            System.arraycopy(data, 0, buffer, buf.length, data.length);
            data = buffer;
            buf = null;
        }
        // Fewer than 8 bytes are held back for the next call as a whole, even if they make up a
        // complete frame.
        if (data.length < 8) {
            buf = data;
            return new ArrayList<>();
        }
        List<byte[]> packets = new ArrayList<>();
        // The scan stops one byte before the end because the marker needs two bytes. Bytes outside
        // a frame are skipped.
        for (int i = 0; i < data.length - 1; i++) {
            if (data[i] == (byte) 0xA5 && data[i+1] == (byte) 0x09) {
                // A marker sitting in the last two bytes is kept so the next chunk can finish the
                // frame.
                if (i + 2 >= data.length) {
                    buf = Arrays.copyOfRange(data, i, data.length);
                    break;
                }
                // For example, a third byte of 0x0E gives len 17, so the frame spans data[i]
                // through data[i+16].
                int len = (data[i+2] & 0xFF) + 3;
                if ((i + len) <= data.length) {
                    packets.add(Arrays.copyOfRange(data, i, i+len));
                    // This moves i onto the frame's last byte, so the loop's i++ lands on the byte
                    // right after the frame.
                    i += len - 1;
                    if (i == data.length - 1) {
                        buf = null;
                    }
                } else {
                    // An incomplete frame is kept whole from its marker onward and the scan ends.
                    buf = Arrays.copyOfRange(data, i, data.length);
                    Log.e("缓存", ConvertUtils.bytes2HexString(buf));
                    break;
                }
            }
        }
        return packets;
    }

    /**
     * Builds 9 bytes: 7 BCD bytes for the 14 digits of yyyyMMddHHmmss, then the milliseconds (0 to
     * 999) as a big-endian 16-bit value. For example, 345 ms gives 0x01 0x59.
     */
    private static byte[] time2BCD() {
        Date date = new Date();
        String time = format.format(date);
        String strFormat = time.substring(0, 14);
        int strMs = Integer.parseInt(time.substring(14, 17));
        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.put(BCDHelper.StrToBCD(strFormat))
                .put((byte) (strMs >> 8)).put((byte) (strMs & 0x00FF));
        return buffer.array();
    }

    /**
     * Bitwise CRC-16 with polynomial 0x1021 and a start value of 0. It feeds each byte most
     * significant bit first, with no reflection and no final XOR. An empty array gives 0.
     */
    private static int CRC_XModem(byte[] bytes) {
        int crc = 0x0000;
        final int polynomial = 0x1021;
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                boolean bit = (((b >> (7 - i)) & 1) == 1);
                boolean c15 = (((crc >> 15) & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= polynomial;
            }
        }

        // The left shifts push bits above bit 15, so the result is cut back to 16 bits.
        crc &= 0xffff;
        return crc;
    }

    /**
     * Returns null, not an empty string, for null or empty input. Each byte becomes two uppercase
     * hex digits followed by a space, so {0x0A, 0xFF} gives "0A FF ".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder builder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        String hv;
        for (byte b : src) {
            hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                builder.append(0);
            }
            builder.append(hv).append(" ");
        }
        return builder.toString().toUpperCase();
    }
}
