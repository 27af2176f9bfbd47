package com.dorlalor.lib.okao.face.processor.album

import com.blankj.utilcode.util.LogUtils
import com.dorlalor.lib.okao.face.ALBUM_MAX_USER_NUM
import com.dorlalor.lib.okao.face.FACE_STATE_SAVE_ALBUM_FAIL
import com.ixdadex.okao.FaceRecAlbum
import com.ixdadex.okao.FaceRecData
import com.ixdadex.okao.Int as OkaoInt

/**
 * 相册处理器
 * @property mIndex Int
 * @property mFrAlbum FaceRecAlbum
 * @constructor
 */
class AlbumProcessor(var mIndex: Int = 1, private val mFrAlbum: FaceRecAlbum) {
    companion object {
        const val TAG = "OKAO人脸识别，AlbumProcessor"
    }

    /**
     * 销毁资源，删除相册Handle
     */
    fun deleteProcessor() {
        mFrAlbum.DeleteAlbumHandle()
        mIndex = 1
    }

    /**
     * 判断用户ID是否已注册在相册中
     * @param mUserID Int 用户ID
     * @return Int 调用成功时返回注册状态，否则返回OKAO错误码
     */
    fun isRegistered(mUserID: Int): Int {
        // On success this returns the registration status. On failure it returns the OKAO error
        // code instead.
        val out = OkaoInt()
        val resultCode = mFrAlbum.IsRegistered(mUserID, 0, out)
        if (resultCode == 0) {
            return out.intValue
        } else {
            return resultCode
        }
    }

    /**
     * 注册用户数据
     * @param mUserID Int 用户ID
     * @param data FaceRecData 用户数据
     * @return Int 返回OK为成功，否则为错误，查看ErrorCode.OKAO_ERR_XXX
     */
    fun registerUserData(mUserID: Int, data: FaceRecData): Int {
        return mFrAlbum.RegisterData(data, mUserID, 0)
    }

    /**
     * 来识别用户ID
     * @param data FaceRecData 要识别的用户数据
     * @param maxCount Int 最大识别数量
     * @param mUserID IntArray 识别结果的用户ID数组
     * @param mScore IntArray 识别结果的分数数组
     * @return Int 返回OK为成功，否则为错误，查看ErrorCode.OKAO_ERR_XXX
     */
    fun identify(data: FaceRecData, maxCount: Int, mUserID: IntArray, mScore: IntArray): Int {
        // The count written into the last argument is never read, and results go only into mUserID
        // and mScore.
        return mFrAlbum.Identify(data, maxCount, mUserID, mScore, OkaoInt())
    }

    /**
     * 获取当前相册中已注册用户数量
     * @return Int 用户数量
     */
    fun getAlbumRegisterUserCount(): Int {
        return mFrAlbum.registerCount
    }

    /**
     * 相册是否允许注册新用户
     * @return Boolean true，可以注册人员数据到相册中
     */
    val isAllowRegisterUser: Boolean
        get() = getAlbumRegisterUserCount() + 2 < ALBUM_MAX_USER_NUM

    /**
     * 将当前相册保存到默认路径中
     *
     * @return 错误码，0为成功，-10为写入文件失败
     */
    fun saveAlbum(): Int {
        val length = OkaoInt()
        // The serialized size is queried first so the buffer is exactly the length SerializeAlbum
        // expects.
        val errorB = mFrAlbum.GetSerializedAlbumSize(length)
        if (errorB == 0) {
            val byAlbumData = ByteArray(length.intValue)
            val errorC = mFrAlbum.SerializeAlbum(byAlbumData, length.intValue)
            return if (errorC == 0) {
                // Returns -10 when the file write fails, 0 on success, and otherwise the OKAO
                // error code from either step.
                if (!AlbumManager.saveAlbum(byAlbumData, mIndex)) {
                    FACE_STATE_SAVE_ALBUM_FAIL
                } else errorC
            } else {
                LogUtils.e(TAG, "重新序列化相册错误，SerializeAlbum errorCode=$errorC")
                errorC
            }
        } else {
            LogUtils.e(TAG, "序列化相册大小错误，GetSerializedAlbumSize errorCode=$errorB")
            return errorB
        }
    }

    /**
     * 依据用户ID删除用户
     * @param mUserID Int 用户Id
     * @return Int 返回OK为成功，否则为错误，查看ErrorCode.OKAO_ERR_XXX
     */
    fun deleteUserById(mUserID: Int): Int {
        val result = mFrAlbum.ClearUser(mUserID)
        // The album is re-saved after a successful clear so the file on disk matches memory. A
        // save error replaces the 0.
        if (result == 0) {
            return saveAlbum()
        } else {
            LogUtils.e(TAG, "删除用户错误 ClearUser Error Code = $result")
        }
        return result
    }

    /**
     * 删除当前相册
     * @return Int OKAO错误码，使用 OKAO错误码含义查看ErrorCode.OKAO_ERR_XXX
     */
    fun deleteAlbum(): Int {
        val result = mFrAlbum.ClearAlbum()
        if (result == 0) {
            // The album file is deleted only when ClearAlbum succeeds. Its result does not affect
            // the return value.
            AlbumManager.deleteAlbumByIndex(mIndex)
        } else {
            LogUtils.e(TAG, "删除当前人脸库错误 clearAlbum Error Code = $result")
        }
        return result
    }
}
