/*
 * Drives an RFID reader over a serial port. A singleton opens a port, sends an init frame, and
 * keeps the streams of whichever port answers. Finding a card number, reading blocks and writing
 * blocks each call stop() to end any running loop and clear the listener fields, then queue a job
 * on one single-thread executor, so jobs run one at a time in the order submitted. Each job sends
 * a command frame, reads the reply until its length byte says it is complete, and reports to the
 * caller's listener on the UI thread; some results are also posted on EventBus. init() must
 * succeed before any start method does work, and close() or destroy() drops the singleton.
 */
package com.dorlalor.lib_rf2.rfId;

import android.os.Build;
import android.serialport.SerialPort;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dorlalor.lib_rf2.rfId.bean.DataEntity;
import com.dorlalor.lib_rf2.rfId.bean.RFIDCard;
import com.dorlalor.lib_rf2.rfId.bean.RFIDCardBlock;
import com.dorlalor.lib_rf2.rfId.exception.CardNoRepeatException;
import com.dorlalor.lib_rf2.rfId.exception.NoCardException;
import com.dorlalor.lib_rf2.util.HexUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class RFIDManager {
  private static final String TAG = RFIDManager.class.getSimpleName();

  /**
   * Second port path, tried alongside the model-based path whenever init() has no remembered path.
   */
  private static final String serialPort3568_2 = "/dev/ttysWK0";
  private static final int DEFAULT_BAUD_RATE = 115200;
  /**
   * Every card job shares this one thread, so only one job uses the serial streams at a time; a
   * looping job must end before the next queued job starts.
   */
  private final ExecutorService executorService = Executors.newSingleThreadExecutor();

  private InputStream mInputStream;
  private OutputStream mOutputStream;
  private ReadCardListener readCardListener;
  private WriteCardListener writeCardListener;
  private FindCardListener findCardListener;

  /**
   * 发现卡
   */
  private volatile boolean isFindingCard = false;
  /**
   * 读卡
   */
  private volatile boolean isReadingCard = false;

  /**
   * Set through setCardListener and cleared by removeListener; readCardNo only ever calls its
   * onNoCard.
   */
  private CardListener cardListener;
  private SerialPort mSerialPort;

  /**
   * Volatile so the double-checked locking in getInstance sees a fully built instance; close() and
   * destroy() reset it to null.
   */
  private static volatile RFIDManager reader = null;
  /**
   * Set only in initRFID's onComplete, after the streams are stored, and never cleared.
   */
  private boolean isInit;

  /**
   * Creates the instance lazily under a class lock; after close() or destroy() the next call
   * builds a fresh instance whose isInit is false.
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
   * Fixed command frames, sent exactly as written by initRFID and readCardNo.
   */
  private static final byte[] CMD_INIT = new byte[]{0x02, (byte) 0xC0, 0x00, 0x00, 0x00, (byte) 0xC2, 0x03};
  private static final byte[] CMD_FIND_CARD = new byte[]{0x02, (byte) 0xC2, 0x00, 0x00, 0x00, (byte) 0xC0, 0x03};

  /**
   * Static, so the path that answered init survives a singleton reset, and later init() calls try
   * only that path.
   */
  private static String finalSerialPath;

  /**
   * Picks the port from Build.MODEL. For example, HT950 is not rk3288 or rk3566_r, but
   * isRK3568Device matches it, so it gets /dev/ttyS8. Any model matched by none of the checks
   * falls back to /dev/ttyS7.
   */
  private String getRFIDSerialPath() {
    if (Build.MODEL.equals("rk3288")) {
      return "/dev/ttyS3";
    } else if (Build.MODEL.equals("rk3566_r")) {
      return "/dev/ttyS7";
    } else {
      if (isRK3568Device()) {
        return "/dev/ttyS8";
      }
    }
    return "/dev/ttyS7";
  }

  /**
   * Compares without regard to case, so "ht750" matches as well as "HT750".
   */
  public boolean isRK3568Device() {
    // 根据 Build.MODEL 判断
    String model = android.os.Build.MODEL;
    return "rk3568_r".equalsIgnoreCase(model) ||
            "HT750".equalsIgnoreCase(model) ||
            "HT930".equalsIgnoreCase(model) ||
            "HT950".equalsIgnoreCase(model);
  }

  /**
   * With no remembered path, both candidate paths are tried. Each attempt finishes asynchronously,
   * so init() returns before either answers, and isInit() may still be false right after the call.
   */
  public void init() {
    if (isInit && mOutputStream != null && mInputStream != null) {
      LogUtils.i("[%s] RFID already initialed, no need to init again.", TAG);
      return;
    }
    if (!TextUtils.isEmpty(finalSerialPath)) {
      initRFID(finalSerialPath);
    } else {
      initRFID(getRFIDSerialPath());
      initRFID(serialPort3568_2);
    }
  }

  /**
   * Opening the port happens synchronously, and any failure there is only logged. The handshake
   * then runs on an io thread with a five-second timeout. A port that errors or times out is
   * closed, and a port that answers becomes the shared port.
   */
  private void initRFID(final String serialPath) {
    LogUtils.i("[%s] Init rfid, path:%s", TAG, serialPath);
    try {
      SerialPort port = SerialPort.newBuilder(serialPath, DEFAULT_BAUD_RATE).build();
      final OutputStream outputStream = port.getOutputStream();
      final InputStream inputStream = port.getInputStream();
      Observable.create((ObservableEmitter<byte[]> emitter) -> {
            LogUtils.i("[%s] Send rfid data:%s", TAG, HexUtil.byteToHex(CMD_INIT));
            outputStream.write(CMD_INIT);
            // Short pause so the reader has time to start its reply before the first read.
            Thread.sleep(20);
            ByteBuffer byteBuffer = ByteBuffer.allocate(32);
            int count = 0;
            // The buffer starts zero-filled, so the first target is 0 + 7 = 7 bytes. Once byte 4
            // arrives it holds the payload length, and the loop waits for byte4 + 7 bytes in
            // total; for example, byte 4 = 4 means 11 bytes. A reply longer than 32 bytes makes
            // put throw.
            while (count < byteBuffer.array()[4] + 7) {
              byte[] bs = new byte[32];
              int len = inputStream.read(bs);
              bs = Arrays.copyOf(bs, len);
              LogUtils.i("[%s] Receive rfid data:%s", TAG, HexUtil.byteToHex(bs));
              byteBuffer.put(bs);
              // A reply not starting with 0x02 fails this path, so it is not marked as initialized.
              if (byteBuffer.array()[0] != 2) {
                byteBuffer.clear();
                throw new Exception("Unexpected init reply");
              }
              count += len;
            }
            // Emits only the bytes actually received, but onNext ignores them; only completion
            // matters.
            emitter.onNext(Arrays.copyOf(byteBuffer.array(), count));
            emitter.onComplete();
          }).timeout(5, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .subscribe(new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {
              LogUtils.i("[%s] Init RFID onSubscribe, path:%s", TAG, serialPath);
            }

            @Override
            public void onNext(byte[] bytes) {
            }

            @Override
            public void onError(Throwable e) {
              LogUtils.e("[%s] Init rfid failed. error:%s", TAG, e.getMessage());
              e.printStackTrace();
              // Closes this attempt's port, so a path that did not answer is not left open.
              port.close();
            }

            @Override
            public void onComplete() {
              LogUtils.i("[%s] Init RFID onComplete, path:%s", TAG, serialPath);
              // Locked because both init attempts can complete on different io threads. If both
              // succeed, the later one closes the earlier port and its path becomes the remembered
              // one.
              synchronized (RFIDManager.this) {
                if (mSerialPort != null && mSerialPort != port) {
                  mSerialPort.close();
                }
                finalSerialPath = serialPath;
                RFIDManager.this.mInputStream = inputStream;
                RFIDManager.this.mOutputStream = outputStream;
                RFIDManager.this.mSerialPort = port;
                isInit = true;
              }
            }
          });
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
    }
  }

  /**
   * Polls forever with no listener, reporting found cards only through EventBus until stop() is
   * called.
   */
  public void startReadCardNo() {
    startReadCardNo(true, null);
  }

  /**
   * The job's lambdas use the findCardListener parameter, not the field. So when stop() clears the
   * field, this job's callbacks are not silenced; only the loop flag ends it.
   */
  public void startReadCardNo(boolean isNeedNoCardCallback, final FindCardListener findCardListener) {
    if (!isInit()) {
      if (findCardListener != null) {
        findCardListener.onError("RFID is not init.");
      }
      LogUtils.e("[%s] RFID is not init.", TAG);
      return;
    }
    stop();
    this.findCardListener = findCardListener;
    executorService.execute(() -> {
      try {
        // Delay before the loop starts, giving a job ended by the earlier stop() time to finish
        // its current pass.
        Thread.sleep(200);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      isFindingCard = true;
      //循环发现卡片信号
      while (isFindingCard) {
        // With isNeedNoCardCallback false, the flag is cleared here, so the loop runs exactly one
        // pass; with true, only stop() clears it.
        if (!isNeedNoCardCallback) {
          isFindingCard = false;
        }
        try {
          final byte[] cardNo = readCardNo();
          ThreadUtils.runOnUiThread(() -> {
            if (findCardListener != null) {
              findCardListener.onFoundCard(cardNo);
            }
          });
          LogUtils.e("卡号:" + HexUtil.byteToHex(cardNo));
          // Posted under the tag READ_CARD_NO for EventBus subscribers, whether or not a listener
          // was passed.
          EventBus.getDefault().post(new DataEntity(cardNo, 1, 0), "READ_CARD_NO");
        } catch (NoCardException noCardException) {
          ThreadUtils.runOnUiThread(() -> {
            if (findCardListener != null) {
              findCardListener.onNoCard();
            }
          });
        } catch (CardNoRepeatException repeatException) {
          // 重复的卡号不再回调，等待下一轮
        } catch (Exception e) {
          LogUtils.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
          e.printStackTrace();
          ThreadUtils.runOnUiThread(() -> {
            if (findCardListener != null) {
              findCardListener.onError(e.getMessage());
            }
          });
        }
        // Poll interval between card checks while looping.
        try {
          Thread.sleep(200);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    });

  }

  public void startReadCardContent(final RFIDCard rfidCard) {
    startReadCardContent(rfidCard, true, true, null);
  }

  public void startReadCardContent(final RFIDCard rfidCard, final ReadCardListener readCardListener) {
    startReadCardContent(rfidCard, true, true, readCardListener);
  }

  /**
   * Each pass optionally finds a card, then reads every block of getReadCardBlockList in order
   * into that block's data. When every block succeeds, the same rfidCard is passed to onSuccess
   * and posted as READ_CARD_CONTENT. With isLoop false only one pass runs.
   */
  public void startReadCardContent(final RFIDCard<?> rfidCard, boolean isNeedFindCard,
                                   boolean isLoop, final ReadCardListener readCardListener) {
    if (!isInit()) {
      if (readCardListener != null) {
        readCardListener.onError("RFID is not init.");
      }
      LogUtils.e("[%s] RFID is not init.", TAG);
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
      LogUtils.i("[%s] Start read card content.", TAG);
      while (isReadingCard) {
        if (!isLoop) {
          isReadingCard = false;
        }
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        ThreadUtils.runOnUiThread(() -> {
          if (readCardListener != null) {
            readCardListener.onStart();
          }
        });

        if (isNeedFindCard) {
          byte[] cardNoBs;
          try {
            cardNoBs = readCardNo();
          } catch (NoCardException e) {
            ThreadUtils.runOnUiThread(() -> {
              if (readCardListener != null) {
                readCardListener.onNoCard();
              }
            });
            // Skips the block reads for this pass. In loop mode the next pass tries again; with
            // isLoop false the flag is already cleared, so the job ends.
            continue;
          } catch (Exception e) {
            LogUtils.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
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
              readCardListener.onFoundCard(cardNoBs);
            }
          });
        }

        boolean isError = false;
        int flagSectorNo = -1;
        boolean hasKey = false;
        for (RFIDCardBlock rfidCardBlock : rfidCard.getReadCardBlockList()) {
          // A key is loaded only when the sector changes or the last load failed. For blocks in
          // sectors 1, 1, 2, keys load before the first and third blocks only. A block without a
          // password counts as keyed without sending anything.
          boolean needLoadKey = (flagSectorNo != rfidCardBlock.getSectorNo() || !hasKey);
          if (needLoadKey) {
            flagSectorNo = rfidCardBlock.getSectorNo();
            if (rfidCardBlock.isUsePassword()) {
              hasKey = loadKey(rfidCardBlock.getKey());
            } else {
              hasKey = true;
            }
            if (!hasKey){
              ThreadUtils.runOnUiThread(() -> {
                if (readCardListener != null) {
                  readCardListener.onError("装入密钥失败");
                }
              });
              isError = true;
              // A failed key load abandons the rest of the card for this pass, and no onSuccess
              // follows.
              break;
            }
          }
          try {
            mOutputStream.write(rfidCardBlock.getByte());
            Thread.sleep(20);
            ByteBuffer byteBuffer = ByteBuffer.allocate(32);
            int count = 0;
            // Same framing as in initRFID: read until byte4 + 7 bytes have arrived.
            while (count < byteBuffer.array()[4] + 7) {
              byte[] bs = new byte[32];
              int len = mInputStream.read(bs);
              bs = Arrays.copyOf(bs, len);
              byteBuffer.put(bs);
              count += len;
            }
            // Byte 1 of the reply is the status; anything but zero counts as a failed read.
            if (count <= 0 || byteBuffer.array()[1] != 0x00) {
              LogUtils.e("[%s] Read card content error, result:%s", TAG, HexUtil.byteToHex(byteBuffer.array()));
              throw new Exception("读数据失败");
            }
            byte[] resultBs = Arrays.copyOf(byteBuffer.array(), count);
            // Bytes 5 to 20, sixteen in all, are the block data. If the reply is shorter than 21
            // bytes, copyOfRange pads the tail with zeros.
            byte[] data = Arrays.copyOfRange(resultBs, 5, 21);
            rfidCardBlock.setData(data);
            LogUtils.i("[%s] Read result:sector:%s, blockNo:%s, %s, %s",
                    TAG, rfidCardBlock.getSectorNo(), rfidCardBlock.getBlockNo(),
                    HexUtil.byteToHex(resultBs),
                    new String(rfidCardBlock.getData(), StandardCharsets.UTF_8));
          } catch (Exception e) {
            // One failed block aborts the remaining blocks of this pass. The pass reports onError
            // instead of onSuccess.
            isError = true;
            ThreadUtils.runOnUiThread(() -> {
              if (readCardListener != null) {
                readCardListener.onError(e.getMessage());
              }
            });
            break;
          }
          try {
            // Pause between block commands.
            Thread.sleep(20);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        // isError stays false only when every block was read; an empty block list succeeds at
        // once.
        if (!isError) {
          ThreadUtils.runOnUiThread(() -> {
            if (readCardListener != null) {
              readCardListener.onSuccess(rfidCard);
            }
          });
          EventBus.getDefault().post(rfidCard, "READ_CARD_CONTENT");
        }
      }
    });
  }

  public void startWriteCardContent(final RFIDCard rfidCard, WriteCardListener writeCardListener) {
    startWriteCardContent(rfidCard, true, writeCardListener);
  }

  /**
   * Runs a single pass, with no loop flag. Each block in getWriteCardBlockList is written in
   * order, with the same per-sector key loading as the read job, and progress is reported after
   * each block.
   */
  public void startWriteCardContent(final RFIDCard<?> rfidCard, boolean isNeedFindCard, final WriteCardListener writeCardListener) {
    if (!isInit()) {
      if (writeCardListener != null) {
        writeCardListener.onError("RFID is not init.");
      }
      LogUtils.e("[%s] RFID is not init.", TAG);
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

        if (isNeedFindCard) {
          byte[] cardNoBs;
          try {
            cardNoBs = readCardNo();
          } catch (NoCardException e) {
            ThreadUtils.runOnUiThread(() -> {
              if (writeCardListener != null) {
                writeCardListener.onNoCard();
              }
            });
            // Any find-card failure ends the write job, and no block is written.
            return;
          } catch (CardNoRepeatException cardNoRepeatException) {
            LogUtils.i("[%s] Card is already write.");
            return;
          } catch (Exception e) {
            LogUtils.e("[%s] Read card no failed. error:%s", TAG, e.getMessage());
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
              writeCardListener.onFoundCard(cardNoBs);
            }
          });
        }

        boolean isError = false;
        int flagSectorNo = -1;
        boolean hasKey = false;

        int successCount = 0;
        for (RFIDCardBlock rfidCardBlock : rfidCard.getWriteCardBlockList()) {
          boolean needLoadKey = (flagSectorNo != rfidCardBlock.getSectorNo() || !hasKey);
          if (needLoadKey) {
            LogUtils.i("[%s] Start load key, sectorNo:%s", TAG, rfidCardBlock.getBlockNo());
            flagSectorNo = rfidCardBlock.getSectorNo();
            if (rfidCardBlock.isUsePassword()) {
              LogUtils.i("[%s] No need load key.", TAG);
              hasKey = loadKey(rfidCardBlock.getKey());
            } else {
              hasKey = true;
            }
            // Key failure here is reported through writeCardListener.
            if (!hasKey) {
              ThreadUtils.runOnUiThread(() -> {
                if (writeCardListener != null) {
                  writeCardListener.onError("装入密钥失败");
                }
              });
              isError = true;
              break;
            }
          }

          try {
            mOutputStream.write(rfidCardBlock.writeByte());
            Thread.sleep(20);
            ByteBuffer byteBuffer = ByteBuffer.allocate(32);
            int count = 0;
            while (count < byteBuffer.array()[4] + 7) {
              byte[] bs = new byte[32];
              int len = mInputStream.read(bs);
              bs = Arrays.copyOf(bs, len);
              byteBuffer.put(bs);
              count += len;
            }
            LogUtils.i("[%s] Write content result:%s", TAG, HexUtil.byteToHex(Arrays.copyOf(byteBuffer.array(), count)));
            if (byteBuffer.array()[1] != 0x00) {
              throw new Exception("写入数据失败:" + byteBuffer.array()[1]);
            }
            successCount++;
            LogUtils.i("[%s] Write content success", TAG, HexUtil.byteToHex(Arrays.copyOf(byteBuffer.array(), count)));

            // Progress is the share of blocks written so far, truncated to an int. For example, 1
            // of 3 gives 33.33, stored as 33, and 3 of 4 gives 75.
            int progress = (int) ((float) successCount / rfidCard.getWriteCardBlockList().size() * 100.0F);
            LogUtils.i("[%s] Write card progress:%s, count:%s", TAG, progress, successCount);

            ThreadUtils.runOnUiThread(() -> {
              if (writeCardListener != null) {
                writeCardListener.onProgress(progress);
              }
            });
          } catch (Exception e) {
            LogUtils.e("[%s] Write content failed.  error:%s", TAG, e.getMessage());
            isError = true;
            ThreadUtils.runOnUiThread(() -> {
              if (writeCardListener != null) {
                writeCardListener.onError(e.getMessage());
              }
            });
            // Blocks already written stay written; the remaining blocks are skipped.
            break;
          }
        }
        if (!isError) {
          ThreadUtils.runOnUiThread(() -> {
            if (writeCardListener != null) {
              // Write success carries an empty string, since WriteCardListener extends raw
              // CardListener.
              writeCardListener.onSuccess("");
            }
          });
        }
      }
    });
  }

  /**
   * Sends the block's key command exactly as given and waits for a full reply. It returns true
   * only when the status byte is zero; any exception, a timeout-free blocking read aside, becomes
   * false.
   */
  private boolean loadKey(byte[] cmd) {
    try {
      mOutputStream.write(cmd);
      Thread.sleep(20);
      ByteBuffer byteBuffer = ByteBuffer.allocate(32);
      int count = 0;
      byte[] bs;
      int len;
      while (count < byteBuffer.array()[4] + 7) {
        bs = new byte[32];
        len = mInputStream.read(bs);
        bs = Arrays.copyOf(bs, len);
        byteBuffer.put(bs);
        count += len;
      }
      if (count <= 0 || byteBuffer.array()[1] != 0x00) {
        throw new Exception("装入密钥失败");
      }
      LogUtils.i("密钥装入");
    } catch (Exception e) {
      LogUtils.i("[%s] Load key failed.");
      return false;
    }
    return true;
  }

  /**
   * Sends the find-card frame and returns bytes 5 to 8 of the reply, four bytes, as the card
   * number. No-card replies and bad replies both raise NoCardException, so callers cannot tell
   * them apart.
   */
  private byte[] readCardNo() throws Exception {
    try {
      mOutputStream.write(CMD_FIND_CARD);
      Thread.sleep(20);
      ByteBuffer byteBuffer = ByteBuffer.allocate(32);
      int count = 0;
      while (count < byteBuffer.array()[4] + 7) {
        byte[] bs = new byte[32];
        int len = mInputStream.read(bs);
        bs = Arrays.copyOf(bs, len);
        byteBuffer.put(bs);
        count += len;
        // A reply starting with 0x00 means no card. cardListener hears onNoCard, and the caller
        // gets NoCardException.
        if (byteBuffer.array()[0] == 0x00) {
          byteBuffer.clear();
          ThreadUtils.runOnUiThread(() -> {
            if (cardListener != null) {
              cardListener.onNoCard();
            }
          });
          throw new NoCardException();
        }
      }
      // After the full frame arrives, a nonzero status or a first byte other than 0x02 is also
      // treated as no card. Unlike the in-loop case, cardListener is not told.
      if (count <= 0 || byteBuffer.array()[1] != 0x00 || byteBuffer.array()[0] != 0x02) {
        byteBuffer.clear();
        throw new NoCardException();
      }
      byte[] cardNo = Arrays.copyOfRange(byteBuffer.array(), 5, 9);
      final String cardNoHex = HexUtil.byteToHex(cardNo);
      LogUtils.e("卡号:" + HexUtil.byteToHex(cardNo));
      return cardNo;
    } catch (Exception e) {
      // Rethrows unchanged, so NoCardException and I/O errors reach the callers' separate catch
      // blocks.
      throw e;
    }
  }

  public boolean isInit() {
    // Requires the stored streams as well as the flag; close() nulls the streams, so this turns
    // false after it.
    return isInit && mOutputStream != null && mInputStream != null;
  }

  /**
   * Stops any loop and interrupts the executor thread, then closes the port and clears the
   * singleton. finalSerialPath is kept, so a later init() reopens only that path.
   */
  public void close() {
    stop();
    executorService.shutdownNow();
    if (mSerialPort != null) {
      if (mInputStream != null) {
        mSerialPort.close();
        mInputStream = null;
        mOutputStream = null;
      }
      mSerialPort = null;
    }
    reader = null;
  }

  /**
   * Only clears flags and listener fields. A job already running keeps the listener it captured,
   * and a single-pass job still runs to its end.
   */
  public void stop() {
    LogUtils.i("[%s] Stop process RFID.", TAG);
    isFindingCard = false;
    isReadingCard = false;
    writeCardListener = null;
    readCardListener = null;
    findCardListener = null;
  }

  public void removeListener() {
    // Clears only cardListener; the per-job listeners are cleared by stop().
    this.cardListener = null;
  }

  /**
   * Unlike close(), this leaves the serial port and the streams open.
   */
  public void destroy() {
    LogUtils.i("[%s] Destroy RFIDManager .", TAG);
    executorService.shutdownNow();
    // The next getInstance() builds a new instance with its own executor.
    reader = null;
  }

  public static final int KUAI = 0x20;

  /**
   * Base callbacks that ReadCardListener and WriteCardListener inherit. It is private, but
   * implementers of those public interfaces still supply onError, onStart and onSuccess.
   */
  private interface CardListener<T> {
    /**
     * 发现卡片回调
     *
     * @param cardNo 卡号
     */
    void onFoundCard(byte[] cardNo);

    /**
     * 无卡回调
     */
    void onNoCard();

    /**
     * 错误回调
     *
     * @param message 错误消息
     */
    void onError(String message);

    /**
     * 开始处理回调
     */
    void onStart();

    /**
     * 成功回调
     *
     * @param message 结果
     */
    void onSuccess(T message);

  }

  /**
   * Stands alone rather than extending CardListener. Its default onError only logs, so
   * implementers need only onFoundCard and onNoCard.
   */
  public interface FindCardListener {

    default void onError(String message) {
      LogUtils.e("[%s] Find card error:%s", TAG, message);
    }

    void onFoundCard(byte[] cardNo);

    void onNoCard();
  }

  /**
   * Empty defaults for the find-card callbacks, so implementers need only onStart, onError and
   * onSuccess. onSuccess receives the RFIDCard whose blocks were filled.
   */
  public interface ReadCardListener<T> extends CardListener<T> {

    default void onFoundCard(byte[] cardNo) {
    }

    default void onNoCard() {
    }
  }

  /**
   * Extends raw CardListener, so onSuccess takes an Object. onProgress gets the whole-number
   * percentage of blocks written.
   */
  public interface WriteCardListener extends CardListener {

    /**
     * 写卡进度
     */
    void onProgress(int progress);

    default void onFoundCard(byte[] cardNo) {
    }

    default void onNoCard() {
    }
  }

}
