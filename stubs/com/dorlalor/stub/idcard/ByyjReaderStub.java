// Stand-in for the built-in BYYJ ID-card module (a device), to plug into its serial path with
// android.serialport.SerialPort.plug("/dev/ttyS9", new ByyjReaderStub()). It reads the ID card a
// script placed on IdCardStub and answers the reader frames (AA AA AA 96 69, 2-byte length,
// command, parameter, XOR of the bytes after the preamble) with frames of the same shape carrying
// the status 00 00 SW3 and data: 20 01 find card (9F, none: 80), 20 02 select (90, none: 81),
// 30 01 / 30 10 read the text (+ photo, + fingerprint) (90, none: 41), anything else 21.
// The card is sent as an ID card, its text block UCS-2 little-endian at the fixed offsets; the photo block stays empty
// (the WLT compression cannot be made here).
package com.dorlalor.stub.idcard;

import android.serialport.SerialPort;

import com.quanetia.android.biometric.module.idcard.meta.IDCardInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ByyjReaderStub implements SerialPort.Device {

    @Override
    public void connect(InputStream fromApp, OutputStream toApp) {
        Thread t = new Thread(() -> {
            try {
                byte[] head = new byte[7];
                while (fromApp.readNBytes(head, 0, head.length) == head.length) {
                    byte[] body = new byte[(head[5] & 0xFF) << 8 | head[6] & 0xFF];
                    if (fromApp.readNBytes(body, 0, body.length) != body.length) return;
                    toApp.write(answer(body[0] & 0xFF, body[1] & 0xFF));
                }
            } catch (IOException ignored) {
                // the app closed the port
            }
        }, "byyj-reader-stub");
        t.setDaemon(true);
        t.start();
    }

    private static byte[] answer(int cmd, int para) {
        IDCardInfo card = IdCardStub.card();
        if (cmd == 0x20 && para == 0x01) return card == null ? frame(0x80, null) : frame(0x9F, new byte[4]);
        if (cmd == 0x20 && para == 0x02) return card == null ? frame(0x81, null) : frame(0x90, new byte[8]);
        if (cmd != 0x30 || para != 0x01 && para != 0x10) return frame(0x21, null);
        if (card == null) return frame(0x41, null);
        boolean fp = para == 0x10;
        ByteBuffer data = ByteBuffer.allocate((fp ? 6 : 4) + 256 + 1024).putShort((short) 256).putShort((short) 1024);
        if (fp) data.putShort((short) 0);
        String sex = "男".equals(card.getSex()) ? "1" : "女".equals(card.getSex()) ? "2" : card.getSex();
        data.put(text(card.getName(), 30)).put(text(sex, 2)).put(text(card.getNation(), 4))
                .put(text(card.getBirth().replaceAll("\\D", ""), 16)).put(text(card.getAddress(), 70))
                .put(text(card.getId(), 36)).put(text(card.getDepart(), 30)).put(text(card.getValidityTime(), 32));
        return frame(0x90, data.array());
    }

    /** The field as UCS-2 little-endian, padded with spaces to its length in bytes. */
    private static byte[] text(String s, int length) {
        return String.format("%-" + length / 2 + "." + length / 2 + "s", s == null ? "" : s).getBytes(StandardCharsets.UTF_16LE);
    }

    private static byte[] frame(int sw3, byte[] data) {
        int len = (data == null ? 0 : data.length) + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96, 0x69, (byte) (len >> 8), (byte) len, 0, 0, (byte) sw3});
        if (data != null) out.writeBytes(data);
        byte[] f = out.toByteArray();
        byte x = 0;
        for (int i = 5; i < f.length; i++) x ^= f[i];
        out.write(x);
        return out.toByteArray();
    }
}
