// Stand-in for the ZCP timing-mat base station (a device): a TCP client that connects to the
// app's server (lib_zcp DealUtil, port 7110) and sends the frames lib_zcp.SmartCard parses:
// A5 09, length (bytes after it), type, 2-byte reader address, payload, CRC-16/XMODEM over
// type+address+payload (high byte first). It sends a link request on connect, vest crossings
// (04H), reader (60H) and trigger (07H) heartbeats and reader-gun commands (62H-66H); it answers
// a strength setting (A0H) by taking the new strength and replying A0H with status 1.
package com.dorlalor.stub.zcp;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class ZcpMatStub implements Closeable {
    private static final byte[] READER = {0x00, 0x01};
    private static final byte[] TRIGGER = {0x12, 0x34};

    private final String host;
    private final int port;
    private Socket socket;
    private OutputStream out;
    private volatile int strength;
    private int sequence;
    private int linkCount;

    public ZcpMatStub(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Connects, starts answering the server, and asks for the link (61H). */
    public void connect() throws IOException {
        socket = new Socket(host, port);
        out = socket.getOutputStream();
        Thread reader = new Thread(this::readServer, "zcp-mat-stub");
        reader.setDaemon(true);
        reader.start();
        linkCount++;
        send(0x61, new byte[]{(byte) (linkCount >> 8), (byte) linkCount});
    }

    /** A vest crossing the mat; tag is the vest's tag number as the app shows it (e.g. "00100001"). */
    public void lap(String tag) throws IOException {
        int id = Integer.parseInt(tag);
        send(0x04, ByteBuffer.allocate(14).put((byte) (id >> 16)).put((byte) (id >> 8)).put((byte) id)
                .put((byte) 0).put((byte) 1).put(now()).array());
    }

    /** Reader heartbeat: battery is the raw value (e.g. 12400 = full, 11000 = empty). */
    public void readerHeartbeat(int battery, int laps) throws IOException {
        send(0x60, ByteBuffer.allocate(16).put((byte) 0x10).put(now()).putShort((short) laps)
                .putShort((short) battery).putShort((short) 0).array());
    }

    /** Trigger heartbeat: raw battery value, low-power flag, and the current strength (bits 5-6). */
    public void triggerHeartbeat(int battery, boolean powerLow) throws IOException {
        int state = (powerLow ? 0x80 : 0) | (strength << 5);
        send(0x07, ByteBuffer.allocate(15).put(TRIGGER).put((byte) state).put((byte) sequence++)
                .putShort((short) battery).put(now()).array());
    }

    /** Reader start gun: 0x62 start, 0x63 online, 0x64 on your marks, 0x65 working, 0x66 configuring. */
    public void gun(int type) throws IOException {
        send(type, new byte[0]);
    }

    public int getStrength() {
        return strength;
    }

    /**
     * Plays a script, one command a line: "&lt;wait ms&gt; lap &lt;tag&gt;", "&lt;wait ms&gt; reader &lt;battery&gt;",
     * "&lt;wait ms&gt; trigger &lt;battery&gt; [low]", "&lt;wait ms&gt; gun &lt;type hex&gt;".
     */
    public void play(String script) throws IOException, InterruptedException {
        for (String line : script.split("\n")) {
            String[] w = line.trim().split("\\s+");
            if (w.length < 2) continue;
            Thread.sleep(Long.parseLong(w[0]));
            switch (w[1]) {
                case "lap": lap(w[2]); break;
                case "reader": readerHeartbeat(Integer.parseInt(w[2]), 0); break;
                case "trigger": triggerHeartbeat(Integer.parseInt(w[2]), w.length > 3 && w[3].equals("low")); break;
                case "gun": gun(Integer.parseInt(w[2], 16)); break;
                default: throw new IllegalArgumentException("unknown command: " + line);
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }

    private synchronized void send(int type, byte[] payload) throws IOException {
        byte[] body = ByteBuffer.allocate(3 + payload.length).put((byte) type).put(READER).put(payload).array();
        out.write(ByteBuffer.allocate(body.length + 5).put((byte) 0xA5).put((byte) 0x09)
                .put((byte) (body.length + 2)).put(body).putShort((short) crc(body)).array());
        out.flush();
    }

    /** Frames from the server: 80H sets the clock (nothing kept here), A0H sets the strength. */
    private void readServer() {
        byte[] buf = new byte[0];
        byte[] chunk = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf = Arrays.copyOf(buf, buf.length + n);
                System.arraycopy(chunk, 0, buf, buf.length - n, n);
                while (buf.length >= 3 && buf.length >= 3 + (buf[2] & 0xFF)) {
                    int len = 3 + (buf[2] & 0xFF);
                    if ((buf[3] & 0xFF) == 0xA0 && len >= 11) {
                        strength = buf[8];
                        send(0xA0, new byte[]{0x00, 0x01});
                    }
                    buf = Arrays.copyOfRange(buf, len, buf.length);
                }
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    /** Device time: yyyyMMddHHmmss as 7 BCD bytes, then milliseconds in 2 bytes. */
    private static byte[] now() {
        String s = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        ByteBuffer b = ByteBuffer.allocate(9);
        for (int i = 0; i < 14; i += 2) b.put((byte) (((s.charAt(i) - '0') << 4) | (s.charAt(i + 1) - '0')));
        return b.putShort((short) Integer.parseInt(s.substring(14))).array();
    }

    private static int crc(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return crc & 0xFFFF;
    }
}
