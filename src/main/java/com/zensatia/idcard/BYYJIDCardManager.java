/*
 * Drives a serial ID card reader through the shared ReaderLib instance. connect opens the port and
 * sets isInit, and startRead creates or wakes a single polling thread that runs the find, select
 * and read calls in a loop while isInit holds. Each decoded card's fields are copied into an
 * IDCardInfo according to the card type, and the head photo is written under idCardAvatarDir,
 * named by the card number. Results go to the StateListener. The caller and the thread share
 * isReading and isInit: stopRead only pauses polling, while destroy clears isInit so the loop ends
 * and then closes the port. connect must succeed before startRead, or the thread exits at once.
 */
package com.zensatia.idcard;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alnefen.n53.MakeIDCardInfo;
import com.alnefen.n53.ReaderLib;
import com.zensatia.idcard.bean.IDCardInfo;
import com.zensatia.idcard.listener.StateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BYYJIDCardManager {

    private static final String TAG = "BYYJIDCardManager";

    /**
     * Static, so the manager and its thread share one native reader handle.
     */
    public static ReaderLib idCardLib = new ReaderLib();
    private static BYYJIDCardManager idCardManager = null;

    private CReaderThread readCardThread;

    private StateListener dataCallback;

    private boolean isReading;

    private boolean isInit;

    private boolean isAllowCallbackDuplicateInfo;

    private String idCardAvatarDir;

    /**
     * Lazily creates the single manager; the second null check inside the lock stops two racing
     * callers from both constructing one.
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

    public static boolean isInit() {
        // True only when the singleton exists, its last connect succeeded and destroy has not
        // since cleared the flag.
        return idCardManager != null && idCardManager.isInit ? true : false;
    }

    public boolean connect(String commID) {

        // isInit mirrors the open result; the polling loop runs only while it is true.
        isInit = idCardLib.BYYJ_OpenSerial(commID);
        return isInit;
    }

    public void disconnect() {

        idCardLib.BYYJ_CloseSerial();
    }

    public void startRead() {

        // Set before the thread starts or wakes, because the loop and onPause test it to decide
        // whether to wait.
        isReading = true;
        // A new thread is made only if none exists or the old one has ended, as after destroy
        // cleared isInit or run returned; otherwise the live thread is reused.
        if (readCardThread == null || !readCardThread.isAlive()) {
            readCardThread = new CReaderThread("BYYJIDCardReadThread");
            readCardThread.start();
        }
        // Wakes the thread if it is blocked in onPause; on a fresh thread this only clears the
        // pause flag and notifies no waiter.
        readCardThread.resumeThread();
    }

    public void stopRead() {

        if (isReading) {
            isReading = false;
        }

        // Clearing the callback here means a later startRead needs setDataCallback again, or reads
        // go unreported.
        dataCallback = null;
    }

    public boolean isReading() {
        return this.isReading;
    }

    public void setDataCallback(StateListener dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setAllowCallbackDuplicateInfo(boolean isAllowCallbackDuplicateInfo) {
        this.isAllowCallbackDuplicateInfo = isAllowCallbackDuplicateInfo;
    }

    public void destroy() {

        Log.i(TAG, "BYYJIDCardManager destroy()");
        dataCallback = null;
        // Clearing isInit ends the polling loop at its next check; the interrupt below also breaks
        // a wait in onPause so the thread reaches that check.
        isInit = false;
        if (readCardThread != null) {

            try {
                readCardThread.interrupt();
            } catch (Exception e) {
            }
            readCardThread = null;
        }

        isReading = false;

        // The port is closed last, after the thread has been told to stop.
        disconnect();
    }

    /**
     * 设置身份证头像存储路径，默认null
     *
     * @param idCardAvatarDir 不包含文件名的完整目录路径，内部实现会以身份证号码作为文件名进行存在性判断。
     */
    public void setIdCardAvatarDir(String idCardAvatarDir) {
        this.idCardAvatarDir = idCardAvatarDir;
    }

    private void saveIDCardAvatar(IDCardInfo idCardInfo, Bitmap bmpHead) {

        // With no directory set or no decoded photo, nothing is written and photoPath stays unset.
        if (TextUtils.isEmpty(idCardAvatarDir) || bmpHead == null) {
            return;
        }

        File file = new File(idCardAvatarDir);
        // A plain file at the directory path is deleted and replaced by a directory so the photo
        // can be written inside it.
        if (file != null && file.exists() && file.isFile()) {
            // 如果已存在该文件夹，但是个文件，那么则删除，再创建目录
            file.delete();
            file.mkdirs();
        } else if (file != null && !file.exists()) {
            // 如果不存在，则直接创建
            file.mkdirs();
        }

        // The file name is the card number alone, with no extension, so each card keeps one photo.
        File imgFile = new File(idCardAvatarDir, idCardInfo.getIdCardNo());
        // An existing non-empty photo is kept, and photoPath is not set on this call.
        if (imgFile.exists() && imgFile.length() > 0) {
            return;
        }

        FileOutputStream out = null;
        try {
            imgFile.createNewFile();

            out = new FileOutputStream(imgFile);

            bmpHead.compress(Bitmap.CompressFormat.JPEG, 100, out);

            // photoPath is set only after compress has written into the stream without an
            // IOException.
            idCardInfo.setPhotoPath(imgFile.getAbsolutePath());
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
                    out = null;

                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Polling thread; latestIDCard and latestReceiveTime hold the last card number seen and when,
     * for the duplicate filter.
     */
    private class CReaderThread extends Thread {

        private String name;
        private String latestIDCard;
        private long latestReceiveTime;
        private final Object lock;
        private boolean pause;
        private Bitmap bmpHead;

        public CReaderThread(String name) {

            this.lock = new Object();
            this.pause = false;
            this.bmpHead = null;
            this.name = name;
            setName(name);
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
         * Blocks on lock while reading is off and the reader is open; resumeThread's notifyAll or
         * an interrupt releases it, and the caller's loop re-checks the flags.
         */
        void onPause() {
            synchronized (lock) {
                try {
                    if (!isReading && isInit) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void run() {

            super.run();

            int result;
            MakeIDCardInfo pMake;
            IDCardInfo idCardInfo;

            while (isInit) {

                while (isReading == false && isInit) {

                    onPause();
                }
                // Re-checked after waking, so a destroy during the pause exits without another
                // hardware call.
                if (!isInit) break;

                // Fresh buffers each pass; the native read fills the length arrays, and only
                // pInfoLen[0] is used.
                byte[] pInfo = new byte[256];
                byte[] pPhoto = new byte[1024];
                byte[] pFinger = new byte[1024];

                int pInfoLen[] = new int[2];
                int pPhotoLen[] = new int[2];
                int pFingerLen[] = new int[2];

                long time;

                time = System.currentTimeMillis();
                // Find, select and read run on every pass; only the read result decides whether a
                // card was read, and the first two results are just logged.
                result = idCardLib.BYYJ_IDRequest();
                Log.i(TAG, "Find card result:" + result);

                time = System.currentTimeMillis();

                result = idCardLib.BYYJ_IDSelect();
                Log.i(TAG, "Select card result:" + result);

                time = System.currentTimeMillis();

                result = idCardLib.BYYJ_GetIDCardInfoWithFingerprintInfo(pInfo, pInfoLen, pPhoto, pPhotoLen, pFinger, pFingerLen);
                Log.i(TAG, "Read card result:" + result);

                // 0x90 is treated as a successful read; any other value skips to the short sleep
                // and a new pass.
                if (result == 0x90) {
                    pMake = new MakeIDCardInfo(pInfo, pInfoLen[0]);
                    // The callback is read once into a local, so a concurrent stopRead cannot null
                    // it between the check and the call.
                    StateListener callback = dataCallback;

                    idCardInfo = null;

                    // Card types 0, 1 and 2 each map their own getters onto the same fields; any
                    // other type leaves idCardInfo null, and an error is reported below.
                    if (pMake.GetCardType() == 0) {

                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(pMake.Get_ID_Name());
                        idCardInfo.setIdCardNo(pMake.Get_ID_IDNo());
                        idCardInfo.setSex(pMake.Get_ID_Sex());
                        idCardInfo.setBirthday(pMake.Get_ID_Birth());
                    }

                    if (pMake.GetCardType() == 1) {

                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(pMake.Get_FPR_cnName());
                        idCardInfo.setIdCardNo(pMake.Get_FPR_IDNo());
                        idCardInfo.setSex(pMake.Get_FPR_Sex());
                        idCardInfo.setBirthday(pMake.Get_FPR_Birth());
                    }

                    if (pMake.GetCardType() == 2) {

                        idCardInfo = new IDCardInfo();
                        idCardInfo.setName(pMake.Get_GAT_Name());
                        idCardInfo.setIdCardNo(pMake.Get_GAT_PassNumber());
                        idCardInfo.setSex(pMake.Get_GAT_Sex());
                        idCardInfo.setBirthday(pMake.Get_GAT_Birth());
                    }

                    idCardLib.BYYJ_IDAdd();

                    try {

                        // If the photo cannot be decoded, the error is reported and run returns,
                        // ending this thread; a later startRead finds it dead and starts a new
                        // one.
                        bmpHead = pMake.getBmpfile(pPhoto);

                    } catch (Exception e) {

                        if (callback != null) {
                            callback.onReadIDCardError("识别身份证头像失败, 请重刷");
                        }
                        latestReceiveTime = System.currentTimeMillis();
                        return;
                    }

                    if (callback != null) {

                        if (idCardInfo != null) {

                            Log.i(TAG, "latestIDCard:" + latestIDCard + ", getIdCardNo:" + idCardInfo.getIdCardNo() + ", time:" + ((System.currentTimeMillis() - latestReceiveTime) > 1500));

                            // 同一张身份证录入，时间间隔小于1.5秒，忽略处理！
                            if (isAllowCallbackDuplicateInfo || !idCardInfo.getIdCardNo().equals(latestIDCard) || (System.currentTimeMillis() - latestReceiveTime > 1500)) {

                                latestIDCard = idCardInfo.getIdCardNo();

                                saveIDCardAvatar(idCardInfo, bmpHead);
                                callback.onReadIDCardResult(idCardInfo);
                            }
                        } else {
                            callback.onReadIDCardError("无法识别身份证");
                        }
                    }

                    // Updated after every successful read, even a filtered one, so a card left on
                    // the reader stays suppressed as long as passes are under 1.5 seconds apart.
                    latestReceiveTime = System.currentTimeMillis();
                }

                try {

                    Thread.sleep(10);

                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }

            Log.i(TAG, "BYYJIDCardReadThread exit.");
        }
    }
}
