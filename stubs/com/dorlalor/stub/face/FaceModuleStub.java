// Stand-in for the serial face-recognition module (a device), to plug into its serial path with
// android.serialport.SerialPort.plug("/dev/ttyS4", module). When a script has it recognise a person,
// it sends that person's 13 record fields (exam number, name, sex, card id, class, birthday, school,
// ID number, grade, nation, class no, origin, address; "----" when empty), one frame each:
// 60, 0D (field count), 2-byte frame length low byte first, field id, UTF-8 text, 2-byte checksum
// (sum of the bytes before it XOR FFFF, low byte first); it waits for the app's 7-byte
// acknowledgement of a field (60 0D 07 00 id + checksum) before sending the next.
package com.dorlalor.stub.face;

import android.serialport.SerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FaceModuleStub implements SerialPort.Device {
    private final BlockingQueue<String[]> people = new LinkedBlockingQueue<>();

    /** The module recognises a person: fields in the order above, missing ones empty. */
    public void recognise(String... fields) {
        people.add(fields);
    }

    @Override
    public void connect(InputStream fromApp, OutputStream toApp) {
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    String[] person = people.take();
                    for (int id = 1; id <= 13; id++) {
                        String field = id <= person.length && !person[id - 1].isEmpty() ? person[id - 1] : "----";
                        toApp.write(frame(id, field.getBytes(StandardCharsets.UTF_8)));
                        byte[] ack = new byte[7];
                        for (int off = 0; off < 7; ) {
                            int n = fromApp.read(ack, off, 7 - off);
                            if (n < 0) return;
                            off += n;
                        }
                        if (ack[0] != 0x60 || ack[4] != id) return;
                    }
                }
            } catch (IOException | InterruptedException ignored) {
                // the app closed the port
            }
        }, "face-module-stub");
        t.setDaemon(true);
        t.start();
    }

    private static byte[] frame(int id, byte[] text) {
        byte[] f = new byte[text.length + 7];
        f[0] = 0x60;
        f[1] = 13;
        f[2] = (byte) f.length;
        f[3] = (byte) (f.length >> 8);
        f[4] = (byte) id;
        System.arraycopy(text, 0, f, 5, text.length);
        int sum = 0;
        for (int i = 0; i < f.length - 2; i++) sum += f[i];
        sum ^= 0xFFFF;
        f[f.length - 2] = (byte) sum;
        f[f.length - 1] = (byte) (sum >> 8);
        return f;
    }
}
