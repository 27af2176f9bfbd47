/*
 * Opens a serial port on construction, writes a probe command on startDetect, then polls the input
 * on one background thread until a reply arrives or maxDetectTime passes. The first non-empty
 * reply goes to IInitialResponseCheck, and the verdict reaches a weakly held DetectCallback as
 * onSuccess or onError; timeouts and exceptions also go to onError. Every outcome ends in close(),
 * which clears isRun, shuts the executor down and closes the port. After that the executor accepts
 * no tasks, so each instance runs one detection, and setDetectCallback must come before
 * startDetect for results to be delivered.
 */
package com.zensatia.idcard.check;

import android.os.SystemClock;
import android.serialport.SerialPort;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: 串口检测器
 */
public class SerialPortDetector {
    private static final String TAG = SerialPortDetector.class.getSimpleName();
    // 设备路径
    private String serialPath;
    // 串口波特率
    private int baudRate;

    // 串口实例
    protected SerialPort mSerialPort;
    // 读取线程标志
    private boolean isRun = true;
    // 数据缓冲区
    protected byte[] read = new byte[1024];

    // 检测回调函数
    protected WeakReference<DetectCallback> detectCallback;
    // 线程 id
    protected long threadId = 0L;
    // 开始读取时间
    protected long startReadTime;
    // 最大检测时间
    protected long maxDetectTime = 1500L;
    // 检测指令命令
    private byte[] detectCommand = new byte[0];
    // 初始化校验命令
    private IInitialResponseCheck initialResponseCheck;

    /**
     * Single worker thread, so each polling loop runs on the same thread; stopDetect shuts it
     * down.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Opens the port at once; if opening throws, mSerialPort stays null.
     */
    public SerialPortDetector(String serialPath, int baudRate, byte[] detectCommand, IInitialResponseCheck initialResponseCheck) {
        this.serialPath = serialPath;
        this.baudRate = baudRate;
        this.detectCommand = detectCommand;
        this.initialResponseCheck = initialResponseCheck;
        initSerialPort();
    }

    /**
     * 初始化串口
     */
    private void initSerialPort() {
        try {
            // 初始化串口参数
            mSerialPort = SerialPort.newBuilder(serialPath, baudRate).build();
        } catch (Exception e) {
            if (detectCallback != null && detectCallback.get() != null) {
                detectCallback.get().onError(serialPath, "Init serial port failed:" + e.getMessage());
            }
            e.printStackTrace();
        }
    }

    // 设置检测时间
    public SerialPortDetector setMaxDetectTime(long maxDetectTime) {
        this.maxDetectTime = maxDetectTime;
        return this;
    }

    /**
     * 开始检测
     */
    public void startDetect() {
        // A failed send has already closed the port and reported onError, so reading is skipped.
        if (!sendData(detectCommand)) {
            return;
        }
        readData();
    }

    /**
     * 发送数据
     */
    private boolean sendData(byte[] bytes) {
        // A null mSerialPort makes getOutputStream throw, which lands in this catch and is
        // reported like any write error.
        try {
            mSerialPort.getOutputStream().write(bytes);
            Log.i(TAG, "Send initial command:" + bytesToHexString(bytes) + ", serial path:" + serialPath);
        } catch (Exception e) {
            e.printStackTrace();
            close();
            if (detectCallback != null && detectCallback.get() != null) {
                detectCallback.get().onError(serialPath, e.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * 读取数据
     */
    private void readData() {
        // Set before submitting so the loop starts running even if an earlier close cleared the
        // flag.
        isRun = true;
        executorService.execute(() -> { // 轮询检测
            threadId = Thread.currentThread().getId();
            startReadTime = SystemClock.elapsedRealtime();
            while (isRun) {
                // The loop returns early once the shared threadId no longer matches this worker's
                // id.
                if (threadId != Thread.currentThread().getId()) {
                    return;
                }
                Log.i(TAG, "serialPath:" + serialPath + ", thread:" + Thread.currentThread().getName());
                // Example: with the default 1500 ms and 100 ms sleeps, about 15 polls run before
                // elapsed time exceeds 1500 and onError is sent.
                if (SystemClock.elapsedRealtime() - startReadTime > maxDetectTime) {
                    // 超出检测时间
                    String message = "Detect timeout, detect time:" + maxDetectTime;
                    Log.e("SerialChecker", message);
                    close();
                    if (detectCallback != null && detectCallback.get() != null) {
                        detectCallback.get().onError(serialPath, message);
                    }
                    return;
                }
                try {
                    // An interrupt from shutdownNow surfaces here as InterruptedException and goes
                    // through the catch below.
                    Thread.sleep(100);
                    // Checking available first means read is only called when bytes are waiting.
                    int available = mSerialPort.getInputStream().available();
                    if (available > 0) {
                        int size = mSerialPort.getInputStream().read(read);
                        if (size <= 0) {
                            continue;
                        }
                        // Only the size bytes read are copied, so the validator sees exactly the
                        // reply and not stale buffer contents.
                        byte[] bytes = new byte[size];
                        System.arraycopy(read, 0, bytes, 0, size);
                        boolean check = initialResponseCheck.validateCommand(bytes);
                        if (detectCallback != null && detectCallback.get() != null) {
                            if (check) {
                                detectCallback.get().onSuccess(serialPath);
                            } else {
                                detectCallback.get().onError(serialPath, "Validate initial response failed.");
                            }
                        }
                        // One reply decides the outcome, pass or fail, and ends detection.
                        close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (detectCallback != null && detectCallback.get() != null) {
                        detectCallback.get().onError(serialPath, e.getMessage());
                    }
                    close();
                }
            }
            // The loop can also end on isRun alone, after stopDetect(), so release the port here.
            if (mSerialPort != null) {
                mSerialPort.tryClose();
            }
        });
    }

    /**
     * 关闭串口
     */
    public void close() {
        // Cleared first so the polling loop exits on its next check.
        isRun = false;
        stopDetect();
        if (mSerialPort != null) {
            mSerialPort.tryClose();
        }
    }

    /**
     * 设置监听器
     */
    public void setDetectCallback(DetectCallback callback) {
        // The detector does not keep the callback alive; the caller must hold a strong reference
        // or results are silently dropped.
        detectCallback = new WeakReference<>(callback);
    }

    /**
     * Example: {0x0A, 0xFF} gives "0a " then "ff ", returned as "0A FF " with a trailing space;
     * null gives "".
     */
    public static String bytesToHexString(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        String hex;
        for (byte b : buf) {
            hex = Integer.toHexString(b & 0xFF);
            // Pads single-digit values such as 0x0A ("a") to two characters.
            if (hex.length() < 2) result.append(0);
            result.append(hex)
                    .append(" ");
        }
        return result.toString().toUpperCase();
    }

    /**
     * 停止检测
     */
    public void stopDetect() {
        isRun = false;
        // Interrupts the worker if it is sleeping or reading, and rejects any later task.
        executorService.shutdownNow();
        Log.e(TAG, "Stop detector");
    }

    /**
     * 读取结果回调函数接口
     */
    public interface DetectCallback {
        void onSuccess(String serialPath);

        void onError(String serialPath, String message);
    }
}
