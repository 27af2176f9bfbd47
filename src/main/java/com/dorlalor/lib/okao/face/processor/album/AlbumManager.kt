/*
 * Stores serialized album bytes as files, either under a chosen directory or, for the unindexed
 * pair when no directory is set, in the app's private files. Every file name starts with
 * mAlbumName, and the indexed methods append the index directly, so index 3 under /data/x becomes
 * /data/x/JKKC_Album_Data_3. Indexed access, counting and deleting always build paths from
 * mAlbumPath with no private-storage fallback, so they depend on setAlbumPath having been called
 * first.
 */
package com.dorlalor.lib.okao.face.processor.album

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.lib.okao.face.OKAOFaceManager
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * 相册管理器
 */
object AlbumManager {
    /**
     * Prefix of every album file name; getAlbumCount matches files by this text.
     */
    private var mAlbumName = "JKKC_Album_Data_"
    /**
     * Empty means saveAlbum(ByteArray) and loadAlbum use the app's private file storage instead.
     */
    private var mAlbumPath = ""

    @JvmStatic
    fun setAlbumPath(path: String) {
        this.mAlbumPath = path
    }

    /**
     * @param byAlbumData 要保存或者修改的人脸数据组
     */
    @JvmStatic
    fun saveAlbum(byAlbumData: ByteArray) {
        // MODE_PRIVATE replaces any earlier contents of the private file.
        if (mAlbumPath.isEmpty()) {
            try {
                val outStream = OKAOFaceManager.getApplication().openFileOutput(mAlbumName, Context.MODE_PRIVATE)
                try {
                    outStream.write(byAlbumData)
                } finally {
                    outStream.close()
                }
                // Logged only if write and close both succeed; an IOException is caught and
                // logged, and nothing is returned either way.
                LogUtils.d("保存相册数据完成")
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtils.d("保存相册数据错误 msg = " + e.message)
            }
        } else {
            // Writes to <path>/<name>; the library's boolean result is not passed on.
            FileIOUtils.writeFileFromBytesByStream(mAlbumPath + "/" + mAlbumName, byAlbumData)
        }
    }

    /**
     * @return 返回读取到的磁盘中的人脸数据
     */
    @JvmStatic
    fun loadAlbum(): ByteArray? {
        var btReadAlbum: ByteArray? = null
        if (mAlbumPath.isEmpty()) {
            try {
                val inStream = OKAOFaceManager.getApplication().openFileInput(mAlbumName)
                try {
                    btReadAlbum = ByteArray(inStream.available())
                    inStream.read(btReadAlbum)
                } finally {
                    inStream.close()
                }
                LogUtils.d("装入相册数据成功")
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtils.d("装入相册数据错误 msg = " + e.message)
            }
        } else {
            btReadAlbum = FileIOUtils.readFile2BytesByStream(mAlbumPath + "/" + mAlbumName)
        }
        return btReadAlbum
    }

    /**
     * 保存相册
     *
     * @param byAlbumData 相册数据
     * @param index       保存相册的序号
     * @return 保存相册结果
     */
    @JvmStatic
    fun saveAlbum(byAlbumData: ByteArray, index: Int): Boolean {
        // The index is appended with no separator: index 12 gives JKKC_Album_Data_12.
        return FileIOUtils.writeFileFromBytesByStream(mAlbumPath + "/" + mAlbumName + index, byAlbumData)
    }

    /**
     * @param index 相册的序号
     * @return 返回指定序列号的人脸相册数据
     */
    @JvmStatic
    fun loadAlbumByIndex(index: Int): ByteArray? {
        return FileIOUtils.readFile2BytesByStream(mAlbumPath + "/" + mAlbumName + index)
    }

    /**
     * @param index 相册的序列号
     * @return 指定序列号的相册是否 存在
     */
    @JvmStatic
    fun isAlbumExist(index: Int): Boolean {
        return FileUtils.isFileExists(mAlbumPath + "/" + mAlbumName + index)
    }

    /**
     * @return 获取 相册数量
     */
    @JvmStatic
    fun getAlbumCount(): Int {
        val albumFolder = File(mAlbumPath)
        val fileList = albumFolder.listFiles()
        // listFiles gives null for a missing path or a non-directory; those cases and an empty
        // folder all return 0.
        return if (albumFolder.exists() && albumFolder.isDirectory && fileList != null && !fileList.isEmpty()) {
            // Any name containing the prefix counts, so a folder holding _1, _2 and the unindexed
            // file counts 3.
            val list = fileList.filter { FileUtils.getFileNameNoExtension(it).contains(AlbumManager.mAlbumName) }
            list.size
        } else 0
    }

    /**
     * @return 删除所有的相册
     */
    fun deleteAllAlbum(): Boolean {
        // Empties the whole directory, not only files carrying the album prefix.
        return FileUtils.deleteAllInDir(mAlbumPath)
    }

    /**
     * 删除指定序列号的相册
     *
     * @param index 要删除相册的序列号
     * @return 删除结果
     */
    fun deleteAlbumByIndex(index: Int): Boolean {
        return FileUtils.delete(mAlbumPath + "/" + mAlbumName + index)
    }
}
