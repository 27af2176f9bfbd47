/*
 * Entry point for the exam platform. Each method takes a token and a request object, shapes the
 * request for the matching ExamPlatformApi call, and enqueues that call so the result arrives
 * asynchronously in the caller's Retrofit Callback. The API object is fetched from RetrofitClient
 * inside each method rather than held here. Login is the one call that needs no token; every other
 * method passes its token string on as the token header.
 */
package com.lib.smart.exam

import com.lib.smart.exam.bean.entry.FileEntry
import com.lib.smart.exam.bean.req.StudentEntryOrExitReq
import com.lib.smart.exam.bean.req.StudentInfoReq
import com.lib.smart.exam.bean.req.StudentScoreOrCheckedReq
import com.lib.smart.exam.bean.req.ValidateUserReq
import com.lib.smart.exam.bean.response.BaseResponse
import com.lib.smart.exam.bean.response.ExamCountResponse
import com.lib.smart.exam.bean.response.LoginResponse
import com.lib.smart.exam.bean.response.ScoreResponse
import com.lib.smart.exam.bean.response.ScoreUploadResponse
import com.lib.smart.exam.bean.response.StudentInfoResponse
import com.lib.smart.exam.bean.upload.AchievementSignUpload
import com.lib.smart.exam.bean.upload.FileUpload
import com.lib.smart.exam.bean.upload.StudentsScoreUpload
import com.lib.smart.exam.retrofit.RetrofitClient
import com.lib.smart.exam.util.FastJsonUtils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Callback

object SmartExamManager {

    //地址为空或过短时不更新
    @JvmStatic
    fun updateExamPlatformBaseUrl(httpUrl: String?) {
        if (!httpUrl.isNullOrEmpty() && httpUrl.length >= 10) {
            RetrofitClient.updateBaseUrl(httpUrl = httpUrl)
        }
    }

    //获取当前考试项目下的所有考生
    @JvmStatic
    fun getAllStudentsByPlan(
        token: String, body: StudentInfoReq,
        mCallback: Callback<BaseResponse<StudentInfoResponse>>
    ) {
        // The request bean is flattened into a key-value map because this GET endpoint takes its
        // fields as a QueryMap, one query parameter per entry.
        val map = FastJsonUtils.jsonToMap(body)
        RetrofitClient.createExamApi().getAllStudentsByPlan(token, map).enqueue(mCallback)
    }

    //根据项目码列表获取当前计划的考生列表
    @JvmStatic
    fun getStudentsByProjectCode(
        token: String, body: StudentInfoReq,
        mCallback: Callback<BaseResponse<StudentInfoResponse>>
    ) {
        // Same flattening as above; the only difference is the endpoint, which filters by project
        // code instead of returning the whole plan.
        val map = FastJsonUtils.jsonToMap(body)
        RetrofitClient.createExamApi().getStudentsByProjectCode(token, map).enqueue(mCallback)

    }

    //获取指定考生的所有项目成绩列表
    @JvmStatic
    fun getStudentAchievementDetail(
        token: String, body: StudentScoreOrCheckedReq,
        mCallback: Callback<BaseResponse<ScoreResponse>>
    ) {
        // Again flattened into query parameters; the answer comes back as a ScoreResponse wrapped
        // in BaseResponse.
        val map = FastJsonUtils.jsonToMap(body)
        RetrofitClient.createExamApi().getStudentAchievementDetail(token, map)
            .enqueue(mCallback)
    }

    //考生进场或离场
    @JvmStatic
    fun examStudentEntryOrExit(
        token: String, body: StudentEntryOrExitReq,
        mCallback: Callback<BaseResponse<String>>
    ) {
        // Unlike the list queries, this POST sends the bean itself as the request body, so no map
        // conversion is done.
        RetrofitClient.createExamApi().examStudentEntryOrExit(token, body)
            .enqueue(mCallback)
    }

    //考生检录
    @JvmStatic
    fun examStudentChecked(
        token: String, body: StudentScoreOrCheckedReq,
        mCallback: Callback<BaseResponse<String>>
    ) {
        // Reuses the same request type as the score-detail query, but here it is posted as a body
        // rather than split into query parameters.
        RetrofitClient.createExamApi().examStudentChecked(token, body)
            .enqueue(mCallback)
    }

    //上传考生考核成绩
    @JvmStatic
    fun uploadStudentsAchievement(
        token: String, body: StudentsScoreUpload,
        mCallback: Callback<BaseResponse<ScoreUploadResponse>>
    ) {
        RetrofitClient.createExamApi().uploadStudentsAchievement(token, body)
            .enqueue(mCallback)
    }

    //获取考试统计成绩
    @JvmStatic
    fun getCountExamination(
        token: String, planCode: String, deviceUuid: String,
        mCallback: Callback<BaseResponse<ExamCountResponse>>
    ) {
        // planCode and deviceUuid go out as the two query parameters of the same names.
        RetrofitClient.createExamApi().getCountExamination(token, planCode, deviceUuid)
            .enqueue(mCallback)
    }

    //上传文件
    @JvmStatic
    fun uploadFile(
        token: String, body: FileUpload,
        mCallback: Callback<BaseResponse<FileEntry>>
    ) {
        // The raw file content becomes a request body typed multipart/form-data.
        val requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), body.file)

        // The part is named "file" and carries the file's own name, e.g. photo.jpg for
        // /sdcard/photo.jpg.
        val multipartBody = MultipartBody.Part.createFormData("file", body.file.name, requestFile)
        // The device id travels as a separate plain part, which the API names "mac" rather than
        // deviceUuid.
        val mac = RequestBody.create(MediaType.parse("multipart/form-data"), body.deviceUuid)

        RetrofitClient.createExamApi().uploadFile(
            token,
            multipartBody, mac
        ).enqueue(mCallback)
    }

    //提交考生签名
    @JvmStatic
    fun uploadAchievementSign(
        token: String, body: AchievementSignUpload,
        mCallback: Callback<BaseResponse<String>>
    ) {
        RetrofitClient.createExamApi().uploadAchievementSign(token, body)
            .enqueue(mCallback)
    }

    //设备登录
    @JvmStatic
    fun login(
        username: String, password: String, deviceUuid: String,
        mCallback: Callback<BaseResponse<LoginResponse>>
    ) {
        // Login takes no token. The three credentials are posted as a string map body, and the
        // reply carries a LoginResponse.
        val params = hashMapOf(
            "username" to username,
            "password" to password,
            "deviceUuid" to deviceUuid
        )

        RetrofitClient.createExamApi().login(params).enqueue(mCallback)
    }

    /**
     * Asks the platform, using the token, about the current staff identity for an item; the answer
     * is a Boolean inside BaseResponse.
     */
    @JvmStatic
    fun validateUser(
        token: String, validateUserReq: ValidateUserReq,
        mCallback: Callback<BaseResponse<Boolean>>
    ) {
        RetrofitClient.createExamApi().validateUser(token, validateUserReq).enqueue(mCallback)
    }

}
