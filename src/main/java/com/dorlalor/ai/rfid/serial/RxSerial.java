/*
 * Wraps one opened SerialPort, writing bytes through sendData and reading replies in a background
 * loop that starts as soon as the port is set. The loop polls the input stream on an RxJava io
 * thread every 100 ms, copies each chunk and delivers it on the Android main thread to the
 * registered SerialCallBack together with its hex text. close stops the loop and closes the port;
 * the loop then ends with onComplete, while the timeout branch ends it with an error instead.
 * Sending and receiving both report to the same callback with the port's path, so one callback can
 * serve many RxSerial instances.
 */
package com.dorlalor.ai.rfid.serial;

import android.os.SystemClock;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Rx 封装操作串口
 */

public class RxSerial {
    protected SerialPort mSerialPort;
    /**
     * Buffer reused for every read, so at most 1024 bytes arrive per chunk.
     */
    protected byte[] read = new byte[1024 ];
    protected SerialCallBack mSerialCallBack;
    private String serialPath;
    /**
     * Start time of the current read loop, compared with readTotalTime for the timeout test.
     */
    protected long readTime;
    /**
     * Id of the thread running the newest read loop; an older loop that sees a different id stops.
     */
    protected long threadId =0;
    /**
     * Milliseconds after which a loop whose input stream is null closes the port and ends with an
     * error.
     */
    protected long readTotalTime = 1000;
    /**
     * Loop flag; readData sets it to true and close clears it.
     */
    private boolean isRun = true;
    public SerialPort getSerialPort(){
        return this.mSerialPort;
    }
    public RxSerial(SerialPort serialPort) {
        setSerialPort(serialPort);
    }

    /**
     * 监听
     * @param serialCallBack 回调
     */
    public void setSerialCallBack(SerialCallBack serialCallBack) {
        this.mSerialCallBack = serialCallBack;
    }

    /**
     * 设置串口
     * @param serialPort 串口
     */
    public void setSerialPort(SerialPort serialPort) {
        // The path is cached so callbacks still name the port after its streams are closed;
        // readData then starts a new loop, so every call begins listening immediately.
        this.mSerialPort = serialPort;
        this.serialPath = serialPort.getSerialFilePath();
        readData();
    }

    /**
     * 最长读取时间
     * @param readTotalTime 毫秒
     * @return RxSerial
     */
    public RxSerial setReadTotalTime(long readTotalTime){
        this.readTotalTime = readTotalTime;
        return this;
    }
    /**
     * 发送指令
     * @param data 指令
     */
    public boolean sendData(byte[] data) {
        // A null stream means the port failed to open or was closed; nothing is written and false
        // is returned.
        if(mSerialPort.fileOutputStream==null){
            return false;
        }
        try {
            mSerialPort.fileOutputStream.write(data);
            String hex = bytesToHexString(data);
            SerialCallBack serialCallBack = this.mSerialCallBack;
            if(serialCallBack!=null){
                serialCallBack.onSendCmd(serialPath,hex);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A NullPointerException also closes the port and stops reading, while the other
            // failures only return false.
            e.printStackTrace();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 以Rx方式读取数据
     */
    private void readData() {
        this.isRun = true;
        Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) {
                threadId = Thread.currentThread().getId();
                readTime = SystemClock.elapsedRealtime();
                while (isRun){
                    // When setSerialPort starts another loop, threadId is overwritten and this
                    // older loop returns without completing.
                    if(threadId!=Thread.currentThread().getId()){
                        return;
                    }
                    // 读取超时且输入流已关闭时关闭串口
                    if((SystemClock.elapsedRealtime()-readTime)>readTotalTime && mSerialPort.fileInputStream == null){
                        String message = "close serial:"+serialPath;
                        XLog.i(message);
                        close();
                        emitter.onError(new Error(message));
                        return;
                    }
                    // Before the timeout passes, a null stream makes read throw, and the catch
                    // below swallows it, so the loop keeps polling every 100 ms.
                    try {
                        Thread.sleep(100);
                        int size = mSerialPort.fileInputStream.read(read);
                        if (size>0){
                            // Only the bytes read are copied, so the next read into the shared
                            // buffer cannot change the emitted array; a read of size 4 emits a
                            // 4-byte array.
                            byte[] readTemChar =new byte[size];
                            System.arraycopy(read,0,readTemChar,0,size);
                            emitter.onNext(readTemChar);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached once close has cleared isRun.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        if(mSerialCallBack!=null){
                            String hex = bytesToHexString(bytes);
                            mSerialCallBack.onReceiveCmd(serialPath,bytes, hex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mSerialCallBack!=null){
                            mSerialCallBack.onError(serialPath,e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 停止读取并关闭串口
     */
    public void close() {
        this.isRun = false;
        if(mSerialPort!=null){
            mSerialPort.close();
        }
    }
    /**
     * Formats bytes as two-digit uppercase hex, each followed by a space: {0x0A, 0xFF} gives "0A
     * FF " with a trailing space, and null gives an empty string.
     */
    public static final String bytesToHexString(byte[] bArray) {

        if (bArray == null) return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes ff rather than
            // ffffffff.
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp).append(" ");
        }
        return sb.toString().toUpperCase();
    }

    /**
     * onReceiveCmd and onError arrive on the main thread, while onSendCmd runs on whichever thread
     * called sendData.
     */
    public interface SerialCallBack {
        void onSendCmd(String serialPath,String cmd);
        void onError(String serialPath, String msg);
        void onReceiveCmd(String serialPath,byte[] cmdByteArr,String cmd);
    }
}
