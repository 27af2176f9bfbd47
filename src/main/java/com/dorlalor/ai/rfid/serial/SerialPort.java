/*
 * Holds the path, baud rate and open streams of one serial device. init opens the device through
 * the android.serialport library and, on success, registers this object in SerialPortManager's map
 * under its path so the manager can find and close it later. close shuts both streams, nulls them
 * and removes the map entry. closeByClear does the same except for the map, for use while the
 * manager iterates that map.
 */
package com.dorlalor.ai.rfid.serial;

import com.elvishew.xlog.XLog;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口类
 */

public class SerialPort {

    protected String serialFilePath;

    protected int baudrate;

    protected FileDescriptor fd;

    /**
     * Null before init, after a failed open and after either close; RxSerial treats null as
     * closed.
     */
    protected InputStream fileInputStream;

    protected OutputStream fileOutputStream;

    public OutputStream getOutputStream(){
        return this.fileOutputStream;
    }
    public InputStream getInputStream(){
        return this.fileInputStream;
    }
    /**
     * 构造函数
     * @param serialFilePath 串口文件路径
     * @param baudrate 波特率
     */
    public SerialPort(String serialFilePath, int baudrate) {
        this.serialFilePath = serialFilePath;
        this.baudrate = baudrate;
    }

    public String getSerialFilePath() {
        return serialFilePath;
    }

    public void setSerialFilePath(String serialFilePath) {
        this.serialFilePath = serialFilePath;
    }

    /**
     * 打开串口
     */
    public boolean init(){
        try{
            // A failed open surfaces as IOException, which leaves the streams null and nothing
            // registered.
            android.serialport.SerialPort mSerialPort = android.serialport.SerialPort.newBuilder(serialFilePath,baudrate).build();

            XLog.e("init serial:"+serialFilePath+",baudrate:"+baudrate);

            fileInputStream = mSerialPort.getInputStream();

            fileOutputStream = mSerialPort.getOutputStream();

            // Registered only after both streams are set, so a port found through the manager has
            // been opened.
            SerialPortManager.getInstance().add(this);
            return true;
        }catch (IOException ex) {
            XLog.e("init serial:"+serialFilePath+",baudrate:"+baudrate+",IOException:"+ex);
            ex.printStackTrace();
            return false;
        }
    }

    public FileDescriptor getFd() {
        return fd;
    }

    public void setFd(FileDescriptor fd) {
        this.fd = fd;
    }

    public InputStream getFileInputStream() {
        return fileInputStream;
    }

    public OutputStream getFileOutputStream(){
        return fileOutputStream;
    }

    /**
     * 关闭串口
     */
    public final void close() {
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException ignored) {
        } finally {
            // Nulled in finally so the port counts as closed even when close threw.
            fileInputStream = null;
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException ignored) {
        } finally {
            fileOutputStream = null;
        }
        SerialPortManager.serialPortHashMap.remove(serialFilePath);
    }

    /**
     * 关闭串口
     */
    public final void closeByClear() {
        // Leaves the map alone because SerialPortManager.clear calls this while iterating the
        // map's values, and removing entries there would throw ConcurrentModificationException.
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException ignored) {
        } finally {
            fileInputStream = null;
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (IOException ignored) {
        } finally {
            fileOutputStream = null;
        }
    }
}
