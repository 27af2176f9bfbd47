/*
 * Defines what each exam platform integration provides: suspend functions that sync students and
 * upload scores, which report results through typed callbacks instead of return values, and a way
 * to change the base URL.
 */
package com.zensatia.platform.platform

import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.request.BaseRequest

interface IPlatformService {
    /**
     * Defaults to the runtime class's simple name, so each implementation gets its own log tag
     * without overriding it.
     */
    val TAG: String
        get() = this::class.java.simpleName
    /**
     * 同步考生
     */
    suspend fun <T> syncStudent(requestParam: BaseRequest, syncStudentCallback: SyncStudentCallback<T>)


    /**
     * 上传成绩
     * @param studentScoreList 学生成绩列表
     * @param requestParam 请求参数
     * @param uploadScoreCallback 上传成绩回调
     */
    suspend fun <T> uploadScore(
        requestParam: BaseRequest, studentScoreList: List<StudentScore>,
        uploadScoreCallback: UploadScoreCallback<T>
    )


    /**
     * 更新 Url
     */
    fun updateBaseUrl(baseUrl: String)


}
