/*
 * Process-wide registry of open SerialPort objects keyed by device path, held in a static map
 * shared by the static init methods and the singleton's instance methods. The single-path init
 * variants open a port unless its path is already in the map and return a status text. The list
 * variants close everything first and then open each path at 115200 baud, discarding the results.
 */
package com.dorlalor.ai.rfid.serial;

import java.util.HashMap;
import java.util.List;

/**
 * 串口管理
 */

public final class SerialPortManager {
    /**
     * Filled only by SerialPort.init on success; emptied by SerialPort.close and by clear.
     */
    public static HashMap<String, SerialPort> serialPortHashMap = new HashMap<>();

    private static final int DEFAULT_BAUDRATE = 115200;

    public static SerialPortManager getInstance() {
        if (sSerialPortManager == null) {
            sSerialPortManager = new SerialPortManager();
        }
        return sSerialPortManager;
    }

    /**
     * 初始化串口集合
     * @param serialFiles 串口文件名称
     */
    public static void init(String ... serialFiles){
        // 先全部清了
        getInstance().clear();
        for (String serial: serialFiles) {
            new SerialPort(serial, DEFAULT_BAUDRATE).init();
        }
    }
    /**
     * 初始化串口集合
     * @param serialFiles 串口文件名称
     */
    public static void init(List<String> serialFiles){
        // 先全部清了
        getInstance().clear();
        for (String serial: serialFiles) {
            new SerialPort(serial, DEFAULT_BAUDRATE).init();
        }
    }

    /**
     * 构造串口配置并打开
     * @param serialFile 串口文件名称
     * @return 结果描述
     */
    public static String init(String serialFile) {
        // An already-open path is not reopened; the existing SerialPort stays in the map and keeps
        // its baud rate.
        if(serialPortHashMap.containsKey(serialFile)){
            return serialFile + " is already open";
        }
        SerialPort serialPort = new SerialPort(serialFile, DEFAULT_BAUDRATE);
        // The text is the outcome followed by the path, e.g. "open failed,/dev/ttyS3" when the
        // device could not be opened.
        return (serialPort.init() ? "open success," : "open failed,") + serialFile;
    }
    /**
     * 构造串口配置并打开
     * @param serialFile 串口文件名称
     * @return 结果描述
     */
    public static String init(String serialFile, int baudrate) {
        if(serialPortHashMap.containsKey(serialFile)){
            return serialFile + " is already open";
        }
        SerialPort serialPort = new SerialPort(serialFile, baudrate);
        return (serialPort.init() ? "open success," : "open failed,") + serialFile;
    }

    private static SerialPortManager sSerialPortManager = new SerialPortManager();

    private SerialPortManager() {
    }

    public void add(SerialPort serialPort){
        serialPortHashMap.put(serialPort.getSerialFilePath(),serialPort);
    }

    public void clear(){
        // Uses closeByClear so the loop does not modify the map it iterates; the map is emptied
        // afterwards in one step.
        for (SerialPort serialPort: serialPortHashMap.values()) {
            serialPort.closeByClear();
        }
        serialPortHashMap.clear();
    }

    public int getSerialSize(){
        return serialPortHashMap.size();
    }

    public SerialPort getSerialPort(String serialPath){
        return serialPortHashMap.get(serialPath);
    }

    public HashMap<String, SerialPort> getSerialPortHashMap() {
        return serialPortHashMap;
    }
}
