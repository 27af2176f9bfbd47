/*
 * Adapts a serial port to the TransportDevice contract. init reads the baud rate from the
 * inherited parameters map. open(int) builds a SerialPort on the given port and hands its input
 * and output streams to the ZKSerialHOSTAPIService that getConnectionService returns. read and
 * write move raw bytes through those same streams and throw deviceNotOpened until open(int) has
 * succeeded. close releases the port, then switches off the power lines named in powerStr and
 * pulls mGpio low; destroy calls close with the port number saved by open(int).
 */
package com.quanetia.android.biometric.core.device.hhserialport;

import android.content.Context;

import cn.pda.serialport.SerialPort;

import com.quanetia.android.biometric.core.device.TransportDevice;
import com.quanetia.android.biometric.core.device.TransportType;
import com.quanetia.android.biometric.core.device.serialport.ZKSerialHOSTAPIService;
import com.quanetia.android.biometric.core.device.serialport.exception.SerialPortTransportException;
import com.quanetia.android.biometric.core.exception.BiometricTransportException;
import com.quanetia.android.biometric.core.utils.LogHelper;
import com.quanetia.android.biometric.core.utils.ToolUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HHSerialPortTransportDevice
 *
 */
public class HHSerialPortTransportDevice extends TransportDevice {
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;
    /**
     * open(int) uses this rate unless init has replaced it with a positive value.
     */
    private int mBaudRate = 115200; // default baudrate 115200
    private int mWaitOn = 0; // default is not wait on

    private SerialPort serialPort = null; //串口类
    /**
     * close splits this on commas and turns off each line whose name it recognizes ("3.3V", "5V",
     * "scan power", "psam power", "rfid power"); any other entry is skipped.
     */
    private String powerStr = ""; //串口电源类型
    /**
     * A value of -1 means close pulls no GPIO line low.
     */
    private int mGpio = -1; //串口gpio
    /**
     * The port number saved by open(int), later passed as the flag to close by destroy.
     */
    private int index = 0; //串口标识

    //串口服务
    private ZKSerialHOSTAPIService zkSerialHOSTAPIService = new ZKSerialHOSTAPIService();

    public HHSerialPortTransportDevice(Context context) {
        super(context);
    }

    @Override
    public int init() {

        // The cast unboxes the stored value, so a missing key or a non-Integer value throws; a
        // value of 0 or less leaves the current rate unchanged.
        int baudrate = (Integer) parameters.get("param.key.baudrate");
        if (baudrate > 0)
            mBaudRate = baudrate;

        return 1;
    }

    @Override
    public void open(Object params) throws BiometricTransportException {
        // The Object-parameter form always fails, so callers must use open(int).
        throw SerialPortTransportException.openSerialDeviceFailed();
    }

    @Override
    public void open(int port) throws SerialPortTransportException {
        // Only ports 0 through 64 are accepted; port 65, or a non-positive baud rate, throws
        // before any device is touched.
        if (port < 0 || port > 64 || mBaudRate <= 0) {
            LogHelper.e("Invalid serialport params  !");
            throw SerialPortTransportException.invalidSerialDeviceParams();
        }
        index = port;
        try {
            serialPort = new SerialPort();
            // The instance built here, with port, baud rate and flags 0, is the one that supplies
            // the streams.
            serialPort = new SerialPort(port, mBaudRate, 0);
            mOutputStream = serialPort.getOutputStream();
            mInputStream = serialPort.getInputStream();
            // The host API service then talks to the device over the same port that read and write
            // use.
            zkSerialHOSTAPIService.setStream(mInputStream, mOutputStream);
        } catch (Exception e) {
            // Resetting the fields on any exception makes read and write treat the device as not
            // opened.
            serialPort = null;
            mOutputStream = null;
            mInputStream = null;
            LogHelper.e("open fail!, msg= " + e.getMessage());
            throw SerialPortTransportException.openSerialDeviceFailed(e.getMessage());
        }
        // Catches a port that returns null streams without throwing.
        if (serialPort == null
                || mOutputStream == null
                || mInputStream == null) {
            LogHelper.e("opendevice fail!");
            throw SerialPortTransportException.openSerialDeviceFailed();
        }

    }

    @Override
    public void control(int controlCode, byte[] request, int requestLength, int waitOn
    ) throws SerialPortTransportException {
        LogHelper.e("Method not support!");
        throw SerialPortTransportException.methodNotSupport();
    }

    @Override
    public int read(int flag, byte[] buffer, int length, int timeout
    ) throws SerialPortTransportException {
        if (serialPort == null || mInputStream == null) {
            LogHelper.e("Device not opened!");
            throw SerialPortTransportException.deviceNotOpened();
        }

        int len = 0;
        long time = System.currentTimeMillis();

        int cnt = 0;
        // Clamping keeps the read inside the array: a length of 512 with a 256-byte buffer reads
        // at most 256 bytes.
        if (length > buffer.length) {
            length = buffer.length;
        }

        // Polls until some bytes arrive or timeout milliseconds pass; exceptions are only logged,
        // so a failing stream keeps being retried until the deadline.
        while (Math.abs(System.currentTimeMillis() - time) < timeout) {
            try {

                cnt = mInputStream.read(buffer, 0, length);
                if (cnt > 0) {
                    len = cnt;
                    ToolUtils.outputHexString(buffer, 0, len);
                    break;
                }

            } catch (IOException e) {
                e.printStackTrace();
                LogHelper.e("read fail, msg=" + e.getMessage() + " !");
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                LogHelper.e("read fail, msg=" + e.getMessage() + " !");
            }
        }

        // Returns the byte count from the first non-empty read, otherwise the last read result (0,
        // or -1 at end of stream); a timeout of 0 or less skips the loop and returns 0.
        return cnt;
    }

    @Override
    public void write(int flag, byte[] buffer, int length, int waitOn
    ) throws SerialPortTransportException {
        if (serialPort == null || mOutputStream == null) {
            LogHelper.e("Device not opened!");
            throw SerialPortTransportException.deviceNotOpened();
        }

        if (length > buffer.length) {
            length = buffer.length;
        }

        try {
            mOutputStream.write(buffer, 0, length);
            LogHelper.i("write len:" + length);
            ToolUtils.outputHexString(buffer, 0, length);

        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.e("write fail, msg=" + e.getMessage() + " !");
            // Unlike read, a write IOException is passed to the caller.
            throw SerialPortTransportException.writeFailed(e.getMessage());
        }

    }

    @Override
    public void close(int flag) throws SerialPortTransportException {
        // Errors while closing the streams are ignored so the port itself still gets closed.
        if (serialPort != null) {
            try {
                mInputStream.close();
                mOutputStream.close();
            } catch (IOException e) {
            }
            serialPort.close(flag);
            serialPort = null;
        }
        //串口断电
        serialPort = new SerialPort();
        String[] powerArr = powerStr.split(",");
        for (int i = 0; i < powerArr.length; i++) {
            if ("3.3V".equals(powerArr[i])) {
                serialPort.power3v3off();
            } else if ("5V".equals(powerArr[i])) {
                serialPort.power_5Voff();
            } else if ("scan power".equals(powerArr[i])) {
                serialPort.scaner_poweroff();
            } else if ("psam power".equals(powerArr[i])) {
                serialPort.psam_poweroff();
            } else if ("rfid power".equals(powerArr[i])) {
                serialPort.rfid_poweroff();
            }
        }
        if (mGpio != -1) {
            serialPort.setGPIOlow(mGpio);
        }
        serialPort = null;
    }

    @Override
    public void free(int result) throws SerialPortTransportException {
    }

    @Override
    public void destroy() {
        try {
            // Failures are printed rather than propagated, so destroy never throws.
            close(index);
        } catch (SerialPortTransportException e) {
            e.printStackTrace();
        }
    }


    @Override
    public TransportType getType() {
        return TransportType.SERIALPORT;
    }

    @Override
    public Object getConnectionService() {
        return zkSerialHOSTAPIService;
    }

    @Override
    public String getSerialNumber(int flag) {
        return "";
    }

    @Override
    public void setCtlRetryFlag(boolean mCtlRetryFlag) {

    }

    @Override
    public void reset2(int value) throws BiometricTransportException {

    }
}
