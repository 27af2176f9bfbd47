/*
 * Turns AlbumManager files into AlbumProcessor objects and runs album operations over lists of
 * them. getInstance restores an album from the file for an index, or creates an empty one when no
 * file exists; the list form loads indices 1 through the stored album count. The parameterless
 * overloads create their own CommonV6 handle, build processors, do the work, then release the
 * processors before the handle; the others work on a list the caller owns.
 */
package com.dorlalor.lib.okao.face.processor.album

import com.dorlalor.lib.okao.face.ALBUM_MAX_DATA_NUM
import com.dorlalor.lib.okao.face.ALBUM_MAX_USER_NUM
import com.dorlalor.lib.okao.face.FACE_STATE_NOT_EXIST_ALBUM
import com.dorlalor.lib.okao.face.common.CommonUtil
import com.ixdadex.okao.CommonV6
import com.ixdadex.okao.FaceRecAlbum
import com.ixdadex.okao.FaceRecData
import com.ixdadex.okao.Int as OkaoInt
import kotlin.jvm.JvmStatic

/**
 * 相册工具类
 */
object AlbumUtil {
    /**
     * 获取人脸识别器
     *
     * @param mIndex 人脸识别器的序列号
     * @return 人脸识别器
     */
    @JvmStatic
    fun getInstance(mCommonV6: CommonV6, mIndex: Int): AlbumProcessor {
        // Null when no file exists for this index, which leads to a new empty album with the
        // maximum sizes.
        val bData = AlbumManager.loadAlbumByIndex(mIndex)
        val mAlbum: FaceRecAlbum
        if (bData != null) {
            val errorAlbum = OkaoInt()
            mAlbum = FaceRecAlbum.FR_RestoreAlbum(mCommonV6.okaoHandle, bData, bData.size, errorAlbum)
        } else {
            mAlbum = FaceRecAlbum.CreateAlbumHandle(mCommonV6.okaoHandle, ALBUM_MAX_USER_NUM, ALBUM_MAX_DATA_NUM)
        }
        return AlbumProcessor(mIndex, mAlbum)
    }

    /**
     * 获取全部人脸识别器
     *
     * @return 人脸识别器集合
     */
    @JvmStatic
    fun getInstance(mCommonV6: CommonV6): MutableList<AlbumProcessor> {
        // Indices are taken as contiguous from 1: files _1, _2, _3 give a count of 3 and load
        // indices 1, 2 and 3.
        val mCount = AlbumManager.getAlbumCount()

        val list = mutableListOf<AlbumProcessor>()
        // Index 1 is always added; with a count of 0 or 1 the range 2..mCount is empty and the
        // list holds one processor.
        list.add(getInstance(mCommonV6, 1))

        for (i in 2..mCount) {
            list.add(getInstance(mCommonV6, i))
        }
        return list
    }

    /**
     * 获取允许注册新用户的人脸识别器
     *
     * @param processors 人脸识别器集合
     * @return 人脸识别器
     */
    @JvmStatic
    fun getAllowRegisterAlbum(processors: List<AlbumProcessor>): AlbumProcessor? {
        // First processor in list order with room, meaning registered count + 2 <
        // ALBUM_MAX_USER_NUM; null when all are full.
        return processors.find { it.isAllowRegisterUser }
    }

    /**
     * 获取当前已注册用户数量
     * @param processors MutableList<AlbumProcessor>
     * @return Int
     */
    @JvmStatic
    fun getRegisterUserCount(processors: List<AlbumProcessor>): Int {
        var sum = 0
        processors.forEach {
            sum += it.getAlbumRegisterUserCount()
        }
        return sum
    }

    /**
     * 删除人脸识别器
     *
     * @param processors 要删除的人脸识别器集合
     */
    @JvmStatic
    fun deleteAlbumProcessor(processors: MutableList<AlbumProcessor>?) {
        // A null list is ignored; clearing afterwards keeps already-deleted processors out of the
        // list.
        if (processors != null) {
            for (p in processors) {
                p.deleteProcessor()
            }
            processors.clear()
        }
    }

    @JvmStatic
    fun identify(processor: AlbumProcessor, data: FaceRecData, maxCount: Int, mUserID: IntArray, mScore: IntArray): Int {
        return processor.identify(data, maxCount, mUserID, mScore)
    }

    @JvmStatic
    fun deleteUserFace(mUserID: Int, mIndex: Int, processors: MutableList<AlbumProcessor>): Int {
        // Returned unchanged when no processor in the list has the given index.
        var result = FACE_STATE_NOT_EXIST_ALBUM
        val pro = processors.find { it.mIndex == mIndex }
        pro?.let {
            // On success deleteUserById also writes the album back to its index file.
            result = it.deleteUserById(mUserID)
        }
        return result
    }

    @JvmStatic
    fun deleteUserFace(mUserID: Int, mIndex: Int): Int {
        // The processor is deleted before the handle it was built on.
        val v = CommonUtil.createCommonHandle()
        val instance = getInstance(v, mIndex)
        val deleteUserById = instance.deleteUserById(mUserID)
        instance.deleteProcessor()
        CommonUtil.deleteCommonHandle(v)
        return deleteUserById
    }

    @JvmStatic
    fun deleteAllAlbum(processors: MutableList<AlbumProcessor>): Boolean {
        // Clears each album and deletes its index file, then empties the directory; only the
        // directory result is returned.
        processors.forEach {
            it.deleteAlbum()
        }
        return AlbumManager.deleteAllAlbum()
    }

    /**
     * 获取当前已注册用户数量
     * @return Int
     */
    @JvmStatic
    fun getRegisterUserCount(): Int {
        val v = CommonUtil.createCommonHandle()
        val list = getInstance(v).toMutableList()
        val registerUserCount = getRegisterUserCount(list)
        // Album handles are released before the common handle they were created with.
        deleteAlbumProcessor(list)
        CommonUtil.deleteCommonHandle(v)
        return registerUserCount
    }

    @JvmStatic
    fun deleteAllAlbum(): Boolean {
        // Removes only the files; albums already loaded in memory are untouched.
        return AlbumManager.deleteAllAlbum()
    }
}
