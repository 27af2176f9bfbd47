/*
 * Talks to a test-cloud platform through a Retrofit API: it logs a user in, authorizes a user,
 * pulls the student roster page by page and pushes scores page by page. Each public suspend method
 * runs the blocking Retrofit execute() on the caller's dispatcher. It switches to Dispatchers.Main
 * only to pass an outcome to a result helper, so those helpers run on the main thread. Sync and
 * upload recurse through private start methods, sending one request per page and reporting each
 * page before asking for the next. A token-expired code or a failed request ends the chain, and
 * exceptions thrown anywhere in it reach the public method's catch.
 */
package com.zensatia.platform.platform.testCloud

import android.util.Log
import com.zensatia.platform.bean.StudentInfo
import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.bean.testCloud.TestCloudScore
import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.const_.Constant
import com.zensatia.platform.exception.ExceptionTranslate
import com.zensatia.platform.http.RetrofitClient
import com.zensatia.platform.platform.IPlatformTokenService
import com.zensatia.platform.request.BaseAuthUserRequest
import com.zensatia.platform.request.BaseLoginRequest
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.request.testCloud.TestCloudSyncStudentRequest
import com.zensatia.platform.request.testCloud.TestCloudUploadScoreRequest
import com.zensatia.platform.result.UploadScoreFailResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Each outcome is passed to exactly one helper, such as loginSuccess or syncStudentPage. This
 * class decides which helper fires and with what arguments.
 */
class TestCloudPlatformService : IPlatformTokenService() {
    /**
     * Declared var so updateBaseUrl can replace the proxy. Every method reads this field when it
     * starts, so a swap affects only requests started afterwards.
     */
    private var platformAPI = RetrofitClient.createServiceAPI(TestCloudPlatformAPI::class.java)

    /**
     * Checks run in a fixed order: HTTP status, missing body, the body's succ flag, then a
     * non-empty token. The first check that fails chooses the helper and returns before the later
     * checks run.
     */
    override suspend fun login(request: BaseLoginRequest, loginCallback: LoginCallback) {
        val param = request.param
        try {
            val response = platformAPI.login(param).execute()
            if (!response.isSuccessful) {
                withContext(Dispatchers.Main) {
                    loginHttpError(loginCallback, response)
                }
                return
            }
            val loginResponse = response.body()
            if (loginResponse == null) {
                withContext(Dispatchers.Main) {
                    loginNoBody(loginCallback)
                }
                return
            }
            if (!loginResponse.succ) {
                withContext(Dispatchers.Main) {
                    loginFailed(loginCallback, loginResponse)
                }
                return
            }
            // The body was checked non-null above, so this !! cannot fail. A null data and an
            // empty tokenValue both fall through to loginTokenEmpty.
            val result = response.body()!!.data
            if (result != null && result.tokenValue.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    loginSuccess(loginCallback, result)
                }
                return
            }
            withContext(Dispatchers.Main) {
                loginTokenEmpty(loginCallback)
            }
        } catch (e: Exception) {
            // Any exception from the network call or from a helper is translated first, so
            // loginError receives the translated form and not the raw one.
            val translateException = ExceptionTranslate.translateException(e)
            Log.e(TAG,"Login user failed. Error:${translateException.message}, ${translateException}")
            translateException.printStackTrace()
            withContext(Dispatchers.Main) {
                loginError(loginCallback, translateException)
            }
        }
    }

    /**
     * Uses the same order of checks as login, but the token is sent apart from param, and success
     * requires data to be exactly true.
     */
    override suspend fun authUser(mRequest: BaseAuthUserRequest, mAuthUserCallback: AuthUserCallback) {
        val param = mRequest.param
        try {
            val response = platformAPI.authUser(mRequest.token,param).execute()
            if (!response.isSuccessful) {
                withContext(Dispatchers.Main) {
                    authUserHttpError(mAuthUserCallback,response)
                }
                return
            }
            val authUserResponse = response.body()
            if (authUserResponse == null) {
                withContext(Dispatchers.Main) {
                    authUserNoBody(mAuthUserCallback)
                }
                return
            }
            if (!authUserResponse.succ) {
                withContext(Dispatchers.Main) {
                    authUserError(mAuthUserCallback, authUserResponse)
                }
                return
            }
            val result = response.body()!!.data
            // A succ response whose data is false or null is reported through authUserFailed;
            // authUserError is kept for a response with succ false.
            if (result != null && result) {
                withContext(Dispatchers.Main) {
                    authUserSuccess(mAuthUserCallback)
                }
                return
            }
            withContext(Dispatchers.Main) {
                authUserFailed(mAuthUserCallback, authUserResponse)
            }
        } catch (e: Exception) {
            val translateException = ExceptionTranslate.translateException(e)
            Log.e(TAG,"Auth user failed. Error:${translateException.message}, ${translateException}")
            translateException.printStackTrace()
            withContext(Dispatchers.Main) {
                authUserException(mAuthUserCallback, translateException)
            }
        }
    }

    /**
     * The request must be a TestCloudSyncStudentRequest. Any other type throws ClassCastException,
     * which the catch below turns into syncStudentException.
     */
    override suspend fun <T> syncStudent(requestParam: BaseRequest, syncStudentCallback: SyncStudentCallback<T>) {
        try {
            val mRequest = requestParam as TestCloudSyncStudentRequest
            val pageNo = requestParam.pageNo
            val pageSize = requestParam.pageSize
            startSyncStudent(mRequest, pageNo, pageSize, syncStudentCallback)
        } catch (e: Exception) {
            // Cancellation is recognized only by this message text, compared ignoring case; it is
            // logged and no callback fires. Other exceptions, including those thrown while
            // fetching later pages, go to syncStudentException.
            if (e.message.equals("StandaloneCoroutine was cancelled",true)) {
                Log.e(TAG,"Cancel sync student.")
            } else {
                val translateException = ExceptionTranslate.translateException(e)
                Log.e(TAG,"Sync student failed. Error:${translateException.message}, ${translateException}")
                translateException.printStackTrace()
                withContext(Dispatchers.Main) {
                    syncStudentException(syncStudentCallback, translateException)
                }
            }
        }
    }

    /**
     * Upload always starts at page 1. The page size comes from requestParam, while the scores
     * arrive as a separate list that is sliced locally.
     */
    override suspend fun <T> uploadScore(requestParam: BaseRequest, studentScoreList: List<StudentScore>, uploadScoreCallback: UploadScoreCallback<T>) {
        try {
            startUploadScore(requestParam, 1, studentScoreList, uploadScoreCallback)
        } catch (e: Exception) {
            if (e.message.equals("StandaloneCoroutine was cancelled",true)) {
                Log.e(TAG,"Cancel upload score.")
            } else {
                val translateException = ExceptionTranslate.translateException(e)
                Log.e(TAG,"Upload score failed. Error:${translateException.message}, ${translateException}")
                translateException.printStackTrace()
                withContext(Dispatchers.Main) {
                    uploadScoreException(uploadScoreCallback, translateException)
                }
            }
        }
    }

    /**
     * 拉取数据,异常处理
     */
    private suspend fun <T> startSyncStudent(requestParam: TestCloudSyncStudentRequest, pageNo: Int, pageSize: Int, syncStudentListener: SyncStudentCallback<T>) {
        // pageNo is written into the shared request object before getParam() builds the query.
        // Each recursive call therefore mutates the same request, which afterwards holds the last
        // page requested.
        requestParam.pageNo = pageNo
        val response = platformAPI.syncStudent(requestParam.token, requestParam.getParam()).execute()
        if (!response.isSuccessful) {
            callbackSyncError(syncStudentListener,"请求服务器错误: ${response.code()}")
            return
        }
        if (response.body() == null) {
            callbackSyncError(syncStudentListener,"服务器响应为空")
            return
        }
        val syncResponse = response.body()!!
        if (!syncResponse.succ) {
            // Code 903 is routed to syncStudentLoginExpired instead of the generic error callback,
            // and no further pages are requested.
            if (syncResponse.code == Constant.PLATFORM_TEST_CLOUD_TOKEN_EXPIRED) {
                withContext(Dispatchers.Main) {
                    syncStudentLoginExpired(syncStudentListener)
                }
                return
            }
            // A null msg becomes an empty string, so the error helper always gets non-null text.
            callbackSyncError(syncStudentListener,syncResponse.msg ?: "")
            return
        }
        val syncStudentResult = syncResponse.data
        // A null data or a null list is treated as an empty page.
        var studentList = syncStudentResult?.list ?: arrayListOf()
        if (studentList.isNotEmpty()) {
            // The page count is a ceiling division. A total of 45 with pageSize 20 gives 2 with
            // remainder 5, so 3 pages; on page 2 hasNext is 3 > 2, true, and on page 3 it is
            // false. A null total counts as 0, which makes hasNext false and ends the sync after
            // this page.
            val totalCount = syncStudentResult?.total ?: 0
            val remainder = totalCount % pageSize
            var pageCount = totalCount / pageSize
            if (remainder !=0) {
                pageCount ++
            }
            val hasNext = pageCount > pageNo

            val students: MutableList<StudentInfo> = ArrayList()
            // Each platform record is mapped to StudentInfo and then through the caller's
            // doConvert into its T, so the callback receives items of its own type.
            for (cloudStudent in studentList) {
                students.add(cloudStudent.toStudent())
            }
            val studentInfoList = students.map {
                syncStudentListener.doConvert(it)
            }
            // The page is reported before the next one is fetched, so pages reach the callback in
            // order. The recursion grows one level deeper per page.
            withContext(Dispatchers.Main) {
                syncStudentPage(syncStudentListener,pageCount,pageNo,studentInfoList,hasNext)
            }
            if (hasNext) {
                startSyncStudent(requestParam, pageNo + 1, pageSize, syncStudentListener)
            }
        } else {
            // An empty list, even on a later page, ends the chain and reports syncStudentEmpty
            // with the current pageNo.
            withContext(Dispatchers.Main) {
                syncStudentEmpty(pageNo, syncStudentListener)
            }
        }
    }

    /**
     * 上传学生成绩
     */
    private suspend fun <T> startUploadScore(requestParam: BaseRequest, pageNo: Int, studentScoreList: List<StudentScore>, uploadScoreCallback: UploadScoreCallback<T>) {
        // Pages are slices of the caller's list, recomputed on each call. For 45 scores with
        // pageSize 20, pageCount is 3 and the slices are [0,20), [20,40) and, on the last page,
        // [40,45), where the end is the list size and not pageNo * pageSize.
        val pageSize = requestParam.pageSize
        val totalCount = studentScoreList.size
        Log.e(TAG, "studentList :${studentScoreList.size}")
        val remainder = totalCount % pageSize
        var pageCount = totalCount / pageSize
        if (remainder != 0) {
            pageCount++
        }
        val studentList = mutableListOf<StudentScore>()
        studentList.addAll(studentScoreList.subList(
            (pageNo - 1) * pageSize,
            if (pageNo == pageCount) {
                studentScoreList.size
            } else {
                pageNo * pageSize
            })
        )
        Log.e(TAG, "studentList1 :${studentScoreList.size}")
        // Scores with a null or empty studentCode are pulled out of this page's copy before
        // upload. removeAll changes only the copy, so studentScoreList stays intact for later
        // pages.
        val noSaasStudent: MutableList<StudentScore> = studentList.filter { it.studentCode.isNullOrEmpty() }.toMutableList()
        val noSaasScore = noSaasStudent.map {
            UploadScoreFailResult(
                it.projectCode,
                it.examNumber,
                it.studentName,
                it.studentCode,
                it.achievement,
                "studentCode学生编号字段为空"
            )
        }.toMutableList()
        if (noSaasStudent.isNotEmpty()) {
            studentList.removeAll(noSaasStudent)
        }
        Log.e(TAG, "studentList2 :${studentScoreList.size}")
        // If every score on the page lacked a studentCode, no request is sent. The page is
        // reported as failed and the chain moves on to the next page, whereas a server error stops
        // it.
        if (studentList.isEmpty()) {
            withContext(Dispatchers.Main) {
                uploadScoreFailed(uploadScoreCallback, pageCount, pageNo, noSaasScore)
            }
            if (pageNo != pageCount) {
                startUploadScore(requestParam, pageNo + 1, studentScoreList, uploadScoreCallback)
            }
            return
        }
        // The cast happens only after the empty-page check, so a wrong request type surfaces only
        // on a page with uploadable scores, through uploadScoreException.
        val mRequest = requestParam as TestCloudUploadScoreRequest
        val uploadScoreRequest = mRequest.getParam()

        // The map from getParam() gets the converted scores under dataList. It is then serialized
        // with Gson and sent as a JSON body along with the token.
        uploadScoreRequest["dataList"] = convertScore(studentList)
        val json = Gson().toJson(uploadScoreRequest)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        val response = platformAPI.uploadStudentsAchievement(mRequest.token,requestBody).execute()
        if (!response.isSuccessful) {
            callbackUploadError(uploadScoreCallback,"请求服务器错误: ${response.code()}")
            return
        }
        if (response.body() == null) {
            callbackUploadError(uploadScoreCallback,"服务器响应为空")
            return
        }
        val uploadScoreResponse = response.body()!!
        if (!uploadScoreResponse.succ) {
            // Code 903 triggers uploadScoreLoginExpired and stops the remaining pages. Pages already
            // reported stay reported.
            if (uploadScoreResponse.code == Constant.PLATFORM_TEST_CLOUD_TOKEN_EXPIRED) {
                withContext(Dispatchers.Main) {
                    uploadScoreLoginExpired(uploadScoreCallback)
                }
                return
            }
            callbackUploadError(uploadScoreCallback, uploadScoreResponse.msg ?: "")
            return
        }
        val successScore: MutableList<StudentScore> = mutableListOf()
        val failureScore: MutableList<UploadScoreFailResult> = mutableListOf()
        val uploadScoreResult = uploadScoreResponse.data
        val saveErrorList = uploadScoreResult?.saveErrorList
        // A null data or an empty saveErrorList means the whole page was saved. Otherwise only the
        // listed entries become failures, matched back to this page by examNumber to recover
        // studentName. Entries whose examNumber is not on the page are dropped.
        if (saveErrorList.isNullOrEmpty()) {
            successScore.addAll(studentList)
        } else {
            saveErrorList.forEach { uploadScoreFailResult ->
                val matchedScore = studentList.find { it.examNumber == uploadScoreFailResult.examNumber }
                if (matchedScore != null) {
                    // A null errorMessage is replaced by a fixed text, so every reported failure
                    // carries a message.
                    failureScore.add(
                        UploadScoreFailResult(
                            uploadScoreFailResult.projectCode,
                            uploadScoreFailResult.examNumber,
                            matchedScore.studentName,
                            uploadScoreFailResult.studentCode,
                            uploadScoreFailResult.achievement,
                            uploadScoreFailResult.errorMessage ?: "上传错误"
                        )
                    )
                }
            }
        }
        // The page's scores without a studentCode are appended with their own reason, so the
        // callback gets server and local rejections in one list.
        failureScore.addAll(noSaasStudent.map {
            UploadScoreFailResult(
                it.projectCode,
                it.examNumber,
                it.studentName,
                it.studentCode,
                it.achievement,
                "非平台学生成绩，无法上传平台"
            )
        })
        // uploadScoreResult receives only the failures, plus pageCount and pageNo. The next page
        // starts once this switch back from Main returns.
        withContext(Dispatchers.Main) {
            uploadScoreResult(uploadScoreCallback, pageCount, pageNo, failureScore)
        }
        // The recursion stops when pageNo reaches pageCount.
        if (pageNo != pageCount) {
            startUploadScore(requestParam, pageNo + 1, studentScoreList, uploadScoreCallback)
        }
    }

    /**
     * Copies each score field by field into TestCloudScore in the same order. Null exception
     * reasons become empty strings, and the last two arguments are always empty.
     */
    private fun convertScore(studentScoreList: MutableList<StudentScore>): MutableList<TestCloudScore> {
        val list = mutableListOf<TestCloudScore>()
        studentScoreList.forEach {
            list.add(
                TestCloudScore(
                    it.serialNumber,
                    it.planCode,
                    it.projectCode,
                    it.examNumber,
                    it.studentCode,
                    it.achievement,
                    it.startTime,
                    it.endTime,
                    it.slaveId,
                    it.slaveNo,
                    it.firstAchievement,
                    it.firstExceptionType,
                    it.firstExceptionReason ?: "",
                    it.secondAchievement,
                    it.secondExceptionType,
                    it.secondExceptionReason ?: "",
                    it.thirdAchievement,
                    it.thirdExceptionType,
                    it.thirdExceptionReason ?: "",
                    it.finalAchievement,
                    it.finalExceptionType,
                    it.finalExceptionReason ?: "",
                    "",
                    ""
                )
            )
        }
        return list
    }

    /**
     * This wrapper and callbackSyncError both switch to the main thread, so error helpers run
     * there like the other helpers. Callers return right after calling them, which ends the page
     * chain.
     */
    private suspend fun callbackUploadError(uploadScoreCallback: UploadScoreCallback<*>, error: String) {
        withContext(Dispatchers.Main) {
            uploadErrorToCallback(uploadScoreCallback,error)
        }
    }

    private suspend fun callbackSyncError(syncStudentCallback: SyncStudentCallback<*>, error: String) {
        withContext(Dispatchers.Main) {
            syncErrorToCallback(syncStudentCallback,error)
        }
    }

    /**
     * Rebuilds platformAPI through RetrofitClient.createServiceAPI, replacing the proxy used by
     * later calls.
     */
    override fun updateBaseUrl(baseUrl: String) {
        platformAPI = RetrofitClient.createServiceAPI(TestCloudPlatformAPI::class.java)
    }
}
