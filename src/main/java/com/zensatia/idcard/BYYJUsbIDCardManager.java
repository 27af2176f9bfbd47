/*
 * Drives a USB ID card reader identified by a fixed vendor and product id. start registers a
 * permission receiver and asks for USB permission; the listener's onCheckPermission then opens the
 * reader if needed and starts readCard, which polls on a single-thread executor. Arrival of the
 * device re-requests permission when no reader is open, and removal stops polling and destroys the
 * reader. idCardReader is created, used and destroyed under readerLock, so polling and teardown do
 * not overlap on it, and isRun ends the poll loop. Each read is converted into the app's own
 * IDCardInfo, its photo is saved under photoDir, and the result goes to the StateListener.
 */
package com.zensatia.idcard;

import android.app.Application;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.zensatia.idcard.listener.StateListener;
import com.zensatia.idcard.listener.ZKUSBManager;
import com.zensatia.idcard.listener.ZKUSBManagerListener;
import com.quanetia.android.IDReader.IDPhotoHelper;
import com.quanetia.android.IDReader.WLTService;
import com.quanetia.android.biometric.core.device.TransportType;
import com.quanetia.android.biometric.core.utils.LogHelper;
import com.quanetia.android.biometric.module.idcard.IDCardReader;
import com.quanetia.android.biometric.module.idcard.IDCardReaderFactory;
import com.quanetia.android.biometric.module.idcard.exception.IDCardReaderException;
import com.quanetia.android.biometric.module.idcard.meta.IDCardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * USB reader built on the QuaneTia library. init must be given the Application before start. start
 * requests USB permission; once it is granted, the reader is opened once and polled on a
 * single-thread executor.
 */
public class BYYJUsbIDCardManager {

    final String TAG = "BYYJUsbIDCardManager";
    /**
     * Matched against a device's ids in isUSBIDCardDevice and passed to the permission request and
     * the reader factory.
     */
    private static final int VID = 1024; //zk idcard vid
    private static final int PID = 50010; //zk idcard pid

    /**
     * Volatile and swapped only under readerLock; readCard reads it inside the lock and skips a
     * pass while it is null.
     */
    private volatile IDCardReader idCardReader = null;
    private final Object readerLock = new Object();
    private static BYYJUsbIDCardManager instance;
    private Application mContext;
    private ZKUSBManager zkusbManager = null;
    /**
     * Volatile, so a stop or removal on another thread is seen by the poll loop at its next check.
     */
    private volatile boolean isRun = true;
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Id of the thread that last began a poll task; a task whose own thread id no longer matches
     * breaks out of its loop.
     */
    private static long sThreadId;

    private StateListener stateListener;
    /**
     * Set by initIDCardReader on a successful open and cleared by destroyIDCardReader; the
     * permission callback uses it to skip reopening.
     */
    private boolean isInit = false;
    private String photoDir;
    

    /**
     * Must precede start, because requestIDCardModulePermission and initIDCardReader take the
     * application context from mContext.
     */
    public void init(Application context) {
        this.mContext = context;
    }

    public BYYJUsbIDCardManager() {
    }

    /**
     * Lazily created without locking.
     */
    public static BYYJUsbIDCardManager getInstance() {
        if (instance == null) {
            instance = new BYYJUsbIDCardManager();
        }
        return instance;
    }

    /**
     * Ends polling, drops the permission receiver and the reader, and detaches the listener; the
     * executor is left running for a later start.
     */
    public void stop() {
        isRun = false;
        if (zkusbManager != null) {
            zkusbManager.unRegisterUSBPermissionReceiver();
        }
        destroyIDCardReader();
        stateListener = null;
    }

    public BYYJUsbIDCardManager setPhotoDir(String photoDir) {
        this.photoDir = photoDir;
        return this;
    }

    public void start() {
        Log.i(TAG, "Start idCard module.");
        requestIDCardModulePermission();
    }

    private void requestIDCardModulePermission() {
        if (zkusbManager == null) {
            // Made once and reused, so repeated starts share one listener and receiver.
            zkusbManager = new ZKUSBManager(mContext.getApplicationContext(), zkusbManagerListener);
        }
        try {
            // Any exception from registering is swallowed, so the permission request below still
            // goes out.
            zkusbManager.registerUSBPermissionReceiver();
        }catch (Exception e){

        }
        Log.i(TAG, "Start request idCard module permission.");
        zkusbManager.initUSBPermission(VID, PID);
    }

    private void initIDCardReader() {
        Log.i(TAG, "Start init idCard reader.");
        LogHelper.setLevel(7);
        Map params = new HashMap();
        params.put("param.key.vid", VID);
        params.put("param.key.pid", PID);
        synchronized (readerLock) {
            // Any previous reader is destroyed before a new one is created under the lock, so at
            // most one exists.
            if (idCardReader != null) {
                IDCardReaderFactory.destroy(idCardReader);
            }
            idCardReader = IDCardReaderFactory.createIDCardReader(mContext.getApplicationContext(), TransportType.USB, params);
        }
        try {
            // open runs outside readerLock; on failure isInit stays false, the listener gets an
            // init error, and onCheckPermission does not start polling.
            idCardReader.open(0);
            isInit = true;
            Log.i(TAG, "Init idCard reader success.");
        } catch (IDCardReaderException e) {
            if(stateListener != null){
                stateListener.onInitError("身份证模块初始化失败");
            }
            isInit = false;
            Log.e(TAG, "Init idCard module failed. error:"+e.getMessage()+", errorCode:"+e.getErrorCode());
        }
    }

    /**
     * Also clears isInit, so after a removal or stop the next permission grant opens the reader
     * again. stateListener is kept, so a reader plugged back in still reports to it.
     */
    private void destroyIDCardReader() {
        Log.i(TAG, "Destroy idCard reader.");
        synchronized (readerLock) {
            if (idCardReader != null) {
                IDCardReaderFactory.destroy(idCardReader);
                idCardReader = null;
            }
        }
        isInit =false;

    }

    private boolean isUSBIDCardDevice(UsbDevice device) {
        boolean result = false;
        if (device != null && device.getVendorId() == VID && device.getProductId() == PID) {
            result = true;
        }

        return result;
    }


    private void readCard() {
        Log.i(TAG, "Start read idCard content.");
        // Set true here because stop or removal may have cleared it; a shut-down executor, as
        // after destroy, is replaced so polling can restart.
        isRun = true;
        if(executorService.isShutdown()){
            Log.i(TAG, "Read thread is stop, restart it.");
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(() -> {
            // Each new task claims sThreadId, so an earlier task still running sees a mismatch at
            // its next pass and breaks out.
            sThreadId = Thread.currentThread().getId();
            Log.i(TAG, "Reading idCard content, threadId:" + sThreadId + ", isRun:" + isRun+", instance is null:"+(instance == null));
            while (isRun) {
                try{
                    if (instance != null && Thread.currentThread().getId() == sThreadId) {
                        try {
                            // Each pass waits 200 ms first; when a card is selected, a further 50
                            // ms passes before reading.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        IDCardInfo idCardInfo;
                        int typeCard = 0;
                        synchronized (readerLock) {
                            if (idCardReader == null) {
                                Log.e(TAG, "IDCardReader is null, cannot read content.");
                                // This continue returns to the while check, so a missing reader
                                // just waits for the next pass.
                                continue;
                            }
                            try {
                                // Without a card these throw and the pass is skipped silently, so
                                // no error is reported while the reader is empty.
                                idCardReader.findCard(0);
                                idCardReader.selectCard(0);
                            } catch (IDCardReaderException e) {
                                continue;
                            }
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            try {
                                typeCard = idCardReader.readCardEx(0, 0);
                            } catch (IDCardReaderException e) {
                                callbackError("读取失败, 请稍后重试");
                                Log.e(TAG, "Read card failed. error:"+e.getMessage()+", code:"+e.getErrorCode());
                                continue;
                            }
                            // Only types 1 and 3 fetch the parsed info, still inside the lock so
                            // the reader cannot be destroyed mid-read; other values log an unknown
                            // type below.
                            idCardInfo = (typeCard == 1 || typeCard == 3) ? idCardReader.getLastIDCardInfo() : null;
                        }
                        if (typeCard == 1 || typeCard == 3) {


                            String name = idCardInfo.getName();
                            String sex = idCardInfo.getSex();
                            String nation = idCardInfo.getNation();
                            String birth = idCardInfo.getBirth();
                            String id = idCardInfo.getId();
                            String depart = idCardInfo.getDepart();
                            String expire = idCardInfo.getValidityTime();
                            String addr = idCardInfo.getAddress();
                            String passIdno = idCardInfo.getPassNum();
                            String issueTime = idCardInfo.getVisaTimes();
                            Bitmap avatarBitmap = null;

                            if (idCardInfo.getPhotolength() > 0) {
                                byte[] buf = new byte[WLTService.imgLength];
                                // The raw photo is decoded into a buffer of WLTService.imgLength
                                // bytes; a return other than 1 leaves the bitmap null, so no photo
                                // is saved.
                                if (1 == WLTService.wlt2Bmp(idCardInfo.getPhoto(), buf)) {
                                    avatarBitmap = IDPhotoHelper.Bgr2Bitmap(buf);
                                }
                            }

                            com.zensatia.idcard.bean.IDCardInfo cardInfo = new com.zensatia.idcard.bean.IDCardInfo();
                            cardInfo.setName(name);
                            cardInfo.setSex(sex);
                            // Strips the year, month and day characters, so a birth date written
                            // with them becomes plain digits.
                            cardInfo.setBirthday(birth.replace("年", "").replace("月", "").replace("日", ""));
                            cardInfo.setIdCardNo(id);
                            // Saved before the callback, so the listener sees photoPath when a
                            // photo was written or was already on disk.
                            savePhoto(cardInfo, avatarBitmap);
                            if (stateListener != null) {
                                stateListener.onReadIDCardResult(cardInfo);
                            }
                        } else {
                            Log.e(TAG, "Unknown card type, type:" + typeCard);
                        }
                    } else {
                        Log.e(TAG, "Instance is null, stop read card.");
                        break;
                    }
                }catch (Exception e){
                    Log.e(TAG, "Read idCard failed. error:"+e.getMessage());
                    callbackError("读取失败："+e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }

    //存储证件照
    private void savePhoto(com.zensatia.idcard.bean.IDCardInfo cardInfo, Bitmap bitmap) {
        // A null directory or missing bitmap writes nothing and leaves photoPath unset.
        if (this.photoDir == null) return;
        if (bitmap == null) return;
        File file = new File(this.photoDir);
        // A plain file at the directory path is deleted and replaced by a directory.
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
            file.mkdirs();
        } else if (file != null && !file.exists()) {
            file.mkdirs();
        }

        // Named by the card number alone with no extension, one file per card.
        File imgFile = new File(this.photoDir, cardInfo.getIdCardNo());
        if (imgFile.exists() && imgFile.length() > 0) {
            //读取到此处时候就算已存在了，也更新照片到返回地址，可以继续走后续逻辑
            cardInfo.setPhotoPath(imgFile.getAbsolutePath());
            return;
        }

        FileOutputStream out = null;
        try {
            imgFile.createNewFile();
            out = new FileOutputStream(imgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // photoPath is set only after the JPEG was written and flushed without an IOException.
            cardInfo.setPhotoPath(imgFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e(TAG, "write photo IOException:" + e);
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

    private ZKUSBManagerListener zkusbManagerListener = new ZKUSBManagerListener() {
        @Override
        public void onCheckPermission(int result) {
            Log.i(TAG, "Request idCard module permission result:" + result);
            if (0 == result) {
                // An already open reader goes straight to polling; otherwise it is opened first,
                // and polling starts only if the open succeeded.
                if (isInit) {
                    readCard();
                } else {
                    initIDCardReader();
                    if (isInit) {
                        readCard();
                    }
                }
            } else {
                Log.e(TAG, "Get USB Permission failed. result:" + result);
            }
        }

        @Override
        public void onUSBArrived(UsbDevice device) {
            if (isUSBIDCardDevice(device)) {
                Log.i(TAG, "IDCard module attached.");
                // Permission is asked again only when no reader is open, so replugging after a
                // removal reopens it.
                if (!isInit) {
                    requestIDCardModulePermission();
                }
            }
        }

        @Override
        public void onUSBRemoved(UsbDevice device) {
            if (isUSBIDCardDevice(device)) {
                Log.i(TAG, "IDCard module removed.");
                // Stops the poll loop before the reader is destroyed, so no new pass starts on it.
                isRun = false;
                destroyIDCardReader();
            }
        }
    };

    private void callbackError(String content){
        if (stateListener != null) {
            stateListener.onReadIDCardError(content);
        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void destroy() {
        Log.i(TAG, "Destroy usb idCard module.");
        // stop already unregisters the receiver; here the manager is also dropped and the executor
        // shut down, and readCard replaces the executor on a later start.
        this.stop();
        if (zkusbManager != null) {
            zkusbManager.unRegisterUSBPermissionReceiver();
            zkusbManager = null;
        }
        executorService.shutdownNow();
    }

}
