package com.zensatia.platform.callback

import com.zensatia.platform.bean.smartSport.SmartSportsMark

/**
 * @Description 成绩由平台获取给回调接口
 */
interface IMarkCallback<T>  : IBaseCallback {

    /**
     * 开始从平台（体测管理平台）获取成绩，一般供Activity\Fragment在开始获取时显示进度条
     */
    fun onStart()

    /**
     * 获取成绩完成(数据分多页受服务器限制)
     * @param currentPage 当前分页的成绩
     * @param totalPage 总页数
     * @param mMarkList 从平台获取到的成绩信息
     */
    fun onGetMark(totalPage : Int,currentPage: Int, mMarkList: List<T>)

    /**
     * 所有数据都获取完成
     */
    fun onFinish()

    /**
     * 失败，供Activity\Fragment显示Toast或用View的Snackbar提示
     * @param errorMessage 失败原因
     */
    fun onError(errorMessage: String)

    /**
     * 转换方法是由业务调转，工具类不关注如何转换，但默认值是自己的转换实现
     * 需要把平台的成绩转换成学校管理软件需要的成绩
     */
    fun doConvert(mMark: SmartSportsMark): T
}
