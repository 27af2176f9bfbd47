// Stand-in for the serial RFID/IC-card reader (a device), to plug into a port path with
// android.serialport.SerialPort.plug("/dev/ttyS7", reader). It answers the frames RFIDManager
// sends (02, command, 2 parameter bytes, data length, data, XOR of the bytes before, 03) with a
// frame of the same shape whose byte 1 is the status (0 fine): C0 init, C2 find card (data: the
// 4-byte card number), C1 load key A, C3 read block (data: 16 bytes), C4 write block. A script
// places a card (number, key A, blocks); blocks written by the app stay on the card.
package com.dorlalor.stub.rfid;

import android.serialport.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RfidReaderStub implements SerialPort.Device {
    private volatile byte[] cardNo;
    private volatile byte[] keyA;
    private final Map<Integer, byte[]> blocks = new ConcurrentHashMap<>();

    /** Puts a card with the given 4-byte number and key A (null: FF x 6) and no data on the reader. */
    public void placeCard(byte[] number, byte[] key) {
        blocks.clear();
        keyA = key == null ? new byte[]{-1, -1, -1, -1, -1, -1} : key.clone();
        cardNo = number.clone();
    }

    public void removeCard() {
        cardNo = null;
    }

    /** The 16 bytes of a block of the card on the reader (zeros if never written). */
    public byte[] block(int sector, int block) {
        byte[] data = blocks.get(sector * 4 + block);
        return data == null ? new byte[16] : data.clone();
    }

    public void setBlock(int sector, int block, byte[] data) {
        blocks.put(sector * 4 + block, Arrays.copyOf(data, 16));
    }

    @Override
    public void connect(InputStream fromApp, OutputStream toApp) {
        Thread t = new Thread(() -> serve(fromApp, toApp), "rfid-reader-stub");
        t.setDaemon(true);
        t.start();
    }

    private void serve(InputStream in, OutputStream out) {
        try {
            byte[] head = new byte[5];
            while (in.readNBytes(head, 0, head.length) == head.length) {
                byte[] rest = new byte[(head[4] & 0xFF) + 2];
                if (in.readNBytes(rest, 0, rest.length) != rest.length) return;
                byte[] frame = ByteBuffer.allocate(head.length + rest.length).put(head).put(rest).array();
                out.write(answer(frame));
            }
        } catch (IOException ignored) {
            // the app closed the port
        }
    }

    private byte[] answer(byte[] f) {
        int n = f.length;
        if (f[0] != 0x02 || f[n - 1] != 0x03 || xor(f, n - 2) != f[n - 2]) return reply(0x01, f, null);
        byte[] card = cardNo;
        switch (f[1] & 0xFF) {
            case 0xC0:
                return reply(0, f, null);
            case 0xC2:
                return card == null ? reply(0x01, f, null) : reply(0, f, card);
            case 0xC1:
                return reply(card != null && Arrays.equals(Arrays.copyOfRange(f, 5, 11), keyA) ? 0 : 0x02, f, null);
            case 0xC3:
                return card == null ? reply(0x01, f, null) : reply(0, f, block(f[2], f[3]));
            case 0xC4:
                if (card == null) return reply(0x01, f, null);
                setBlock(f[2], f[3], Arrays.copyOfRange(f, 5, 21));
                return reply(0, f, null);
            default:
                return reply(0x03, f, null);
        }
    }

    private static byte[] reply(int status, byte[] request, byte[] data) {
        int len = data == null ? 0 : data.length;
        byte[] r = new byte[len + 7];
        r[0] = 0x02;
        r[1] = (byte) status;
        r[2] = request[2];
        r[3] = request[3];
        r[4] = (byte) len;
        if (data != null) System.arraycopy(data, 0, r, 5, len);
        r[len + 5] = xor(r, len + 5);
        r[len + 6] = 0x03;
        return r;
    }

    private static byte xor(byte[] b, int len) {
        byte x = 0;
        for (int i = 0; i < len; i++) x ^= b[i];
        return x;
    }
}
