// Device stand-in: a serial receipt printer plugged on a serial path (android.serialport.SerialPort.plug).
// Everything the app writes to it lands on its "paper", a file, byte for byte as sent (the app
// encodes its text in GB2312).
package com.dorlalor.stub.printer;

import android.serialport.SerialPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPrinterStub implements SerialPort.Device {
    private final File paper;

    public SerialPrinterStub(File paper) {
        this.paper = paper;
    }

    @Override
    public void connect(InputStream fromApp, OutputStream toApp) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            try (FileOutputStream out = new FileOutputStream(paper, true)) {
                for (int n; (n = fromApp.read(buf)) >= 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
                // port closed
            }
        }, "serial-printer");
        t.setDaemon(true);
        t.start();
    }
}
