/*
 * Drives a serial-port card reader through one shared manager. connect opens the port and sets
 * isInit, startRead starts or wakes a single background thread, and that thread loops over
 * request, select and read calls, turning the raw bytes into an IDCardInfo for three card types.
 * Results go to the current DataCallback, with repeats of one card number inside 1.5 seconds
 * suppressed unless duplicates are allowed, and the photo can be saved as a JPEG named by that
 * number. The thread runs only while isInit is true, so connect must succeed before startRead;
 * stopRead parks it, destroy ends it and closes the port.
 */
package com.dorlalor.byyj;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alnefen.n53.MakeIDCardInfo;
import com.alnefen.n53.ReaderLib;
import com.dorlalor.byyj.entity.IDCardInfo;
import com.dorlalor.byyj.listener.DataCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BYYJIDCardManager {

    private DataCallback dataCallback;
    private boolean isInit;
    private boolean isReading;
    private static BYYJIDCardManager idCardManager;
    private CReaderThread readCardThread;
    public static ReaderLib idCardLib = new ReaderLib();
    private static final String TAG = "BYYJIDCardManager";

    private boolean isAllowCallbackDuplicateInfo;
    private String idCardAvatarDir;

    /**
     * Builds the manager on first call, checking again inside the class lock so two threads that
     * both pass the first check still create only one instance.
     */
    public static BYYJIDCardManager getInstance() {
        if (idCardManager == null) {
            synchronized (BYYJIDCardManager.class) {
                if (idCardManager == null) {
                    idCardManager = new BYYJIDCardManager();
                }
            }
        }
        return idCardManager;
    }

    /**
     * Static so callers can test readiness without creating the manager; it is false until an
     * instance exists and connect has returned true.
     */
    public static boolean isInit() {
        return idCardManager != null && idCardManager.isInit;
    }

    /**
     * The open result becomes isInit, which the reader thread's loops test; a failed open makes a
     * running thread leave its loop and end.
     */
    public boolean connect(String port) {
        isInit = idCardLib.BYYJ_OpenSerial(port);
        return isInit;
    }

    public void disconnect() {
        idCardLib.BYYJ_CloseSerial();
    }

    /**
     * isReading is set before the wake-up so the wait loop in run sees it; a new thread is made
     * only when none exists or the last one ended, for example after destroy, and resumeThread
     * then notifies a thread blocked in onPause.
     */
    public void startRead() {
        isReading = true;
        if (readCardThread == null || !readCardThread.isAlive()) {
            readCardThread = new CReaderThread("BYYJIDCardReadThread");
            readCardThread.start();
        }

        readCardThread.resumeThread();
    }

    /**
     * Only lowers the flag, so the thread finishes its current pass and blocks on its next loop;
     * clearing the callback means a card read during that pass is not reported.
     */
    public void stopRead() {
        if (isReading) {
            isReading = false;
        }
        dataCallback = null;
    }

    public boolean isReading() {
        return isReading;
    }

    public void setDataCallback(DataCallback listener) {
        dataCallback = listener;
    }

    public void setAllowCallbackDuplicateInfo(boolean allowCallback) {
        this.isAllowCallbackDuplicateInfo = allowCallback;
    }

    /**
     * Clearing isInit first lets both loops in run fall through, the interrupt ends a wait in
     * onPause, and dropping the reference makes a later startRead create a fresh thread.
     */
    public void destroy() {
        Log.i(TAG, "BYYJIDCardManager destroy()");
        dataCallback = null;
        isInit = false;
        if (readCardThread != null) {
            try {
                readCardThread.interrupt();
            } catch (Exception e) {
            }
            readCardThread = null;
        }
        isReading = false;
        disconnect();
    }

    // 设置保存头像至本地
    public void setIdCardAvatarDir(String savePath) {
        this.idCardAvatarDir = savePath;
    }

    /**
     * Returns early without a directory or bitmap; a plain file at the directory path is replaced
     * by a directory, and an existing non-empty file for this name is kept, so each card number's
     * photo is written only once.
     */
    private void saveIDCardAvatar(String name, Bitmap userAvatarBitmap) {
        if (TextUtils.isEmpty(idCardAvatarDir) || userAvatarBitmap == null) {
            return;
        }
        File dir = new File(idCardAvatarDir);
        if (dir.exists() && dir.isFile()) {
            dir.delete();
            dir.mkdirs();
        } else if (!dir.exists()){
            dir.mkdirs();
        }
        File avatarFile = new File(idCardAvatarDir, name);
        if (avatarFile.exists() && avatarFile.length() > 0) {
            return;
        }
        FileOutputStream out = null;
        try {
            avatarFile.createNewFile();
            out = new FileOutputStream(avatarFile);
            // Quality 100 is the highest JPEG setting, favouring detail over file size.
            userAvatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "Save idCard avatar photo IOException:" + e);
            e.printStackTrace();
            if (e.getMessage() != null) {
                e.getMessage().contains("open failed: ENOENT");
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Owns the read sequence; pausing is decided by the outer isReading flag, and lock only parks
     * and wakes this thread.
     */
    private class CReaderThread extends Thread {
        String name;

        private final Object lock = new Object();
        private boolean pause = false;
        /**
         * Time of the last successful read, used with latestIDCard to filter repeated reports.
         */
        private long latestReceiveTime;
        private String latestIDCard;

        public CReaderThread(String Name) {
            name = Name;
            setName(Name);
        }

        void pauseThread() {
            this.pause = true;

        }

        void resumeThread() {
            this.pause = false;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Waits only if reading is still off once the lock is held; run calls this in a loop, so
         * an interrupt or early wake just leads to rechecking isInit and isReading.
         */
        void onPause() {
            synchronized (lock) {
                try {
                    if (!isReading) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        Bitmap bmpHead = null;


        @Override
        public void run() {
            super.run();
            while (isInit) {
                while (isInit && !isReading) {
                    onPause();
                }
                if (!isInit) {
                    break;
                }
                // Fresh buffers every pass; each two-element length array is an out-parameter
                // whose element 0 carries the length reported by the read.
                byte[] CardDetail = new byte[256];
                byte[] CardHead = new byte[1024];
                byte[] FPData = new byte[1024];

                int[] CardInfoLen = new int[2];
                int[] PhotoInfoLen = new int[2];
                int[] FPDataLen = new int[2];

                // The request and select results are only logged; the read call's status alone
                // decides whether a card was obtained.
                int retFindCard = idCardLib.BYYJ_IDRequest();
                Log.i(TAG, "Find card result:" + retFindCard);

                int retSelectCard = idCardLib.BYYJ_IDSelect();
                Log.i(TAG, "Select card result:" + retSelectCard);

                long startTime = System.currentTimeMillis();


                int retReadCard = idCardLib.BYYJ_GetIDCardInfoWithFingerprintInfo(
                        CardDetail, CardInfoLen, CardHead, PhotoInfoLen, FPData, FPDataLen);

                Log.i(TAG, "Read card result:" + retReadCard);
                System.out.println("【BYYJ_GetIDCardInfoWithFingerprintInfo consumes】"
                        + (System.currentTimeMillis() - startTime) + "ms");

                // 0x90 is the status this loop treats as success; any other value skips parsing
                // and retries after the short sleep.
                if (retReadCard == 0x90) {
                    MakeIDCardInfo info = new MakeIDCardInfo(CardDetail, CardInfoLen[0]);

                    // Stays null when the card type is not 0, 1 or 2, which leads to the error
                    // callback below.
                    IDCardInfo idCardInfo = null;

                    //身份证
                    if (info.GetCardType() == 0) {
                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(info.Get_ID_Name());
                        idCardInfo.setIdCardNo(info.Get_ID_IDNo());
                        idCardInfo.setSex(info.Get_ID_Sex());
                        idCardInfo.setBirthday(info.Get_ID_Birth());
                    }

                    if (info.GetCardType() == 1) {
                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(info.Get_FPR_cnName());
                        idCardInfo.setIdCardNo(info.Get_FPR_IDNo());
                        idCardInfo.setSex(info.Get_FPR_Sex());
                        idCardInfo.setBirthday(info.Get_FPR_Birth());
                    }

                    //港澳通行证
                    if (info.GetCardType() == 2) {
                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(info.Get_GAT_Name());
                        idCardInfo.setIdCardNo(info.Get_GAT_PassNumber());
                        idCardInfo.setSex(info.Get_GAT_Sex());
                        idCardInfo.setBirthday(info.Get_GAT_Birth());
                    }

                    idCardLib.BYYJ_IDAdd();

                    idCardLib.arrayByteToString(FPData, FPDataLen[0]);

                    bmpHead = info.getBmpfile(CardHead);

                    // Copied to a local so stopRead or destroy clearing the field on another
                    // thread cannot change it between the null check and the call.
                    DataCallback callback = dataCallback;
                    if (callback != null) {
                        if (idCardInfo != null) {
                            Log.i(TAG, "latestIDCard:" + latestIDCard + ", getIdCardNo:" + idCardInfo.getIdCardNo()
                                    + ", time:" + (System.currentTimeMillis() - latestReceiveTime > 1500));
                            // Suppress repeated callbacks for the same card within 1.5s unless duplicates are allowed
                            if (isAllowCallbackDuplicateInfo
                                    || !idCardInfo.getIdCardNo().equals(latestIDCard)
                                    || (System.currentTimeMillis() - latestReceiveTime > 1500)) {
                                latestIDCard = idCardInfo.getIdCardNo();
                                saveIDCardAvatar(idCardInfo.getIdCardNo(), bmpHead);
                                callback.onReadIDCardResult(idCardInfo);
                            }
                        } else {
                            callback.onReadIDCardError("无法识别身份证");
                        }
                    }
                    // Refreshed on every successful read, even a suppressed one: a card read at 0,
                    // 1000 and 2000 ms is reported only at 0, since each gap is 1000 ms, and is
                    // reported again only after a gap over 1500 ms or when another number is read.
                    latestReceiveTime = System.currentTimeMillis();
                }

                try {
                    // A 10 ms pause between passes so the loop does not issue reads back to back.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            Log.i(TAG, "BYYJIDCardReadThread exit.");
        }
    }

}
