package com.dorlalor.lib_zcp.listener;

/**
 * 通讯状态回调
 */
public interface IConnectChangedListener {

    /**
     * 连接状态变化回调
     *
     * @param status 返回连接状态
     */
    void connectChanged(int status);

    /**
     * 客户端连接ip返回
     *
     * @param ip ip
     */
    void clientConnected(String ip);

    /**
     * log返回
     *
     * @param s 日志内容
     */
    void writerLogToLocal(String s);
}
