/*
 * Drives an RFID card reader on a serial port through one shared instance. init() probes candidate
 * device paths by sending CMD_INIT and keeps the first port that answers with a frame starting
 * 0x02; that port's streams then serve every later command. The start methods for finding a card
 * number, reading blocks and writing blocks each call stop() and queue a task on one background
 * thread. That task writes a command frame and reads a reply whose total length is byte 4 plus 7.
 * Results reach the listener passed in, on the UI thread, and card numbers and read cards are also
 * posted on EventBus.
 */
package com.dorlalor.ai.rfid;

import android.os.Build;
import android.serialport.SerialPort;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.dorlalor.ai.extend.ConstantEx;
import com.dorlalor.ai.rfid.exception.CardNoRepeatException;
import com.dorlalor.ai.rfid.exception.NoCardException;
import com.lib.base.util.HexUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * NFC卡操作管理工具
 */
public class RFIDManager {

    private static final String TAG = "RFIDManager";
    /**
     * One worker thread, so queued card tasks run one after another; a new task starts only after
     * the previous loop has returned.
     */
    private ExecutorService executorService;

    /**
     * Volatile so the double-checked lock in getInstance() sees a fully built instance; close()
     * and destroy() set it back to null.
     */
    private static volatile RFIDManager reader;
    private static final int DEFAULT_BAUD_RATE = 115200;

    /**
     * Second path that init() probes next to the model-based path while no path has been kept yet.
     */
    private String serialPort3568_2 = "/dev/ttysWK0";

    /**
     * Static, so the path that answered the init probe outlives close() and destroy(); a new
     * instance's init() then opens only this path.
     */
    private static String finalSerialPath = "";

    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private boolean isRun;
    private boolean isInit;
    /**
     * Set only in the probe's onComplete under the instance lock; close() closes it.
     */
    SerialPort mSerialPort;
    static Thread thread;
    /**
     * Both command frames start with 0x02 and end with 0x03; the init probe and readCardNo accept
     * a reply only when it also starts with 0x02.
     */
    private static final byte[] CMD_INIT = {0x02, (byte) 0xC0, 0x00, 0x00, 0x00, (byte) 0xc2, 0x03};//初始化指令
    private static final byte[] CMD_FIND_CARD = {0x02, (byte) 0xc2, 0x00, 0x00, 0x00, (byte) 0xc0, 0x03};//寻卡指令

    /**
     * Consulted only by readCardNo(), which calls its onNoCard() when a reply starts with 0x00;
     * unlike the per-task listeners, stop() leaves it set.
     */
    private CardListener cardListener;
    private ReadCardListener readCardListener;
    private WriteCardListener writeCardListener;
    private FindCardListener findCardListener;
    /**
     * Volatile loop flags read on the worker thread and cleared by stop() from the caller's
     * thread, which ends the find or read loop after its current pass.
     */
    private volatile boolean isFindingCard;
    private volatile boolean isReadingCard;
    private boolean isRunning;
    static String serial = "";

    /**
     * Each instance owns its executor. Because close() and destroy() shut it down, a fresh
     * instance is needed before tasks can run again.
     */
    private RFIDManager() {
        executorService = Executors.newSingleThreadExecutor();
        serial = getRFIDSerialPath();
    }

    /**
     * Lazy double-checked creation; after close() or destroy() has cleared reader, the next call
     * builds a new manager.
     */
    public static RFIDManager getInstance() {
        if (reader == null) {
            synchronized (RFIDManager.class) {
                if (reader == null) {
                    reader = new RFIDManager();
                }
            }
        }
        return reader;
    }

    public <T> void setCardListener(CardListener<T> cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * Picks a path from Build.MODEL: "rk3288" gives /dev/ttyS3; a model that is not "rk3566_r" but
     * passes ConstantEx.isRK3568Device() gives /dev/ttyS8; anything else keeps /dev/ttyS7. For
     * example, model "rk3566_r" always gets /dev/ttyS7, whatever isRK3568Device() returns.
     */
    private String getRFIDSerialPath() {
        String serialPath = "/dev/ttyS7";
        if (Build.MODEL.equals("rk3288")) {
            serialPath = "/dev/ttyS3";
        } else if (!Build.MODEL.equals("rk3566_r") && ConstantEx.isRK3568Device()) {
            serialPath = "/dev/ttyS8";
        }
        return serialPath;
    }

    /**
     * Returns at once when a previous probe already stored both streams. Probing is asynchronous,
     * so isInit() can still be false right after this returns, and a card task started too early
     * reports "RFID is not init.".
     */
    public void init() {
        if (isInit && mOutputStream != null && mInputStream != null) {
            XLog.i("[%s] RFID already initialed, no need to init again.", TAG);
            return;
        }
        if (!TextUtils.isEmpty(finalSerialPath)) {
            initRFID(finalSerialPath);
        } else {
            String serialPath = getRFIDSerialPath();
            initRFID(serialPath);
            // Both candidates are probed at the same time on io threads. If both complete, the
            // later onComplete closes the earlier port and keeps its own.
            initRFID(serialPort3568_2);
        }
    }

    /**
     * Opens the port at 115200 baud, sends CMD_INIT and waits for a framed reply on an io thread.
     * The streams stay in locals until the reply proves the path, so a failing probe never touches
     * the shared fields.
     */
    private void initRFID(String serialPath) {
        XLog.i("[%s] Init rfid, path:%s", TAG, serialPath);
        try {
            SerialPort port = SerialPort.newBuilder(serialPath, DEFAULT_BAUD_RATE).build();
            OutputStream mOutputStream = port.getOutputStream();
            InputStream mInputStream = port.getInputStream();
            Observable.<byte[]>create(emitter -> {
                XLog.i("[%s] Send rfid data:%s", TAG, HexUtil.byteToHex(CMD_INIT));
                mOutputStream.write(CMD_INIT);
                // Gives the reader 20 ms to answer before the first blocking read.
                Thread.sleep(20);
                int hasReadLength = 0;
                ByteBuffer byteBuffer = ByteBuffer.allocate(KUAI);
                // Frame length rule shared by every reply loop: the buffer starts zeroed, so the
                // first target is 0 + 7 bytes, and once byte 4 has arrived it holds the payload
                // length and the target becomes that plus 7. Example: a reply whose byte 4 is 0x04
                // ends after 11 bytes. The buffer holds KUAI = 32 bytes, so a longer reply makes
                // put() throw BufferOverflowException.
                while (hasReadLength < byteBuffer.array()[4] + 7) {
                    byte[] buffer = new byte[KUAI];
                    int size = mInputStream.read(buffer);
                    byte[] readBytes = Arrays.copyOf(buffer, size);
                    XLog.i("[%s] Receive rfid data:%s", TAG, HexUtil.byteToHex(readBytes));
                    byteBuffer.put(readBytes);
                    // Each chunk is appended before this check, so it tests the first byte of the
                    // whole frame. If that byte is not 0x02, the probe fails and ends in onError.
                    if (byteBuffer.array()[0] != 0x02) {
                        byteBuffer.clear();
                        throw new Exception("Invalid start byte");
                    }
                    hasReadLength += size;
                }
                emitter.onNext(Arrays.copyOf(byteBuffer.array(), hasReadLength));
                emitter.onComplete();
            }).timeout(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Observer<byte[]>() {
                @Override
                public void onSubscribe(Disposable d) {
                    XLog.i("[%s] Init RFID onSubscribe, path:%s", TAG, serialPath);
                }

                @Override
                public void onNext(byte[] bytes) {
                }

                @Override
                public void onError(Throwable e) {
                    XLog.e("[%s] Init rfid failed. error:%s", TAG, e.getMessage());
                    e.printStackTrace();
                    // Releases the port for any probe failure: write error, wrong start byte or
                    // timeout.
                    port.close();
                }

                @Override
                public void onComplete() {
                    XLog.i("[%s] Init RFID onComplete, path:%s", TAG, serialPath);
                    // Completion marks this path as the reader; a reply with a wrong start byte
                    // ends in onError instead. The path is kept so later init() calls skip probing.
                    synchronized (RFIDManager.this) {
                        if (mSerialPort != null && mSerialPort != port) {
                            mSerialPort.close();
                        }
                        mSerialPort = port;
                        finalSerialPath = serialPath;
                        RFIDManager.this.mInputStream = mInputStream;
                        RFIDManager.this.mOutputStream = mOutputStream;
                        isInit = true;
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when opening the port or getting its streams throws; the probe is then
            // not started for this path.
            XLog.e(e.getMessage());
        }
    }

    public void startReadCardNo() {
        // Loops until stop() with no listener; found numbers still go out on EventBus.
        startReadCardNo(true, null);
    }

    /**
     * Polls for a card about every 200 ms while isFindingCard stays true; with isLoop false the
     * body runs once. Each number found goes to findCardListener and, wrapped as DataEntity(bytes,
     * 1, 0), to EventBus.
     */
    public void startReadCardNo(boolean isLoop, FindCardListener findCardListener) {
        if (!isInit()) {
            if (findCardListener != null) {
                findCardListener.onError("RFID is not init.");
            }
            XLog.e("[%s] RFID is not init.", TAG);
            return;
        }
        // Clears every loop flag first so a running find or read task exits and the single worker
        // thread can take this one.
        stop();
        this.findCardListener = findCardListener;
        executorService.execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isFindingCard = true;
            while (isFindingCard) {
                // Cleared before the attempt, so a one-shot call runs exactly one pass even if
                // that pass fails.
                if (!isLoop) {
                    isFindingCard = false;
                }
                try {
                    // readCardNo throws NoCardException for a rejected reply or one that starts
                    // with 0x00.
                    byte[] bytes = readCardNo();
                    // The lambda captures the listener parameter, not the field, so stop()
                    // clearing the field does not mute this task's callbacks.
                    ThreadUtils.runOnUiThread(() -> {
                        if (findCardListener != null) {
                            findCardListener.onFoundCard(bytes);
                        }
                    });
                    XLog.e("卡号:" + HexUtil.byteToHex(bytes));
                    EventBus.getDefault().post(new DataEntity(bytes, 1, 0));
                } catch (NoCardException e) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (findCardListener != null) {
                            findCardListener.onNoCard();
                        }
                    });
                } catch (CardNoRepeatException e) {
                    // 重复的卡号不处理
                } catch (Exception e) {
                    XLog.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(() -> {
                        if (findCardListener != null) {
                            findCardListener.onError(e.getMessage());
                        }
                    });
                }
                // Pause between polls; it runs after every outcome, errors included.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public void startReadCardContent(RFIDCard rfidCard) {
        // Finds a card first and loops until stop(), with no listener.
        startReadCardContent(rfidCard, true, true, null);
    }

    public void startReadCardContent(RFIDCard rfidCard, ReadCardListener readCardListener) {
        startReadCardContent(rfidCard, true, true, readCardListener);
    }

    /**
     * Each pass may first find a card, then reads every block in rfidCard's read list, loading a
     * key when the sector changes. A fully read card goes to onSuccess and EventBus, while a key
     * or block failure reports onError and abandons that pass. With isLoop true the same card is
     * read again on each pass.
     */
    public void startReadCardContent(RFIDCard rfidCard, boolean isNeedFindCard, boolean isLoop, ReadCardListener readCardListener) {
        if (!isInit()) {
            if (readCardListener != null) {
                readCardListener.onError("RFID is not init.");
            }
            XLog.e("[%s] RFID is not init.", TAG);
            return;
        }
        stop();
        this.readCardListener = readCardListener;
        executorService.execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            isReadingCard = true;
            XLog.i("[%s] Start read card content.", TAG);
            while (isReadingCard) {
                if (!isLoop) {
                    isReadingCard = false;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Queued on every pass before the card search, so a looping read reports onStart
                // repeatedly.
                ThreadUtils.runOnUiThread(() -> {
                    if (readCardListener != null) {
                        readCardListener.onStart();
                    }
                });
                if (isNeedFindCard) {
                    byte[] bytes;
                    try {
                        bytes = readCardNo();
                    } catch (NoCardException e) {
                        ThreadUtils.runOnUiThread(() -> {
                            if (readCardListener != null) {
                                readCardListener.onNoCard();
                            }
                        });
                        // Skips the block reads for this pass; with isLoop false the flag is
                        // already cleared, so the task ends without onSuccess.
                        continue;
                    } catch (Exception e) {
                        XLog.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(() -> {
                            if (readCardListener != null) {
                                readCardListener.onError(e.getMessage());
                            }
                        });
                        continue;
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        if (readCardListener != null) {
                            readCardListener.onFoundCard(bytes);
                        }
                    });
                }

                List<RFIDCardBlock> readCardBlockList = rfidCard.getReadCardBlockList();
                boolean isError = false;
                // Reset each pass, so the first block always runs the key step.
                int lastSectorNo = -1;
                boolean keyLoaded = false;
                for (RFIDCardBlock block : readCardBlockList) {
                    // The key step runs only when the sector differs from the previous block's or
                    // the last load failed, so blocks of one sector must be adjacent to share a
                    // load. Example: sectors 1, 1, 2, 1 run the key step three times.
                    if (lastSectorNo != block.getSectorNo() || !keyLoaded) {
                        lastSectorNo = block.getSectorNo();
                        if (block.isUsePassword()) {
                            keyLoaded = loadKey(block.getKey());
                        } else {
                            keyLoaded = true;
                        }
                        if (!keyLoaded) {
                            isError = true;
                            ThreadUtils.runOnUiThread(() -> {
                                if (readCardListener != null) {
                                    readCardListener.onError("装入密钥失败");
                                }
                            });
                            break;
                        }
                    }
                    try {
                        // block.getByte() supplies the whole read-command frame; the reply follows
                        // the byte-4 length rule.
                        mOutputStream.write(block.getByte());
                        Thread.sleep(20);
                        int hasReadLength = 0;
                        ByteBuffer byteBuffer = ByteBuffer.allocate(KUAI);

                        while (hasReadLength < byteBuffer.array()[4] + 7) {
                            byte[] buffer = new byte[KUAI];
                            int size = mInputStream.read(buffer);
                            byteBuffer.put(Arrays.copyOf(buffer, size));
                            hasReadLength += size;
                        }
                        // Byte 1 of the reply must be 0x00; anything else fails the block and the
                        // pass.
                        if (hasReadLength <= 0 || byteBuffer.array()[1] != 0x00) {
                            XLog.e("[%s] Read card content error, result:%s", TAG, HexUtil.byteToHex(byteBuffer.array()));
                            throw new Exception("读数据失败");
                        }
                        byte[] bytes = Arrays.copyOf(byteBuffer.array(), hasReadLength);
                        // Keeps the 16 bytes at indexes 5 to 20. A reply whose byte 4 is 0x10 has
                        // 23 bytes, and its last 2 are not copied; a reply shorter than 21 bytes
                        // leaves the tail of the copy zero-filled.
                        block.setData(Arrays.copyOfRange(bytes, 5, 21));
                        XLog.i("[%s] Read result:sector:%s, blockNo:%s, %s, %s", TAG, block.getSectorNo(), block.getBlockNo(), HexUtil.byteToHex(bytes), new String(block.getData(), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        isError = true;
                        ThreadUtils.runOnUiThread(() -> {
                            if (readCardListener != null) {
                                readCardListener.onError(e.getMessage());
                            }
                        });
                        break;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after a pass with no failure; listeners and EventBus receive the
                // card object itself, its blocks now holding the data set above.
                if (!isError) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (readCardListener != null) {
                            readCardListener.onSuccess(rfidCard);
                        }
                    });
                    EventBus.getDefault().post(rfidCard);
                }
            }
        });
    }

    /**
     * Finds a card before writing.
     */
    public void startWriteCardContent(RFIDCard rfidCard, WriteCardListener writeCardListener) {
        startWriteCardContent(rfidCard, true, writeCardListener);
    }

    /**
     * Runs once rather than looping: it may first find a card, then writes every block in
     * rfidCard's write list. Progress after each block is writeCount over the list size as a whole
     * percent. onSuccess("") follows only if no key load or write failed.
     */
    public void startWriteCardContent(RFIDCard rfidCard, boolean isNeedFindCard, WriteCardListener writeCardListener) {
        if (!isInit()) {
            if (writeCardListener != null) {
                writeCardListener.onError("RFID is not init.");
            }
            XLog.e("[%s] RFID is not init.", TAG);
            return;
        }
        stop();
        this.writeCardListener = writeCardListener;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                ThreadUtils.runOnUiThread(() -> {
                    if (writeCardListener != null) {
                        writeCardListener.onStart();
                    }
                });
                boolean isOperateFinish = false;
                if (isNeedFindCard) {
                    byte[] bytes;
                    try {
                        bytes = readCardNo();
                    } catch (NoCardException e) {
                        ThreadUtils.runOnUiThread(() -> {
                            if (writeCardListener != null) {
                                writeCardListener.onNoCard();
                            }
                        });
                        return;
                    } catch (CardNoRepeatException e) {
                        XLog.i("[%s] Card is already write.");
                        return;
                    } catch (Exception e) {
                        XLog.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(() -> {
                            if (writeCardListener != null) {
                                writeCardListener.onError(e.getMessage());
                            }
                        });
                        return;
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        if (writeCardListener != null) {
                            writeCardListener.onFoundCard(bytes);
                        }
                    });
                }

                List<RFIDCardBlock> writeCardBlockList = rfidCard.getWriteCardBlockList();
                int lastSectorNo = -1;
                boolean keyLoaded = false;
                int writeCount = 0;
                for (RFIDCardBlock block : writeCardBlockList) {
                    // Keys load by the same per-sector rule as reading. A key failure here is
                    // reported to writeCardListener.
                    if (lastSectorNo != block.getSectorNo() || !keyLoaded) {
                        XLog.i("[%s] Start load key, sectorNo:%s", TAG, block.getBlockNo());
                        lastSectorNo = block.getSectorNo();
                        if (block.isUsePassword()) {
                            XLog.i("[%s] No need load key.", TAG);
                            keyLoaded = loadKey(block.getKey());
                        } else {
                            keyLoaded = true;
                        }
                        if (!keyLoaded) {
                            isOperateFinish = true;
                            ThreadUtils.runOnUiThread(() -> {
                                if (writeCardListener != null) {
                                    writeCardListener.onError("装入密钥失败");
                                }
                            });
                            break;
                        }
                    }
                    try {
                        // block.writeByte() supplies the whole write-command frame; its reply uses
                        // the same length rule and byte-1 status as reads.
                        mOutputStream.write(block.writeByte());
                        Thread.sleep(20);
                        int hasReadLength = 0;
                        ByteBuffer byteBuffer = ByteBuffer.allocate(KUAI);

                        while (hasReadLength < byteBuffer.array()[4] + 7) {
                            byte[] buffer = new byte[KUAI];
                            int size = mInputStream.read(buffer);
                            byteBuffer.put(Arrays.copyOf(buffer, size));
                            hasReadLength += size;
                        }
                        byte[] bytes = Arrays.copyOf(byteBuffer.array(), hasReadLength);
                        XLog.i("[%s] Write content result:%s", TAG, HexUtil.byteToHex(bytes));
                        if (byteBuffer.array()[1] != 0x00) {
                            throw new Exception("写入数据失败:" + byteBuffer.array()[1]);
                        }
                        writeCount += 1;
                        XLog.i("[%s] Write content success", TAG, HexUtil.byteToHex(bytes));
                        // Float division then truncation: after 1 of 3 blocks, 1/3*100 = 33.33
                        // gives 33; after 3 of 3 it reaches 100.
                        int progress = (int) (((float) writeCount / rfidCard.getWriteCardBlockList().size()) * 100);
                        XLog.i("[%s] Write card progress:%s, count:%s", TAG, progress, writeCount);
                        ThreadUtils.runOnUiThread(() -> {
                            if (writeCardListener != null) {
                                writeCardListener.onProgress(progress);
                            }
                        });
                    } catch (Exception e) {
                        XLog.e("[%s] Write content failed.  error:%s", TAG, e.getMessage());
                        isOperateFinish = true;
                        ThreadUtils.runOnUiThread(() -> {
                            if (writeCardListener != null) {
                                writeCardListener.onError(e.getMessage());
                            }
                        });
                        break;
                    }
                }
                // isOperateFinish is set only on failure, so this branch means every block was
                // written; an empty write list also reaches onSuccess with nothing written.
                if (!isOperateFinish) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (writeCardListener != null) {
                            writeCardListener.onSuccess("");
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a prepared key frame and returns true only when the reply's byte 1 is 0x00. Every
     * exception, a bad status included, becomes false, so callers report "装入密钥失败" and stop.
     */
    private boolean loadKey(byte[] key) {
        try {
            mOutputStream.write(key);
            Thread.sleep(20);
            int readLength = 0;
            ByteBuffer byteBuffer = ByteBuffer.allocate(KUAI);
            while (readLength < byteBuffer.array()[4] + 7) {
                byte[] buffer = new byte[KUAI];
                int size = mInputStream.read(buffer);
                byteBuffer.put(Arrays.copyOf(buffer, size));

                readLength += size;
            }
            if (readLength > 0 && byteBuffer.array()[1] == 0x00) {
                XLog.i("密钥装入");
                return true;
            } else {
                throw new Exception("装入密钥失败");
            }
        } catch (Exception e) {
            XLog.i("[%s] Load key failed.");
            return false;
        }
    }

    /**
     * Sends CMD_FIND_CARD and returns the 4 card-number bytes at indexes 5 to 8. Example: reply 02
     * 00 .. .. 04 A1 B2 C3 D4 .. .. has byte 4 = 4, so 11 bytes are read and A1 B2 C3 D4 is
     * returned. A reply starting 0x00, not starting 0x02, or with a non-zero byte 1 ends in
     * NoCardException; I/O errors propagate unchanged.
     */
    private byte[] readCardNo() throws Exception {
        try {
            // 检测RFID卡
            mOutputStream.write(CMD_FIND_CARD);
            Thread.sleep(20);
            int readLength = 0;
            ByteBuffer byteBuffer = ByteBuffer.allocate(KUAI);
            while (readLength < byteBuffer.array()[4] + 7) {
                byte[] buffer = new byte[KUAI];
                int size = mInputStream.read(buffer);
                byteBuffer.put(Arrays.copyOf(buffer, size));
                readLength += size;
                // A reply starting with 0x00 means no card. cardListener hears onNoCard, and the
                // caller gets NoCardException.
                if (byteBuffer.array()[0] == 0x00) {
                    byteBuffer.clear();
                    ThreadUtils.runOnUiThread(() -> {
                        if (this.cardListener != null) {
                            this.cardListener.onNoCard();
                        }
                    });
                    throw new NoCardException();
                }
            }
            // Checked once the full frame is in: a wrong start byte or a non-zero status counts as
            // no card, without calling cardListener.
            if (readLength <= 0 || byteBuffer.array()[1] != 0x00 || byteBuffer.array()[0] != 0x02) {
                byteBuffer.clear();
                throw new NoCardException();
            }
            byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), 5, 9);
            String readCardNumber = HexUtil.byteToHex(bytes);
            XLog.e("卡号:" + HexUtil.byteToHex(bytes));
            return bytes;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Requires the streams as well as the flag, so after close() nulls them this returns false
     * even though isInit stays true.
     */
    public boolean isInit() {
        return isInit && mOutputStream != null && mInputStream != null;
    }

    /**
     * 对象关闭时调用，释放
     */
    public void close() {
        // Closes the port, drops its streams, shuts the worker down and clears the singleton.
        // finalSerialPath is kept, so the next instance's init() reopens the same path.
        isRun = false;
        if (mSerialPort != null) {
            // The port is closed only while its input stream is still set; in both cases the port
            // reference is dropped.
            if (mInputStream != null) {
                mSerialPort.close();
                mInputStream = null;
                mOutputStream = null;
            }
            mSerialPort = null;
        }
        if (thread != null) {
            thread.interrupt();
        }
        // shutdownNow interrupts a running task, and this executor then takes no more tasks, so
        // callers must get a new instance from getInstance().
        executorService.shutdownNow();
        reader = null;
    }

    /**
     * Ends running loops and drops the three per-task listener fields, but keeps the port open and
     * cardListener set. A task in mid-pass still finishes that pass and calls the listener it
     * captured.
     */
    public void stop() {
        XLog.i("[%s] Stop process RFID.", TAG);
        isRun = false;
        isRunning = false;
        isFindingCard = false;
        isReadingCard = false;
        writeCardListener = null;
        readCardListener = null;
        findCardListener = null;
    }

    /**
     * Clears only cardListener; the per-task listeners are cleared by stop().
     */
    public void removeListener() {
        cardListener = null;
    }

    /**
     * Unlike close(), this leaves the serial port and its streams open.
     */
    public void destroy() {
        XLog.i("[%s] Destroy RFIDManager .", TAG);
        isRun = false;
        // shutdownNow interrupts the running task. Clearing reader makes the next getInstance()
        // build a new manager with its own executor.
        executorService.shutdownNow();
        reader = null;
    }


    /**
     * Callback set shared by the read and write listeners; being private, outside code reaches it
     * only through its public subinterfaces.
     */
    private interface CardListener<T> {
        void onNoCard();

        void onStart();

        void onFoundCard(byte[] cardNumber);

        void onError(String msg);

        void onSuccess(T result);
    }

    /**
     * Extends the raw CardListener, so onSuccess takes an Object, and the write task passes an
     * empty string. onNoCard and onFoundCard do nothing by default.
     */
    public interface WriteCardListener extends CardListener {

        @Override
        default void onNoCard() {
        }

        @Override
        default void onFoundCard(byte[] cardNumber) {
        }

        void onProgress(int progress);
    }

    /**
     * onSuccess receives the RFIDCard whose blocks now hold the data read.
     */
    public interface ReadCardListener<T> extends CardListener<T> {

        @Override
        default void onNoCard() {
        }

        @Override
        default void onFoundCard(byte[] cardNumber) {
        }
    }

    /**
     * Separate from CardListener and used only by the card-number loop; onError defaults to a log
     * line.
     */
    public interface FindCardListener {
        void onNoCard();

        void onFoundCard(byte[] cardNumber);

        default void onError(String msg) {
            XLog.e("[%s] Find card error:%s", TAG, msg);
        }
    }

    /**
     * KUAI is 0x100 / 8 = 32, the size of every reply buffer, so each reply frame must fit in 32
     * bytes.
     */
    public static final int MAX = 0x100; // 最大值
    public static final int KUAI = MAX / 8; // 帧大小

}
