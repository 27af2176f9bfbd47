/*
 * Turns local run scores into the platform's upload format and posts them as one batch.
 * uploadAchievement runs each Score through getTestCode, getAchievement and parseDate. It keeps
 * scores that have a code, a formatted time and an end time under two hours old, then sends them
 * as Gson JSON through LongHuaChannelService.uploadScore. The asynchronous reply decides which
 * kept scores reach the callback as uploaded.
 */
package com.dorlalor.longhua_edu_api

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.lib_api.RetrofitClient
import com.dorlalor.longhua_edu_api.api.LongHuaChannelService
import com.dorlalor.longhua_edu_api.entry.LongHuaProjectScore
import com.dorlalor.longhua_edu_api.entry.LongHuaStudentScore
import com.dorlalor.longhua_edu_api.entry.LongHuaUploadRequest
import com.dorlalor.longhua_edu_api.listener.LongHuaCallback
import com.dorlalor.longhua_edu_api.response.LongHuaResponse
import com.dorlalor.longhua_edu_api.response.LongHuaResponseState
import com.lib.base.entry.Score

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LongHuaApiUtils {

    /**
     * Sent as the path segment of the upload URL.
     */
    private const val APP_KEY: String = "YOUR_APP_KEY"

    /**
     * Sent as testItemCode and chosen by getTestCode from the score's project number.
     */
    private const val CODE_RUN_800 = "10"
    private const val CODE_RUN_1000 = "11"
    private const val DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss"

    /**
     * Each valid score becomes its own student entry with one project entry, so two scores with
     * the same exam number are sent as two entries.
     */
    fun uploadAchievement(scores: List<Score>, callback: LongHuaCallback<List<Score>>) {
        val studentScoreList = mutableListOf<LongHuaStudentScore>()
        val uploadedScoreList = mutableListOf<Score>()
        for (score in scores) {

            val testCode = getTestCode(score.projectNum)
            val value = getAchievement(score.achievement)
            val measureTime = parseDate(score.endTime)
            // This is negative for an end time in the future and about zero for an unparseable
            // one, so both pass the two-hour check.
            val timeSubCurrent = System.currentTimeMillis() - measureTime

            // 测试成绩有效
            if (testCode.isNotEmpty() && value.isNotEmpty() && timeSubCurrent < 1000 * 60 * 120) {
                val projectScoreList = mutableListOf<LongHuaProjectScore>()
                projectScoreList.add(
                    LongHuaProjectScore(
                        DeviceUtils.getUniqueDeviceId(),
                        testCode, measureTime, value
                    )
                )
                studentScoreList.add(
                    LongHuaStudentScore().apply {
                        idcard = score.examNumber
                        dataList = projectScoreList
                    }
                )
                // Records which source scores went into the request, so the reply can be mapped
                // back to them.
                uploadedScoreList.add(score)
            }
        }
        // When nothing is valid, the error is reported and no request is made.
        if (studentScoreList.isEmpty()) {
            callback.requestError("未查询到可上传的数据")
            return
        }

        val uploadRequest = LongHuaUploadRequest(studentScoreList)

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GsonUtils.toJson(uploadRequest)
        )

        // 上传数据
        RetrofitClient.getInstance().create(LongHuaChannelService::class.java)
            .uploadScore(APP_KEY, body)?.enqueue(
                object : Callback<LongHuaResponse<LongHuaResponseState>> {
                    override fun onResponse(
                        call: Call<LongHuaResponse<LongHuaResponseState>>,
                        response: Response<LongHuaResponse<LongHuaResponseState>>,
                    ) {
                        response.body()?.let {
                            // Only status 200 counts as success. Null data or an empty failures
                            // list means every kept score was accepted.
                            if (it.statesCode == 200) {
                                val failuresList = it.data?.failuresList
                                if (failuresList.isNullOrEmpty()) {
                                    callback.requestSuccess(uploadedScoreList, it.statesDesc)
                                } else {
                                    // Failures are matched by idcard against examNumber, so every
                                    // kept score that shares a failed exam number is left out of
                                    // the success list.
                                    callback.requestSuccess(
                                        uploadedScoreList.filter { score ->
                                                !failuresList.any { failuresInfo -> failuresInfo.idcard == score.examNumber }
                                        }, "部分上传成功，请确认数据是否符合要求"
                                    )
                                }
                            } else {
                                callback.requestError("上传失败，${it.statesCode}")
                            }
                        } ?: run {
                            // A null body, as Retrofit gives for a non-2xx HTTP status, is
                            // reported as a plain failure.
                            callback.requestError("上传失败")
                        }
                    }

                    override fun onFailure(
                        call: Call<LongHuaResponse<LongHuaResponseState>>,
                        t: Throwable,
                    ) {
                        callback.requestError("上传失败，${t.message}")
                    }

                }
            ) ?: run { callback.requestError("上传失败") }
    }

    /**
     * Colons become dots before splitting. For example, "3:25.5" becomes "3.25.5", which splits
     * into 3 and 25 and gives "3′25″", while "3:7.0" gives "3′07″". A minute outside 2..9, such as
     * in "12.30", or a non-numeric minute read as 0, yields an empty string, and so does a value
     * without a dot such as "3:25". An empty result drops the score.
     */
    private fun getAchievement(achievement: String): String {
        var result = ""
        if (achievement.length > 3 && achievement.contains(".")) {
            // 格式正确
            val achievementList: List<String> =
                achievement.replace(":", ".").split(".")
            val minute = achievementList[0].toIntOrNull() ?: 0
            val second = "%02d".format(achievementList[1].toIntOrNull() ?: 0)
            if (minute in 2..9) {
                result = "${minute}′${second}″"
            }
        }

        return result
    }

    /**
     * Only the two run project numbers map to a code. Any other project gets an empty code and is
     * skipped by uploadAchievement.
     */
    private fun getTestCode(proNum: String): String {
        return when (proNum) {
            "E001" -> CODE_RUN_1000
            "E002" -> CODE_RUN_800
            else -> ""
        }
    }

    /**
     * 解析时间字符串
     */
    private fun parseDate(dateStr: String): Long {
        return try {
            // Parses with Locale.PRC in the device's default time zone. If parsing fails, the
            // current time is returned, so the score looks freshly measured.
            SimpleDateFormat(DATE_FORMAT_FULL, Locale.PRC).parse(dateStr)?.time
                ?: System.currentTimeMillis()
        } catch (e: ParseException) {
            LogUtils.d("解析时间字符串错误 e = ${e.message}")
            System.currentTimeMillis()
        }
    }

}
