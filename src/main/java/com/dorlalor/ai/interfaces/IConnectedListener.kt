package com.dorlalor.ai.interfaces

/**
 * @ClassName  IConnectedListener.kt
 * @Description 统一管理连接状态接口
 */
interface IConnectedListener<T> {

    /**
     * Returns the current connection status, in whatever type T the implementer chooses.
     */
    fun getConnectStatue():T//连接状态
}
