/*
 * Pulls student lists from the JKKC platform's HTTP API and pushes score lists back to it, one
 * page at a time, as an implementation of IPlatformService. Each public entry point hands off to a
 * private recursive worker. The worker sends one page with a blocking Retrofit execute, reports
 * that page to the caller's callback on the main dispatcher, and only then recurses for the next
 * page, so pages go out strictly in order. A failed response ends the chain with onError; thrown
 * exceptions are caught in the entry points, translated and reported the same way unless they come
 * from coroutine cancellation.
 */
package com.zensatia.platform.platform.jkkc

import android.util.Log
import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.bean.jkkc.JKKCScore
import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.exception.ExceptionTranslate
import com.zensatia.platform.http.RetrofitClient
import com.zensatia.platform.platform.IPlatformService
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.request.jkkc.JKKCSyncStudentRequest
import com.zensatia.platform.request.jkkc.JKKCUploadScoreRequest
import com.zensatia.platform.response.jkkc.JKKCBaseResponse
import com.zensatia.platform.response.jkkc.JKKCResponse
import com.zensatia.platform.result.UploadScoreFailResult
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class JKKCPlatformService : IPlatformService {

    /**
     * Held as a var so updateBaseUrl can swap in a new instance; every request in both workers
     * goes through this field.
     */
    private var jkkcPlatformAPI = RetrofitClient.createServiceAPI(JKKCPlatformAPI::class.java)

    override suspend fun <T> syncStudent(
        requestParam: BaseRequest,
        syncStudentCallback: SyncStudentCallback<T>
    ) {
        try {
            // The cast requires a JKKCSyncStudentRequest; any other BaseRequest throws
            // ClassCastException, which the catch below reports through onError. The starting page
            // and the page size both come from the request itself.
            startSyncStudent(
                requestParam as JKKCSyncStudentRequest,
                requestParam.pageNo,
                requestParam.pageSize,
                syncStudentCallback
            )
        } catch (e: Exception) {
            // Cancellation is recognised only by comparing the message text, ignoring case; in
            // that case the failure is logged and the callback hears nothing.
            if (e.message?.equals("StandaloneCoroutine was cancelled", true) == true) {
                Log.e(TAG, "Cancel sync student.")
                return
            }
            val exceptResult = ExceptionTranslate.translateException(e)
            Log.e(TAG, "Sync student failed. Error:${exceptResult.message}, $exceptResult")
            exceptResult.printStackTrace()
            //主线程回调异常
            withContext(Dispatchers.Main) {
                syncStudentCallback.onError(exceptResult.message)
            }
        }
    }

    override suspend fun <T> uploadScore(
        requestParam: BaseRequest,
        studentScoreList: List<StudentScore>,
        uploadScoreCallback: UploadScoreCallback<T>
    ) {
        try {
            // Upload always starts from page 1; the worker reads the page size from requestParam.
            startUploadScore(requestParam, 1, studentScoreList, uploadScoreCallback)
        } catch (e: Exception) {
            if (e.message?.equals("StandaloneCoroutine was cancelled", true) == true) {
                Log.e(TAG, "Cancel upload score.")
                return
            }
            val exceptResult = ExceptionTranslate.translateException(e)
            Log.e(TAG, "Upload score failed. Error:${exceptResult.message}, $exceptResult")
            exceptResult.printStackTrace()
            //主线程回调异常
            withContext(Dispatchers.Main) {
                uploadScoreCallback.onError(exceptResult.message)
            }
        }
    }

    private suspend fun <T> startUploadScore(
        requestParam: BaseRequest,
        pageNo: Int,
        studentScoreList: List<StudentScore>,
        uploadScoreCallback: UploadScoreCallback<T>
    ) {
        val pageSize = requestParam.pageSize
        val dataSize = studentScoreList.size

        // Ceiling division: 25 scores with pageSize 10 give 3 pages.
        var totalPage =
            if (dataSize % pageSize != 0) dataSize / pageSize + 1 else dataSize / pageSize

        //分页
        val currentPageStudents = mutableListOf<StudentScore>()
        // In that example, page 3 takes indices 20 until 25; the last page always ends at the list
        // size, so a short final page is kept.
        currentPageStudents.addAll(
            studentScoreList.subList(
                (pageNo - 1) * pageSize,
                if (pageNo != totalPage) pageNo * pageSize else studentScoreList.size
            )
        )

        val localScore = mutableListOf<StudentScore>()  //本地生成的成绩
        // Scores with a null or empty planId are never sent; they are reported as failures with a
        // fixed message instead.
        localScore.addAll(currentPageStudents.filter { it.planId.isNullOrEmpty() })
        if (localScore.isNotEmpty()) {
            currentPageStudents.removeAll(localScore)
        }

        // When the whole page is local-only, no request is made, but the page is still reported so
        // the caller's page counter advances.
        if (currentPageStudents.isEmpty()) {
            val localScoreFailDetail = mutableListOf<UploadScoreFailResult>()
            localScore.forEach {
                localScoreFailDetail.add(
                    UploadScoreFailResult(
                        it.projectCode,
                        it.examNumber,
                        it.studentName,
                        it.studentCode,
                        it.achievement,
                        "非平台学生成绩，无法上传平台"
                    )
                )
            }

            //主线程返回结果
            withContext(Dispatchers.Main) {
                uploadScoreCallback.onUploadedScore(totalPage, pageNo, localScoreFailDetail)
                if (pageNo == totalPage) {
                    uploadScoreCallback.onFinish()
                }
            }
        } else {
            val studentAchievementParam =
                (requestParam as JKKCUploadScoreRequest).param

            // The page's scores are written into the request's own param map under dataList, so
            // each page replaces the previous page's list before serialization.
            studentAchievementParam["dataList"] = convertScore(currentPageStudents)

            val requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                Gson().toJson(studentAchievementParam)
            )

            // execute() runs synchronously on whatever dispatcher called uploadScore.
            val uploadResponse =
                jkkcPlatformAPI.uploadStudentsAchievement(requestBody).execute()
            // Each early return here ends the whole upload: the recursion at the end is skipped
            // and onFinish is not called.
            if (!uploadResponse.isSuccessful) {
                callbackUploadError(uploadScoreCallback, "请求服务器错误: ${uploadResponse.code()}")
                return
            }
            if (uploadResponse.body() == null) {
                callbackUploadError(uploadScoreCallback, "服务器响应为空")
                return
            }

            val uploadScoreResult: JKKCBaseResponse<Any> = uploadResponse.body()!!
            if (!uploadScoreResult.success) {
                callbackUploadError(uploadScoreCallback, uploadScoreResult.message ?: "")
                return
            }

            val results: Any? = uploadScoreResult.result

            val successStudent = mutableListOf<StudentScore>()  //上传成功的数据
            val failStudent = mutableListOf<UploadScoreFailResult>()  //上传失败的数据

            // Because result is typed Any, Gson turns a JSON array into an ArrayList of
            // LinkedTreeMap; any other shape, including null, makes every sent score on this page
            // count as uploaded.
            if (results is ArrayList<*>) {
                //存在上传失败的数据
                val successExamNumbers = mutableListOf<String>()
                val resultList = results as ArrayList<LinkedTreeMap<String, Any>>
                for (result in resultList) {
                    // Each entry needs string result and examNumber fields; otherwise the cast
                    // throws and uploadScore's catch reports it.
                    val resultCode = result["result"] as String
                    val examNumber = result["examNumber"] as String
                    // Exam numbers whose result is "Y" or "y" are collected here and count as
                    // uploaded. Any other code, or a student missing from the result array, ends
                    // up reported as failed.
                    if (resultCode == "Y" || resultCode == "y") {
                        //成功
                        successExamNumbers.add(examNumber)
                    }
                }

                successStudent.addAll(currentPageStudents.filter {
                    successExamNumbers.contains(it.examNumber)
                })

                currentPageStudents.filter { !successExamNumbers.contains(it.examNumber) }
                    .forEach {
                        failStudent.add(
                            UploadScoreFailResult(
                                it.projectCode,
                                it.examNumber,
                                it.studentName,
                                it.studentCode,
                                it.achievement,
                                "上传失败"
                            )
                        )
                    }
            } else {
                //没有有上传失败的数据
                successStudent.addAll(currentPageStudents)
            }

            //加上本地生成的成绩
            localScore.forEach {
                failStudent.add(
                    UploadScoreFailResult(
                        it.projectCode,
                        it.examNumber,
                        it.studentName,
                        it.studentCode,
                        it.achievement,
                        "非平台学生成绩，无法上传平台"
                    )
                )
            }

            //主线程返回结果
            withContext(Dispatchers.Main) {
                // Only failures, whether rejected by the server or local-only, go to the callback;
                // onFinish follows only on the last page.
                uploadScoreCallback.onUploadedScore(totalPage, pageNo, failStudent)
                if (pageNo == totalPage) {
                    uploadScoreCallback.onFinish()
                }
            }
        }

        // The next page is requested only after this page's main-thread callback has returned.
        if (pageNo != totalPage) {
            startUploadScore(requestParam, pageNo + 1, studentScoreList, uploadScoreCallback)
        }
    }

    /**
     * Builds one JKKCScore per input score, in the same order, from the fields the upload body
     * needs.
     */
    private fun convertScore(studentScoreList: MutableList<StudentScore>): MutableList<JKKCScore> {
        val result = mutableListOf<JKKCScore>()
        studentScoreList.forEach {
            result.add(
                JKKCScore(
                    it.examNumber,
                    it.planId,
                    it.projectCode,
                    it.achievement,
                    it.deviceUUID,
                    it.startTime,
                    it.endTime,
                    it.endTime
                )
            )
        }
        return result
    }

    /**
     * Fetches one page of students, converts them and reports them on the main dispatcher, then
     * recurses while the server's total says more remain. An empty page, a failure or the last
     * page stops the chain.
     */
    private suspend fun <T> startSyncStudent(
        requestParam: JKKCSyncStudentRequest,
        pageNo: Int,
        pageSize: Int,
        syncStudentListener: SyncStudentCallback<T>
    ) {
        // Writes the page number into the caller's request object so the serialized body asks for
        // this page; once syncing ends it holds the last page requested.
        requestParam.pageNo = pageNo
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            requestParam.toJson()
        )
        val response = jkkcPlatformAPI.syncStudent(requestBody).execute()
        //服务器接口问题
        if (!response.isSuccessful) {
            callbackSyncError(syncStudentListener, "请求服务器错误: ${response.code()}")
            return
        }
        if (response.body() == null) {
            callbackSyncError(syncStudentListener, "服务器响应为空")
            return
        }
        val syncStudentResult: JKKCResponse = response.body()!!
        if (!syncStudentResult.success) {
            callbackSyncError(syncStudentListener, syncStudentResult.message ?: "")
            return
        }
        // Students come from result.records, else from the top-level students list, else an empty
        // list.
        val currentPageStudents = syncStudentResult.result?.records ?: syncStudentResult.students ?: mutableListOf()
        if (currentPageStudents.isNotEmpty()) {
            // Worked example: total 25, pageSize 10, page 3 returns 5 records, so 25 > 20 + 5 is
            // false, totalPage is 3, and onFinish is called. A missing total becomes 0, so syncing
            // stops after the first non-empty page.
            val totalNum = syncStudentResult.result?.total ?: 0
            //判断是否有下一页
            val hasNextPage = totalNum > (pageNo - 1) * pageSize + currentPageStudents.size
            //计算总页数
            var totalPage =
                if (totalNum % pageSize != 0) totalNum / pageSize + 1 else totalNum / pageSize

            val students = currentPageStudents.map { jkkcStuent ->
                jkkcStuent.toStudent()
            }

            //拼接头像地址，然后转为泛型数据
            val finalStudentList = students.map { student ->
                student.avatar = (syncStudentResult.data ?: "") + student.avatar
                // The response's data string is prefixed to each avatar, and doConvert turns each
                // student into the caller's type T.
                return@map syncStudentListener.doConvert(student)
            }.toMutableList()

            //主线程返回结果
            withContext(Dispatchers.Main) {
                syncStudentListener.onSyncedStudent(
                    totalPage,
                    pageNo,
                    finalStudentList
                )
                if (!hasNextPage) {
                    syncStudentListener.onFinish()
                }
            }
            if (hasNextPage) {
                //仍有下一页，继续获取
                startSyncStudent(
                    requestParam,
                    pageNo + 1,
                    pageSize,
                    syncStudentListener
                )
            }
        } else {
            //当前页没有数据，则列表请空
            withContext(Dispatchers.Main) {
                //首次同步时如果没有数据，则初始化为空列表，否则不做处理
                if (pageNo == 1) {
                    // An empty first page reports totalPage 0 with an empty list; an empty later
                    // page only signals finish.
                    syncStudentListener.onSyncedStudent(0, 1, mutableListOf())
                }
                syncStudentListener.onFinish()
            }
        }
    }

    /**
     * Both error helpers switch to the main dispatcher, so every callback method in this class
     * runs there.
     */
    private suspend fun callbackUploadError(
        uploadScoreCallback: UploadScoreCallback<*>,
        error: String
    ) {
        withContext(Dispatchers.Main) {
            uploadScoreCallback.onError(error)
        }
    }

    private suspend fun callbackSyncError(
        syncStudentCallback: SyncStudentCallback<*>,
        error: String
    ) {
        withContext(Dispatchers.Main) {
            syncStudentCallback.onError(error)
        }
    }

    /**
     * Replaces the API instance with a new one from RetrofitClient; requests made afterwards use
     * it.
     */
    override fun updateBaseUrl(baseUrl: String) {
        jkkcPlatformAPI = RetrofitClient.createServiceAPI(JKKCPlatformAPI::class.java)
    }
}
