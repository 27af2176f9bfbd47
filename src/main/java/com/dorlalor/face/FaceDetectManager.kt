/*
 * Gives the face SDK a single entry point in which every method forwards its arguments unchanged
 * to FaceSdkUtils, so any state lives there and not here. Initialization, enrollment and
 * verification report their outcome through callbacks rather than return values, while
 * getPersonInfo, bitmap2BGR and deletePersonInfo return directly. Methods marked @JvmStatic can be
 * called from Java as static methods without going through INSTANCE.
 */
package com.dorlalor.face

import android.content.Context
import android.graphics.Bitmap
import com.dorlalor.face.bean.FaceEnrollEntry
import com.dorlalor.face.bean.FaceVerifyEntry
import com.dorlalor.face.utils.FaceSdkUtils
import com.norsalix.face.bean.PersonInfo
import kotlin.jvm.JvmStatic

/**
 * 提供服务
 */
object FaceDetectManager {

    fun isSDKIniting() = FaceSdkUtils.isSDKIniting()

    fun initFaceSDK(
        mContext: Context,
        sdkInitDir: String,
        errorDir: String = "",
        callback: ((success: Boolean, message: String) -> Unit)
    ) {
        // When errorDir is omitted, an empty string is passed through as it is.
        FaceSdkUtils.initFaceSDK(mContext, sdkInitDir, errorDir, callback)
    }

    @JvmStatic
    fun initFaceEnroll(path: String = "", callback: ((faceNumEnroll: Int) -> Unit)? = null) {
        // The empty default path and null default callback are forwarded unchanged, so
        // FaceSdkUtils decides what they mean.
        FaceSdkUtils.initFaceEnroll(path, callback)
    }

    /**
     * 根据批量录入的文件夹初始化人脸库
     * @param photoDir 批量录入的文件夹
     * @param saveDir  人脸库保存路径
     * @param progressCallback 进度回调
     * @param entryCallback   结果回调
     */
    fun createFaceEnrollByDir(
        photoDir: String,
        saveDir: String,
        progressCallback: (String) -> Unit,
        entryCallback: (Int, List<FaceEnrollEntry>) -> Unit
    ) {
        FaceSdkUtils.createFaceEnrollByDir(photoDir, saveDir, progressCallback, entryCallback)
    }

    //================================ 以下代码是java调用 ================================//

    @JvmStatic
    fun addPersonInfo(personInfo: PersonInfo) {
        FaceSdkUtils.addPersonInfo(personInfo)
    }

    @JvmStatic
    fun getPersonInfo(): List<PersonInfo> {
        return FaceSdkUtils.getPersonInfo()
    }

    @JvmStatic
    fun bitmap2BGR(bitmap: Bitmap): ByteArray {
        return FaceSdkUtils.bitmap2BGR(bitmap)
    }

    @JvmStatic
    fun deletePersonInfo(pathDir: String): Boolean {
        return FaceSdkUtils.deletePersonInfo(pathDir)
    }

    @JvmStatic
    @Synchronized
    fun startFaceVerify(
        colorYuv: ByteArray,
        infraredYuv: ByteArray,
        width: Int,
        height: Int,
        callback: ((entry: FaceVerifyEntry) -> Unit)
    ) {
        FaceSdkUtils.startFaceVerify(colorYuv, infraredYuv, width, height, callback)
    }

    @JvmStatic
    @Synchronized
    fun startFaceVerify(
        colorYuv: ByteArray,
        width: Int,
        height: Int,
        callback: ((entry: FaceVerifyEntry) -> Unit)
    ) {
        FaceSdkUtils.startFaceVerify(colorYuv, width, height, callback)
    }

}
