/*
 * Routes requests to three platform services: student sync, score upload, login, user
 * authentication and cloud mark lookup. It picks the service by the runtime type of the request
 * object and runs each call on a new IO coroutine. The singleton caches one instance per platform,
 * creates it on first need and shares it across all methods until destroy clears it. Each launched
 * Job is recorded in one of four lists, so cancelAllRequest can cancel it. Unsupported request
 * types are answered on the caller's thread without launching anything. setPlatformBaseUrl checks
 * a URL, then passes it to RetrofitClient and to each service already created.
 */
package com.zensatia.platform.platform

import android.util.Log

import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.callback.IMarkCallback
import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.callback.UpdateBaseUrlListener
import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.http.RetrofitClient
import com.zensatia.platform.platform.jkkc.JKKCPlatformService
import com.zensatia.platform.platform.smartSport.SmartSportsPlatformService
import com.zensatia.platform.platform.testCloud.TestCloudPlatformService
import com.zensatia.platform.request.BaseAuthUserRequest
import com.zensatia.platform.request.BaseLoginRequest
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.request.jkkc.JKKCSyncStudentRequest
import com.zensatia.platform.request.jkkc.JKKCUploadScoreRequest
import com.zensatia.platform.request.smartSport.SmartSportsAuthUserRequest
import com.zensatia.platform.request.smartSport.SmartSportsLoginRequest
import com.zensatia.platform.request.smartSport.SmartSportsMarkRequest
import com.zensatia.platform.request.smartSport.SmartSportsSyncStudentRequest
import com.zensatia.platform.request.smartSport.SmartSportsUploadScoreRequest
import com.zensatia.platform.request.testCloud.TestCloudAuthUserRequest
import com.zensatia.platform.request.testCloud.TestCloudLoginRequest
import com.zensatia.platform.request.testCloud.TestCloudSyncStudentRequest
import com.zensatia.platform.request.testCloud.TestCloudUploadScoreRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PlatformService {

    private const val TAG = "PlatformService"
    /**
     * Cached per-platform instances, null until a request of that platform needs one or after
     * destroy. The mark, sync, upload, login and auth paths share them, so they all talk to the
     * same object.
     */
    private var jkkcPlatformService: JKKCPlatformService? = null
    private var testCloudPlatformService: TestCloudPlatformService? = null

    private var smartSportsPlatformService: SmartSportsPlatformService? = null

    /**
     * Jobs launched by the public methods, grouped by kind; getCloudMark and authUser both record
     * into validateUserJobList.
     */
    private val syncJobList = mutableListOf<Job>()
    private val uploadJobList = mutableListOf<Job>()
    private val loginUserJobList = mutableListOf<Job>()
    private val validateUserJobList = mutableListOf<Job>()


    /**
     * Always uses the smart sports service whatever the request holds. onStart fires synchronously
     * on the caller's thread before the service is created and the coroutine is launched.
     */
    fun <T> getCloudMark(
        request: SmartSportsMarkRequest,
        mIMarkCallback: IMarkCallback<T>
    ) {
        mIMarkCallback.onStart()


        smartSportsPlatformService = smartSportsPlatformService ?: SmartSportsPlatformService()

        // Each call builds its own CoroutineScope, not tied to any lifecycle, so the recorded Job
        // is the only handle for cancelling it.
        val job = CoroutineScope(
            Dispatchers.IO
        ).launch {
            // The field is read when the coroutine runs, not captured at launch as the other
            // methods do with a local.
            smartSportsPlatformService!!.getCloudMark(request, mIMarkCallback)
        }
        validateUserJobList.add(job)

    }


    /**
     * The service is chosen by request subtype. For example, the first TestCloudSyncStudentRequest
     * creates a TestCloudPlatformService and stores it, and later TestCloud requests of any kind
     * reuse that instance.
     */
    fun <T> syncStudent(
        requestParam: BaseRequest,
        syncStudentCallback: SyncStudentCallback<T>
    ) {
        syncStudentCallback.onStart()

        val platformService: IPlatformService = when (requestParam) {
            is JKKCSyncStudentRequest -> jkkcPlatformService ?: JKKCPlatformService().also {
                jkkcPlatformService = it
            }

            is TestCloudSyncStudentRequest -> testCloudPlatformService
                ?: TestCloudPlatformService().also {
                    testCloudPlatformService = it
                }

            is SmartSportsSyncStudentRequest -> smartSportsPlatformService
                ?: SmartSportsPlatformService().also {
                    smartSportsPlatformService = it
                }

            else -> {
                // Here onError follows onStart directly on the caller's thread, and no job is
                // launched.
                syncStudentCallback.onError("平台开发中")
                return
            }
        }

        val job = CoroutineScope(
            Dispatchers.IO
        ).launch {
            // Exceptions here are printed and reported to the callback through onError on the main
            // thread, as the platform services do.
            try {
                platformService.syncStudent(requestParam, syncStudentCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    syncStudentCallback.onError("同步失败：${e.message}")
                }
            }
        }

        syncJobList.add(job)

    }


    /**
     * All conversion runs on the caller's thread before the platform is chosen. For example, three
     * items become three StudentScore values in the same order. The conversion even runs for an
     * unsupported request type, whose converted list is then dropped when onError reports the
     * platform as unsupported.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> uploadScore(
        requestParam: BaseRequest,
        studentScoreList: List<T>,
        uploadScoreCallback: UploadScoreCallback<T>
    ) {
        uploadScoreCallback.onStart()
        val convertedScores = mutableListOf<StudentScore>()
        // If doConvert throws, the callback gets onError and nothing is uploaded.
        try {
            studentScoreList.forEach { studentScore ->
                val convertScore = uploadScoreCallback.doConvert(studentScore)
                convertedScores.add(convertScore)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Convert score failed. Error:${e.message}")
            e.printStackTrace()
            uploadScoreCallback.onError("成绩转换失败：${e.message}")
            return
        }

        // Selection mirrors syncStudent but matches the upload request subtypes, sharing the same
        // cached instances.
        val platformService: IPlatformService = when (requestParam) {
            is JKKCUploadScoreRequest -> jkkcPlatformService ?: JKKCPlatformService().also {
                jkkcPlatformService = it
            }

            is TestCloudUploadScoreRequest -> testCloudPlatformService
                ?: TestCloudPlatformService().also {
                    testCloudPlatformService = it
                }

            is SmartSportsUploadScoreRequest -> smartSportsPlatformService
                ?: SmartSportsPlatformService().also {
                    smartSportsPlatformService = it
                }

            else -> {
                uploadScoreCallback.onError("平台开发中")
                return
            }
        }

        val job = CoroutineScope(
            Dispatchers.IO
        ).launch {
            platformService.uploadScore(requestParam, convertedScores, uploadScoreCallback)
        }

        uploadJobList.add(job)
    }

    /**
     * Unlike sync and upload, no onStart is sent. Only TestCloud and SmartSports login requests
     * are routed, and every other subtype gets onFail at once.
     */
    fun login(
        request: BaseLoginRequest,
        loginCallback: LoginCallback
    ) {
        val loginService: IPlatformTokenService = when (request) {
            is TestCloudLoginRequest -> testCloudPlatformService
                ?: TestCloudPlatformService().also {
                    testCloudPlatformService = it
                }

            is SmartSportsLoginRequest -> smartSportsPlatformService
                ?: SmartSportsPlatformService().also {
                    smartSportsPlatformService = it
                }

            else -> {
                loginCallback.onFail("平台开发中")
                return
            }
        }

        // A failure thrown by the service's login is printed and reported through onFail from
        // inside the IO coroutine.
        val job = CoroutineScope(Dispatchers.IO).launch {
            try {
                loginService.login(request, loginCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                loginCallback.onFail("登录失败：${e.message}")
            }
        }

        loginUserJobList.add(job)
    }

    /**
     * Routing matches login. Other request types get onFail with code "500" immediately, and the
     * launched job shares validateUserJobList with getCloudMark.
     */
    fun authUser(
        request: BaseAuthUserRequest,
        authUserCallback: AuthUserCallback
    ) {
        val loginService = when (request) {
            is TestCloudAuthUserRequest -> testCloudPlatformService
                ?: TestCloudPlatformService().also {
                    testCloudPlatformService = it
                }

            is SmartSportsAuthUserRequest -> smartSportsPlatformService
                ?: SmartSportsPlatformService().also {
                    smartSportsPlatformService = it
                }

            else -> {
                authUserCallback.onFail("500", "平台开发中")
                return
            }
        }

        val job = CoroutineScope(Dispatchers.IO).launch {
            loginService.authUser(request, authUserCallback)
        }

        validateUserJobList.add(job)
    }

    /**
     * 动态更新基础URL
     * @param baseUrl 新的基础URL地址
     */
    fun setPlatformBaseUrl(
        baseUrl: String,
        updateBaseUrlListener: UpdateBaseUrlListener? = null
    ) {
        // The emptiness check runs on the raw string. A whitespace-only value such as "  " passes
        // here, but becomes "" after stripping and is rejected by the length check below.
        if (baseUrl.isEmpty()) {
            updateBaseUrlListener?.onResult(false, "URL不能为空")
            return
        }
        // 移除所有空格字符
        val trimmed = baseUrl.filterNot { it.isWhitespace() }
        // 长度至少10个字符，且不能包含"//."
        if (trimmed.length < 10 || trimmed.contains("//.")) {
            updateBaseUrlListener?.onResult(false, "URL不正确")
            return
        }
        try {
            // If RetrofitClient throws, none of the cached services are updated and the listener
            // receives false with the exception message. Services that are still null are skipped
            // by the safe calls.
            RetrofitClient.updateBaseUrl(trimmed)

            jkkcPlatformService?.updateBaseUrl(baseUrl)

            smartSportsPlatformService?.updateBaseUrl(baseUrl)

            testCloudPlatformService?.updateBaseUrl(baseUrl)

            updateBaseUrlListener?.onResult(true, "")
        } catch (e: Exception) {
            updateBaseUrlListener?.onResult(false, e.message)
        }
    }

    /**
     * Jobs are cancelled before the cached services are dropped, so the next request of any
     * platform creates a fresh instance.
     */
    fun destroy() {
        cancelAllRequest()
        this.jkkcPlatformService = null
        this.testCloudPlatformService = null
        this.smartSportsPlatformService = null
    }


    /**
     * Cancels every recorded job in all four lists; cancelling a job that has already completed
     * has no effect.
     */
    private fun cancelAllRequest() {
        syncJobList.forEach { it.cancel() }
        uploadJobList.forEach { it.cancel() }
        loginUserJobList.forEach { it.cancel() }
        validateUserJobList.forEach { it.cancel() }
    }

}
