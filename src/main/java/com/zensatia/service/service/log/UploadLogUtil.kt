/*
 * Drives the log-upload flow. It checks the network and asks for a description or a directory
 * choice through dialogs. It then zips the chosen directories with ZipFileUtil, unless a zip
 * already exists in the normal log directory, and posts the zip with device id, app type,
 * description and MD5 through RetrofitClient's progress service. The singleton shares state
 * between calls: the AppLogEntry set by init, the pending Retrofit call, the delay job, progress
 * counters, the interceptor key and the last description. init must run first, since nearly every
 * path reads the lateinit entry, and entry points such as uploadAppLogFile and startZipFileDir
 * begin by calling cancelLogTask and cancelLogDelayJob.
 */
package com.zensatia.service.service.log

import android.util.Log
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.callback.log.IZipCallback
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.dialog.MiniLoadingDialog
import com.zensatia.service.dialog.log.ChooseUploadDirDialog
import com.zensatia.service.dialog.log.InputDescriptionDialog
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.entry.log.AppLogEntry
import com.zensatia.service.net.api.ServiceApi
import com.zensatia.service.net.bean.BaseResponse
import com.zensatia.service.net.exception.ExceptionTranslate
import com.zensatia.service.net.http.RetrofitClient
import com.zensatia.service.net.http.param.ParamHelper
import com.zensatia.service.net.progress.IProgressListener
import com.zensatia.service.service.R
import com.zensatia.service.util.ServiceUtil
import com.zensatia.service.util.log.EteLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 日志上传工具类
 */
object UploadLogUtil {

    /** 上传日志保存路径(普通Log日志) */
    internal val mZipNormalLogDir by lazy {
        // Resolved once, on first access, and reused; deleteAppZipLogFile and getAppZipLogFile
        // treat it as the folder holding the app-log zip.
        NormalLogDirPath()
    }

    /** 上传日志保存路径(系统Log日志) */
    internal val mZipSystemLogDir by lazy {
        // Also resolved lazily once; isNetworkAvailable empties it before a system-log upload, and
        // startZipFileDir writes system-log zips into it without creating it first.
        SystemLogDirPath()
    }

    private const val TAG = "UploadLogManager"
    private const val LOG_DELAY_TIME: Long = 5 * 1000
    /**
     * Job started by actionDelayLogJob; cancelLogDelayJob cancels and clears it, and every
     * foreground upload response also calls cancelLogDelayJob.
     */
    private var mLogDelayJob: Job? = null
    private var isZipCancel: Boolean = false
    /**
     * Foreground upload call currently in flight; cancelLogTask cancels and clears it, and each
     * realUploadFile call overwrites it with the new call.
     */
    private var mUploadLogCall: Call<BaseResponse<Boolean>>? = null
    /**
     * Last upload and zip percentages seen, kept so that a repeated value causes no log line or
     * dialog update; both reset to 0 on cancel, and each is also reset when its own upload or zip
     * run ends.
     */
    private var mUploadProgress: Int = 0
    private var mZipProgress: Int = 0
    /**
     * Key received in the progress listener's onStart; the same key goes to
     * RetrofitClient.removeProgressInterceptor when the upload ends by response or by failure.
     */
    internal var mProgressKey: String? = null
    /**
     * Last non-empty description passed to startZipFileDir; both description dialogs are prefilled
     * with it, and the reuse-zip upload in showHadLogDialog sends it.
     */
    internal var mInputContent: String = ""

    /**
     * 初始化
     */
    @JvmStatic
    fun init(zipEntry: AppLogEntry) {
        // Assigned before doWithDir, which reads and rewrites the entry's directory lists; any
        // method that reads mZipEntry before this assignment throws, because it is lateinit.
        mZipEntry = zipEntry
        doWithDir()
        // Clears any upload, zip or delay job left from earlier use, so a repeated init starts
        // again from zero progress.
        cancelLogTask()
        cancelLogDelayJob()
    }

    /**
     * 处理目录下面最后一个是 / 符号的列表，将其去除
     */
    @JvmStatic
    private fun doWithDir() {
        // Strips one trailing separator per entry, e.g. "/sdcard/app/logs/" becomes
        // "/sdcard/app/logs", while "a//" only becomes "a/"; entries without a trailing separator
        // pass through unchanged, and the rebuilt list replaces the old one.
        mZipEntry.mAppDirs.map {
            if (it.endsWith(File.separator)) {
                it.removeRange(it.length - 1, it.length)
            } else {
                it
            }
        }.toMutableList().also {
            mZipEntry.mAppDirs = it
        }
        // Same single-separator trim for the default upload directories, so both lists end up in
        // the same form.
        mZipEntry.mDefaultUploadDirs.map {
            if (it.endsWith(File.separator)) {
                it.removeRange(it.length - 1, it.length)
            } else {
                it
            }
        }.toMutableList().also {
            mZipEntry.mDefaultUploadDirs = it
        }
    }

    /**
     * 取消日志任务
     */
    @JvmStatic
    fun cancelLogTask() {
        EteLog.d(TAG, "取消日志任务")
        // Resets shared progress, asks ZipFileUtil to stop any running zip and cancels the pending
        // call; with Retrofit, cancelling an enqueued call makes its onFailure run with isCanceled
        // true.
        mUploadProgress = 0
        mZipProgress = 0
        ZipFileUtil.cancelTask()
        mUploadLogCall?.cancel()
        mUploadLogCall = null
        // Marks the zip as cancelled; startZipFileDir sets it back to false before a new zip
        // starts.
        isZipCancel = true
    }

    /** 实体类 */
    internal lateinit var mZipEntry: AppLogEntry

    /**
     * 获取当前主题颜色
     */
    @JvmStatic
    fun getThemeColor(): Int {
        return mZipEntry.mAppThemeColor
    }

    /**
     * 删除本地压缩文件
     */
    @JvmStatic
    fun deleteAppZipLogFile(isToastDelete: Boolean = false) {
        // Removes the files inside the normal log directory but keeps the directory itself; with
        // isToastDelete false, the deletion is only logged.
        FileUtils.deleteFilesInDir(mZipNormalLogDir)
        if (isToastDelete) {
            ToastUtils.showShort("日志删除成功")
        } else {
            EteLog.d(TAG, "路径：${mZipNormalLogDir}，删除缓存Log日志")
        }
    }

    /**
     * 判断本地是否存在应用压缩文件
     */
    @JvmStatic
    fun isHadAppZipLogFile(): Boolean {
        return getAppZipLogFile() != null
    }

    /**
     * 获取本地App压缩文件
     */
    @JvmStatic
    fun getAppZipLogFile(): File? {
        // Returns null when the folder is missing, when listFiles gives null, or when the folder
        // is empty.
        if (!FileUtils.isDir(mZipNormalLogDir)) return null
        val file = File(mZipNormalLogDir).listFiles()
        if (file == null || file.isEmpty()) {
            return null
        }
        var zipFile: File? = null
        // Takes the first entry whose extension equals "zip" exactly, in listFiles order, which is
        // not sorted; "x.ZIP" does not match, and a folder with no zip yields null.
        for (f in file) {
            if (FileUtils.getFileExtension(f) == "zip") {
                zipFile = f
                break
            }
        }
        return zipFile
    }

    @JvmStatic
    fun getString(res: Int): String {
        return Utils.getApp().getString(res)
    }


    /**
     * 上传日志文件
     */
    @JvmStatic
    fun uploadAppLogFile(isChooseDir: Boolean) {
        // Does nothing when no activity is in front; otherwise it cancels earlier tasks before
        // showing the network-check dialog.
        val activity = ActivityUtils.getTopActivity() ?: return
        cancelLogTask()
        cancelLogDelayJob()
        val dialog = MiniLoadingDialog.getMiniDialog(activity, R.string.upload_check_network)
        dialog.show()
        // Reads the network type on the IO dispatcher, then hands the still-open dialog to
        // networkTypeUploadCheck on the main thread; cancel() then ends this one-off scope.
        CoroutineScope(Dispatchers.IO).launch {
            val networkType = NetworkUtils.getNetworkType()
            withContext(Dispatchers.Main) {
                networkTypeUploadCheck(dialog, networkType, isChooseDir)
            }
            cancel()
        }
    }

    /**
     * 显示上传已有日志或者重新生成日志对话框
     */
    @JvmStatic
    internal fun showHadLogDialog(mZipFile: File, isChooseDir: Boolean) {
        // Returns without showing anything when no activity is in front.
        val top = ActivityUtils.getTopActivity() ?: return
        val mTitle = top.getString(R.string.upload_upload_log)
        val mContent = top.getString(R.string.upload_zip_log_exists)
        val themeColor = mZipEntry.mAppThemeColor
        // Sure uploads the existing zip with the saved description through realUploadFile, using a
        // progress dialog that offers only cancel; that dialog is null without a front activity,
        // and the upload then runs without UI. Cancel runs DeleteNormalLogsAction through
        // ServiceUtil.executeByIo and passes the value given to the second block into
        // ShowUploadDialogAction(isChooseDir).
        val entry = CommonDialogEntry(
            top,
            mTitle = mTitle,
            mContent = mContent,
            themeColor = themeColor,
            mSureContent = top.getString(R.string.upload_upload),
            mCancelContent = top.getString(R.string.upload_zip_restart_create),
            mSureCallback = {
                val dialog = getCommonDialog(
                    R.string.upload_zip_upload_log,
                    R.string.upload_zip_uploading2,
                    isShowSure = false, isShowCancel = true,
                    isOutTouchCancel = false, isShowClose = false,
                    sureCallback = {
                        NoOpDialogCallback()
                    }
                )
                realUploadFile(dialog, mZipFile.path, mInputContent, false)
                true
            },
            mCancelCallback = {
                ServiceUtil.executeByIo({
                    DeleteNormalLogsAction()
                }, {
                    ShowUploadDialogAction(isChooseDir)(it)
                })
                true
            }
        )
        CommonDialog(entry).apply {
            initDialog()
            show()
        }
    }

    /**
     * 显示日志上传前的描述文字编辑视图
     */
    @JvmStatic
    internal fun showUploadLogDialog(isChooseDir: Boolean) {
        // isChooseDir selects the directory picker; otherwise only a description is asked for.
        // Both dialogs start from mInputContent.
        if (isChooseDir) {
            showChooseDirDialog()
        } else {
            showInputDescriptionDialog()
        }
    }

    /**
     * 显示编辑日志描述对话框
     */
    @JvmStatic
    internal fun showInputDescriptionDialog() {
        // Returns silently without a front activity; the entered text goes to
        // InputDescriptionCallback.
        val top = ActivityUtils.getTopActivity() ?: return
        InputDescriptionDialog(
            mContext = top,
            mThemeColor = mZipEntry.mAppThemeColor,
            mCallback = { inputContent ->
                InputDescriptionCallback(inputContent)
            }
        ).apply {
            initDialog(mInputContent)
            show()
        }
    }

    /**
     * 显示目录选择对话框
     */
    @JvmStatic
    private fun showChooseDirDialog() {
        // The picker receives the whole entry, and its result, a directory list plus a
        // description, goes to ChooseDirDialogCallback.
        val top = ActivityUtils.getTopActivity() ?: return
        ChooseUploadDirDialog(
            top,
            mZipEntry
        ) { dirList, description ->
            ChooseDirDialogCallback(dirList, description)
        }.apply {
            initDialog(mInputContent)
            show()
        }
    }

    /**
     * 真正上传文件到服务器
     */
    @JvmStatic
    private fun realUploadFile(mDialogDialog: CommonDialog?, mZipPath: String, mDescription: String, isSystemLog: Boolean) {
        // Builds a multipart map of device id, app type, description, the zip's MD5 and the zip
        // itself, then enqueues it on a progress-tracking service. The call is stored in
        // mUploadLogCall so that cancelLogTask can stop it. mDialogDialog may be null; the upload
        // then runs with no UI.
        EteLog.d(TAG, "正式上传日志压缩包mZipPath:[${mZipPath}]，mDescription:[${mDescription}]")
        val zipFile = File(mZipPath)
        // The MD5 is computed over the whole file on the calling thread, before the request is
        // built.
        val zipMd5 = FileUtils.getFileMD5ToString(zipFile)
        val mAppType = mZipEntry.mAppType
        val deviceId = mZipEntry.deviceId
        val uploadMap: HashMap<String, RequestBody> = ParamHelper.getInstance()
            .addParameter("deviceId", deviceId)
            .addParameter("appType", mAppType)
            .addParameter("description", mDescription)
            .addParameter("md5", zipMd5)
            .addParameter("uploadFile", zipFile)
            .builder()
        EteLog.d(TAG, "上报日志文件参数deviceId:[${deviceId}]，mAppType:[${mAppType}]，description:[${mDescription}]，md5:[${zipMd5}]")
        // Each response first cancels the delay job, removes the interceptor and closes the
        // dialog. The outcome is then checked in order: HTTP error, empty body, succ and data both
        // true (success), succ true with any other data (failure), and otherwise the server msg or
        // a fallback text.
        val callback = object : Callback<BaseResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                cancelLogDelayJob()
                RetrofitClient.removeProgressInterceptor(mProgressKey)
                mDialogDialog?.dismiss()
                if (!response.isSuccessful) {
                    EteLog.d(TAG, "上传日志，请求服务器错误: ${response.message()}")
                    ToastUtils.showShort("请求服务器错误: ${response.message()}")
                    return
                }
                val body = response.body()
                if (body == null) {
                    EteLog.d(TAG, "上传日志，服务器响应为空")
                    ToastUtils.showShort("服务器响应为空")
                    return
                }
                // Only succ == true together with data == true counts as uploaded; a null in
                // either falls to a failure branch, because == true rejects null.
                if (body.succ == true) {
                    if (body.data == true) {
                        EteLog.d(TAG, "日志上传成功，删除压缩包mZipPath:[${mZipPath}]")
                        ServiceUtil.executeByIo({
                            // Passes the path and isSystemLog to DeleteUploadedLogAction on an IO
                            // thread, so the callback thread does not wait for the deletion.
                            DeleteUploadedLogAction(mZipPath, isSystemLog)()
                        })
                        ToastUtils.showShort("日志上传成功")
                        // Clears shared progress and the stored call after success; the failure
                        // branches of onResponse leave them until the next cancel.
                        cancelLogTask()
                        return
                    }
                    EteLog.d(TAG, "日志上传失败")
                    ToastUtils.showShort("日志上传失败")
                    return
                }
                EteLog.d(TAG, "上传日志，${body.msg ?: "请求服务器错误"}")
                ToastUtils.showShort(body.msg ?: "请求服务器错误")
            }

            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                // A cancelled call only logs and removes its progress interceptor here. Whoever
                // cancelled it handles the dialog and the toast.
                if (call.isCanceled) {
                    EteLog.d(TAG, "上传Log任务已取消")
                    RetrofitClient.removeProgressInterceptor(mProgressKey)
                } else {
                    // For real errors, ExceptionTranslate turns the throwable into the message
                    // that is logged and toasted after the dialog closes.
                    RetrofitClient.removeProgressInterceptor(mProgressKey)
                    t.printStackTrace()
                    mDialogDialog?.dismiss()
                    val exceptionBean = ExceptionTranslate.translateException(t)
                    EteLog.d(TAG, "日志上传错误message:[${exceptionBean.message}]")
                    ToastUtils.showShort(exceptionBean.message)
                }
                // Both branches end by clearing shared state and the delay job.
                cancelLogTask()
                cancelLogDelayJob()
            }

        }
        // Drives the dialog during the upload: onStart takes over the dialog, onProgress rewrites
        // its text, and onFinish only resets the counter, leaving the result to the response
        // callback.
        val progressListener = object : IProgressListener {
            override fun onStart(mProgressKey: String) {
                EteLog.d(TAG, "开始上传日志")
                mUploadProgress = 0
                // The parameter shadows the object's field, so the qualified name is needed to
                // store the key for later interceptor removal.
                this@UploadLogUtil.mProgressKey = mProgressKey

                // Posted through ThreadUtils to the UI thread. It shows the dialog if it is
                // hidden, enables cancel and disables closing by outside touch. Cancel opens a
                // confirmation whose confirm action cancels all tasks and then runs
                // DismissProgressDialogAction on this dialog.
                ThreadUtils.runOnUiThread {
                    val mTitle = getString(R.string.upload_zip_upload_log)
                    val mContent = Utils.getApp().getString(R.string.upload_zip_uploading, "0/100")
                    if (mDialogDialog != null && !mDialogDialog.isShowing) {
                        mDialogDialog.show()
                    }
                    mDialogDialog?.isShowCancelBtn(true)
                    mDialogDialog?.updateTouchCancel(false)
                    mDialogDialog?.updateCancelCallback {
                        cancelUploadLogDialog {
                            DismissProgressDialogAction(mDialogDialog)()
                        }
                        false
                    }
                    mDialogDialog?.updateTitle(mTitle)
                    mDialogDialog?.updateContent(mContent)
                }
            }

            override fun onProgress(progress: Int) {
                // Repeated values are dropped, e.g. 37 followed by 37 updates nothing; the text is
                // built as "37/100".
                if (mUploadProgress == progress) return
                mUploadProgress = progress
                EteLog.d(TAG, "上传日志进度progress:[${progress}]")
                ThreadUtils.runOnUiThread {
                    val mContent = Utils.getApp().getString(R.string.upload_zip_uploading, "${progress}/100")
                    mDialogDialog?.updateContent(mContent)
                }
            }

            override fun onFinish() {
                mUploadProgress = 0
                EteLog.d(TAG, "日志写入完成")
            }

        }
        // Creates the service with this listener, and stores the call in mUploadLogCall before
        // enqueueing, so a cancel issued right afterwards still reaches it.
        val mUploadLog =
            RetrofitClient.createProgressService(ServiceApi::class.java, progressListener)
                .uploadLogFile(uploadMap)
        mUploadLogCall = mUploadLog
        mUploadLog?.enqueue(callback)
    }

    /**
     * 开始延迟任务
     */
    private fun actionDelayLogJob(dialog: CommonDialog?, mZipPath: String, isSystemLog: Boolean) {
        // Cancels any earlier job first, so only the newest job is held in mLogDelayJob. Inside
        // launch, this is the CoroutineScope, so the call resolves to an actionDelayLogJob with a
        // CoroutineScope receiver, not to this method.
        cancelLogDelayJob()
        mLogDelayJob = CoroutineScope(Dispatchers.IO).launch {
            this.actionDelayLogJob(dialog, mZipPath, isSystemLog)
        }
    }

    /**
     * 取消延迟任务
     */
    internal fun cancelLogDelayJob() {
        // Does nothing when no job is stored; cancel only signals the job and does not wait for it
        // to stop.
        mLogDelayJob?.cancel()
        mLogDelayJob = null
    }

    /**
     * 取消上传Log对话框
     */
    @JvmStatic
    private fun cancelUploadLogDialog(callback: () -> Unit) {
        // Confirming shows a success toast, cancels the zip, the upload call and the delay job,
        // then runs callback; without a front activity the dialog is null and nothing is shown or
        // cancelled.
        getCommonDialog(
            R.string.upload_upload_log,
            R.string.upload_cancel_upload,
            isOutTouchCancel = true,
            isShowClose = true,
            isShowLoading = false,
            sureCallback = {
                ToastUtils.showShort(R.string.upload_cancel_upload_success)
                cancelLogTask()
                cancelLogDelayJob()
                callback()
            }
        )?.show()
    }

    /**
     * 开始压缩文件夹
     */
    @JvmStatic
    internal fun startZipFileDir(dirs: List<String>, mDescription: String = "", isSystemLog: Boolean) {
        // An empty description stops the flow with a prompt toast before anything is cancelled.
        if (mDescription.isEmpty()) {
            ToastUtils.showShort(R.string.upload_input_des_question)
            return
        }
        // Cancels previous work and resets isZipCancel before the new run, then saves the
        // description for later dialogs.
        cancelLogTask()
        cancelLogDelayJob()
        isZipCancel = false
        mInputContent = mDescription
        // An existing app-log zip is reused only for normal logs; a system-log upload always zips
        // anew.
        val mZipFile = if (isSystemLog) null else getAppZipLogFile()
        // Title and content depend on whether a zip is reused; the sure button is hidden, and
        // cancel is shown only in the reuse case.
        val mDialog = getCommonDialog(
            if (mZipFile == null) {
                // 本地不存在App目录压缩文件
                R.string.upload_zip_app_dir
            } else {
                // 本地存在App目录压缩文件
                R.string.upload_zip_upload_log
            },
            if (mZipFile == null) {
                // 本地不存在App目录压缩文件
                R.string.upload_zip_progress2
            } else {
                // 本地存在App目录压缩文件
                R.string.upload_zip_uploading2
            },
            isShowSure = false,
            isShowCancel = mZipFile != null,
            isOutTouchCancel = false,
            isShowClose = false,
            sureCallback = {
                startZipFileDir(dirs, mDescription, isSystemLog)
            }
        )
        if (mZipFile != null) {
            val mFilePath = mZipFile.path
            EteLog.d(TAG, "本地存在App目录压缩文件mFilePath:[${mFilePath}]")
            // Skips zipping and uploads the found file with the new description.
            realUploadFile(mDialog, mFilePath, mDescription, isSystemLog)
        } else {
            // 本地不存在App目录压缩文件
            val toZipPath = if (isSystemLog) {
                mZipSystemLogDir + File.separator + System.currentTimeMillis() + ".zip"
            } else {
                FileUtils.createOrExistsDir(mZipNormalLogDir)
                mZipNormalLogDir + File.separator + System.currentTimeMillis() + ".zip"
            }
            EteLog.d(TAG, "本地不存在App目录压缩文件，打包压缩文件toZipPath:[${toZipPath}]")
            // Reports zip progress in the same dialog. On success the produced zipPath goes
            // straight to realUploadFile; on error the counter resets, the dialog closes and msg
            // is toasted.
            val callback = object : IZipCallback {
                override fun onStart() {
                    EteLog.d(TAG, "开始打包App目录压缩文件")
                    val content = Utils.getApp().getString(R.string.upload_zip_progress, "0/100")
                    mDialog?.updateContent(content)
                    mDialog?.show()
                }

                override fun onProgress(progress: Int) {
                    // Same duplicate-value skip as the upload listener, with text built as
                    // "<progress>/100".
                    if (mZipProgress == progress) return
                    mZipProgress = progress
                    EteLog.d(TAG, "打包App目录压缩文件进度progress:[${progress}]")
                    val content = Utils.getApp().getString(R.string.upload_zip_progress, "${progress}/100")
                    mDialog?.updateContent(content)
                }

                override fun onError(code: Int, msg: String) {
                    mZipProgress = 0
                    EteLog.d(TAG, "打包App目录压缩文件错误msg:[${msg}]")
                    mDialog?.dismiss()
                    ToastUtils.showShort(msg)
                }

                override fun onSuccess(scrPath: List<String>, zipPath: String) {
                    mZipProgress = 0
                    EteLog.d(TAG, "打包App目录压缩文件成功scrPath:[${scrPath}]，zipPath:[${zipPath}]")
                    val mContent = getString(R.string.upload_zip_success)
                    mDialog?.updateContent(mContent)
                    realUploadFile(mDialog, zipPath, mDescription, isSystemLog)
                }
            }
            // Passes every chosen directory and the entry's zip password to ZipFileUtil.
            ZipFileUtil.zipDirFile(dirs, toZipPath, callback, mZipEntry.mZipPassword)
        }

    }

    /**
     * 显示不是Wifi网络警告对话框
     */
    @JvmStatic
    internal fun showNotWifiDialog() {
        // Warning dialog with sure, cancel and close buttons; sure calls
        // ShowInputDescriptionAction, and nothing is shown without a front activity.
        getCommonDialog(
            R.string.upload_network_tip,
            R.string.upload_network_content,
            isShowSure = true,
            isShowCancel = true,
            isOutTouchCancel = true,
            isShowClose = true,
            isShowLoading = false,
            sureCallback = { ShowInputDescriptionAction() }
        )?.show()
    }

    /**
     * 获取已设置号要求的对话框
     */
    @JvmStatic
    private fun getCommonDialog(
        @StringRes mTitle: Int,
        @StringRes mContent: Int,
        isShowSure: Boolean = true,
        isShowCancel: Boolean = true,
        isOutTouchCancel: Boolean = true,
        isShowClose: Boolean = true,
        isShowLoading: Boolean = true,
        sureCallback: () -> Unit
    ): CommonDialog? {
        // Returns null without a front activity, and every caller here handles that null. The
        // dialog is initialised but not shown, and the sure wrapper returns true after running
        // sureCallback.
        val top = ActivityUtils.getTopActivity() ?: return null
        val entry = CommonDialogEntry(
            top,
            mTitle = top.getString(mTitle),
            mContent = top.getString(mContent),
            themeColor = mZipEntry.mAppThemeColor,
            isShowLoading = isShowLoading,
            isShowSure = isShowSure,
            isShowCancel = isShowCancel,
            isOutTouchCancel = isOutTouchCancel,
            isShowClose = isShowClose,
            mSureCallback = {
                sureCallback()
                true
            }
        )
        return CommonDialog(entry).apply {
            initDialog()
        }
    }

    /**
     * 后台上传日志文件
     */
    @JvmStatic
    fun uploadFileInBackground(filePath: String, mDescription: String, callback: ((Boolean) -> Unit)?) {
        // Posts the same multipart fields as realUploadFile but shows no dialogs and does not
        // store the call in mUploadLogCall. callback gets true only when succ and data are both
        // true, and false on every other response or failure.
        EteLog.d(TAG, "后台上报日志, 文件:[${filePath}]，描述:[${mDescription}]")
        val zipFile = File(filePath)
        val deviceId = mZipEntry.deviceId
        val zipMd5 = FileUtils.getFileMD5ToString(zipFile)
        val mAppType = mZipEntry.mAppType
        val uploadMap: HashMap<String, RequestBody> = ParamHelper.getInstance()
            .addParameter("deviceId", deviceId)
            .addParameter("appType", mAppType)
            .addParameter("description", mDescription)
            .addParameter("md5", zipMd5)
            .addParameter("uploadFile", zipFile)
            .builder()
        EteLog.d(TAG, "上报日志文件参数deviceId:[${deviceId}]，mAppType:[${mAppType}]，description:[${mDescription}]，md5:[${zipMd5}]")
        // Captured by both callbacks; it stays null until onStart runs, so a failure before
        // onStart passes null to removeProgressInterceptor.
        var progressKey: String? = null
        val responseCallback = object : Callback<BaseResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                RetrofitClient.removeProgressInterceptor(progressKey)
                if (!response.isSuccessful) {
                    EteLog.d(TAG, "上传日志，请求服务器错误: ${response.message()}")
                    ToastUtils.showShort("请求服务器错误: ${response.message()}")
                    callback?.invoke(false)
                    return
                }
                val body = response.body()
                if (body == null) {
                    EteLog.d(TAG, "上传日志，服务器响应为空")
                    callback?.invoke(false)
                    return
                }
                if (body.succ == true) {
                    if (body.data == true) {
                        EteLog.d(TAG, "日志上传成功，删除文件:[$filePath]")
                        // callback runs before the deletion is started; cancelLogTask then resets
                        // shared progress and cancels any foreground upload call held in
                        // mUploadLogCall.
                        callback?.invoke(true)
                        ServiceUtil.executeByIo({
                            DeleteUploadedFileAction(filePath)()
                        })
                        cancelLogTask()
                        return
                    }
                    EteLog.d(TAG, "日志上传失败")
                    callback?.invoke(false)
                    return
                }
                EteLog.d(TAG, "上传日志，${body.msg ?: "请求服务器错误"}")
                callback?.invoke(false)
            }

            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                if (call.isCanceled) {
                    EteLog.d(TAG, "上传Log任务已取消")
                } else {
                    t.printStackTrace()
                    val exceptionBean = ExceptionTranslate.translateException(t)
                    EteLog.d(TAG, "日志上传错误message:[${exceptionBean.message}]")
                }
                // Unlike the foreground path, a cancelled background call still reports false to
                // callback.
                RetrofitClient.removeProgressInterceptor(progressKey)
                callback?.invoke(false)
            }

        }
        val progressListener = object : IProgressListener {
            override fun onStart(mProgressKey: String) {
                EteLog.d(TAG, "开始上传日志")
                progressKey = mProgressKey
            }

            override fun onProgress(progress: Int) {
                // Progress goes only to android.util.Log here, with no dialog.
                Log.d(TAG, "上传日志进度progress:[${progress}]")
            }

            override fun onFinish() {
                EteLog.d(TAG, "日志写入完成")
            }

        }
        RetrofitClient.createProgressService(ServiceApi::class.java, progressListener)
            .uploadLogFile(uploadMap)
            .enqueue(responseCallback)
    }

    /**
     * 上传系统日志文件
     */
    @JvmStatic
    fun uploadSystemLog() {
        // UploadSystemLogAction() runs inside the lambda given to isNetworkAvailable, which calls
        // the lambda directly when no activity is in front.
        isNetworkAvailable {
            UploadSystemLogAction()
        }
    }

    /**
     * 开始写入系统日志到本地
     */
    internal fun writerSystemLogToLocal() {
        // Loading dialog with no buttons that outside touches cannot close. It is shown, then
        // passed, possibly null, to the CoroutineScope-receiver writerSystemLogToLocal on the IO
        // dispatcher.
        val dialog = getCommonDialog(
            R.string.upload_system_log,
            R.string.upload_system_log_content,
            isShowSure = false,
            isShowCancel = false,
            isOutTouchCancel = false,
            isShowClose = false,
            isShowLoading = true,
            sureCallback = {
                NoOpDialogCallback()
            }
        )
        dialog?.show()
        CoroutineScope(Dispatchers.IO).launch {
            this.writerSystemLogToLocal(dialog)
        }
    }

    /**
     * 是否有网络连接
     */
    @JvmStatic
    private fun isNetworkAvailable(function: () -> Unit) {
        // With no front activity, the function runs at once, skipping both the network check and
        // the clearing of the system log directory.
        val top = ActivityUtils.getTopActivity()
        if (top == null) {
            function()
            return
        }
        val dialog = MiniLoadingDialog.getMiniDialog(top, R.string.upload_check_network)
        dialog.show()
        // On IO, old system-log files are deleted and availability is checked.
        // networkAvailableResult then gets the dialog, the result and the function on the main
        // thread, and the one-off scope is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            FileUtils.deleteFilesInDir(mZipSystemLogDir)
            val networkAvailable = NetworkUtils.isAvailable()
            withContext(Dispatchers.Main) {
                networkAvailableResult(dialog, networkAvailable, function)
            }
            cancel()
        }
    }
}
