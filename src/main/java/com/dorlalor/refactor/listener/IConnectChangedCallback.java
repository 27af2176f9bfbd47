package com.dorlalor.refactor.listener;

/**
 * 连接状态回调
 */
public interface IConnectChangedCallback {

    /**
     * @param status 1 已连接，2 连接中，3 未连接
     */
    void connectChanged(int status);
}
