/*
 * Registers faces from still image files. Each file is decoded, checked against the width limits,
 * converted to 8-bit grayscale and passed through dtMain, ptMain and frMain in that order, with
 * each stage given the earlier ones. The FaceEntry always carries photoPath, examNumber (the file
 * name without its extension) and type. Its state, faceId, albumIndex and result come either from
 * the first entry frMain adds or from the rejection checks. The threshold and width limits are
 * clamped by the same rules at construction and in updateConfig.
 */
package com.dorlalor.lib.okao.face.processor.regiser

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalor.lib.okao.face.DETECTION_DETECTION_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_MODE_STILL
import com.dorlalor.lib.okao.face.DETECTION_PHOTO_MAX_SIZE
import com.dorlalor.lib.okao.face.DETECTION_PHOTO_MIN_SIZE
import com.dorlalor.lib.okao.face.FACE_STATE_CONVERT
import com.dorlalor.lib.okao.face.FACE_STATE_NOT_SUPPORT
import com.dorlalor.lib.okao.face.FACE_STATE_PHOTO_SIZE_ERROR
import com.dorlalor.lib.okao.face.FACE_TYPE_REGISTER
import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.dorlalor.lib.okao.face.processor.BaseProcessor
import com.ixdadex.okao.Image

import java.io.File

import jp.ne.torledor.util.ImageUtil

/**
 * The constructor arguments only seed the fields below through init; an out-of-range value falls
 * back to its default and raises no error.
 */
class RegisterProcessor(
    threshold: Int,
    minWidth: Int = DETECTION_PHOTO_MIN_SIZE,
    maxWidth: Int = DETECTION_PHOTO_MAX_SIZE
) : BaseProcessor(DETECTION_MODE_STILL) {

    //人脸检测阈值
    private var mThreshold = DETECTION_DETECTION_THRESHOLD

    //图片最小宽度
    private var mMinWidth = DETECTION_PHOTO_MIN_SIZE

    //图片最大宽度
    private var mMaxWidth = DETECTION_PHOTO_MAX_SIZE

    init {
        // The threshold is kept only within 400..999 inclusive, so 300 or 1000 becomes
        // DETECTION_DETECTION_THRESHOLD. Each width is kept only within 100..8192.
        this.mThreshold = if (threshold < 400 || threshold > 999) DETECTION_DETECTION_THRESHOLD else threshold
        this.mMinWidth = if (minWidth < 100 || minWidth > 8192) DETECTION_PHOTO_MIN_SIZE else minWidth
        this.mMaxWidth = if (maxWidth < 100 || maxWidth > 8192) DETECTION_PHOTO_MAX_SIZE else maxWidth
    }

    /**
     * Overrides the base value with the clamped threshold.
     */
    override fun getDetectionThreshold(): Int {
        return mThreshold
    }

    fun reStartAlbumProcessor() {
        // Re-initialises frMain's face album; this does nothing while frMain is null.
        this.frMain?.initFaceAlbum()
    }

    fun executeEnroll(mFile: File): FaceEntry {
        val mEntry = FaceEntry()
        mEntry.photoPath = mFile.absolutePath
        mEntry.examNumber = FileUtils.getFileNameNoExtension(mFile)
        mEntry.type = FACE_TYPE_REGISTER

        val faceEntryList = ArrayList<FaceEntry>()
        // A rejected file returns at once with the state and message set by getBitmapByFile, and
        // no detection runs.
        val mBitmap: Bitmap = this.getBitmapByFile(mFile, mEntry) ?: return mEntry

        val mImage = getImageByBp(mBitmap)

        // The order matters, because ptMain receives dtMain and frMain receives both.
        dtMain?.execute(mImage.imageHandle)

        ptMain?.execute(mImage.imageHandle, dtMain)

        frMain?.execute(mImage.imageHandle, dtMain, ptMain, FACE_TYPE_REGISTER, faceEntryList)

        // Only the first entry is copied. If frMain adds nothing or is null, these fields keep
        // their FaceEntry defaults.
        if (!faceEntryList.isNullOrEmpty()) {
            mEntry.state = faceEntryList[0].state
            mEntry.faceId = faceEntryList[0].faceId
            mEntry.albumIndex = faceEntryList[0].albumIndex
            mEntry.result = faceEntryList[0].result
        }
        LogUtils.d("OKAO人脸识别，", "人脸注册结果mFaceEntry:[$mEntry]")

        // Frees the image data built in getImageByBp once its results have been copied out.
        mImage.deleteImageData()

        return mEntry
    }

    private fun getImageByBp(bitmap: Bitmap): Image {
        // The Image is declared IMAGE_GRAY with the bitmap's width and height, so the converted
        // bytes must match those dimensions.
        val imageData: ByteArray = ImageUtil.convertTo8BitGrayRawData(bitmap)
        return Image.createImageData(
            imageData, bitmap.width, bitmap.height,
            Image.IMAGE_GRAY
        )

    }

    private fun getBitmapByFile(mFile: File, mEntry: FaceEntry): Bitmap? {
        // decodeFile returns null for content Android cannot decode, and that case is reported as
        // not an image.
        val mBitmap = BitmapFactory.decodeFile(mFile.absolutePath)
        // 图片是否正确
        if (mBitmap == null) {
            mEntry.state = FACE_STATE_NOT_SUPPORT
            mEntry.result = FileUtils.getFileName(mFile) + "非图片，请检查"
            return null
        }

        // 支持的图片宽高
        if (ImageUtil.adjustBitmapWH(mBitmap) == null) {
            mEntry.state = FACE_STATE_CONVERT
            mEntry.result = FileUtils.getFileName(mFile) + "转换错误，请替换图片"
            return null
        }

        // Both sides must lie within mMinWidth..mMaxWidth inclusive. With limits 100..8192, a
        // 50×300 photo fails on its width, while a 100×8192 photo passes.
        val width = mBitmap.width
        val height = mBitmap.height
        // 图片是否正确
        if (width == 0 || height == 0 || width < mMinWidth || width > mMaxWidth || height < mMinWidth || height > mMaxWidth
        ) {
            mEntry.state = FACE_STATE_PHOTO_SIZE_ERROR
            // The message tells the user the allowed range.
            mEntry.result = FileUtils.getFileName(mFile) + "，图片宽高范围：" + this.mMinWidth + " ~ " + this.mMaxWidth
            return null
        }
        return mBitmap
    }

    /**
     * Uses the same clamping as init, and the new limits apply from the next executeEnroll call.
     */
    fun updateConfig(threshold: Int, minWidth: Int, maxWidth: Int) {
        this.mThreshold = if (threshold < 400 || threshold > 999) DETECTION_DETECTION_THRESHOLD else threshold
        this.mMinWidth = if (minWidth < 100 || minWidth > 8192) DETECTION_PHOTO_MIN_SIZE else minWidth
        this.mMaxWidth = if (maxWidth < 100 || maxWidth > 8192) DETECTION_PHOTO_MAX_SIZE else maxWidth
    }

}
