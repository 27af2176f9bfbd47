/*
 * Validates a batch of test scores, attaches student details to each one, builds a request for the
 * saved sync platform, and sends the scores through PlatformService while reacting to its
 * callbacks. Both public entry points run isUploadAchievement first and then pass into
 * uploadAchievements. That method picks the request from the saved platform and the first score's
 * project number. Failed records and progress arrive batch by batch through onUploadedScore, and
 * onFinish passes the collected failures to saveUploadResult, which stores the scores that
 * succeeded and then reports the outcome. The caller's callback runs only after saving ends or
 * fails, and never on a validation failure, an unsupported platform or onError.
 */
package com.dorlalor.ai.util.platform.upload

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.platform.bean.StudentScore
import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.platform.PlatformService
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.request.jkkc.JKKCUploadScoreRequest
import com.zensatia.platform.request.smartSport.SmartSportsUploadScoreRequest
import com.zensatia.platform.request.testCloud.TestCloudUploadScoreRequest
import com.zensatia.platform.result.UploadScoreFailResult
import com.dorlalor.ai.R
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.core.BaseApplication
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.util.SystemTTS
import com.lib.base.util.ThreadTaskUtil
import com.lib.base.util.log.WriterLocalUtils
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.utils.NetworkUtil

/**
 * Holds no state beyond TAG; each upload keeps its own failure list and progress dialog as locals
 * captured by the callback object.
 */
object UploadScoreUtil {
    /**
     * 上传成绩到第三方平台
     * @param scores 成绩列表
     * @param students 学生列表
     * @param callback 上传结束回调
     */
    @JvmStatic
    fun uploadAchievement(
        mContext: Context,
        scores: MutableList<Score>,
        students: MutableList<Student>,
        callback: () -> Unit
    ) {
        //上传前校验
        if (!isUploadAchievement(scores)) return

        //成绩与学生数量不一致时不上传
        if (scores.size != students.size) {
            // Returns without a toast and without calling callback, unlike the validation checks,
            // which show a toast first.
            return
        }
        // Pairs scores and students by position, so score 0 gets student 0, and so on; the caller
        // must pass both lists in the same order, and the Score objects are changed in place.
        scores.forEachIndexed { index, score ->
            score.student = students.getOrElse(index) { Student() }
        }
        uploadAchievements(mContext, scores, callback)
    }

    /**
     * 上传成绩到第三方平台
     * @param mStudentScores 学生成绩列表
     * @param callback 上传结束回调
     */
    @JvmStatic
    fun uploadAchievement(
        mContext: Context,
        mStudentScores: List<StudentAndScore>,
        callback: () -> Unit
    ) {
        //上传前校验
        if (!isUploadAchievement(mStudentScores)) return
        // Each joined row's Score gets a Student built from the row, because convertScore reads
        // every student field through score.student.
        val scoreList: MutableList<Score> = mutableListOf()
        mStudentScores.forEach {
            //重新封装
            it.score.student = doCovertStudent(it)
            scoreList.add(it.score)
        }
        uploadAchievements(mContext, scoreList, callback)
    }

    private const val TAG = "UploadScoreUtil"

    @JvmStatic
    private fun uploadAchievements(
        mContext: Context,
        scoreList: MutableList<Score>,
        callback: () -> Unit,
    ) {
        // Only the first score's project number is used for the whole request, so a batch is
        // treated as one project; the empty fallback is not reached because validation already
        // rejects empty lists.
        val projectNum = scoreList.getOrNull(0)?.projectNum ?: ""
        val platform = SpUtils.getSyncPlatform()
        // Null when the saved platform name matches none of the cases in createUploadScoreRequest.
        val upLoadScoreRequest = createUploadScoreRequest(projectNum, platform)
        val mLogTxt = "UploadScoreUtil, 上传成绩，创建projectNum:[$projectNum" +
                "],platform:[$platform],scores:[${scoreList.size}]条数据"
        LogUtil.writeOperation(mLogTxt)
        if (upLoadScoreRequest == null) {
            ToastUtils.showShort(R.string.platform_not_support_upload_score)
            return
        }
        // Filled page by page in onUploadedScore and read once in onFinish.
        val failUploadScore = mutableListOf<UploadScoreFailResult>()
        val miniDialog = MiniDialog.getMiniDialog(mContext, false)
        PlatformService.uploadScore(
            upLoadScoreRequest,
            scoreList,
            object : UploadScoreCallback<Score> {
                // Maps each Score to the StudentScore the platform library sends, using this
                // request's plan code and device id.
                override fun doConvert(score: Score): StudentScore {
                    return convertScore(score, upLoadScoreRequest)
                }

                override fun onStart() {
                    miniDialog.showDialog(R.string.platform_upload_scoring)
                }

                // On a successful re-login the whole scoreList is uploaded again through a new
                // call, with a new failure list and dialog; the failures gathered in this attempt
                // are dropped.
                override fun onLoginExpired() {
                    miniDialog.dismissDialog()
                    LogUtil.writeOperation("UploadScoreUtil, 上传成绩登录过期")
                    PlatformManager.showValidExpiredDialog(
                        mContext,
                        mContext.getString(R.string.platform_relogin2)
                    ) {
                        PlatformManager.showLoginPlatformDialog(mContext, platform,
                            callbackSuccess = {
                                WriterLocalUtils.writeOperation("UploadScoreUtil, 平台：$platform，认证成功，重新上传成绩")
                                uploadAchievements(mContext, scoreList, callback)
                            },
                            callbackFail = {
                                WriterLocalUtils.writeOperation("UploadScoreUtil, 平台：$platform，认证失败")
                            })
                    }
                }

                // Ends the flow without saving any score state and without calling callback.
                override fun onError(errorMessage: String) {
                    miniDialog.dismissDialog()
                    LogUtil.writeOperation("UploadScoreUtil, 上传成绩错误,errorMessage:[$errorMessage]")
                    ToastUtils.showShort(errorMessage)
                }

                // The dialog is left open here; saveUploadResult switches its text and dismisses
                // it later.
                override fun onFinish() {
                    LogUtil.writeOperation("UploadScoreUtil, 上传成绩成功,scores:[${scoreList.size},failUploadScore:[${failUploadScore.size}]]")
                    saveUploadResult(mContext, miniDialog, scoreList, failUploadScore, callback)
                }

                /**
                 * 每上传一批执行一次，收集失败记录并显示进度
                 */
                override fun onUploadedScore(
                    totalPage: Int,
                    currentPage: Int,
                    uploadFailList: List<UploadScoreFailResult>,
                ) {
                    // Example: with 3 pages, if page 2 reports one failure, the list holds every
                    // failure from pages 1 and 2, and the dialog shows progress 2 of 3.
                    failUploadScore.addAll(uploadFailList)
                    miniDialog.showDialog(
                        Utils.getApp().getString(R.string.platform_upload_progress, currentPage, totalPage)
                    )
                }
            })
    }

    private fun saveUploadResult(
        mContext: Context,
        miniDialog: MiniDialog,
        scoreList: MutableList<Score>,
        failUploadScore: MutableList<UploadScoreFailResult>,
        callback: () -> Unit,
    ) {
        miniDialog.showDialog(R.string.platform_save_data)
        // The database write runs in the first lambda on an IO thread; the second lambda reports
        // the result, and the third handles an error from the write.
        ThreadTaskUtil.executeByIo({
            // 全部成功，更新全部成绩状态
            // 部分成功，只更新成功的成绩状态
            if (failUploadScore.isEmpty()) {
                // With no failures, every score is marked with the uploaded state and saved.
                scoreList.forEach { it.state = "已上传" }
                MyDb.getInstance().scoreDao().saveAll(scoreList)
            } else {
                val saveList = mutableListOf<Score>()
                scoreList.forEach { score ->
                    val isFail = failUploadScore.any { it.examNumber == score.examNumber }
                    if (!isFail) {
                        score.state = "已上传"
                        saveList.add(score)
                    }
                }
                MyDb.getInstance().scoreDao().saveAll(saveList)
            }
        }, {
            if (failUploadScore.isEmpty()) {
                LogUtil.writeOperation("UploadScoreUtil, 上传成绩成功")
                ToastUtils.showShort(R.string.platform_upload_success)
                SystemTTS.play(Utils.getApp().getString(R.string.platform_upload_success))
            } else {
                // Compares counts: 10 scores with 3 failures counts as partial success, while 10
                // scores with 10 failures counts as total failure.
                if (scoreList.size != failUploadScore.size) { // 部分成功
                    LogUtil.writeOperation("UploadScoreUtil, 上传成绩部分成功")
                    showUploadFailDialog(mContext, failUploadScore)
                    writeUploadFailLog(failUploadScore)
                    // 显示部分成功
                    ToastUtils.showShort(R.string.platform_upload_part_success)
                    SystemTTS.play(Utils.getApp().getString(R.string.platform_upload_part_success))
                } else {
                    LogUtil.writeOperation("UploadScoreUtil, 上传成绩失败")
                    showUploadFailDialog(mContext, failUploadScore)
                    writeUploadFailLog(failUploadScore)
                    ToastUtils.showShort(R.string.platform_upload_fail)
                    SystemTTS.play(Utils.getApp().getString(R.string.platform_upload_fail))
                }
            }
            // Both success branches dismiss the dialog and call callback once.
            miniDialog.dismissDialog()
            callback()
        }, { error ->
            LogUtil.writeOperation("UploadScoreUtil, 上传成绩失败error:[$error]")
            ToastUtils.showShort(error)
            miniDialog.dismissDialog()
            callback()
        })
    }

    /**
     * 显示上传失败的学生及原因
     */
    private fun showUploadFailDialog(
        mContext: Context,
        failUploadScore: MutableList<UploadScoreFailResult>,
    ) {
        // One list line per failed record, holding student name, exam number and reason.
        val failReasons = failUploadScore.map { "学生：${it.studentName}，学号：${it.examNumber}，原因：${it.failReason}" }
        val dialog = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title(R.string.platform_upload_fail)
            .items(failReasons)
            .positiveText(R.string.platform_i_know)
            .build()
        // Hides the negative button so only the acknowledge button shows.
        dialog.getActionButton(DialogAction.NEGATIVE).visibility = View.GONE
        dialog.show()
    }

    private fun writeUploadFailLog(failUploadScore: MutableList<UploadScoreFailResult>) {
        val failReasonStr = StringBuilder()
        failReasonStr.append("上传成绩失败：")
        failUploadScore.forEach {
            // Each failure's project code is turned into a project name for the log line.
            val mProjectName = ProjectUtil.getProjectNameByNum(it.projectCode, true)
            failReasonStr.append("学生：").append(it.studentName).append(",").append("学号：")
                .append(it.examNumber).append(",").append("项目：").append(mProjectName)
                .append(",").append("原因：").append(it.failReason).append("\n")
        }
        val mLogTxt = failReasonStr.toString()
        // The same text goes to both the operation log and the backup data log.
        WriterLocalUtils.writeOperation(mLogTxt)
        WriterLocalUtils.writeBackupData(mLogTxt)
    }

    /**
     * Every student field is read with !!, so score.student must be set first; both entry points
     * set it before uploading.
     */
    private fun convertScore(score: Score, baseRequest: BaseRequest): StudentScore {
        // The converted value is passed in three positions of the StudentScore constructor, each
        // time with achievementType and exceptionReason; the unit string is fixed.
        val myScore = doAchievementConvert(score.achievementType, score.testTime)
        return StudentScore(
            score.student!!.schoolName,  //学校名字
            score.student!!.gradeNumber,  //年级
            score.student!!.className,  //班级
            score.student!!.examNumber,  //考号
            score.student!!.studentName,  //学生姓名
            score.student!!.sex,  //性别
            score.projectNum,  //项目编号
            baseRequest.planCode,
            score.serialNumber ?: "",  //实考编号
            myScore,  //成绩
            "分.秒",  //单位
            score.startTime,  //开始时间
            score.endTime,  //结束时间
            baseRequest.deviceId,  //设备编号
            score.studentCode,  //学生唯一标识
            score.planId,  //考试计划id
            score.student!!.cardid,  //身份证号码
            score.student!!.identityNumber,  //唯一标识
            "",
            score.bxNum,  //报考序号
            myScore,
            score.achievementType,
            score.exceptionReason ?: "",  //异常描述
            "",
            -1,
            "",
            "",
            -1,
            "",
            myScore,
            score.achievementType,
            score.exceptionReason ?: ""
        )
    }

    //要上传的耗时数值
    private fun doAchievementConvert(achievementType: Int, testTime: Long): String {
        // Type 0 formats testTime as a running time using "." as the separator, types 2 and 4 send
        // a fixed code, and every other type sends an empty string.
        val mTime: String = when (achievementType) {
            0 -> {
                RunTestUtil.getRunningStrMSTime(testTime, ".")
            }

            2, 4 -> {
                "-1006"
            }

            else -> ""
        }
        return mTime
    }

    @JvmStatic
    private fun createUploadScoreRequest(projectNum: String, platform: String): BaseRequest? {
        var request: BaseRequest? = null
        val planCode = MMKVUtil.getCurrentPlanCode()
        // Unless isOtherFaceFunc is true, a cached id under the face device key is preferred, and
        // an empty cache falls back to the unique device id.
        val deviceId =
            if (!CommonUtils.isOtherFaceFunc()) SPUtils.getInstance().getString("SET_cache.key.face.device.id", "")
                .ifEmpty { PlatformManager.getUniqueDeviceId() }
            else PlatformManager.getUniqueDeviceId()
        val macAddress = DeviceUtils.getMacAddress()
        val appVersionName = AppUtils.getAppVersionName()
        // The platform name selects the request type and, as a side effect, sets PlatformManager's
        // base URL before the request is built; the first two cases pass the saved auth token, the
        // third uses the base URL from SpUtils and no token, and an unmatched name leaves request
        // null.
        when (platform) {
            "体测管理云平台" -> {
                PlatformManager.setPlatformBaseUrl("https://device-api.score-platform.example/")
                val token = MMKVUtil.getPlatformAuthToken()
                request = TestCloudUploadScoreRequest(token, planCode, projectNum, deviceId, macAddress, appVersionName)
            }

            "智慧体育考试平台" -> {
                PlatformManager.setPlatformBaseUrl("https://exam.score-platform.example/")
                val token = MMKVUtil.getPlatformAuthToken()
                request = SmartSportsUploadScoreRequest(token, planCode, deviceId)
            }

            "健康快车渠道" -> {
                PlatformManager.setPlatformBaseUrl(SpUtils.getBaseUrl())
                request = JKKCUploadScoreRequest(planCode, projectNum, deviceId, macAddress, appVersionName)
            }
        }
        return request
    }

    @JvmStatic
    private fun doCovertStudent(it: StudentAndScore): Student {
        val student = Student()
        student.examNumber = it.score.examNumber//考号
        student.studentName = it.studentName//学生姓名
        student.sex = it.sex
        student.cardid = it.cardid//身份证号码
        student.className = it.className//班级
        student.birthday = it.birthday
        student.schoolName = it.schoolName//学校名字
        student.identityNumber = it.identityNumber//唯一标识
        student.gradeNumber = it.gradeNumber
        student.studentNation = it.studentNation
        student.classNo = it.classNo
        student.studentFrom = it.studentFrom
        student.homeAddress = it.homeAddress
        student.extendFiled = it.extendFiled
        student.planId = it.score.planId//考试计划id
        student.studentPhoto = it.studentPhoto
        student.localPath = it.localPath
        student.studentCode = it.score.studentCode
        return student
    }

    /** 上传成绩前校验 */
    private fun isUploadAchievement(mList: List<*>?): Boolean {
        // Checks run in order (empty list, then network, then selected platform), and the first
        // one that fails shows a toast and returns false.
        val mSelPlatform = SpUtils.getSyncPlatform()
        return when {
            mList.isNullOrEmpty() -> {
                ToastUtils.showShort(R.string.base_not_score_upload)
                false
            }

            !NetworkUtil.isNetworkAvailable(BaseApplication.getInstance()) -> {
                ToastUtils.showShort(R.string.base_net_not_available)
                false
            }

            mSelPlatform.isEmpty() -> {
                ToastUtils.showShort(R.string.platform_please_choose)
                false
            }

            else -> {
                true
            }
        }
    }

}
