/*
 * Connects the ID card reader only if it is not already initialized, then sets the avatar
 * directory, registers the callback and starts reading, in that order; a failed connect is
 * reported to the callback as an error string.
 */
package com.dorlalor.byyj.utils

import com.dorlalor.byyj.BYYJIDCardManager
import com.dorlalor.byyj.listener.DataCallback

object ByyjUtils {

    /**
     * 连接和初始化易金身份证模块
     * @param devicePath   模块设备路径
     * @param avatarDir   头像存放路径
     * @param dataCallback 模块状态回调
     */
    fun connectBYYJIDCardManager(
        devicePath: String,
        avatarDir: String,
        dataCallback: DataCallback?
    ) {
        //判断是否未初始化成功
        if (!BYYJIDCardManager.isInit()
            //如果未初始化, 则开始初始化模块
            && !BYYJIDCardManager.getInstance().connect(devicePath)
        ) {
            // Reached only when isInit() is false and connect() then fails; short-circuit
            // evaluation means connect() is skipped once the module is initialized.
            dataCallback?.onReadIDCardError("初始化身份证模块失败, 请退出并重新打开页面")
        } else {
            //初始化成功后需要配置头像存放路径
            BYYJIDCardManager.getInstance().setIdCardAvatarDir(avatarDir)
            //配置读卡信息回调
            BYYJIDCardManager
                .getInstance()
                .setDataCallback(dataCallback)
            //开始读卡
            BYYJIDCardManager.getInstance().startRead()
        }
    }
}
