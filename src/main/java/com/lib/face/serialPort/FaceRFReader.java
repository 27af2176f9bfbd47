/*
 * Polls a WirelessDevice's input stream on an RxJava io thread and hands each chunk read to
 * FaceDealPack. Complete frames are delivered on the Android main thread to DealData one by one.
 * Each subscription pass drains the available bytes, sleeps SLEEP_TIME and completes, and
 * repeatUntil subscribes again until isRun is false. An error restarts the chain through start()
 * up to three times, then stops the device.
 */
package com.lib.face.serialPort;

import com.blankj.utilcode.util.LogUtils;
import com.lib.base.util.HexUtil;
import com.lib.face.listener.DealData;
import com.lib.face.listener.WirelessDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FaceRFReader {

    byte[] buf;
    WirelessDevice device;
    DealData deal;

    Disposable myDisposable;
    boolean    isRun;
    /**
     * Error retries used so far; only stop resets it, so the retry limit counts failures across
     * restarts.
     */
    int count;
    private FaceDealPack dealPack;
    /**
     * Milliseconds passed to Thread.sleep between polling passes; being public static, it applies
     * to every reader.
     */
    public static int SLEEP_TIME = 3;

    public FaceRFReader(WirelessDevice device, DealData deal, FaceDealPack dealPack) {
        this.device = device;
        this.deal = deal;
        this.dealPack = dealPack;
    }


    public void start() {
        Objects.requireNonNull(device, "device 不能为空");
        isRun = true;

        Observable.create((ObservableOnSubscribe<List<byte[]>>) emitter -> {
            // A new 1024-byte buffer is allocated on each pass, so one read returns at most 1024
            // bytes.
            buf = new byte[1024];
            InputStream inputStream = device.getInputStream();
            // With no stream yet, the pass sleeps and completes so repeatUntil polls again.
            if (inputStream == null) {
                Thread.sleep(SLEEP_TIME);
                emitter.onComplete();
                return;
            }
            while (inputStream.available() > 0) {
                // Reads through device.getInputStream() again rather than the local stream checked
                // above.
                int size = device.getInputStream().read(buf);
                if (size > 0) {
                    // Trimmed to the number of bytes read, so dealPacket never sees stale bytes
                    // left over from an earlier read.
                    byte[] tempBuf = Arrays.copyOf(buf, size);
                    List<byte[]> cmds = dealPack.dealPacket(tempBuf);
                    if (cmds.size() > 0) {
                        emitter.onNext(cmds);
                    }
                }
            }
            Thread.sleep(SLEEP_TIME);
            emitter.onComplete();
        }).repeatUntil(() -> !isRun).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<byte[]>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopDis can cancel this subscription.
                        myDisposable = d;
                    }

                    @Override
                    public void onNext(List<byte[]> data) {
                        for (byte[] buf : data) {
                            LogUtils.i("解析数据:%s", HexUtil.byteToHex(buf));
                            if (deal != null) {
                                deal.dealData(buf);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("RFReader异常:%s", e.getMessage());
                        // An error ends the whole repeated chain, so polling resumes only through
                        // the new start() call here; after the third retry, stop is called
                        // instead.
                        if (isRun) {
                            stopDis();
                            if (count < 3) {
                                count++;
                                start();
                            } else {
                                stop();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This is reached only once repeatUntil sees isRun false, because each
                        // pass's own completion just triggers another subscription.
                        stopDis();
                    }
                });
    }

    private void stopDis() {
        if (myDisposable != null) {
            if (!myDisposable.isDisposed()) {
                myDisposable.dispose();
            }
            myDisposable = null;
        }
    }

    /**
     * Clearing isRun lets the current pass finish, after which repeatUntil completes the chain.
     */
    public void stop() {
        count = 0;
        isRun = false;
        device.stop();
    }

    /**
     * Sets the flag only; once the chain has completed, reading resumes only through start().
     */
    public void restart() {
        isRun = true;
    }

}
