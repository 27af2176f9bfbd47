/*
 * Runs a TCP server on port 7110 that serves one client at a time. It splits the incoming bytes
 * into frames starting A5 09 and builds a SmartCard from each frame. For frames with a link field,
 * it writes back a time-sync frame carrying the current BCD time and a CRC-16/XMODEM. creatLink
 * starts the accept loop as a background task, and link changes reach the listener on the UI
 * thread. The static client, outputStream and pending-bytes buf are shared by the reader loop,
 * sendCommand and dealGunData. disLink clears isRun, so the loop ends and onDone stops restarting
 * it.
 */
package com.dorlalor.lib_zcp;

import android.os.Build;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zensatia.service.util.log.EteLog;
import com.dorlalor.lib_zcp.listener.IConnectChangedListener;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class DealUtil {
  // 超时时间
  private static final int READ_TIME_OUT = 10 * 1000;

  /**
   * Hex text of the two header bytes that dealPacket matches at the start of each frame.
   */
  public static final String UpHead = "A509";
  // 上一次通信缓存数据 用以拼包
  static byte[] buf;
  /**
   * Produces 17 digits whose last three are milliseconds; time2BCD splits them apart.
   */
  static SimpleDateFormat format;

  static {
    format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
  }

  /**
   * Set true by creatLink and false by disLink; checked by the accept loop, the read loop and
   * onDone.
   */
  static boolean isRun = true;

  /**
   * The socket of the one served client, or null when there is none.
   */
  static Socket client = null;

  /**
   * One 4096-byte read buffer for all reads; each read is copied out before dealData so the next
   * read can reuse it.
   */
  static byte[] buffer = new byte[4096];

  /**
   * Stream of the current client, null between clients; written by dealData and sendCommand.
   */
  static OutputStream outputStream;

  private static IConnectChangedListener mChangedListener;

  /**
   * Starts the server with no listener and with notifications shown.
   */
  public static void creatLink() {
    creatLink(null, true);
  }

  /**
   * Resets isRun first, so calling this after disLink starts the server again.
   */
  public static void creatLink(IConnectChangedListener listener, boolean isShowNotification) {
    writerLogToLocal("ZcpService， 中长跑创建Socket服务连接");
    NotificationUtil.setIsShowNotification(isShowNotification);
    mChangedListener = listener;
    isRun = true;
    // Reports and clears any earlier link state before a new client can be accepted.
    serverDisLink();

    ThreadUtils.executeByFixed(1, new ThreadUtils.SimpleTask<String>() {

      @Override
      public String doInBackground() throws Throwable {

        writerLogToLocal("ZcpService， 中长跑已开启服务 进入doInBackground()");

        // Bound outside the try, so a bind failure goes straight to onFail without reaching the
        // close in finally.
        ServerSocket ss = new ServerSocket(7110);
        try {
        // These addresses are only written to the log.
        String localIp = InetAddress.getLocalHost().getHostAddress();
        String serverIp = InetAddress.getByName("0.0.0.0").getHostAddress();
        writerLogToLocal("ZcpService， 中长跑已开启服务 本地ip:" + localIp + "，serverIp = " + serverIp);
        while (isRun) {
          try {
            writerLogToLocal("ZcpService， 中长跑开始接收客户端 本地ip:" + localIp + "，serverIp = " + serverIp);

            // 阻塞至有客户端连接
            Socket accept = ss.accept();

            // Shortens the kernel keep-alive timing before each client. A failure is only logged,
            // and the client is still served.
            updateKeepTime();

            // Any socket still held from the previous round is closed before the new one replaces
            // it.
            if (client != null) {
              client.close();
              client = null;
              EteLog.e("ZcpService， 中长跑重新连接");
            }
            client = accept;
            client.setKeepAlive(true);

            // Reads give up after 10 seconds; readData treats a timeout on a live socket as idle
            // time and reads again.
            client.setSoTimeout(READ_TIME_OUT);

            // 客户端已连接地址
            String ipAddress = client.getInetAddress().getHostAddress();

            clientConnected("ZcpService，连接成功地址：中长跑客服端地址ipAddress：" + ipAddress);
            // 连接设备

            serverLink();

            // 读取客户端发送的消息
            InputStream inputStream = client.getInputStream();

            // 中远跑服务返回公共数据流
            outputStream = client.getOutputStream();

            // Blocks for this client's whole session; the loop goes back to accept only after
            // readData returns.
            readData(inputStream);

          } catch (Exception exception) {
            // A failure with one client is logged and the loop waits for the next client.
            writerLogToLocal("ZcpService， 中长跑处理客户端数据异常e = " + exception.getMessage());
          }
        }

        // Reached when isRun is false, after the pending accept or read has returned.
        writerLogToLocal("ZcpService， 中长跑服务已停止");

        // 结束客户端连接
        if (client != null) {
          // 释放输出流
          outputStream.close();
          outputStream = null;
          client.close();
          client = null;
        }

        } finally {
        try {
          // 关闭服务端连接
          ss.close();
        } catch (Exception e) {
          writerLogToLocal("ZcpService， 中长跑服务关闭异常 e = " + e);
        }
        }

        writerLogToLocal("ZcpService， 中长跑关闭成功");

        // The empty result goes to onSuccess, which reports the link as down.
        return "";
      }

      @Override
      public void onSuccess(String result) {

        writerLogToLocal("ZcpService， 中长跑已经进入onSuccess()方法，表示已断开连接");

        // 断开连接了
        serverDisLink();

        ThreadUtils.cancel(this);

        writerLogToLocal("ZcpService， 取消当前线程");

      }

      @Override
      public void onCancel() {
        super.onCancel();

        writerLogToLocal("ZcpService， 中长跑服务，进入onCancel()方法线程已取消");
      }

      @Override
      protected void onDone() {
        super.onDone();
        // Re-created only while the service is meant to run: disLink() ends it for good.
        if (isRun) {
          writerLogToLocal("ZcpService， 中长跑服务，进入onDone()，线程已完成，重新创建中长跑服务");
          // Passes the original listener and flag, so the restarted server keeps the same
          // settings.
          creatLink(listener, isShowNotification);
        }
      }

      @Override
      public void onFail(Throwable t) {
        super.onFail(t);

        writerLogToLocal("ZcpService， 中长跑服务，进入onDone()，线程错误");

      }
    });
  }

  /**
   * Writes system-wide values through a su shell, so this needs root and affects every TCP socket
   * on the device. With 10 seconds idle, 5 seconds between probes and 3 probes, a silent peer is
   * dropped after about 25 seconds. A non-zero exit code counts as failure.
   */
  private static void updateKeepTime() {
    Process process = null;
    DataOutputStream os = null;
    try {
      process = Runtime.getRuntime().exec("su");
      os = new DataOutputStream(process.getOutputStream());
      os.writeBytes("echo 10 > /proc/sys/net/ipv4/tcp_keepalive_time\n");
      os.writeBytes("echo 5 > /proc/sys/net/ipv4/tcp_keepalive_intvl\n");
      os.writeBytes("echo 3 > /proc/sys/net/ipv4/tcp_keepalive_probes\n");
      os.writeBytes("exit\n");
      os.flush();
      if (process.waitFor() != 0) {
        EteLog.e("ZcpService， 中长跑修改KeepTime失败，exitValue = " + process.exitValue());
        return;
      }

      writerLogToLocal("ZcpService， 中长跑修改KeepTime成功，keep-alive时间间隔10秒，keep-alive探测间隔5秒，keep-alive探测次数3次");
    } catch (Exception e) {
      e.printStackTrace();
      EteLog.e("ZcpService， 中长跑修改KeepTime失败，ex = " + e);
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          EteLog.e("ZcpService， 中长跑关闭outputStream，ex = " + e);
        }
      }
    }
  }

  /**
   * 连接设备
   */
  private static void serverLink() {
    // connectChanged(1) fires only on a change from unlinked to linked. This matters because
    // dealData calls this after every chunk, and the listener should not hear about the same link
    // repeatedly.
    ThreadUtils.runOnUiThread(() -> {

      if (!NotificationUtil.isLink()) {
        if (mChangedListener != null) {
          writerLogToLocal("ZcpService， 中长跑Socket连接，已连接");
          mChangedListener.connectChanged(1);
        }
      }

      NotificationUtil.link();

    });
  }

  /**
   * Delivery is posted to the UI thread, and the message is dropped when no listener is set.
   */
  private static void writerLogToLocal(String logInfo) {
    ThreadUtils.runOnUiThread(() -> {
      if (mChangedListener != null) {
        EteLog.e("中长跑Socket连接，重要日志mLogInfo = " + logInfo);
        mChangedListener.writerLogToLocal(logInfo);
      }
    });
  }

  private static void clientConnected(String logInfo) {
    ThreadUtils.runOnUiThread(() -> {
      if (mChangedListener != null) {
        writerLogToLocal(logInfo);
      }
    });
  }

  /**
   * 断开设备
   */
  private static void serverDisLink() {
    // connectChanged(2) fires only if the link was up, so repeated calls report a disconnect once.
    EteLog.e("中长跑Socket连接，服务断开连接，确认端口是否正常");
    ThreadUtils.runOnUiThread(() -> {

      if (NotificationUtil.isLink()) {
        if (mChangedListener != null) {
          writerLogToLocal("ZcpService， 中长跑Socket连接，断开连接，确认端口是否正常");
          mChangedListener.connectChanged(2);
        }
      }

      NotificationUtil.disLink();

    });
  }

  /**
   * Closes no socket itself; the task sees the flag once its current accept or read returns, then
   * closes the client and server socket.
   */
  public static void disLink() {
    isRun = false;
    NotificationUtil.clear();
  }

  /**
   * Reads until end of stream, an error, or isRun turning false. The outer loop repeats only when
   * a read timed out on a socket that is still connected and open.
   */
  private static void readData(InputStream inputStream) {
    if (inputStream == null) {
      return;
    }
    boolean isClientClosed;
    int len = -1;

    do {
    // The link counts as closed unless the timeout handler finds the socket alive; a normal exit
    // from the loop is also treated as closed.
    isClientClosed = true;
    try {
      while (isRun) {
        len = inputStream.read(buffer);

        // A zero-length read is skipped, while -1 means the peer closed its side.
        if (len > 0) {
          // 截取长度
          byte[] data = Arrays.copyOfRange(buffer, 0, len);
          EteLog.e("中长跑Socket连接，读取到数据data = " + ConvertUtils.bytes2HexString(data));

          dealData(data);
        } else if (len == -1) {
          EteLog.e("中长跑Socket连接，读取数据长度-1");
          break;
        }
      }
    } catch (SocketTimeoutException e) {
      // A timeout on a socket that is still connected and open keeps the link: the loop reads
      // again from the same stream.
      try {
        if (client != null) {
          if (client.isConnected() && !client.isClosed()) {
            isClientClosed = false;
          } else {
            writerLogToLocal("中长跑Socket连接，读取数据超时， isConnected = "
                    + client.isConnected() + " isClosed = " + client.isClosed()
                    + " getKeepAlive = " + client.getKeepAlive());
          }
        }
      } catch (Exception ex) {
        EteLog.e("中长跑Socket连接，SocketTimeoutException = " + ex.getMessage());
      }
    } catch (Exception e) {
      EteLog.e("中长跑Socket连接，异常exception = " + e.getMessage());
    } finally {
      // Leaves client and outputStream null, so the task's cleanup after its loop skips them.
      if (isClientClosed) {
        writerLogToLocal("中长跑Socket连接，读取数据异常，进入finally");
        serverDisLink();
        try {
          inputStream.close();
          if (client != null) {
            outputStream.close();
            outputStream = null;
            client.close();
            client = null;
          }
        } catch (Exception e) {
          EteLog.e("中长跑Socket连接，读取数据异常 e = " + e);
        }
      } else {
        EteLog.e("中长跑Socket连接，读取数据异常，不需要关闭Socket，重新读取数据");
      }
    }
    } while (!isClientClosed);
  }

  /**
   * The reply is A5 09, length byte 0x0E, then 0x80, card.add and the 9 time bytes, then the CRC
   * with its high byte first. The CRC input is those same 0x80, card.add and time bytes, held in a
   * 12-byte buffer.
   */
  private static void dealData(byte[] data) {
    try {
      List<byte[]> packet = dealPacket(data);

      for (byte[] pkg1 : packet) {
        SmartCard card = new SmartCard(pkg1);

        // Only frames whose parsed link field is non-null get the time-sync reply.
        if (card.link != null) {

          ByteBuffer byteBuffer = ByteBuffer.allocate(12);
          byte[] time = DealUtil.time2BCD();
          // 添加字节序列
          byteBuffer.put((byte) 0x80).put(card.add)
                  .put(time);

          // 求得CRC校验
          int crc_16 = CRC_XModem(byteBuffer.array());

          ByteBuffer buffer = ByteBuffer.allocate(17);
          buffer.put((byte) 0xA5).put((byte) 0x09).put((byte) 0x0E)
                  .put((byte) 0x80).put(card.add)
                  .put(time)
                  .put((byte) ((crc_16) >> 8))
                  .put((byte) ((crc_16) & 0xFF));
          if (outputStream != null) {
            EteLog.e("中长跑Socket连接，主动请求连接指令，返回校时命令command = " + ConvertUtils.bytes2HexString(buffer.array()));
            outputStream.write(buffer.array());
          }
        }
      }
    } catch (Exception e) {
      EteLog.e("中长跑Socket连接，异常exception = " + e.getMessage());
    }

    // Runs for every chunk, even one with no complete frame or a failed parse, so any received
    // data marks the link as up.
    serverLink();
  }

  /**
   * 处理发令枪的命令
   */
  public static void dealGunData(byte[] data) {
    try {
      List<byte[]> packet = dealPacket(data);

      for (byte[] pkg1 : packet) {
        new SmartCard(pkg1);
      }
    } catch (Exception e) {
      EteLog.e("发令枪",e.getMessage(),true);
    }
  }

  /**
   * 粘包处理
   */
  private static List<byte[]> dealPacket(byte[] data){
    // Any saved tail is placed in front of the new chunk before the scan.
    if(buf != null){
      byte[] temp = new byte[buf.length+data.length];
      System.arraycopy(buf,0,temp,0,buf.length);
      System.arraycopy(data,0,temp,buf.length,data.length);
      data = temp;
      buf = null;
    }
    List<byte[]> list = new ArrayList<>();
    // 不足8字节时缓存，等待拼包
    if(data.length<8){
      buf = data;
      return list;
    }
    for (int i = 0; i < data.length; i++) {
      if((data[i] & 0xff) == 0xA5 && i + 2 < data.length && (data[i+1] & 0xff) == 0x09){
        // 第三字节为数据长度
        int b02 = data[i+2] & 0xff;
        if(i + 3 + b02 <= data.length){
          list.add(Arrays.copyOfRange(data,i,i+3+b02));
          // 重置i
          i = i+2+b02;
          // buf stays empty when a frame ends exactly on the last byte.
          if(i == (data.length-1)){
            buf = null;
          }
        }else{
          buf = Arrays.copyOfRange(data,i,data.length);
        }
      }

    }
    return list;
  }

  /**
   * The CRC input is the bytes from index 3 up to but not including L+1, which is the L body bytes
   * minus the last two. It is compared with those last two bytes read high byte first. For L=2 the
   * input is empty and the CRC is 0.
   */
  private static boolean checkUp(byte[] data){
    int dataPackLength =  data[2] & 0xff;
    // 查看是否是跨包数据
    if(data.length < dataPackLength + 2){
      return false;
    }
    byte[] crcData = Arrays.copyOfRange(data,3,dataPackLength + 1);
    int crc_16 = CRC_XModem(crcData);
    int crc_16_2 = ((data[3 + dataPackLength - 2] & 0xff) << 8) + (data[3 + dataPackLength - 1] & 0xff);
    return crc_16 == crc_16_2;
  }
  //# "CRC校验：A509024E2029  CRC值，CRC计算不包括协议中的A509的固定位
  // ## CRC校验码为16位
  // 多项式为 g(x)=x16+x12+x5+x0 即0x1021
  // targetData为输入数据
  // CRC_XModem(targetData) 用于计算输入数据targetData的校验值
  public static int CRC_XModem(byte[] bytes) {
    // //g(x)=x16+x12+x5+x0
    int g = 0x1021;
    // 初始化寄存器
    int crc = 0x0000;

    // Bits enter most significant first into a register that starts at 0, with no final XOR. A
    // single 0x01 byte gives 0x1021, and an empty array gives 0.
    for (int j = 0; j < bytes.length; j++) {
      byte item = bytes[j];
      // 数据异或至CRC寄存器
      for (int i = 0; i < 8; i++) {
        // 当前bit
        boolean bit = ((item >> (7 - i) & 1) == 1);
        // CRC寄存器MSB
        boolean c15 = ((crc >> 15 & 1) == 1);
        // 左移一个bit
        crc <<= 1;
        // CRC寄存器bit15与当前bit异或
        if (c15 ^ bit)
          crc ^= g;
      }
    }
    // The int register grows past 16 bits; bit 15 is read before each shift and this mask trims
    // the rest.
    return 0xFFFF & crc;
  }

  /**
   * Returns null, not an empty string, for null or empty input. Each byte is followed by a space,
   * so {0x0A, 0xFF} gives "0A FF ".
   */
  public static final String bytesToHexString(byte[] bArray) {
    StringBuilder sb = new StringBuilder("");
    if (bArray == null || bArray.length <= 0) {
      return null;
    }
    String strs;
    for (int i = 0; i < bArray.length; i++) {
      strs = Integer.toHexString(bArray[i] & 0xFF);
      if (strs.length() < 2) { // 如果是一位的话，补0
        sb.append(0);
      }
      sb.append(strs).append(" ");
    }
    return sb.toString().toUpperCase();
  }

  /**
   * Gives no separators, so {0x0A, 0xFF} gives "0AFF"; a null array throws.
   */
  public static String bytes2HexString(byte[] bytes) {
    StringBuilder tmp = new StringBuilder();
    for (byte b : bytes) {
      String str = Integer.toHexString(b & 0xFF);
      if (str.length() == 1) {
        str = "0" + str;
      }
      tmp.append(str.toUpperCase());
    }
    return tmp.toString();
  }

  /**
   * Reads two characters per byte and ignores an odd last character, so "A50" gives {0xA5}.
   * Non-hex text makes Integer.decode throw NumberFormatException.
   */
  public static byte[] hexToByte(String hex) {
    int m = 0, n = 0;
    int byteLen = hex.length() / 2; // 每两个字符描述一个字节
    byte[] ret = new byte[byteLen];
    for (int i = 0; i < byteLen; i++) {
      m = i * 2 + 1;
      n = m + 1;
      int intVal = Integer.decode("0x" + hex.substring(i * 2, m)
              + hex.substring(m, n));
      ret[i] = Byte.valueOf((byte) intVal);
    }
    return ret;
  }

  /**
   * Returns 9 bytes: the 14 digits yyyyMMddHHmmss packed into 7 BCD bytes, then the milliseconds
   * as a big-endian 16-bit value. For example, 123 ms gives 0x00 0x7B. Below KitKat the 9 bytes
   * stay zero.
   */
  public static byte[] time2BCD() {
    Date time = new Date();

    String s = format.format(time);
    String ss = s.substring(0, 14);


    int sss = Integer.parseInt(s.substring(14, 17));
    ByteBuffer byteBuffer1 = ByteBuffer.allocate(9);

    //版本号兼容
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      byteBuffer1.put(BCDHelper.StrToBCD(ss)).put((byte) (sss >> 8)).put((byte) (sss & 0xFF));
    }
    return byteBuffer1.array();
  }

  /**
   * Non-hex text throws NumberFormatException.
   */
  public static int hexToInt(String hex) {
    return Integer.parseInt(hex, 16);
  }

  public static String intToHex(int num) {
    return Integer.toHexString(num);
  }

  /**
   * Reads outputStream once into a local, so a disconnect that nulls the field cannot break the
   * write after the check. Returns false when no client is connected or the write fails.
   */
  public static boolean sendCommand(String command) {
    EteLog.e("发送命令 command = " + command);
    OutputStream os = outputStream;
    if (os == null) {
      return false;
    }
    byte[] bytes = hexToByte(command);
    try {
      os.write(bytes);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Takes bitNum bits starting at bit index. For example, src 0xB4 with index 2 and bitNum 3 gives
   * a mask of 0x07 and (0xB4 >> 2) & 7 = 5.
   */
  public static int getBits(byte src, int index, int bitNum) {
    int tem = 0xFF;
    int mask = tem >> (8 - bitNum);
    return (src >> index) & mask;
  }

  /**
   * For example, src 0x04 with bitNum 2 gives 1.
   */
  public int getBit(byte src, int bitNum) {
    return (src >> bitNum) & 0x01;
  }
}
