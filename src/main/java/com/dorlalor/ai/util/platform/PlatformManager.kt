/*
 * A stateless facade for the platform features: each method forwards its arguments unchanged to
 * one helper object. Login, user checks and account lookups go to LoginPlatformUtil. Student sync
 * goes to SyncStudentUtil, score upload to UploadScoreUtil, platform selection and checks to
 * UpdatePlatformUtil, and cloud marks to OtherPlatformUtil. The base URL and teardown go to
 * PlatformService. Any shared state lives in those helpers, not here. Every method is @JvmStatic,
 * so Java callers can call it without INSTANCE. Several operations return nothing and report back
 * only through the callbacks passed in.
 */
package com.dorlalor.ai.util.platform

import android.content.Context
import com.zensatia.platform.callback.UpdateBaseUrlListener
import com.zensatia.platform.platform.PlatformService
import com.zensatia.service.util.DeviceUtils
import com.dorlalor.ai.util.platform.login.LoginEntry
import com.dorlalor.ai.util.platform.login.LoginPlatformUtil
import com.dorlalor.ai.util.platform.other.OtherPlatformUtil
import com.dorlalor.ai.util.platform.sync.SyncStudentUtil
import com.dorlalor.ai.util.platform.update.UpdatePlatformUtil
import com.dorlalor.ai.util.platform.upload.UploadScoreUtil
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.util.log.WriterLocalUtils

object PlatformManager {
    
    private const val TAG = "PlatformManager"

    @JvmStatic
    fun loginOrValidateUser(
        mContext: Context,
        userName: String,
        password: String,
        mPlatform: String,
        planCode: String,
        isSavePwd: Boolean,
        callback: (() -> Unit)
    ) {
        // Passes every login argument through in the same order, including isSavePwd, so callers
        // decide here whether the password is kept.
        LoginPlatformUtil.validateUser(
            mContext,
            userName,
            password,
            mPlatform,
            planCode,
            isSavePwd,
            callback
        )
    }

    @JvmStatic
    fun showLoginPlatformDialog(
        mContext: android.content.Context,
        mPlatform: String,
        callbackSuccess: (() -> Unit)? = null,
        callbackFail: (() -> Unit)? = null
    ) {
        LoginPlatformUtil.showLoginPlatformDialog(
            mContext,
            mPlatform,
            callbackSuccess,
            callbackFail
        )
    }

    @JvmStatic
    fun syncStudent(
        mContext: Context,
        callback: (() -> Unit)
    ) {
        SyncStudentUtil.syncStudent(mContext, callback)
    }

    /**
     * This overload takes scores and students as two separate mutable lists and hands both to
     * UploadScoreUtil as they are.
     */
    @JvmStatic
    fun uploadAchievement(
        mContext: Context,
        scores: MutableList<Score>,
        students: MutableList<Student>,
        callback: (() -> Unit)
    ) {
        UploadScoreUtil.uploadAchievement(mContext, scores, students, callback)
    }

    /**
     * This overload takes already paired StudentAndScore entries instead of two parallel lists.
     */
    @JvmStatic
    fun uploadAchievement(
        mContext: Context,
        mStudentScores: List<StudentAndScore>,
        callback: (() -> Unit)
    ) {
        UploadScoreUtil.uploadAchievement(mContext, mStudentScores, callback)
    }

    @JvmStatic
    fun noticeTestCloudPlatformUpgrade(mContext: android.content.Context) {
        LoginPlatformUtil.noticeTestCloudPlatformUpgrade(mContext)
    }

    @JvmStatic
    fun getPlatformList(): MutableList<String> {
        // Copies the helper's list into a new list, so callers can change the returned list
        // without changing the list the helper returned.
        val list = mutableListOf<String>()
        list.addAll(UpdatePlatformUtil.getPlatformList())
        // Records the result in the local operation log before returning. The list's own toString
        // sits inside the brackets, so a list of A and B is written as [[A, B]].
        WriterLocalUtils.writeOperation("获取平台列表:[$list]")
        return list
    }

    /**
     * callback receives two strings, prov and account; cancel is the separate path taken when the
     * platform update is not completed.
     */
    @JvmStatic
    fun updatePlatform(
        mContext: Context,
        platform: String,
        callback: (prov: String, account: String) -> Unit,
        cancel: () -> Unit
    ) {
        UpdatePlatformUtil.updatePlatform(mContext, platform, callback, cancel)
    }

    /**
     * The listener is optional and defaults to null; it is passed to PlatformService together with
     * the new base URL.
     */
    @JvmStatic
    fun setPlatformBaseUrl(
        baseUrl: String,
        updateBaseUrlListener: UpdateBaseUrlListener? = null
    ) {
        PlatformService.setPlatformBaseUrl(baseUrl, updateBaseUrlListener)
    }

    @JvmStatic
    fun destroy() {
        PlatformService.destroy()
    }

    @JvmStatic
    fun isPlatformUrlVisible(platform: String): Boolean {
        return UpdatePlatformUtil.isPlatformUrlVisible(platform)
    }

    @JvmStatic
    fun isPlatformLogin(): Boolean {
        return LoginPlatformUtil.isPlatformLogin()
    }

    @JvmStatic
    fun showValidExpiredDialog(
        mContext: Context,
        mContent: String,
        callback: (() -> Unit)
    ) {
        UpdatePlatformUtil.showValidExpiredDialog(mContext, mContent, callback)
    }

    @JvmStatic
    fun getUniqueDeviceId(): String {
        return DeviceUtils.getUniqueDeviceId()
    }

    @JvmStatic
    fun isSmartSportsPlatform(): Boolean {
        return UpdatePlatformUtil.getIsSmartSportsPlatform()
    }

    /**
     * 获取云标记
     * @param markFlag 标记类型
     */
    @JvmStatic
    fun getCloudMark(
        mContext: Context,
        markFlag: String,
        mCallback: (cll: Boolean) -> Unit
    ) {
        OtherPlatformUtil.getCloudMark(mContext, markFlag, mCallback)
    }

    /**
     * Manager and normal logins are read through separate getters, each returning either the
     * account string or the whole LoginEntry.
     */
    @JvmStatic
    fun getManagerLoginAccount(): String {
        return LoginPlatformUtil.getManagerLoginAccount()
    }

    @JvmStatic
    fun getManagerLoginEntry(): LoginEntry {
        return LoginPlatformUtil.getManagerLoginEntry()
    }

    @JvmStatic
    fun getNormalLoginAccount(): String {
        return LoginPlatformUtil.getNormalLoginAccount()
    }

    @JvmStatic
    fun getNormalLoginEntry(): LoginEntry {
        return LoginPlatformUtil.getNormalLoginEntry()
    }

}
