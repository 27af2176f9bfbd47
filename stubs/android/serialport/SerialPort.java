// Stand-in for Android-SerialPort-API (not served by any registry; its JNI part cannot load
// here): opens the device path as a plain file for reading and writing. The baud rate cannot be
// set on a plain file and is ignored. A missing path gives an IOException, an unreadable or
// unwritable one a SecurityException, as the callers expect. A device stand-in plugged into a path
// (plug) is opened instead of the file: each open connects to it through a pair of pipes.
package android.serialport;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SerialPort {
    /** A device stand-in on a port: fromApp carries what the app writes, toApp what it will read. */
    public interface Device {
        void connect(InputStream fromApp, OutputStream toApp);
    }

    private static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();

    public static void plug(String devicePath, Device device) {
        DEVICES.put(devicePath, device);
    }

    public static void unplug(String devicePath) {
        DEVICES.remove(devicePath);
    }

    private final RandomAccessFile file;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    private SerialPort(File device) throws IOException, SecurityException {
        Device plugged = DEVICES.get(device.getPath());
        if (plugged != null) {
            Pipe toDevice = new Pipe(), toApp = new Pipe();
            file = null;
            inputStream = toApp.in;
            outputStream = toDevice.out;
            plugged.connect(toDevice.in, toApp.out);
            return;
        }
        if (!device.exists()) throw new IOException("No such serial device: " + device);
        if (!device.canRead() || !device.canWrite()) throw new SecurityException("No read/write access to " + device);
        file = new RandomAccessFile(device, "rw");
        FileDescriptor fd = file.getFD();
        inputStream = new FileInputStream(fd);
        outputStream = new FileOutputStream(fd);
    }

    public static Builder newBuilder(String devicePath, int baudrate) {
        return new Builder(new File(devicePath));
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /** Closes the device, ignoring errors. */
    public void close() {
        try {
            if (file == null) {
                outputStream.close();
                inputStream.close();
                return;
            }
            file.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public void tryClose() {
        close();
    }

    public static final class Builder {
        private final File device;

        private Builder(File device) {
            this.device = device;
        }

        public SerialPort build() throws IOException, SecurityException {
            return new SerialPort(device);
        }
    }

    /** A blocking byte pipe; reads end (-1) once it is closed and empty. */
    private static final class Pipe {
        private final ArrayDeque<Byte> bytes = new ArrayDeque<>();
        private boolean closed;

        final InputStream in = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                synchronized (bytes) {
                    while (bytes.isEmpty() && !closed) {
                        try {
                            bytes.wait();
                        } catch (InterruptedException e) {
                            throw new java.io.InterruptedIOException();
                        }
                    }
                    int n = 0;
                    while (n < len && !bytes.isEmpty()) b[off + n++] = bytes.poll();
                    return n == 0 && len > 0 ? -1 : n;
                }
            }

            @Override
            public int available() {
                synchronized (bytes) {
                    return bytes.size();
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                synchronized (bytes) {
                    if (closed) throw new IOException("port closed");
                    for (int i = off; i < off + len; i++) bytes.add(b[i]);
                    bytes.notifyAll();
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        private void close() {
            synchronized (bytes) {
                closed = true;
                bytes.notifyAll();
            }
        }
    }
}
