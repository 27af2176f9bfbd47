package com.dorlalor.byyj.listener

import com.dorlalor.byyj.entity.IDCardInfo

/**
 * @Description 身份证模块回调接口
 */

interface DataCallback {

    /**
     * 读卡信息
     */
    fun onReadIDCardResult(idCardInfo: IDCardInfo)

    /**
     * 读卡错误信息(如无模块, 读卡失败等)
     */
    fun onReadIDCardError(error: String)

}
