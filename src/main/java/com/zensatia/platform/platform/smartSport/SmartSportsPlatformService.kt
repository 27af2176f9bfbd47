/*
 * Client for the smart-sports platform that logs in, authorizes a user, pulls students and scoring
 * marks page by page, and uploads scores in pages. Every network call runs synchronously through
 * execute() on the caller's coroutine, and each outcome is handed back through the matching
 * callback inside withContext(Dispatchers.Main). The paged operations work as recursive helpers:
 * each helper fetches one page, reports it, and then calls itself for the next page until the
 * computed page count is reached. An expired token is detected by comparing body.code to
 * Constant.PLATFORM_SMART_SPORT_TOKEN_EXPIRED, and it leads to a login-expired callback instead of
 * an error callback.
 */
package com.zensatia.platform.platform.smartSport

import android.util.Log

import com.zensatia.platform.bean.StudentInfo
import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.bean.smartSport.SmartSportStudent
import com.zensatia.platform.bean.smartSport.SmartSportsMark
import com.zensatia.platform.bean.smartSport.SmartSportsScore
import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.IMarkCallback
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
import com.zensatia.platform.request.smartSport.SmartSportsMarkRequest
import com.zensatia.platform.request.smartSport.SmartSportsSyncStudentRequest
import com.zensatia.platform.request.smartSport.SmartSportsUploadScoreRequest
import com.zensatia.platform.response.smartSport.SmartSportsLoginResponse
import com.zensatia.platform.response.smartSport.SmartSportsMarkResponse
import com.zensatia.platform.result.UploadScoreFailResult
import com.zensatia.platform.result.smartSport.SmartSportsSyncStudentResult
import com.zensatia.platform.result.smartSport.SmartSportsUploadScoreResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmartSportsPlatformService : IPlatformTokenService()
{
	/**
	 * This is a var because updateBaseUrl replaces it, and every paging step reads the field
	 * again, so pages fetched after a replacement go to the new service.
	 */
	private var platformAPI = RetrofitClient.createServiceAPI(SmartSportsPlatformAPI::class.java)

	/**
	 * The checks run from the outside in: the HTTP status, then a null body, then body.success,
	 * then a null data or empty token. Only a non-empty token leads to loginSuccess, and each
	 * other case gets its own distinct callback.
	 */
	override suspend fun login(request: BaseLoginRequest, loginCallback: LoginCallback)
	{
		val param = request.param
		try
		{
			val loginCall = platformAPI.login(param)
			val response = loginCall.execute()
			if (response.isSuccessful)
			{
				val body = response.body()
				if (body != null)
				{
					if (body.success)
					{
						val loginData: SmartSportsLoginResponse? = body.data
						if (loginData != null && loginData.token.isNotEmpty())
						{
							withContext(Dispatchers.Main) { loginSuccess(loginCallback, loginData) }
						}
						else
						{
							withContext(Dispatchers.Main) { loginEmpty(loginCallback) }
						}
					}
					else
					{
						withContext(Dispatchers.Main) { loginFailed(loginCallback, body) }
					}
				}
				else
				{
					withContext(Dispatchers.Main) { ReportEmptyLoginResponse(loginCallback)() }
				}
			}
			else
			{
				withContext(Dispatchers.Main) { ReportLoginServerError(loginCallback, response)() }
			}
		}
		catch (e: Exception)
		{
			// Any exception, including network failures thrown by execute(), is translated and
			// logged, then delivered through loginException on the main dispatcher.
			val error = ExceptionTranslate.translateException(e)
			Log.e(TAG, "Login user failed. Error:${error.message}, $error")
			error.printStackTrace()

			withContext(Dispatchers.Main) { loginException(loginCallback, error) }
		}
	}

	/**
	 * The HTTP and body checks follow the same order as login, but here success depends on the
	 * Boolean payload.
	 */
	override suspend fun authUser(mRequest: BaseAuthUserRequest, mAuthUserCallback: AuthUserCallback)
	{
		val param = mRequest.param
		try
		{
			val authUserCall = platformAPI.authUser(mRequest.token, param)
			val response = authUserCall.execute()
			if (response.isSuccessful)
			{
				val body = response.body()
				if (body != null)
				{
					if (body.success)
					{
						val authUserData: Boolean? = body.data
						// Only an explicit true counts as authorized, so a null data value is
						// reported as denied, just like false.
						if (authUserData == true)
						{
							withContext(Dispatchers.Main) { ReportAuthUserSuccess(mAuthUserCallback)() }
						}
						else
						{
							withContext(Dispatchers.Main) { ReportAuthUserDenied(mAuthUserCallback, body)() }
						}

					}
					else
					{
						withContext(Dispatchers.Main) { ReportAuthUserFailure(mAuthUserCallback, body)() }
					}
				}
				else
				{
					withContext(Dispatchers.Main) { ReportEmptyAuthUserResponse(mAuthUserCallback)() }
				}
			}
			else
			{
				withContext(Dispatchers.Main) { ReportAuthUserServerError(mAuthUserCallback, response)() }
			}
		}
		catch (e: Exception)
		{
			val error = ExceptionTranslate.translateException(e)
			Log.e(TAG, "Auth user failed. Error:${error.message}, $error")
			error.printStackTrace()

			withContext(Dispatchers.Main) { ReportAuthUserException(mAuthUserCallback, error)() }
		}
	}

	/**
	 * The downcast sits inside the try block, so a request of the wrong type ends in
	 * syncStudentException instead of escaping to the caller.
	 */
	override suspend fun <T> syncStudent(requestParam: BaseRequest, syncStudentCallback: SyncStudentCallback<T>)
	{
		try
		{
			val request = requestParam as SmartSportsSyncStudentRequest
			val pageNo = request.pageNo
			val pageSize = request.pageSize
			startSyncStudent(request, pageNo, pageSize, syncStudentCallback)
		}
		catch (e: Exception)
		{
			val eMessage = e.message
			// Only an exception whose message matches this text exactly (ignoring case) is treated
			// as cancellation and is logged with no callback; any other failure goes through
			// translation and is reported.
			if (eMessage != null && eMessage.equals("StandaloneCoroutine was cancelled", ignoreCase = true))
			{
				Log.e(TAG, "Cancel sync student.")
			}
			else
			{
				val error = ExceptionTranslate.translateException(e)
				Log.e(TAG, "Sync student failed. Error:${error.message}, $error")
				error.printStackTrace()

				withContext(Dispatchers.Main) { syncStudentException(syncStudentCallback, error) }
			}
		}
	}

	/**
	 * Paging always starts at page 1, and the page size comes from requestParam inside
	 * startUploadScore.
	 */
	override suspend fun <T> uploadScore(requestParam: BaseRequest, studentScoreList: List<StudentScore>, uploadScoreCallback: UploadScoreCallback<T>)
	{
		try
		{
			startUploadScore(requestParam, 1, studentScoreList, uploadScoreCallback)
		}
		catch (e: Exception)
		{
			val eMessage = e.message
			if (eMessage != null && eMessage.equals("StandaloneCoroutine was cancelled", ignoreCase = true))
			{
				Log.e(TAG, "Cancel upload score.")
			}
			else
			{
				val error = ExceptionTranslate.translateException(e)
				Log.e(TAG, "Upload score failed. Error:${error.message}, $error")
				error.printStackTrace()

				withContext(Dispatchers.Main) { uploadScoreException(uploadScoreCallback, error) }
			}
		}
	}

	/**
	 * Each page sends its callback before the next page is requested, so pages reach the listener
	 * in order, and the recursion goes one level deeper per page.
	 */
	private suspend fun <T> startSyncStudent(
		requestParam: SmartSportsSyncStudentRequest,
		pageNo: Int,
		pageSize: Int,
		syncStudentListener: SyncStudentCallback<T>
	)
	{
		// The page number is stored on the request before requestParam.param is read for the call.
		requestParam.pageNo = pageNo
		val syncStudentCall = platformAPI.getStudentsByProjectCode(requestParam.token, requestParam.param)
		val response = syncStudentCall.execute()
		// A failure in the HTTP layer reports response.message() in the error text; the upload
		// path reports response.code() instead.
		if (!response.isSuccessful)
		{
			val error = "请求服务器错误: ${response.message()}"
			callbackSyncError(syncStudentListener, error)
			return
		}
		if (response.body() == null)
		{
			val error = "服务器响应为空"
			callbackSyncError(syncStudentListener, error)
			return
		}
		val body = response.body()!!
		if (!body.success)
		{
			// An expired token stops the paging with syncStudentLoginExpired, and no error
			// callback is sent.
			if (body.code == Constant.PLATFORM_SMART_SPORT_TOKEN_EXPIRED)
			{
				withContext(Dispatchers.Main) { syncStudentLoginExpired(syncStudentListener) }
				return
			}
			else
			{
				val error = body.message
				callbackSyncError(syncStudentListener, error)
				return
			}
		}
		val syncData: SmartSportsSyncStudentResult<SmartSportStudent>? = body.data
		// A missing data object or records list is treated as an empty page.
		val recordList: List<SmartSportStudent> = syncData?.records ?: mutableListOf()
		// An empty page ends the sync with syncStudentEmptyPage and the current pageNo. This
		// happens on page 1 when there is no data, or on a later page if the server returns fewer
		// pages than its total suggested.
		if (recordList.isNotEmpty())
		{
			// 记录总数
			val total = syncData?.total ?: 0
			// 当前同步页剩余数量
			val surplus = total % pageSize
			// 根据服务器返回的总数及请求的每页数量计算总页数
			// 例子 total 为 1250  pageSize 为 200 ，这样需要7次请求（pageNo从1到7）
			val page = total / pageSize
			// This is ceiling division; for example, total 400 with pageSize 200 gives surplus 0
			// and page 2, so totalPage is 2. A pageSize of 0 throws ArithmeticException here, and
			// syncStudent's catch reports it.
			val totalPage = if (surplus != 0) page + 1 else page
			// Continuing with total 400, pageSize 200: on pageNo 2, totalPage 2 > 2 is false, so
			// page 2 is reported as the last one and no further request is made.
			val hasMoreStudent = totalPage > pageNo
			// 将服务器返回的数据（比如名字更改过一样的Bean类型等）通过SyncStudentCallback接口转换到 T 类型（即外部项目使用到的Bean类型）
			val syncStudent = mutableListOf<StudentInfo>()
			recordList.forEach {
				syncStudent.add(it.toStudent())
			}
			val studentList = mutableListOf<T>()
			// Each record goes through two conversions, first to StudentInfo via toStudent() and
			// then to the caller's type T via doConvert, which runs on the IO-side coroutine, not
			// the main one.
			syncStudent.forEach { studentList.add(syncStudentListener.doConvert(it)) }

			// 记录有数据，进行回调告诉同步存储数据库
			withContext(Dispatchers.Main) { syncStudentPage(syncStudentListener, totalPage, pageNo, studentList, hasMoreStudent) }
			if (hasMoreStudent)
			{
				startSyncStudent(requestParam, pageNo + 1, pageSize, syncStudentListener)
			}
		}
		else
		{
			// 记录为空，则同步已完成，直接回调同步完成告知同步结果（同步存储到数据库）
			withContext(Dispatchers.Main) { syncStudentEmptyPage(pageNo, syncStudentListener) }
		}
	}


	/**
	 * The page count is computed again from the full list on each call; each call uploads one
	 * slice and then recurses until pageNo equals totalPage.
	 */
	private suspend fun <T> startUploadScore(
		requestParam: BaseRequest,
		pageNo: Int,
		studentScoreList: List<StudentScore>,
		uploadScoreCallback: UploadScoreCallback<T>
	)
	{
		val pageSize: Int = requestParam.pageSize
		// 总数据集合长度
		val totalNumber = studentScoreList.size
		// 总页数
		Log.e(TAG, "studentList :${studentScoreList.size}")
		val surplus = totalNumber % pageSize
		val page = totalNumber / pageSize
		// For example, 450 scores with pageSize 200 give page 2 and surplus 50, so totalPage is 3.
		val totalPage = if (surplus != 0) page + 1 else page

		val pageStudentScoreList = mutableListOf<StudentScore>()
		// With the numbers above, pages 1 and 2 take the slices [0,200) and [200,400), and the
		// last page takes [400,450). The end index is clamped to the list size only when pageNo
		// equals totalPage.
		pageStudentScoreList.addAll(
			studentScoreList.subList(
				(pageNo - 1) * pageSize,
				if (pageNo == totalPage) studentScoreList.size else pageNo * pageSize
			)
		)

		// This cast happens after slicing, and a mismatch throws ClassCastException, which reaches
		// uploadScoreException through uploadScore's catch.
		val request = requestParam as SmartSportsUploadScoreRequest
		val smartSportsUploadScoreInfoList = convertScore(pageStudentScoreList)
		// The converted page is sent as a single map entry under the key "dataList".
		val param = mutableMapOf<String, Any>()
		param["dataList"] = smartSportsUploadScoreInfoList

		val uploadCall = platformAPI.uploadStudentsAchievement(request.token, param)
		val response = uploadCall.execute()
		if (!response.isSuccessful)
		{
			val error = "请求服务器错误: ${response.code()}"
			callbackUploadError(uploadScoreCallback, error)
			return
		}
		if (response.body() == null)
		{
			val error = "服务器响应为空"
			callbackUploadError(uploadScoreCallback, error)
			return
		}
		val body = response.body()!!
		if (!body.success)
		{
			if (body.code == Constant.PLATFORM_SMART_SPORT_TOKEN_EXPIRED)
			{
				withContext(Dispatchers.Main) { uploadScoreLoginExpired(uploadScoreCallback) }
				return
			}
			val error = body.message ?: ""
			callbackUploadError(uploadScoreCallback, error)
			return
		}

		val uploadResult: SmartSportsUploadScoreResult<SmartSportsScore>? = body.data
		val fileScoreList = mutableListOf<UploadScoreFailResult>()
		// The server lists only the rows it failed to save. Each one becomes an
		// UploadScoreFailResult whose student name comes from searching this page's scores for an
		// examNumber equal to the failed studentCode, with "" used when there is no match.
		if (!uploadResult?.saveFailList.isNullOrEmpty())
		{
			uploadResult?.saveFailList?.forEach { fail ->
				val result = UploadScoreFailResult(
					fail.projectCode ?: "",
					fail.studentCode ?: "",
					pageStudentScoreList.find { it.examNumber == fail.studentCode }?.studentName ?: "",
					fail.studentCode ?: "",
					fail.finalAchievement,
					fail.errorMsg ?: ""
				)
				fileScoreList.add(result)
			}
		}

		// The page callback is sent for every page, including pages where fileScoreList is empty,
		// so the listener sees each page's progress.
		withContext(Dispatchers.Main) { uploadScorePage(uploadScoreCallback, totalPage, pageNo, fileScoreList) }
		// The recursion stops once pageNo reaches totalPage; an error or an expired token on any
		// page returns earlier, and the remaining pages are not sent.
		if (totalPage != pageNo)
		{
			startUploadScore(requestParam, pageNo + 1, studentScoreList, uploadScoreCallback)
		}

	}

	/**
	 * This is a field-by-field copy into the platform's score type; null exception reasons for
	 * each attempt and for the final result become "".
	 */
	private fun convertScore(studentScoreList: List<StudentScore>): List<SmartSportsScore>
	{
		val smartSportsUploadScoreInfoList = mutableListOf<SmartSportsScore>()
		studentScoreList.forEach {
			val smartSportsUploadScoreInfo = SmartSportsScore(
				it.serialNumber,
				it.identityNumber,
				it.icCardNumber,
				it.examNumber,
				it.studentName,
				it.planCode,
				it.projectCode,
				it.scoreUnit,
				it.deviceUUID,
				it.slaveId,
				it.slaveNo,
				it.startTime,
				it.endTime,
				it.finalExceptionReason,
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
				it.finalExceptionReason ?: ""
			)
			smartSportsUploadScoreInfoList.add(smartSportsUploadScoreInfo)
		}
		return smartSportsUploadScoreInfoList
	}

	/**
	 * This builds the reporter and invokes it on the main dispatcher, so error delivery matches
	 * the thread used by the other callbacks.
	 */
	private suspend fun <T> callbackUploadError(uploadScoreCallback: UploadScoreCallback<T>, error: String)
	{
		withContext(Dispatchers.Main) { ReportUploadScoreError(uploadScoreCallback, error)() }
	}


	private suspend fun <T> callbackSyncError(syncStudentCallback: SyncStudentCallback<T>, error: String)
	{
		withContext(Dispatchers.Main) { ReportSyncStudentError(syncStudentCallback, error)() }
	}

	/**
	 * The service is rebuilt from RetrofitClient.createServiceAPI, and calls that start after this
	 * point use the new instance.
	 */
	override fun updateBaseUrl(baseUrl: String)
	{
		platformAPI = RetrofitClient.createServiceAPI(SmartSportsPlatformAPI::class.java)
	}

	/**
	 * This uses the same cancellation-message check and exception translation as syncStudent, but
	 * it reads pageNum rather than pageNo from SmartSportsMarkRequest.
	 */
	suspend fun <T> getCloudMark(requestParam: BaseRequest, mIMarkCallback: IMarkCallback<T>)
	{
		try
		{
			val request = requestParam as SmartSportsMarkRequest
			val pageNo = request.pageNum
			val pageSize = request.pageSize
			startCloudMark(request, pageNo, pageSize, mIMarkCallback)
		}
		catch (e: Exception)
		{
			val eMessage = e.message
			if (eMessage != null && eMessage.equals("StandaloneCoroutine was cancelled", ignoreCase = true))
			{
				Log.e(TAG, "Cancel get mark.")
			}
			else
			{
				val error = ExceptionTranslate.translateException(e)
				Log.e(TAG, "Get mark failed. Error:${error.message}, $error")
				error.printStackTrace()

				withContext(Dispatchers.Main) { ReportCloudMarkException(mIMarkCallback, error)() }
			}
		}
	}

	private suspend fun <T> startCloudMark(
		requestParam: SmartSportsMarkRequest,
		pageNo: Int,
		pageSize: Int,
		mIMarkCallback: IMarkCallback<T>
	)
	{
		// Unlike startSyncStudent, this step writes both pageNum and pageSize onto the request
		// before its param is read.
		requestParam.pageNum = pageNo
		requestParam.pageSize = pageSize
		val getMarkCall = platformAPI.scoreTemplateRule(requestParam.token, requestParam.param)
		val response = getMarkCall.execute()
		if (!response.isSuccessful)
		{
			val error = "请求服务器错误: ${response.message()}"
			callbackMarkError(mIMarkCallback, error)
			return
		}
		if (response.body() == null)
		{
			val error = "服务器响应为空"
			callbackMarkError(mIMarkCallback, error)
			return
		}
		val body = response.body()!!
		if (!body.success)
		{
			if (body.code == Constant.PLATFORM_SMART_SPORT_TOKEN_EXPIRED)
			{
				withContext(Dispatchers.Main) { getMarkLoginExpired(mIMarkCallback) }
				return
			}
			else
			{
				val error = body.message
				callbackMarkError(mIMarkCallback, error)
				return
			}
		}
		val getMarkData: SmartSportsMarkResponse? = body.data
		val recordList: List<SmartSportsMark> = getMarkData?.records ?: mutableListOf()
		if (recordList.isNotEmpty())
		{
			// 记录总数
			val total = getMarkData?.total ?: 0
			// 当前同步页剩余数量
			val surplus = total % pageSize
			// 根据服务器返回的总数及请求的每页数量计算总页数
			// 例子 total 为 1250  pageSize 为 200 ，这样需要7次请求（pageNo从1到7）
			val page = total / pageSize
			// This is the same ceiling division as in the student sync; for example, total 201
			// with pageSize 100 gives page 2 and surplus 1, so totalPage is 3.
			val totalPage = if (surplus != 0) page + 1 else page
			val hasMorePage = totalPage > pageNo

			val markList = mutableListOf<T>()
			// The records go straight to doConvert, with no intermediate bean.
			recordList.forEach { markList.add(mIMarkCallback.doConvert(it)) }

			// 记录有数据，进行回调告诉同步存储数据库
			withContext(Dispatchers.Main) { getMarkPage(mIMarkCallback, totalPage, pageNo, markList, hasMorePage) }
			// The recursion continues while pageNo is below totalPage; with totalPage 3 it makes
			// requests for pages 1, 2 and 3.
			if (hasMorePage)
			{
				startCloudMark(requestParam, pageNo + 1, pageSize, mIMarkCallback)
			}
		}
		else
		{
			// 记录为空，则同步已完成，直接回调同步完成告知同步结果（同步存储到数据库）
			withContext(Dispatchers.Main) { getMarkEmptyPage(pageNo, mIMarkCallback) }
		}
	}

	/**
	 * This is the marks counterpart of callbackSyncError: it invokes ReportCloudMarkError on the
	 * main dispatcher.
	 */
	private suspend fun <T> callbackMarkError(mIMarkCallback: IMarkCallback<T>, error: String)
	{
		withContext(Dispatchers.Main) { ReportCloudMarkError(mIMarkCallback, error)() }
	}
}
