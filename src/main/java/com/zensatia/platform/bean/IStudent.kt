package com.zensatia.platform.bean

/**
 * Each implementing response type is mapped to one StudentInfo.
 */
interface IStudent {

    /**
     * 将响应信息转换为 StudentInfo 对象
     */
    fun toStudent() : StudentInfo

}
