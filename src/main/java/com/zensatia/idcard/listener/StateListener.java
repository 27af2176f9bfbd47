package com.zensatia.idcard.listener;

import com.zensatia.idcard.bean.IDCardInfo;

/**
 * Description: 状态监听回调
 */
public interface StateListener {
    /**
     * 初始化失败
     *
     * @param errorMessage 错误信息
     */
    void onInitError(String errorMessage);

    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 读取身份证失败
     *
     * @param errorMessage 错误信息
     */
    void onReadIDCardError(String errorMessage);

    /**
     * 读取身份证成功
     */
    void onReadIDCardResult(IDCardInfo info);
}
