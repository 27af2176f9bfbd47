package com.dorlalor.refactor.listener;

/**
 * 数据回调（配置里可带；解析出的数据现经 EventBus 发出，本库不回调它）
 */
public interface IDataCallback {
}
