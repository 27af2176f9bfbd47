/*
 * Connects the app to a remote exam platform: it asks for credentials to get an auth token, checks
 * users, syncs student lists and uploads test scores. showGetTokenDialog saves the token through
 * MMKVUtil, and every network call reads it back through getToken at the moment it is sent. If a
 * sync or upload answers with code "1015", the login dialog opens and the same request is sent
 * again once the user confirms. An upload checks its input on the calling thread, builds the
 * records on a single background task, then sends them. Results feed back into the local score
 * table and the caller's IUploadCallback.
 */
package com.dorlalor.ai.smartExam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.databinding.DialogLoginPlatformBinding
import com.dorlalor.ai.interfaces.IUploadCallback
import com.dorlalor.ai.smartExam.net.ISmartExamActionCallback
import com.dorlalor.ai.smartExam.net.SmartExamActionUtils
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_db.MyDb
import com.lib.base.core.BaseApplication
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.extend.isNotNullOrEmpty
import com.lib.base.util.ThreadTaskUtil
import com.lib.smart.exam.bean.entry.ScoreEntry
import com.lib.smart.exam.bean.response.BaseResponse
import com.lib.smart.exam.bean.response.LoginResponse
import com.lib.smart.exam.bean.response.ScoreUploadResponse
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import me.goldze.mvvmhabit.core.Constant
import me.goldze.mvvmhabit.utils.NetworkUtil

object SmartExamUtils {

    /**
     * Shows a yes/no prompt before the login dialog. Confirming opens showGetTokenDialog with the
     * same two callbacks. Cancelling calls callbackCancel directly, so the caller gets exactly one
     * of its callbacks in either case.
     */
    @JvmStatic
    fun showGetTokenTipsDialog(
        mContext: Context,
        callbackSure: () -> Unit,
        callbackCancel: () -> Unit
    ) {
        LogUtil.writeOperation("显示平台需要先进行验证提示")
        DialogUtil.showCommonDialog(mContext, mContext.getString(R.string.base_dialog_tip_title),
            "使用该平台需要先进行身份验证, 是否验证身份",
            "去验证", mContext.getString(R.string.base_dialog_cancel), false, false, false,
            {
                LogUtil.writeOperation("确定智慧体育考试平台验证")
                showGetTokenDialog(mContext, callbackSure, callbackCancel)
            },
            {
                LogUtil.writeOperation("取消智慧体育考试平台验证")
                callbackCancel.invoke()
            }
        )
    }

    /**
     * Shows a login form that gets a platform token. Neither callback runs when the token request
     * fails: the user sees the server message and the form is not dismissed by this code.
     * callbackSure runs only after the new token has been stored.
     */
    @JvmStatic
    fun showGetTokenDialog(
        mContext: Context,
        callbackSure: () -> Unit,
        callbackCancel: (() -> Unit)? = null
    ) {
        val binding = DialogLoginPlatformBinding.inflate(LayoutInflater.from(mContext))
        DialogUtil.showCommonCustomDialog(mContext, "身份验证",
            binding.root, false, 0, false, false,
            { dialog -> //显示时回调
                binding.etUsername.requestFocus()
                // The username is always filled from the saved login info. The password is filled
                // only when the saved remember flag is set.
                binding.etUsername.setText(MMKVUtil.getSmartSportsManagerLoginInfo().account)
                if (MMKVUtil.getSmartSportsManagerLoginInfo().isRemember) {
                    binding.ckRemember.isChecked = true
                    binding.etPassword.setText(MMKVUtil.getSmartSportsManagerLoginInfo().password)
                }
            }, null, { mDialog: MaterialDialog ->
                val userName = binding.etUsername.text?.toString()
                // Returning from the confirm handler stops getSportTestToken from being called
                // when a field is blank.
                if (userName.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入用户名")
                    return@showCommonCustomDialog
                }
                val password = binding.etPassword.text?.toString()
                if (password.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return@showCommonCustomDialog
                }
                val dialog = MiniDialog.getMiniDialog(mContext)
                SmartExamActionUtils.getSportTestToken(userName, password,
                    object : ISmartExamActionCallback<LoginResponse> {
                        override fun startAction(content: String) {
                            dialog.showDialog("正在身份验证")
                        }

                        override fun endAction(code: String, msg: String, t: LoginResponse?) {
                            dialog.dismissDialog()
                            ToastUtils.showShort(msg)
                            // Success needs both code "0" and a response body. Any other reply
                            // only shows its message.
                            if (code == "0" && t != null) {
                                val loginEntry = MMKVUtil.getSmartSportsManagerLoginInfo().copy(account = userName)
                                val ckRemember = binding.ckRemember.isChecked
                                loginEntry.isRemember = ckRemember
                                // When remember is unchecked, the saved password becomes an empty
                                // string, so the next time the form opens it shows no password.
                                MMKVUtil.putSmartSportsManagerLoginInfo(loginEntry.copy(password = if (ckRemember) password else ""))
                                LogUtil.writeOperation("智慧体育考试平台验证成功")
                                // The token is saved before callbackSure runs. A retry started
                                // from that callback reads the new token through getToken.
                                MMKVUtil.savePlatformAuthToken(t.token)
                                callbackSure.invoke()
                                mDialog.dismiss()
                            }
                        }
                    }
                )
            }, { dialog ->
                LogUtil.writeOperation("取消智慧体育考试平台验证2")
                callbackCancel?.invoke()
                dialog.dismiss()
            }
        )
    }

    /**
     * Checks an account against a plan for project indices 1 and 2, using the current token and a
     * loading dialog. The code and message are passed to the callback whatever the outcome; the
     * Boolean payload is not read.
     */
    fun validateUser(
        mContext: Context,
        account: String,
        password: String,
        planCode: String,
        callback: (String, String) -> Unit
    ) {
        val dialog = MiniDialog.getMiniDialog(mContext)
        SmartExamActionUtils.validateUser(getToken(), account, password, planCode,
            arrayOf(Constant.PROJECT_INDEX_1, Constant.PROJECT_INDEX_2),
            object : ISmartExamActionCallback<BaseResponse<Boolean>> {
                override fun startAction(content: String) {
                    dialog.showDialog("正在登录...")
                }

                override fun endAction(code: String, msg: String, t: BaseResponse<Boolean>?) {
                    dialog.dismissDialog()
                    callback.invoke(code, msg)
                }
            }
        )
    }

    fun getSyncStudentList(
        mContext: Context,
        projectCode: String,
        callback: () -> Unit
    ) {
        // One MiniDialog is shared by every sync step and is dismissed only when the last step
        // finishes.
        val dialog = MiniDialog.getMiniDialog(mContext, false, 60)
        // PROJECT_INDEX_0 syncs index 1 and then index 2. The second sync starts from the first
        // one's callback. Every branch of getSyncStudentsList calls its callback, so index 2 is
        // synced even when index 1 fails.
        if (projectCode == Constant.PROJECT_INDEX_0) {
            getSyncStudentsList(mContext, dialog, Constant.PROJECT_INDEX_1, {
                getSyncStudentsList(mContext, dialog, Constant.PROJECT_INDEX_2, {
                    dialog.dismissDialog()
                    callback.invoke()
                })
            })
        } else {
            getSyncStudentsList(mContext, dialog, projectCode, {
                dialog.dismissDialog()
                callback.invoke()
            })
        }
    }

    /**
     * Fetches the student list for one project and calls callback once the request ends. The
     * returned list is not used here. isGetToken controls whether an expired token (code "1015")
     * may open the login dialog.
     */
    @JvmStatic
    private fun getSyncStudentsList(
        mContext: Context,
        dialog: MiniDialog,
        projectCode: String = "",
        callback: () -> Unit,
        isGetToken: Boolean = true
    ) {
        SmartExamActionUtils.getSyncStudentsList(getToken(), projectCode,
            object : ISmartExamActionCallback<List<Student>> {
                override fun startAction(content: String) {
                    dialog.showDialog("正在同步名单...")
                }

                override fun endAction(code: String, msg: String, t: List<Student>?) {
                    if (code == "1015") {
                        ToastUtils.showShort(msg)
                        if (isGetToken) {
                            showGetTokenDialog(mContext,
                                {
                                    // The retry passes false. A second "1015" after logging in
                                    // again ends the chain instead of prompting again.
                                    getSyncStudentsList(mContext, dialog, projectCode, callback, false)
                                },
                                {
                                    callback.invoke()
                                }
                            )
                        } else {
                            callback.invoke()
                        }
                    } else if (code == "0") {
                        callback.invoke()
                    } else {
                        ToastUtils.showShort(msg)
                        callback.invoke()
                    }
                }
            }
        )
    }

    /**
     * Uploads scores for the current plan. The three checks run in order: non-empty input,
     * network, plan code. Each failed check shows a toast and returns before startUpload, so the
     * callback is never told anything.
     */
    @JvmStatic
    fun uploadStudentsAchievement(
        mContext: Context,
        scores: List<Score>?,
        callback: IUploadCallback<String>
    ) {
        if (scores.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.base_not_score_upload)
            return
        }
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return
        }
        val planCode = MMKVUtil.getCurrentPlanCode()
        if (planCode.isEmpty()) {
            ToastUtils.showShort(R.string.test_plan_code_not_empty)
            return
        }
        callback.startUpload()
        // Both lists are filled inside the background lambda and read later in the result lambda.
        val newScores = arrayListOf<Score>()
        val uploadFails = arrayListOf<String>()
        ThreadTaskUtil.executeBySingleTask(
            {
                val dataList = arrayListOf<ScoreEntry>()
                scores.forEach {
                    // A score whose exam number matches no stored student is skipped. It is added
                    // to neither newScores nor uploadFails, so it does not show up in the counts.
                    val student = MyDb.getInstance().studentDao().getStudentByExamNumber(it.examNumber)
                    if (student != null) {
                        if (it.planId.isNotNullOrEmpty()) {
                            // The same value is passed to all four score fields, and the unit is
                            // given as "分.秒".
                            val score2 = RunTestUtil.getTestAchievement2(it)
                            dataList.add(ScoreEntry(
                                student.identityNumber,
                                student.cardid,
                                student.studentCode,
                                student.examNumber,
                                student.studentName,
                                planCode,
                                it.projectNum,
                                score2,
                                score2,
                                score2,
                                score2,
                                "分.秒",
                                DeviceUtils.getUniqueDeviceId(),
                                "",
                                it.bxNum,
                                it.startTime,
                                it.endTime
                            ))
                            newScores.add(it)
                        } else {
                            // A score with a student but no plan id is reported as a failure and
                            // not sent.
                            uploadFails.add("学号：${student.examNumber}，计划Id为空")
                        }
                    }
                }
                dataList
            },
            {
                // The list is empty when no score had both a matching student and a plan id. The
                // user sees the plan-id failures, and the upload counts as failed.
                if (it.isEmpty()) {
                    ToastUtils.showShort(R.string.base_not_score_upload)
                    showUploadFailDialog(mContext, uploadFails)
                    callback.uploadResult(false, "上传成绩失败")
                    return@executeBySingleTask
                }
                startUploadAchievement(mContext, it, { isSuccess, errorEntries ->
                    if (isSuccess) {
                        if (errorEntries.isNullOrEmpty()) {
                            for (score in newScores) {
                                score.state = "已上传"
                            }
                        } else {
                            for (score in newScores) {
                                // A failed record is matched to a score by comparing the record's
                                // studentCode with the score's examNumber. Unmatched scores are
                                // marked uploaded.
                                if (errorEntries.none { item -> item.studentCode == score.examNumber }) {
                                    score.state = "已上传"
                                }
                            }
                            for (item in errorEntries) {
                                uploadFails.add("学号：${item.studentCode}，${item.errorMsg}")
                            }
                        }
                        val failNum = uploadFails.size
                        // For example, 5 scores are sent, the server rejects 2 and 1 score earlier
                        // lacked a plan id. uploadFails then holds 1 + 2 = 3 entries and
                        // successNum = 5 − 2 = 3, giving "成功3条，失败3条". The result reported is true
                        // because 3 > 0.
                        val successNum = newScores.size - (errorEntries?.size ?: 0)
                        val msg = "上传成绩成功${successNum}条，失败${failNum}条"
                        ToastUtils.showShort(msg)
                        showUploadFailDialog(mContext, uploadFails)
                        // All sent scores are saved, including rejected ones. Those keep their
                        // previous state.
                        MyDb.getInstance().scoreDao().saveAll(newScores)
                        callback.uploadResult(successNum > 0, msg)
                    } else {
                        // On an overall failure, no score state changes and nothing is saved.
                        callback.uploadResult(false, "上传成绩失败")
                    }
                })
            },
            {
                // Receives a message string from the background task's error path and reports it
                // as a failed upload.
                ToastUtils.showShort(it)
                callback.uploadResult(false, it)
            }
        )
    }

    /**
     * Shows nothing for an empty list. Otherwise it lists each failure line in a dialog that has
     * only a positive button, because the negative button is hidden.
     */
    private fun showUploadFailDialog(mContext: Context, failEntries: List<String>) {
        if (failEntries.isEmpty()) {
            return
        }
        val dialog = MaterialDialog.Builder(mContext)
            .iconRes(R.mipmap.icon_tip)
            .title("上传成绩失败")
            .items(failEntries)
            .positiveText("我知道了")
            .build()
        dialog.getActionButton(DialogAction.NEGATIVE).visibility = View.GONE
        dialog.show()
    }

    /**
     * Sends prepared records and shows no loading indicator of its own, since startAction is
     * empty. The callback gets true only for code "0". Every failure path passes an empty list
     * rather than null.
     */
    private fun startUploadAchievement(
        mContext: Context,
        dataList: List<ScoreEntry>,
        callback: (isSuccess: Boolean, errorEntries: List<ScoreEntry>?) -> Unit,
        isGetToken: Boolean = true
    ) {
        SmartExamActionUtils.uploadStudentsAchievement(getToken(), dataList,
            object : ISmartExamActionCallback<BaseResponse<ScoreUploadResponse>> {
                override fun startAction(content: String) {
                }

                override fun endAction(
                    code: String,
                    msg: String,
                    t: BaseResponse<ScoreUploadResponse>?
                ) {
                    if (code == "1015") {
                        ToastUtils.showShort("身份验证已过期")
                        LogUtil.writeOperation("智慧体育考试平台，上传成绩异常：身份验证已过期")
                        if (isGetToken) {
                            showGetTokenDialog(mContext,
                                {
                                    // The retry passes along the isGetToken it received. A further
                                    // "1015" after logging in again opens the login dialog again.
                                    startUploadAchievement(mContext, dataList, callback, isGetToken)
                                },
                                {
                                    callback.invoke(false, emptyList())
                                }
                            )
                        } else {
                            callback.invoke(false, emptyList())
                        }
                    } else if (code == "0") {
                        LogUtil.writeOperation("智慧体育考试平台，上传成绩成功")
                        // This is null when the response or its data is missing. The caller treats
                        // null like an empty list and marks every sent score as uploaded.
                        val errorEntries = t?.data?.saveFailList
                        callback.invoke(true, errorEntries)
                    } else {
                        ToastUtils.showShort("上传成绩异常：$msg")
                        LogUtil.writeOperation("智慧体育考试平台，上传成绩异常：$msg")
                        callback.invoke(false, emptyList())
                    }
                }
            }
        )
    }

    /**
     * Reads the stored token on every call instead of caching it, so requests sent after logging
     * in again use the new token.
     */
    @JvmStatic
    private fun getToken(): String {
        return MMKVUtil.getPlatformAuthToken()
    }

}
