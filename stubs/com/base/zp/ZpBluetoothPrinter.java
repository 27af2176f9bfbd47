// Stand-in for the ZP Bluetooth label-printer SDK (not served by any registry): connect checks the
// printer's address against the Bluetooth adapter and reports the state (1 connecting, 2 connected,
// 0 not connected); a page is laid out with pageSetup/drawText and print renders its text lines
// (ordered by y, then x) onto the printer's "paper", the file zp-printer.txt in the app's files
// dir, one block per page followed by an empty line.
package com.base.zp;

import android.app.ActivityThread;
import android.bluetooth.BluetoothAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ZpBluetoothPrinter {
    public interface StateCallback {
        void onState(int state);
    }

    private final StateCallback callback;
    private final List<int[]> positions = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private volatile boolean connected;
    private OutputStream paper;

    public ZpBluetoothPrinter(StateCallback callback) {
        this.callback = callback;
    }

    public synchronized boolean connect(String address) {
        callback.onState(1);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
                throw new IOException("no printer at " + address);
            }
            paper = new FileOutputStream(new File(ActivityThread.currentApplication().getFilesDir(), "zp-printer.txt"), true);
            connected = true;
            callback.onState(2);
        } catch (IOException e) {
            connected = false;
            callback.onState(0);
        }
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void isIsConnected(boolean connected) {
        this.connected = connected;
    }

    public synchronized boolean isSocketEnable() {
        return paper != null;
    }

    public synchronized void disconnect() {
        connected = false;
        if (paper != null) {
            try {
                paper.close();
            } catch (IOException ignored) {
                // already closed
            }
            paper = null;
        }
    }

    public synchronized void pageSetup(int width, int height) {
        positions.clear();
        texts.clear();
    }

    public synchronized void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse,
                                      boolean underline) {
        positions.add(new int[]{y, x, texts.size()});
        texts.add(text);
    }

    public synchronized boolean print(int horizontal, int skip) {
        if (!connected || paper == null) return false;
        positions.sort(Comparator.<int[]>comparingInt(p -> p[0]).thenComparingInt(p -> p[1]));
        StringBuilder page = new StringBuilder();
        for (int[] p : positions) page.append(texts.get(p[2])).append('\n');
        try {
            paper.write(page.append('\n').toString().getBytes(StandardCharsets.UTF_8));
            paper.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
