package com.zensatia.platform.callback

import com.zensatia.platform.bean.StudentInfo

/**
 * T is the caller's own student type, built by doConvert from each platform StudentInfo; every
 * page arrives with its number and the total page count.
 */
interface SyncStudentCallback<T> :IBaseCallback {

    /**
     * 开始同步班级的学生
     */
    fun onStart()

    /**
     * 同步学生成功
     * @param currentPage 当前回调的学生页
     * @param totalPage 总页数
     * @param studentList 学生列表
     */
    fun onSyncedStudent(totalPage : Int,currentPage: Int, studentList: List<T>)

    /**
     * 失败，供Activity\Fragment显示
     * @param errorMessage 失败原因
     */
    fun onError(errorMessage: String)

    /**
     * 结束同步
     */
    fun onFinish()

    /**
     * 登录过期或未登录
     */
    override fun onLoginExpired()

    /**
     * 转换方法是由业务调转，工具类不关注如何转换，但默认值是自己的转换实现
     * 需要把平台的学生转换成学校管理软件需要的学生
     * @param studentInfo 平台获取的学生
     */
    fun doConvert(studentInfo: StudentInfo) : T

}
