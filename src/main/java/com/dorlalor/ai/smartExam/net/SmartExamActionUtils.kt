/*
 * Wraps the smart exam platform's network calls (login, user validation, paged student sync, score
 * lookup and score upload) and reports each one through an ISmartExamActionCallback. Each call
 * uses startAction before the request and endAction from the Retrofit success or error handler.
 * Every public entry point first checks the network, and sync and score lookup also need a stored
 * plan code. A failed check shows a toast and returns early. Every Retrofit error handler reports
 * code "20001". Student sync keeps state in this object: curPageNo and mStudents are reset by the
 * public sync call, then filled page by page by the private recursive overload, which also saves
 * each page to the local database.
 */
package com.dorlalor.ai.smartExam.net

import com.blankj.utilcode.util.DeviceUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_db.MyDb
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Student
import com.lib.base.extend.getStrNotEmpty
import com.lib.smart.exam.SmartExamManager
import com.lib.smart.exam.bean.entry.ScoreEntry
import com.lib.smart.exam.bean.entry.StudentEntry
import com.lib.smart.exam.bean.req.StudentInfoReq
import com.lib.smart.exam.bean.req.StudentScoreOrCheckedReq
import com.lib.smart.exam.bean.req.ValidateUserReq
import com.lib.smart.exam.bean.response.BaseResponse
import com.lib.smart.exam.bean.response.LoginResponse
import com.lib.smart.exam.bean.response.ScoreResponse
import com.lib.smart.exam.bean.response.ScoreUploadResponse
import com.lib.smart.exam.bean.upload.StudentsScoreUpload
import com.lib.smart.exam.util.RetrofitCallbackUtil
import me.goldze.mvvmhabit.utils.NetworkUtil
import me.goldze.mvvmhabit.utils.ToastUtils
import kotlin.jvm.JvmStatic

object SmartExamActionUtils {
    private var failCount = 0
    /**
     * Computed on first use and then reused, so every request from this object sends the same
     * device id.
     */
    private val deviceUuid: String by lazy {
        DeviceUtils.getUniqueDeviceId()
    }
    /**
     * Page counter for the student sync; reset to 1 by the public getSyncStudentsList and advanced
     * by the private overload before each follow-up request.
     */
    var curPageNo = 1
    /**
     * Accumulates students from every page of the current sync; cleared at the start of each
     * public sync and handed to the caller as the result list itself.
     */
    val mStudents: MutableList<Student> = mutableListOf()

    /**
     * <p:>智慧考试 ==>>体育考试平台登录验证</p>
     */
    @JvmStatic
    fun getSportTestToken(
        username: String,
        password: String,
        mCallback: ISmartExamActionCallback<LoginResponse>
    ) {
        // When offline this returns after a toast and before startAction, so the callback receives
        // neither call.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return
        }
        mCallback.startAction()
        // On success the login response is passed through with code "0"; on error the payload is
        // null and the code is "20001".
        SmartExamManager.login(
            username, password, deviceUuid,
            RetrofitCallbackUtil.getCallBack(
                success = {
                    LogUtil.writeOperation("智慧体育考试平台验证成功：$it")
                    mCallback.endAction(
                        t = it,
                        code = "0",
                        msg = "智慧体育考试平台验证成功"
                    )
                },
                error = {
                    mCallback.endAction(
                        t = null,
                        code = "20001",
                        msg = "智慧体育考试平台验证失败"
                    )
                    LogUtil.writeOperation("智慧体育考试平台验证失败：$it")
                }
            )
        )
    }

    /**
     *<p:> 智慧体育考试平台验证用户账号或者密码是否正确</p>
     */
    @JvmStatic
    fun validateUser(
        token: String,
        account: String,
        password: String,
        planCode: String,
        projects: Array<String>,
        mCallback: ISmartExamActionCallback<BaseResponse<Boolean>>
    ) {
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return
        }
        mCallback.startAction("正在登录...")
        // The request bundles the device id with account, password, plan code and project list; on
        // success the server's own code and message are forwarded through getStrNotEmpty.
        SmartExamManager.validateUser(token, ValidateUserReq(deviceUuid, account, password, planCode, projects),
            RetrofitCallbackUtil.getCallBackResponse(
                success = {
                    LogUtil.writeOperation("验证用户是否有操作权限，成功：$it")
                    mCallback.endAction(
                        t = it,
                        code = it.code.getStrNotEmpty(),
                        msg = it.message.getStrNotEmpty()
                    )
                },
                error = {
                    mCallback.endAction(
                        t = null,
                        code = "20001",
                        msg = it
                    )
                    LogUtil.writeOperation("验证用户是否有操作权限，失败：$it")
                }
            ))
    }

    /**
     * Shared precheck for sync and score lookup: requires a network connection and a non-empty
     * plan code in MMKV, showing a toast and returning false at the first check that fails.
     */
    private fun isVerifyPass(): Boolean {
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return false
        }
        if (MMKVUtil.getCurrentPlanCode().isEmpty()) {
            ToastUtils.showShort("计划编码不能为空")
            return false
        }
        return true
    }

    /**
     *<p:>通过计划编码和项目编码同步学生信息</p>
     */
    fun getSyncStudentsList(
        token: String,
        projectCode: String,
        mCallback: ISmartExamActionCallback<List<Student>>
    ) {
        // A failed precheck ends with code "20001" and the default empty message, without a prior
        // startAction.
        if (!isVerifyPass()) {
            mCallback.endAction("20001")
            return
        }
        // Resets the shared paging state so a new sync starts from page 1 and does not keep
        // students from an earlier run.
        curPageNo = 1
        mStudents.clear()
        mCallback.startAction()
        // The private overload keeps requesting pages until it reports once; its code and message
        // are forwarded together with the accumulated mStudents.
        getSyncStudentsList(token, projectCode) { code, msg ->
            mCallback.endAction(code, msg, mStudents)
        }
    }

    /**
     * Requests one page of up to 1000 students for the stored plan code and project, and calls
     * itself for the next page while more remain; the lambda runs once per chain, after the last
     * page or at the first failure.
     */
    private fun getSyncStudentsList(
        token: String,
        projectCode: String,
        mCallback: (code: String, msg: String) -> Unit
    ) {
        SmartExamManager.getStudentsByProjectCode(token,
            StudentInfoReq(
                MMKVUtil.getCurrentPlanCode(),
                projectCode,
                curPageNo,
                1000,
                deviceUuid
            ),
            RetrofitCallbackUtil.getCallBackResponse(
                success = { res ->
                    val code = res.code
                    if (code == "1015") {
                        // "1015" is forwarded with its own code rather than mapped to 20001, and
                        // no further pages are requested; students saved from earlier pages stay
                        // in mStudents and in the database.
                        mCallback("1015", "身份验证已过期")
                    } else if (code == "0") {
                        // Stays 0 when the response has no data, which ends paging and reports
                        // success with whatever was already collected.
                        var resultPage = 0
                        res.data?.let {
                            it.records?.let { entries -> convertToStudent(entries, projectCode) }
                            // The page count is the ceiling of total over the page size: a total
                            // of 2500 gives 2 full pages plus a remainder of 500, so 3 pages;
                            // curPageNo then goes 1, 2, 3 and the third response ends the chain.
                            resultPage = it.total / 1000
                            if (it.total % 1000 != 0) {
                                resultPage += 1
                            }
                        }
                        if (curPageNo < resultPage) {
                            curPageNo++
                            getSyncStudentsList(token, projectCode, mCallback)
                        } else {
                            // The message counts all students gathered in this run, not just the
                            // last page.
                            mCallback(
                                "0",
                                if (mStudents.isEmpty()) "未同步到新名单" else "同步成功${mStudents.size}人"
                            )
                            LogUtil.writeOperation("智慧考试平台同步学生名单成功，同步人数:" + mStudents.size)
                        }
                    } else {
                        // Any other code ends the sync as "20001" with the server message, or a
                        // default text when that message is null.
                        mCallback("20001", res.message ?: "同步学生名单失败")
                    }
                },
                error = {
                    mCallback("20001", "$it")
                }
            ))
    }

    /**
     *<p:>查询学生成绩详情</p>
     */
    @JvmStatic
    fun getStudentAchievementDetail(
        token: String,
        mStu: Student,
        mCallback: ISmartExamActionCallback<ScoreResponse>
    ) {
        // A failed precheck returns here without calling the callback at all.
        if (!isVerifyPass()) {
            return
        }
        val currentPlanCode = MMKVUtil.getCurrentPlanCode()
        mCallback.startAction()
        // On success only the response's data and code reach the callback; the message is left at
        // its default.
        SmartExamManager.getStudentAchievementDetail(
            token,
            getStudentScoreReq(mStu, currentPlanCode),
            RetrofitCallbackUtil.getCallBackResponse(
                success = {
                    mCallback.endAction(
                        t = it.data,
                        code = it.code.getStrNotEmpty()
                    )
                },
                error = {
                    mCallback.endAction(
                        t = null,
                        code = "20001",
                        msg = it
                    )
                }
            )
        )
    }

    /**
     * Builds the lookup request from the plan code, then the student's exam number, card id,
     * identity number and student code, then the device id.
     */
    private fun getStudentScoreReq(
        mStu: Student,
        planCode: String
    ) = mStu.run {
        StudentScoreOrCheckedReq(
            planCode,
            this.examNumber,
            this.cardid,
            this.identityNumber,
            this.studentCode,
            deviceUuid
        )
    }

    /**
     *<p:>构造上传学生成绩数据</p>
     */
    @JvmStatic
    fun uploadStudentsAchievement(
        token: String,
        dataList: List<ScoreEntry>,
        mCallback: ISmartExamActionCallback<BaseResponse<ScoreUploadResponse>>
    ) {
        // As with login, the offline check returns before startAction, so no callback is made.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return
        }
        mCallback.startAction("正在上传成绩...")
        // The score entries are sent as one batch wrapped in StudentsScoreUpload; on success the
        // server's code and message are forwarded.
        SmartExamManager.uploadStudentsAchievement(token, StudentsScoreUpload(dataList),
            RetrofitCallbackUtil.getCallBackResponse(
                success = {
                    LogUtil.writeOperation("上传学生成绩，成功：$it")
                    mCallback.endAction(
                        t = it,
                        code = it.code.getStrNotEmpty(),
                        msg = it.message.getStrNotEmpty()
                    )
                },
                error = {
                    mCallback.endAction(
                        t = null,
                        code = "20001",
                        msg = it
                    )
                    LogUtil.writeOperation("上传学生成绩，失败：$it")
                }
            ))
    }


    /**
     * Turns one page of platform records into Student rows, saving them to the local database and
     * appending them to mStudents.
     */
    private fun convertToStudent(entries: List<StudentEntry>, projectCode: String) {
        val dataList = mutableListOf<Student>()
        entries.forEach {
            val mStu = Student().apply {
                this.schoolName = it.schoolName
                this.gradeNumber = it.gradeCode
                this.classNo = it.classesCode
                this.className = it.classesName
                this.studentName = it.studentName
                this.sex = it.sex.toString()
                this.studentCode = it.studentNo //  学号
                this.birthday = it.birthday
                this.studentNation = it.nationName
                // The platform's studentCode goes to examNumber, while its studentNo becomes the
                // local studentCode above.
                this.examNumber = it.studentCode
                this.identityNumber = it.identityCard
                this.studentPhoto = it.portraitUrl
                this.cardid = it.icCard
                //  计划编码
                this.planId = it.planCode
            }
            dataList.add(mStu)
        }
        // ifEmpty turns an empty page into null, so nothing is saved or appended for it.
        val tempDataList = dataList.ifEmpty { null }
        tempDataList?.run {
            // The page is written to the database before it joins mStudents, so pages saved before
            // a later failure stay stored.
            MyDb.getInstance().studentDao().saveAll(this)
            mStudents.addAll(this)
        }
    }
}
