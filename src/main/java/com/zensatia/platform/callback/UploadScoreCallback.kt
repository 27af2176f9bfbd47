package com.zensatia.platform.callback

import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.result.UploadScoreFailResult

/**
 * @Description 成绩上传到平台的回调接口
 */
interface UploadScoreCallback<T>  : IBaseCallback {

    /**
     * 开始上传，一般供Activity\Fragment在开始获取时显示进度条
     */
    fun onStart()

    /**
     * 成绩上传后的回调(数据分多页受服务器限制)
     * @param currentPage 当前分页的成绩
     * @param totalPage 总页数
     * @param uploadFailList 上传后返回的上传失败的学生，里面有失败的原因
     */
    fun onUploadedScore(totalPage : Int,currentPage: Int, uploadFailList: List<UploadScoreFailResult>)

    /**
     * 所有数据都成绩上传完成
     */
    fun onFinish()

    /**
     * 失败，供Activity\Fragment显示Toast或用View的Snackbar提示
     * @param errorMessage 失败原因
     */
    fun onError(errorMessage: String)

    /**
     * 登录过期或未登录
     */
    override fun onLoginExpired()

    /**
     * 转换方法是由业务调转，工具类不关注如何转换，但默认值是自己的转换实现
     * 需要把学校管理软件的成绩转换成平台需要的成绩
     * @param score 学校的成绩
     */
    fun doConvert(score: T): StudentScore

}
