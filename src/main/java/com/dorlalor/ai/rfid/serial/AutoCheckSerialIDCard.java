/*
 * Finds which of a set of serial device paths has an ID card reader attached. It opens every path,
 * sends the same fixed probe command to each, and listens for replies for three seconds. Probing
 * runs on an RxJava io thread, while replies and progress messages arrive on the Android main
 * thread, so serialPath is written from both sides: it is reset to null when a check starts and
 * set by a matching reply. Results reach the registered CheckSerialIDCardCallBack: onSuccess comes
 * from onReceiveCmd, and onFailed comes from onComplete when no port replied. Set the callback
 * before startAutoCheck, otherwise replies are ignored and nothing is reported.
 */
package com.dorlalor.ai.rfid.serial;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 自动检测身份证串口
 */

public class AutoCheckSerialIDCard implements RxSerial.SerialCallBack{
    /**
     * Probe command written unchanged to every candidate port during startAutoCheck.
     */
    byte[] send = {(byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96, (byte) 0x69, (byte) 0x00, (byte) 0x03, (byte) 0x20, (byte) 0x01, (byte) 0x22};
    private CheckSerialIDCardCallBack mCheckSerialIDCardCallBack;

    /**
     * Path of the port whose reply passed the check in onReceiveCmd; null means no reader was
     * found yet, and onComplete relies on that to decide whether to report failure.
     */
    String serialPath;
    /**
     * 设置回调
     */
    public AutoCheckSerialIDCard setCheckRfidModuleCallBack(AutoCheckSerialIDCard.CheckSerialIDCardCallBack cardIdReaderCallBack) {
        this.mCheckSerialIDCardCallBack = cardIdReaderCallBack;
        return this;
    }

    /**
     * 开始检测
     * @param serialSet 所有的串口地址
     */
    public void startAutoCheck(Set<String> serialSet){
        // The steps run in a fixed order: close everything the manager holds, open each path, wrap
        // the opened ports, send probes, wait, then close. Clearing first matters because
        // SerialPortManager.init skips any path it still has in its map, so a stale entry would
        // never be freshly opened.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {

                            serialPath = null;

                            emitter.onNext("check inside id reader serial start...");
                            SerialPortManager.getInstance().clear();
                            Thread.sleep(200);
                            for (String s : serialSet) {
                                // Returns a status text (open success, open failed or already
                                // open) that is forwarded as progress; a failed open leaves no map
                                // entry, which the lookup below detects.
                                String msg = SerialPortManager.init(s);
                                emitter.onNext(msg);
                                Thread.sleep(50);
                            }
                            Thread.sleep(20);
                            List<RxSerial> serialList = new ArrayList<>();
                            for (String s: serialSet) {
                                SerialPort serialPort = SerialPortManager.getInstance().getSerialPort(s);
                                // A null here means the port did not open; there is one retry
                                // after 50 ms, then the path is skipped and gets no probe.
                                if(serialPort==null){
                                    // 这里基本上是串口被占用了
                                    Thread.sleep(50);
                                    serialPort = SerialPortManager.getInstance().getSerialPort(s);
                                    if(serialPort==null){
                                        continue;
                                    }
                                }
                                // Creating an RxSerial starts its read loop at once, so the probe
                                // sent next is already being listened for; replies come back to
                                // this object through SerialCallBack.
                                RxSerial rxSerial = new RxSerial(serialPort);
                                rxSerial.setSerialCallBack(AutoCheckSerialIDCard.this);
                                serialList.add(rxSerial);
                            }
                            for (RxSerial r: serialList) {
                                Thread.sleep(30);
                                r.sendData(send);
                            }
                            // 3秒 等待有没有收到内置读卡器回复
                            Thread.sleep(3000);
                            // Closing each RxSerial stops its read loop and removes its port from
                            // the manager map; clear then closes anything still registered.
                            for (RxSerial r: serialList) {
                                r.close();
                            }
                            SerialPortManager.getInstance().clear();
                            Thread.sleep(50);
                        }catch (Exception e){
                            XLog.e("init serial error. error:%s",e.getMessage(),e);
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if(mCheckSerialIDCardCallBack!=null){
                            mCheckSerialIDCardCallBack.onProgress(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onUpdateResult();
                        SerialPortManager.getInstance().clear();
                    }

                    @Override
                    public void onComplete() {
                        // Success was already reported from onReceiveCmd; only report failure here.
                        if(serialPath==null){
                            onUpdateResult();
                        }
                    }
                });
    }

    /**
     * 发送结果
     */
    private void onUpdateResult() {
        // Reports the current outcome: onSuccess with the stored path when one was found,
        // otherwise onFailed; does nothing without a callback.
        if(mCheckSerialIDCardCallBack!=null){
            if(this.serialPath!=null){
                mCheckSerialIDCardCallBack.onSuccess(serialPath);
            }else{
                mCheckSerialIDCardCallBack.onFailed();
            }
        }
    }

    @Override
    public void onSendCmd(String serialPath, String cmd) {
        if(mCheckSerialIDCardCallBack!=null){
            mCheckSerialIDCardCallBack.onProgress(String.format("%s,send cmd:%s",serialPath, cmd));
        }
    }

    @Override
    public void onError(String serialPath, String msg) {
        // Forwards read-loop errors from RxSerial as plain progress text; a single port's error
        // does not end the check.
        if(mCheckSerialIDCardCallBack!=null){
            mCheckSerialIDCardCallBack.onProgress(msg);
        }
    }

    /**
     * 查询串口监听
     * @param serialPath 地址
     * @param cmd 是返回数据
     */
    @Override
    public void onReceiveCmd(String serialPath, byte[] cmdByteArr,String cmd) {
        if(this.mCheckSerialIDCardCallBack == null){
            // 没有回调就不处理
            return;
        }
        XLog.i("onReceiveCmd serial:"+serialPath+",cmd:"+cmd);
        // 解析出错时只记录日志
        try {
            mCheckSerialIDCardCallBack.onProgress(String.format("%s,receive cmd:%s",serialPath, cmd));
            // A valid reply is at least 10 bytes and starts with three 0xAA bytes; any shorter
            // chunk is ignored, including a partial read of a real reply.
            if(cmdByteArr.length<10 || !(cmdByteArr[0]==((byte)0xAA) && cmdByteArr[1]==((byte)0xAA) && cmdByteArr[2]==((byte)0xAA))){
                // 回复无效 不是期待的 不回调
                return;
            }
            // Each passing reply overwrites serialPath and reports success again, so when two
            // ports answer, the callback hears about both and the last one stays stored.
            this.serialPath = serialPath;
            mCheckSerialIDCardCallBack.onProgress("check ok, inside id reader serial path:"+serialPath);
            onUpdateResult();
        }catch (Exception ex){
            XLog.i("auto check serial id reader Exception:"+ex);
        }
    }

    /**
     * Receives the outcome of startAutoCheck on the main thread; onProgress carries human-readable
     * status lines.
     */
    public interface CheckSerialIDCardCallBack{
        void onFailed();
        void onSuccess(String serial);
        void onProgress(String msg);
    }

    /**
     * Adapter whose methods are empty except for logging the found path, so callers override only
     * what they need.
     */
    public static class SimpleCheckSerialIDCardCallBack implements CheckSerialIDCardCallBack {

        @Override
        public void onFailed() {
        }

        @Override
        public void onSuccess(String serial) {
            XLog.i("Find inside id card reader success, path:" + serial);
        }

        @Override
        public void onProgress(String msg) {
        }
    }
}
