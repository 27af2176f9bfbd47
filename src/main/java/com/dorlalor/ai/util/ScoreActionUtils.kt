/*
 * Uploads locally recorded scores to whichever sync platform is stored in preferences, then writes
 * the resulting upload state back to the local database. uploadAchievement is the single entry
 * point. It validates the input and the network, snapshots each score's original achievement by
 * exam number, converts achievements for most platforms, and dispatches to one per-platform
 * uploader. Each of the three private uploaders calls callback.startUpload before its request and
 * callback.uploadResult when the request ends. On success they copy the snapshot back into the
 * mutated Score objects before saving, so the database keeps the original achievement text.
 * achievementFormat applies the per-platform conversion without uploading.
 */
package com.dorlalor.ai.util

import android.content.Context

import com.dorlalor.ai.R
import com.dorlalor.ai.interfaces.IUploadCallback
import com.dorlalor.ai.smartExam.SmartExamUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_api.BaseResponse
import com.dorlalor.lib_api.ServiceFactory
import com.dorlalor.lib_cloud_pt.bean.request.PlanScoreSaveAndroidReq
import com.dorlalor.lib_cloud_pt.bean.request.StudentPlanScoreDTO
import com.dorlalor.lib_cloud_pt.bean.response.Result
import com.dorlalor.lib_cloud_pt.retrofit.manager.NetUtils
import com.dorlalor.lib_db.MyDb
import com.dorlalor.longhua_edu_api.LongHuaApiUtils
import com.dorlalor.longhua_edu_api.listener.LongHuaCallback
import com.google.gson.internal.LinkedTreeMap
import com.lib.base.core.BaseApplication
import com.lib.base.entry.Score

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.utils.NetworkUtil
import me.goldze.mvvmhabit.utils.SPUtils
import me.goldze.mvvmhabit.utils.StringUtils
import me.goldze.mvvmhabit.utils.ToastUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ScoreActionUtils {
    /**
     * 上传成绩
     *
     * @param mContext  上下文对象。
     * @param scores    成绩
     */
    @JvmStatic
    fun uploadAchievement(
        mContext: Context, scores: List<Score>?,
        callback: IUploadCallback<String>
    ) {
        // Null or empty input and a missing network each end with a toast only, so the caller
        // receives neither startUpload nor uploadResult.
        if (scores.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.base_not_score_upload)
            return
        }
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return
        }
        // An unset platform falls back to the same string as the branch that calls
        // uploadScoreJkkc2Platform, so the default path needs a plan code.
        val platform = SPUtils.getSyncPlatform() ?: "健康快车渠道"
        val planCode: String = MMKVUtil.getCurrentPlanCode()
        // The snapshot must be taken before conversion, because doAchievementConvert overwrites
        // achievement on these same Score objects. If two scores share an exam number, the later
        // score's value is the one kept.
        val map = HashMap<String, String>()
        for (e in scores) {
            map[e.examNumber] = e.achievement
        }
        // Only the branch handled by SmartExamUtils skips conversion. Every other platform,
        // including the one handled by uploadScoreToTestCloudPlatform, goes through
        // doAchievementConvert here, not through achievementFormat.
        val newScore = if (platform == "智慧体育考试平台") scores else doAchievementConvert(scores)

        // A platform value that matches no branch does nothing at all: no toast and no callback.
        when (platform) {
            "体测管理云平台" -> {
                uploadScoreToTestCloudPlatform(map, newScore, callback)
            }

            "健康快车渠道" -> {
                // With an empty plan code only a toast is shown, and the callback is not invoked.
                if (planCode.length > 0) {
                    uploadScoreJkkc2Platform(platform, planCode, map, newScore, callback)
                } else {
                    ToastUtils.showShort(R.string.test_plan_code_not_empty)
                }
            }

            "龙华教育局平台" -> {
                uploadScoreToLongHuaEduPlatform(map, newScore, callback)
            }

            "智慧体育考试平台" -> {
                // The unconverted list is passed here, which is the same list newScore holds on
                // this branch.
                SmartExamUtils.uploadStudentsAchievement(mContext, scores, callback)
            }
        }
    }

    private fun uploadScoreToLongHuaEduPlatform(
        scores: HashMap<String, String>,
        newScore: List<Score>, callback: IUploadCallback<String>
    ) {
        // Unlike the other uploaders, this one has no local emptiness check; it reports start
        // immediately and leaves validation to LongHuaApiUtils.
        callback.startUpload()
        LongHuaApiUtils.uploadAchievement(newScore, object : LongHuaCallback<List<Score>> {
            // The list returned in data, not newScore, is what gets marked and saved, so only
            // records the API hands back are updated locally.
            override fun requestSuccess(data: List<Score>, msg: String) {
                if (data != null) {
                    for (e in data) {
                        e.state = "已上传"
                    }

                    // For each snapshot entry, the first returned score with that exam number gets
                    // its original achievement back before saving.
                    for ((key, value) in scores) {
                        for (sc in data) {
                            if (sc.examNumber == key) {
                                sc.achievement = value
                                break
                            }
                        }
                    }
                    MyDb.getInstance().scoreDao().saveAll(data)
                }
                // The API's message is shown and passed on as-is for both success and error.
                ToastUtils.showShort(msg)
                callback.uploadResult(true, msg)
            }

            override fun requestError(msg: String) {
                ToastUtils.showShort(msg)
                callback.uploadResult(false, msg)
            }
        })
    }


    /**
     * 上传成绩到体测管理云平台
     */
    private fun uploadScoreToTestCloudPlatform(
        scores: HashMap<String, String>,
        newScore: List<Score>, callback: IUploadCallback<String>
    ) {
        // Scores without a planId are left out of the request; if none remain, only a toast is
        // shown and the callback is never started.
        if (newScore.isEmpty()) {
            ToastUtils.showShort(R.string.base_not_score_upload)
            return
        }
        val scoreList = ArrayList<StudentPlanScoreDTO>()
        for (score in newScore) {
            if (StringUtils.isNotEmpty(score.planId)) {
                scoreList.add(convertScoreToTestCloudScore(score))
            }
        }
        if (scoreList.isEmpty()) {
            ToastUtils.showShort(R.string.base_not_score_upload)
            return
        }
        callback.startUpload()
        val planScoreSaveAndroidReq = PlanScoreSaveAndroidReq()
        planScoreSaveAndroidReq.dataList = scoreList
        NetUtils.uploadScore(planScoreSaveAndroidReq, object : Callback<Result<*>> {
            override fun onResponse(call: Call<Result<*>>, response: Response<Result<*>>) {
                val resultObj: Result<*>? = response.body()
                var success = false
                // The title comes from three cases. A successful HTTP response whose body has succ
                // set gives the success text. A body that says not succ fills the failure template
                // with its msg. A missing body or HTTP error fills it with response.message().
                val title: String = if (response.isSuccessful && resultObj != null) {
                    if (resultObj.succ) {
                        // On success the whole newScore list is marked uploaded, restored from the
                        // snapshot and saved.
                        for (e in newScore) {
                            e.state = "已上传"
                            for ((key, value) in scores) {
                                if (e.examNumber == key) {
                                    e.achievement = value
                                    break
                                }
                            }
                        }
                        MyDb.getInstance().scoreDao().saveAll(newScore)
                        success = true
                        BaseApplication.getInstance().getString(R.string.query_upload_success)
                    } else {
                        BaseApplication.getInstance()
                            .getString(R.string.test_upload_fail, resultObj.msg)
                    }
                } else {
                    BaseApplication.getInstance()
                        .getString(R.string.test_upload_fail, response.message())
                }
                ToastUtils.showShort(title)
                callback.uploadResult(success, title)
            }

            // Transport failures fill the same failure template with the exception message, which
            // may be null.
            override fun onFailure(call: Call<Result<*>>, t: Throwable) {
                val title: String =
                    BaseApplication.getInstance().getString(R.string.test_upload_fail, t.message)
                ToastUtils.showShort(title)
                callback.uploadResult(false, title)
            }
        })
    }

    /**
     * Score 转
     */
    private fun convertScoreToTestCloudScore(score: Score): StudentPlanScoreDTO {
        // Fields are copied one to one, and the score's planId becomes the DTO's planCode.
        val studentPlanScoreDTO = StudentPlanScoreDTO()
        studentPlanScoreDTO.examNumber = score.examNumber
        studentPlanScoreDTO.planCode = score.planId
        studentPlanScoreDTO.achievement = score.achievement
        studentPlanScoreDTO.projectCode = score.projectNum
        studentPlanScoreDTO.studentCode = score.studentCode
        return studentPlanScoreDTO
    }

    private fun uploadScoreJkkc2Platform(
        platform: String,
        planCode: String,
        scores: HashMap<String, String>,
        newScores: List<Score>,
        callback: IUploadCallback<String>
    ) {
        // The project number of the first score is sent for the whole batch. The list is non-empty
        // here because uploadAchievement rejects empty input.
        val call =
            ServiceFactory.uploadScore(
                platform,
                newScores,
                planCode,
                newScores[0].projectNum
            )
        // When ServiceFactory cannot build a call, the failure is reported without a preceding
        // startUpload.
        if (call == null) {
            callback.uploadResult(
                false,
                BaseApplication.getInstance().getString(R.string.base_upload_fail)
            )
            return
        }
        callback.startUpload()
        call.enqueue(object : Callback<BaseResponse<*>> {
            override fun onResponse(
                call: Call<BaseResponse<*>>,
                response: Response<BaseResponse<*>>
            ) {
                val body = response.body()
                if (body != null) {
                    if (body.isSuccess) {
                        // A null result means the server accepted every record, so all scores are
                        // marked uploaded.
                        if (body.result == null) {
                            for (e in newScores) {
                                e.state = "已上传"
                                for ((key, value) in scores) {
                                    if (e.examNumber == key) {
                                        e.achievement = value
                                        break
                                    }
                                }
                            }
                            MyDb.getInstance().scoreDao().saveAll(newScores)
                            ToastUtils.showShort(R.string.query_upload_success)
                            callback.uploadResult(
                                true, BaseApplication.getInstance()
                                    .getString(R.string.query_upload_success)
                            )
                        } else if (body.result is ArrayList<*>) {
                            var success = 0
                            var failure = 0
                            // first failure message reported by the server
                            var text: String? = ""
                            // Each entry is a Gson map. Entries lacking examNumber or result are
                            // skipped, and "Y" means the record was accepted. Scores with no
                            // matching entry keep their current state, get their original
                            // achievement back and are still saved.
                            for (e in newScores) {
                                // Every score gets its original achievement back first, so scores
                                // with no matching entry in the result are saved with their
                                // snapshot value.
                                e.achievement = scores[e.examNumber]
                            }
                            for (ite in (body.result as ArrayList<LinkedTreeMap<String, Any>>)) {
                                // The result list is trusted to hold Gson maps; the cast is
                                // unchecked.
                                if (!ite.containsKey("examNumber") || !ite.containsKey("result")) continue
                                for (e in newScores) {
                                    if (e.examNumber == ite["examNumber"]) {
                                        if (ite["result"] == "Y") {
                                            success++
                                            e.state = "已上传"
                                            e.achievement = scores[e.examNumber]
                                        } else {
                                            failure++
                                            if (StringUtils.isEmpty(text)) {
                                                text = ite["message"] as String?
                                            }
                                            e.state = "未上传"
                                            e.achievement = scores[e.examNumber]
                                        }
                                    }
                                }
                            }
                            // Example: with 3 entries of "Y" and 1 other entry, msg becomes the
                            // template filled with 3, 1 and that entry's message. It is still
                            // reported to the callback as success.
                            MyDb.getInstance().scoreDao().saveAll(newScores)
                            val msg = String.format(
                                "上传成功%d条，失败%d条。%s",
                                success,
                                failure,
                                text
                            )
                            LogUtil.writeOperation(msg)
                            ToastUtils.showShort(msg)
                            callback.uploadResult(true, msg)
                        }
                    } else {
                        // A body that reports failure passes the server's message to both the
                        // toast and the callback.
                        ToastUtils.showShort(body.message)
                        callback.uploadResult(false, body.message)
                    }
                } else {
                    ToastUtils.showShort("上传成绩失败")
                    callback.uploadResult(false, "上传成绩失败")
                }
            }

            // Any transport error is reported with the fixed failure text and the cause is
            // dropped.
            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) = let {
                ToastUtils.showShort("上传成绩失败")
                callback.uploadResult(false, "上传成绩失败")
            }

        })
    }

    /**
     * 成绩格式转换
     *
     * @param scores 需要转换的成绩
     * @return 转换后的成绩
     */
    fun achievementFormat(scores: List<Score>): List<Score> {
        // A null or unmatched platform, including the one SmartExamUtils handles, returns the
        // input list unchanged.
        val platform = SPUtils.getSyncPlatform()
        when (platform) {
            "龙华教育局平台" -> {
                return doAchievementConvert(scores)
            }

            "体测管理云平台" -> {
                return doTestCloudPlatformConvert(scores)
            }

            "健康快车渠道" -> {
                return doAchievementConvert(scores)
            }
        }
        return scores
    }


    /**
     * 体测云平台转换
     */
    private fun doTestCloudPlatformConvert(scores: List<Score>): List<Score> {
        // The Score objects are edited in place; only the containing list is new.
        val list: MutableList<Score> = ArrayList(scores.size)
        for (s in scores) {
            var achievement = s.achievement
            // Every colon is replaced, so "1:23" becomes "1.23".
            if (achievement.contains(":")) {
                achievement = achievement.replace(":", ".")
            }
            s.achievement = achievement
            list.add(s)
        }
        return list
    }

    /**
     * 考试成绩转换
     */
    private fun doAchievementConvert(scores: List<Score>): List<Score> {
        val list: MutableList<Score> = ArrayList(scores.size)
        for (s in scores) {
            // Achievements equal to either listed code keep their value. All other achievements
            // are rebuilt from testTime with "." as the separator, discarding the previous text.
            if (s.achievement != "-1002" && s.achievement != "-1006") {
                s.achievement = RunTestUtil.getRunningStrMSTime(s.testTime, ".")
            }
            list.add(s)
        }
        return list
    }
}
