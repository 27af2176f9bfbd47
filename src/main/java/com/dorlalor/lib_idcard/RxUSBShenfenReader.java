/*
 * Polls a USB ID card reader on a background thread and turns each card it reads into an
 * IdCardMsg, or into an error text. It shows errors as toasts and posts card messages to EventBus
 * on the main thread. The loop inside readCard creates the Sdtapi handle through init, then checks
 * SAM status, finds, selects and reads the card. It decodes the 256-byte text block by fixed
 * character offsets and the 1024-byte photo block into a Bitmap. Before delivery it can save the
 * photo as a JPEG named by ID number. Callers use getInstance, optionally setPhotoDir, then start,
 * and close stops the loop through the shared isRun flag.
 */
package com.dorlalor.lib_idcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.grg.idcard.IDCardManager;
import com.sdt.Sdtapi;
import com.tools.Tool;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.simple.eventbus.EventBus;

/**
 * 使用
 * RxUSBShenfenReader.getInstance(this).setPhotoDir(idCardPhotoDir).start();
 *
 */
public class RxUSBShenfenReader implements IDCardReader {
    /**
     * Used only as the prefix of the log line in start.
     */
    final String TAG = RxUSBShenfenReader.class.getSimpleName();
    /**
     * Single shared reader; it is set back to null by onComplete and by init when there is no
     * context, and the polling loop stops once it sees null.
     */
    private static RxUSBShenfenReader instance;

    private String photoDir;
    private Sdtapi mSdtapi;

    /**
     * Replaced on every getInstance call, so the USB service, IDCardManager and toasts always use
     * the most recently passed Activity.
     */
    private Activity mContext;

    /**
     * Each polling loop stores its own thread id here at subscribe time, so a loop started earlier
     * sees a different id and leaves.
     */
    private static volatile long sThreadId;

    private RxUSBShenfenReader(Activity ct) {
        mContext = ct;
    }

    /**
     * The first call creates the reader, and later calls only swap the Activity, so photoDir and
     * an existing mSdtapi carry over to the next start.
     */
    public static RxUSBShenfenReader getInstance(Activity ct) {
        if (instance == null) {
            instance = new RxUSBShenfenReader(ct);
        } else {
            instance.mContext = ct;
        }
        return instance;
    }

    @Override
    public void close() {
        // Only clears the flag; the loop notices it at its next while check, which may come after
        // a read in progress and its sleeps.
        isRun = false;
    }

    @Override
    public RxUSBShenfenReader setPhotoDir(String photoDir) {
        this.photoDir = photoDir;
        return this;
    }

    /**
     * Debug path that waits 6 s and then loads a serialized ObjIDCardMsg from a fixed file. It
     * splits the message with TestUtils and parses it like readCard, then saves the photo and
     * posts the message from its own thread rather than the main thread.
     */
    public static void test(String photoDir) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(6000);

                    Log.i("xxx", "----------start");
                    ObjIDCardMsg msg = (ObjIDCardMsg) ObjFileUtils.readObjectFromFile("/sdcard/xx.info");

                    TestUtils.dealFromTotalBytes(msg);

                    byte[] bt = msg.byteInfo;

                    // 256 bytes decoded as UTF-16LE give 128 chars, so the last field ending at
                    // 128 reaches exactly to the end of the block; the UTF-8 round trip keeps the
                    // char offsets used below.
                    String str = new String(bt, "UTF16-LE");
                    String strs = new String(str.getBytes("UTF-8"));
                    IdCardMsg msg1 = new IdCardMsg();
                    msg1.name = strs.substring(0, 15).trim();

                    String sex = strs.substring(15, 16);
                    // Only "1" maps to 男; any other character, including a blank, maps to 女.
                    if (sex.equals("1")) {
                        msg1.sex = "男";
                    } else {
                        msg1.sex = "女";
                    }

                    try {
                        // The two-digit nation code goes through NationDealUtils; a non-numeric
                        // value falls back to an empty string instead of aborting the parse.
                        msg1.nation_str = NationDealUtils.decodeNation(Integer.parseInt(strs.substring(16, 18).toString()));
                    } catch (Exception ex) {
                        msg1.nation_str = "";
                    }

                    msg1.birth_year = strs.substring(18, 22);
                    msg1.birth_month = strs.substring(22, 24);
                    msg1.birth_day = strs.substring(24, 26);

                    msg1.address = strs.substring(26, 61).trim();
                    msg1.id_num = strs.substring(61, 79).trim();
                    msg1.sign_office = strs.substring(79, 94).trim();
                    msg1.useful_e_date_year = strs.substring(94, 102).trim();
                    msg1.useful_e_date_month = strs.substring(102, 110).trim();
                    msg1.useful_e_date_day = strs.substring(110, 128).trim();

                    RxIDCardMsg msg2 = new RxIDCardMsg(msg1);

                    Log.i("xxx", "--------------name:" + msg2.cardmsg.getName());

                    Log.i("xxx", "--------------paser photo");
                    // Offset 270 is the 14-byte head plus 256 text bytes, the same slice
                    // dealFromTotalBytes puts in byteBmp.
                    byte[] bmp = new byte[1024];
                    for (int i = 0; i < 1024; i++) {
                        bmp[i] = msg.total[i + 270];
                    }
                    Bitmap retbmp = Tool.getBitmap2(bmp);
                    if (retbmp == null) {
                        XLog.e("parser bmp is null");
                    } else {
                        msg1.bitmap = retbmp;
                    }

                    if (photoDir != null && msg2.cardmsg.bitmap != null) {
                        File dir = new File(photoDir);
                        // A plain file occupying the photo path is deleted and replaced by a
                        // directory.
                        if (dir.exists() && dir.isFile()) {
                            dir.delete();
                            dir.mkdirs();
                        } else if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(photoDir, msg2.cardmsg.id_num);
                        // A non-empty file with this ID number is kept, so the same card is not
                        // saved again.
                        if (file.exists() && file.length() != 0) {
                            //已经存在,不再重复保存
                        } else {
                            //保存照片
                            FileOutputStream out = null;
                            try {
                                file.createNewFile();
                                out = new FileOutputStream(file);
                                msg2.cardmsg.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                // 将压缩后的图片保存的本地上指定路径中
                                out.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (e.getMessage() != null && e.getMessage().contains("open failed: ENOENT")) {
                                }
                            } finally {
                                try {
                                    if (out != null) {
                                        out.close();
                                    }
                                } catch (IOException e) {
                                }
                            }
                        }
                    }

                    EventBus.getDefault().post(msg2.cardmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void start() {
        // Each call starts a fresh loop, and the new sThreadId makes any earlier loop exit without
        // completing.
        XLog.e(TAG + " start");
        readCard();
    }

    /**
     * volatile because close writes it from the caller's thread while the IO thread reads it.
     */
    private volatile boolean isRun = true;
    /**
     * Counts repeated init log lines so an absent device or failing init does not flood the log; a
     * successful init resets it.
     */
    private int logCount = 0;

    private final void readCard() {
        // Set again so that start after close actually runs the loop.
        isRun = true;
        logCount = 0;

        Observable.create(new ObservableOnSubscribe<RxIDCardMsg>() {
            @Override
            public void subscribe(ObservableEmitter<RxIDCardMsg> e) {
                sThreadId = Thread.currentThread().getId();
                while (isRun) {
                    try {
                        // Stops this loop once the singleton was cleared or a newer start has
                        // taken over the id.
                        if (instance == null || Thread.currentThread().getId() != sThreadId) {
                            break;
                        }
                        // Lazy setup. init sleeps 1 s, so without a device the loop retries about
                        // once per second; continue skips the read until mSdtapi exists.
                        if (mSdtapi == null) {
                            try {
                                init();
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                            continue;
                        }
                        // Each step must return its expected status (0x90, then 0x9F, then 0x90,
                        // then 0x90) before the next one runs. A SAM status other than 0x90 calls
                        // init again, which builds a new IDCardManager and resets the SAM.
                        int stat = mSdtapi.SDT_GetSAMStatus();
                        if (stat == 0x90) {
                            stat = mSdtapi.SDT_StartFindIDCard();
                            if (stat == 0x9F) {
                                stat = mSdtapi.SDT_SelectIDCard();
                                if (stat == 0x90) {
                                    // Buffer sizes match the layout parsed below: 256 bytes of
                                    // text for 128 chars, and 1024 bytes of photo data.
                                    int[] puiCHMsgLen = new int[1];
                                    int[] puiPHMsgLen = new int[1];
                                    byte[] pucManageMsg = new byte[256];
                                    byte[] pucPHMsg = new byte[1024];
                                    stat = mSdtapi.SDT_ReadBaseMsg(pucManageMsg, puiCHMsgLen, pucPHMsg, puiPHMsgLen);
                                    if (stat == 0x90) {
                                        IdCardMsg msg = new IdCardMsg();
                                        try {
                                            String str = new String(pucManageMsg, "UTF16-LE");
                                            String strs = new String(str.getBytes("UTF-8"));
                                            msg.name = strs.substring(0, 15).trim();

                                            msg.sexId = strs.substring(15, 16);
                                            if (msg.sexId.equals("1")) {
                                                msg.sex = "男";
                                            } else {
                                                msg.sex = "女";
                                            }

                                            try {
                                                msg.nation_str = NationDealUtils.decodeNation(Integer.parseInt(strs.substring(16, 18).toString()));
                                            } catch (Exception ex) {
                                                msg.nation_str = "";
                                            }

                                            msg.birth_year = strs.substring(18, 22);
                                            msg.birth_month = strs.substring(22, 24);
                                            msg.birth_day = strs.substring(24, 26);

                                            // Unlike test, these fields are not trimmed, so id_num
                                            // keeps exactly 18 characters.
                                            msg.address = strs.substring(26, 61);
                                            msg.id_num = strs.substring(61, 79);
                                            msg.sign_office = strs.substring(79, 94);
                                            msg.useful_e_date_year = strs.substring(94, 102);
                                            msg.useful_e_date_month = strs.substring(102, 110);
                                            msg.useful_e_date_day = strs.substring(110, 128);

                                            Bitmap retbmp = Tool.getBitmap2(pucPHMsg);
                                            if (retbmp == null) {
                                                XLog.e("parser bmp is null");
                                            } else {
                                                msg.bitmap = retbmp;
                                            }

                                            // A failed photo decode emits an error message first
                                            // and then still emits the card, so the user gets a
                                            // toast and subscribers still get the data.
                                            if (msg.bitmap == null) {
                                                XLog.e("parser bmp is null");
                                                e.onNext(new RxIDCardMsg("照片解码失败"));
                                            }
                                            // Masks the ID for logging: chars 0–2, then "***",
                                            // then chars 15–17 of the 18-char number.
                                            XLog.e("read id:" + msg.id_num.substring(0, 3) + "***" + msg.id_num.substring(15));
                                            e.onNext(new RxIDCardMsg(msg));
                                        } catch (UnsupportedEncodingException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // Read failures become text through getExceptionDetail;
                                        // the observer shows them as a toast.
                                        e.onNext(new RxIDCardMsg(getExceptionDetail(stat)));
                                    }
                                }
                                try {
                                    // Pause after a selected card, so a card left on the reader is
                                    // read at most about twice a second.
                                    Thread.sleep(500);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            init();
                        }
                    } catch (Exception ex) {
                        // Any exception in one pass is reported as an error message and the loop
                        // keeps polling.
                        e.onNext(new RxIDCardMsg("读取失败：" + ex.getMessage()));
                    }
                }

                // Only the loop that still owns sThreadId completes; completing clears the
                // singleton in onComplete.
                if (Thread.currentThread().getId() == sThreadId) {
                    e.onComplete();
                }
            }
        }).doOnNext(new Consumer<RxIDCardMsg>() {
            @Override
            public void accept(RxIDCardMsg it) throws Exception {
                // Error-only messages carry no card and need no saving.
                if (it.cardmsg == null) {
                    return;
                }

                //需要保存证件照
                if (photoDir != null && it.cardmsg.bitmap != null) {
                    File dir = new File(photoDir);
                    if (dir.exists() && dir.isFile()) {
                        dir.delete();
                        dir.mkdirs();
                    } else if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //保存证件照,以证件号命名
                    File file = new File(photoDir, it.cardmsg.id_num);
                    if (file.exists() && file.length() != 0) {
                        //已经存在,不再重复保存
                    } else {
                        FileOutputStream out = null;
                        try {
                            file.createNewFile();
                            out = new FileOutputStream(file);
                            it.cardmsg.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            // 将压缩后的图片保存的本地上指定路径中
                            out.flush();
                            // Set only when this call writes the file; when an existing file is
                            // kept, imgPath stays as it was.
                            it.cardmsg.imgPath = file.getAbsolutePath();
                        } catch (IOException e) {
                            XLog.e("write photo IOException:" + e);
                            e.printStackTrace();
                            if (e.getMessage() != null && e.getMessage().contains("open failed: ENOENT")) {
                            }
                        } finally {
                            try {
                                if (out != null) {
                                    out.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxIDCardMsg>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RxIDCardMsg cardreader) {
                        // A null cardmsg marks an error message built from a string.
                        if (cardreader.cardmsg == null) {
                            showToastShort(cardreader.errMsg);
                        } else {
                            EventBus.getDefault().post(cardreader.cardmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when doOnNext throws something other than IOException, which
                        // ends the stream.
                        e.printStackTrace();
                        showToastShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The next getInstance then builds a new reader, so photoDir must be set
                        // again.
                        RxUSBShenfenReader.instance = null;
                    }
                });
    }

    /**
     * Result of the last device scan in init.
     */
    boolean hasDevice;

    //初始化设备的时候需要用到
    private void init() {
        try {
            // Without a context no USB service can be reached, so the loop is stopped and the
            // singleton released.
            if (mContext == null) {
                XLog.e("close serial, context is null");
                close();
                instance = null;
                return;
            }

            UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            hasDevice = false;
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
                if (usbDevice.getVendorId() == 1024) {   //USB设备VenderID
                    hasDevice = true;
                }
            }

            if (hasDevice == true) {
                XLog.e("check usb id card reader device ok, init device");
                mSdtapi = new IDCardManager(mContext);
                mSdtapi.SDT_ResetSAM();
                XLog.e("init ok");

                // Resets the log budget so a later disconnect is logged again.
                logCount = 0;
            } else {
                //休眠1秒，再去扫描
                if (++logCount <= 5)
                    XLog.e("Not detected usb id card reader device");
            }
        } catch (Exception e) {
            // Shares logCount with the no-device message, so at most 10 log lines cover both cases
            // combined.
            if (++logCount <= 10) {
                XLog.e("init usb id card reader exception:" + e);
            }
        }

        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "Exception code : N" and adds an English description for known codes; for example 65
     * gives "Exception code : 65. Fail to read identity card.". Codes without a case, including 0,
     * get only the prefix.
     */
    private String getExceptionDetail(int state) {
        String error = "";

        error = "Exception code : " + state;

        switch (state) {
            case 0:
                break;
            case 1:
                error += ". Fail to Open Serial port.";
                break;
            case 2:
                error += ". Read data overtime.";
                break;
            case 3:
                error += ". Data transmission error.";
                break;
            case 5:
                error += ". SAM_A serial port is unavailable.";
                break;
            case 9:
                error += ". Fail to open file.";
                break;
            case 16:
                error += ". The received data with a wrong checksum.";
                break;
            case 17:
                error += ". The received data with a wrong length.";
                break;
            case 33:
                error += ". The received data with a wrong command, including each value or logic error";
                break;
            case 35:
                error += ". Beyond authority.";
                break;
            case 36:
                error += ". With an unknow error.";
                break;
            case 49:
                error += ". Identity card fail to identify SAM_A.";
                break;
            case 50:
                error += ". SAM_A fail to identify identity card.";
                break;
            case 51:
                error += ". Fail to identify the information.";
                break;
            case 64:
                error += ". Can't recognize the type of identity card.";
                break;
            case 65:
                error += ". Fail to read identity card.";
                break;
            case 71:
                error += ". Fail to read random number.";
                break;
            case 96:
                error += ". SAM_A fail to execute self-inspection, can't receive conmmand.";
                break;
            case 102:
                error += ". SAM_A is unauthorized, can't be used.";
                break;
            case 128:
                error += ". Can't find identity card.";
                break;
            case 129:
                error += ". Fail to seclet identity card.";
                break;
        }

        return error;
    }

    private void showToastShort(String text) {
        // Called only from the observer, which runs on the main thread.
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
