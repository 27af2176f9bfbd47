// Stand-in for usb-serial-for-android (not served by any registry): a CDC-ACM style port; what the
// app writes goes over the bulk OUT endpoint, the line settings over a SET_LINE_CODING control
// request. What the device sends comes from send(device, bytes), called by a device stand-in (the
// host's USB has no device to answer a bulk IN transfer).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UsbSerialPort {
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    private final UsbDevice device;
    private final UsbInterface intf;
    private final UsbEndpoint in, out;
    private UsbDeviceConnection connection;
    private static final Map<String, BlockingQueue<byte[]>> SENT = new ConcurrentHashMap<>();

    /** The device sends these bytes to the app; each send is one read. */
    public static void send(UsbDevice device, byte[] data) {
        sent(device).add(data.clone());
    }

    private static BlockingQueue<byte[]> sent(UsbDevice device) {
        return SENT.computeIfAbsent(device.getDeviceName(), k -> new LinkedBlockingQueue<>());
    }

    UsbSerialPort(UsbDevice device, UsbInterface intf, UsbEndpoint in, UsbEndpoint out) {
        this.device = device;
        this.intf = intf;
        this.in = in;
        this.out = out;
    }

    public UsbDevice getDevice() {
        return device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        if (!connection.claimInterface(intf, true)) throw new IOException("could not claim interface " + intf.getId());
        this.connection = connection;
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        byte stop = (byte) (stopBits == STOPBITS_1 ? 0 : stopBits == 2 ? 2 : 1);
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                stop, (byte) parity, (byte) dataBits};
        if (opened().controlTransfer(0x21, 0x20, 0, intf.getId(), coding, coding.length, 5000) < 0) {
            throw new IOException("setting line coding failed");
        }
    }

    public void write(byte[] src, int timeout) throws IOException {
        int offset = 0;
        while (offset < src.length) {
            byte[] chunk = Arrays.copyOfRange(src, offset, Math.min(src.length, offset + out.getMaxPacketSize()));
            int n = opened().bulkTransfer(out, chunk, chunk.length, timeout);
            if (n <= 0) throw new IOException("write failed after " + offset + " bytes");
            offset += n;
        }
    }

    /** Bytes read into dest, 0 when nothing came within the timeout (0: wait for them). */
    public int read(byte[] dest, int timeout) throws IOException {
        opened();
        try {
            byte[] b = timeout > 0 ? sent(device).poll(timeout, TimeUnit.MILLISECONDS) : sent(device).take();
            int n = b == null ? 0 : Math.min(b.length, dest.length);
            if (n > 0) System.arraycopy(b, 0, dest, 0, n);
            return n;
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    public boolean isOpen() {
        return connection != null;
    }

    /** Releases the interface and closes the connection. */
    public void close() throws IOException {
        UsbDeviceConnection c = opened();
        connection = null;
        c.releaseInterface(intf);
        c.close();
    }

    private UsbDeviceConnection opened() throws IOException {
        if (connection == null) throw new IOException("port not open");
        return connection;
    }
}
