/*
 * Runs face detection and identification on camera frames that arrive on an ImageReader surface,
 * and draws a preview with face boxes onto an optional output surface. Each new frame posts the
 * inner ProcessingTask to a private handler thread. That task copies the YUV planes, queues a
 * clipped copy of the frame (at most ten), converts the full frame to ARGB, draws face rectangles
 * into that bitmap and posts it to the output surface. While identification is on, the same run
 * hands the oldest queued frame to a single background thread, where dtMain, ptMain and frMain run
 * in order. Their successful results are ranked, trimmed and compared with the last reported set
 * before the builder's callback runs on the UI thread. mStatus is shared across these threads and
 * lets a run start only when WAITING; identification begins only after resume, and destroy closes
 * the reader before stopping the handler thread.
 */
package com.dorlalor.lib.okao.face.processor.identify

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlalor.lib.okao.face.DETECTION_CALLBACK_COUNT
import com.dorlalor.lib.okao.face.DETECTION_DEFAULT_COUNT
import com.dorlalor.lib.okao.face.DETECTION_DETECTION_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_IDENTIFY_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_MODE_MOVIE
import com.dorlalor.lib.okao.face.DETECTION_THRESHOLD_INTERVAL
import com.dorlalor.lib.okao.face.FACE_DETECTION_SUCCESS
import com.dorlalor.lib.okao.face.FACE_TYPE_IDENTIFY
import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.dorlalor.lib.okao.face.processor.BaseProcessor
import com.dorlalor.lib_yuv.YuvNativeFun
import java.nio.ByteBuffer
import java.util.Collections
import jp.ne.torledor.engine.NativeFunction
import jp.ne.torledor.helper.IdentifyBuilder

class IdentifyProcessor(private var mSize: Size, private var mBuilder: IdentifyBuilder) :
    BaseProcessor(DETECTION_MODE_MOVIE) {
    private val TAG = "IdentifyProcessor"

    companion object {
        /**
         * Values of mStatus; only WAITING lets a background identification run start, and a run
         * moves it to RUNNING and back.
         */
        const val WAITING = 0  //等待执行识别
        const val RUNNING = 1  //识别中
        const val PAUSE = 2  //识别暂停
        const val DESTROY = 3 //识别器销毁
    }

    /**
     * Volatile because it is written by callers, by the handler thread through destroy, and by the
     * background identification thread.
     */
    @Volatile
    var mStatus: Int = WAITING
    private val mProcessorHandler: Handler
    private val mAllRect: Rect
    /**
     * Counts consecutive identification results identical to the last reported set; compareResult
     * uses it to throttle repeated callbacks.
     */
    private var mPerIdentifyCount = 0
    private var mOutputSurface: Surface? = null
    /**
     * Wall-clock time in milliseconds of the last callback, used with mPerIdentifyCount for the
     * five-second repeat rule.
     */
    private var latestRecognitionTime = 0L
    /**
     * The set last passed to the callback; null until the first callback, cleared when a frame
     * yields no successful face.
     */
    private var mPerEntries: MutableList<FaceEntry>? = null
    private val inputRepeatingSurface: Surface
    private val mRepeatingTask: ProcessingTask
    /**
     * Holds one frame as Y followed by chroma, sized width*height*1.5, e.g. 640x480 gives 307200 +
     * 153600 = 460800 bytes.
     */
    private var mByteBuffer: ByteBuffer
    /**
     * Set per frame from the chroma pixel stride: true for planar (stride 1), false for
     * interleaved (stride 2).
     */
    private var YUV420FP = false

    override fun getDetectionThreshold(): Int = getDetectionValue()

    override fun getIdentifyThreshold(): Int = getIdentifyValue()

    override fun getDetectionCount(): Int = getDetectionMaxCount()

    init {
        // Every frame callback and the pause delay run on this single named thread
        // ("IdentifyProcessor02"), so preview work is serialised.
        mProcessorHandler =
            Handler(
                HandlerThread("$TAG${"02"}").apply {
                    start()
                }.looper
            )
        mAllRect = Rect(0, 0, mSize.width, mSize.height)
        // With maxImages of 1, a new frame can only be acquired after the previous Image is
        // closed, so every path that acquires must close.
        val imageReader: ImageReader =
            ImageReader.newInstance(
                mSize.width, mSize.height,
                ImageFormat.YUV_420_888, 1
            )
        inputRepeatingSurface = imageReader.surface
        mRepeatingTask = ProcessingTask(imageReader)
        mByteBuffer = ByteBuffer.allocate((mSize.width * mSize.height * 1.5).toInt())
    }

    fun resume() {
        mRepeatingTask.resume()
    }

    private fun getDetectionValue(): Int {
        var detectionThreshold = mBuilder.mIdentifyConfig?.detectionThreshold ?: DETECTION_DETECTION_THRESHOLD
        // Clamped into 100..999, e.g. a configured 1200 becomes 999 and 50 becomes 100; a null
        // config falls back to the library default.
        if (detectionThreshold > 999) {
            detectionThreshold = 999
        } else if (detectionThreshold < 100) {
            detectionThreshold = 100
        }
        LogUtils.e("人脸可信度阈值threshold:[$detectionThreshold]")
        return detectionThreshold
    }

    private fun getIdentifyValue(): Int {
        var identifyThreshold = mBuilder.mIdentifyConfig?.identifyThreshold ?: DETECTION_IDENTIFY_THRESHOLD
        if (identifyThreshold > 999) {
            identifyThreshold = 999
        } else if (identifyThreshold < 100) {
            identifyThreshold = 100
        }
        LogUtils.e("人脸识别阈值threshold:[$identifyThreshold]")
        return identifyThreshold
    }

    private fun getDetectionMaxCount(): Int {
        var detectionCount = mBuilder.mIdentifyConfig?.detectionCount ?: DETECTION_DEFAULT_COUNT
        // Clamped into 3..15 faces, e.g. 20 becomes 15 and 1 becomes 3.
        if (detectionCount > 15) {
            detectionCount = 15
        } else if (detectionCount < 3) {
            detectionCount = 3
        }
        LogUtils.e("人脸检测最大数量threshold:[$detectionCount]")
        return detectionCount
    }

    fun getInputSurfaceList(): List<Surface> {
        val surfaces = mutableListOf<Surface>()
        surfaces.add(inputRepeatingSurface)
        return surfaces
    }

    /**
     * 暂停识别
     */
    fun pauseIdentify() {
        mStatus = PAUSE
    }

    /**
     * 重新开启识别
     */
    fun reStartIdentify() {
        mStatus = WAITING
    }

    /**
     * 返回：RUNNING/PAUSE/WAITING/DESTROY
     */
    fun getStatus(): Int = mStatus

    fun getInputSurface(): Surface {
        return inputRepeatingSurface
    }

    fun setRotation(rotation: Int) {
        this.mRepeatingTask.setRotation(rotation)
    }

    fun setOutputSurface(surface: Surface?) {
        mOutputSurface = surface
    }

    fun setLensFacing(nLensFacing: Int) {
        this.mRepeatingTask.setLensFacing(nLensFacing)
    }

    /**
     * Stops the task first so no frame is processed on the released surface, then drops the output
     * surface and calls deleteHandle.
     */
    fun destroy() {
        mRepeatingTask.destroy()
        inputRepeatingSurface.release()
        mOutputSurface = null
        deleteHandle()
    }

    fun pause() {
        this.mRepeatingTask.pause()
    }

    fun updateConfig(builder: IdentifyBuilder) {
        mBuilder = builder
    }

    fun refreshAlbum() {
        frMain?.initFaceAlbum()
    }

    inner class ProcessingTask(private val mImageReader: ImageReader) : Runnable,
        ImageReader.OnImageAvailableListener {
        /**
         * Holds the locked canvas between lockCanvas and unlockCanvasAndPost, so error and destroy
         * paths can still unlock it.
         */
        private var mPreviewCanvas: Canvas? = null
        private var mRotation = 0
        private var mLensFacing = CameraCharacteristics.LENS_FACING_BACK
        /**
         * Synchronized queue of clipped frames written by the handler thread and drained by the
         * background identification thread.
         */
        var mBuffers: MutableList<ByteArray> = Collections.synchronizedList(mutableListOf<ByteArray>())
        /**
         * Guard set while a frame is being handled; each exit of executePreview clears it, and the
         * delayed pause runnable also clears it.
         */
        private var isDrawPreview: Boolean = false
        /**
         * Turned on only by resume and off by pause; gates whether each run also starts an
         * identification task.
         */
        private var isIdentify: Boolean = false

        private var mFactRectPaint: Paint? = null
        private val mCurrY: ByteArray
        private lateinit var mCurrU: ByteArray
        private lateinit var mCurrV: ByteArray

        //pixelStride == 2 (YUV420SP)
        private val mCurrUsp: ByteArray
        private val mCurrVsp: ByteArray

        //pixelStride == 1 (YUV420P)
        private val mCurrUfp: ByteArray
        private val mCurrVfp: ByteArray


        private var mCurBitmap: Bitmap
        private val mCurARGBArray: IntArray
        /**
         * Posted 1.5 s after pause; clears the guard and drops queued frames so identification
         * restarts from fresh frames.
         */
        private val delayPauseRunnable = Runnable {
            isDrawPreview = false
            mBuffers.clear()
        }

        init {
            this.mImageReader.setOnImageAvailableListener(this, mProcessorHandler)
            // For 640x480: Y is 307200 bytes, interleaved chroma arrays 153599 bytes each
            // (width*height/2 minus one), planar chroma arrays 76800 each.
            val len: Int = mSize.width * mSize.height
            val currUVLen: Int = mSize.width * mSize.height / 2
            mCurrY = ByteArray(len)
            mCurrUsp = ByteArray(currUVLen - 1)
            mCurrVsp = ByteArray(currUVLen - 1)
            mCurrUfp = ByteArray(currUVLen / 2)
            mCurrVfp = ByteArray(currUVLen / 2)
            mCurBitmap = Bitmap.createBitmap(
                mSize.width, mSize.height,
                Bitmap.Config.ARGB_8888
            )
            mCurARGBArray = IntArray(mSize.width * mSize.height)
        }

        override fun run() {
            // Skips a frame while the previous one is still marked in progress.
            if (!isDrawPreview) {
                executePreview()
            }
            if (isIdentify) {
                executeIdentify()
            }
        }

        private fun executePreview() {
            if (isDrawPreview) return
            var image: Image = mImageReader.acquireNextImage() ?: return
            isDrawPreview = true
            // Any missing plane or buffer releases the frame, so the reader's single slot is freed
            // and the guard is cleared.
            var planes: Array<Image.Plane> = image.planes ?: return releaseFrame(image)
            if (planes.count() < 3) {
                return releaseFrame(image)
            }
            val yBuffer = planes[0].buffer ?: return releaseFrame(image)
            val uBuffer = planes[1].buffer ?: return releaseFrame(image)
            val vBuffer = planes[2].buffer ?: return releaseFrame(image)

            // The chroma copy arrays are chosen by pixel stride; any other stride keeps the arrays
            // chosen for the previous frame.
            if (planes[1].pixelStride == 2) {
                YUV420FP = false
                mCurrU = mCurrUsp
                mCurrV = mCurrVsp
            } else if (planes[1].pixelStride == 1) {
                YUV420FP = true
                mCurrU = mCurrUfp
                mCurrV = mCurrVfp
            }
            yBuffer.get(mCurrY)
            uBuffer.get(mCurrU)
            vBuffer.get(mCurrV)

            mByteBuffer.clear()
            // Interleaved frames need only the U plane after Y, since its buffer already carries
            // both chroma channels; planar frames append V then U.
            if (!YUV420FP) {
                //YUV420SP
                mByteBuffer.put(mCurrY)
                mByteBuffer.put(mCurrU)
            } else {
                //YUV420P
                mByteBuffer.put(mCurrY)
                mByteBuffer.put(mCurrV)
                mByteBuffer.put(mCurrU)
            }
            var byteArray: ByteArray = mByteBuffer.array()
            val srcWidth: Int = image.width
            val srcHeight: Int = image.height
            // shl binds looser than division, so this is (srcWidth/3/2) shl 1: 640 gives 213, then
            // 106, then 212, an even width near a third.
            val dstWidth=srcWidth/3/2 shl 1
            // A third of the full buffer, e.g. 460800/3 = 153600, enough for a 212x480 YUV420SP
            // frame of 152640 bytes.
            val size = byteArray.size/3
            val bytes=ByteArray(size)
            YuvNativeFun.Yuv420SPClip(byteArray,srcWidth,srcHeight,dstWidth,dstWidth,bytes)
            byteArray=bytes

            // Caps the queue at ten frames; later frames still go to the preview but are not
            // queued for identification.
            if (mBuffers.size < 10) {
                this.mBuffers.add(byteArray)
            }

            if (!YUV420FP) {
                NativeFunction.nativeYUV420toARGB(
                    mCurrY, mCurrU, mCurrV,
                    mCurARGBArray, mSize.width, mSize.height
                )
            } else {
                NativeFunction.nativeYUV420FPtoARGB(
                    mCurrY, mCurrU, mCurrV,
                    mCurARGBArray, mSize.width, mSize.height
                )
            }
            mCurBitmap.setPixels(
                mCurARGBArray, 0, mSize.width, 0, 0,
                mSize.width, mSize.height
            )
            // The face boxes are computed on the clipped frame, so the clipped width is passed
            // with the full height.
            val newImage: com.ixdadex.okao.Image =
                com.ixdadex.okao.Image.createImageData(byteArray, dstWidth, mSize.height, com.ixdadex.okao.Image.IMAGE_YUV420SP) ?: return releaseFrame(image)


            drawFaceRect(newImage.imageHandle)
            drawPreview()
            // The native image data, the camera Image and the guard are released only after
            // drawing completes.
            newImage.deleteImageData()
            image.close()
            isDrawPreview = false
        }

        private fun releaseFrame(image: Image) {
            image.close()
            isDrawPreview = false
        }

        private fun drawPreview() {
            try {
                if (mOutputSurface == null) return
                // lockCanvas(null) locks the whole surface; any exception below is caught so the
                // preview thread keeps running.
                val lockCanvas = mOutputSurface!!.lockCanvas(null)
                if (lockCanvas != null) {
                    mPreviewCanvas = lockCanvas
                }
                val matrix = Matrix()
                // Rotation 0 turns the frame 180 degrees about the origin; translating by the full
                // width and height moves it back into view.
                if (mRotation == 0) {
                    matrix.postRotate(180F)
                    matrix.postTranslate(
                        mAllRect.width().toFloat(), mAllRect.height().toFloat()
                    )
                } else {
                    matrix.postRotate(0F)
                    matrix.postTranslate(
                        0F, 0F
                    )
                }
                if (mLensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    // Mirrors the frame horizontally around its centre before it is rotated.
                    matrix.preScale(-1F, 1F, mAllRect.exactCenterX(), mAllRect.exactCenterY())
                }
                mPreviewCanvas!!.concat(matrix)
                mPreviewCanvas!!.drawBitmap(mCurBitmap, mAllRect, mAllRect, null)
                // Re-checked because setOutputSurface may clear the surface from another thread
                // while drawing.
                if (mOutputSurface == null) return
                mOutputSurface!!.unlockCanvasAndPost(mPreviewCanvas)
                mPreviewCanvas = null
            } catch (e: Exception) {
                // Unlocks a canvas left locked by the failure, so the next lockCanvas on the
                // surface can succeed; errors here are swallowed.
                try {
                    if (mOutputSurface != null && mPreviewCanvas != null) {
                        mOutputSurface!!.unlockCanvasAndPost(mPreviewCanvas)
                    }
                    mPreviewCanvas = null
                } catch (e: Exception) {

                }

            }
        }

        private fun drawFaceRect(imageHandler: Long) {
            if (mFactRectPaint == null) {
                mFactRectPaint = Paint().apply {
                    color = Color.GREEN
                    style = Paint.Style.STROKE
                    strokeWidth = 8F
                    isAntiAlias = true
                }
            }
            // Draws the boxes straight into mCurBitmap, so the following drawPreview shows them on
            // the frame.
            val canvas = Canvas(mCurBitmap)
            drawMain?.execute(imageHandler)
            drawMain?.canvasDraw(canvas, mFactRectPaint)
        }

        private fun executeIdentify() {
            // Runs on ThreadUtils' single-thread executor, so identification passes never overlap
            // even though each frame submits a task.
            ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<String>() {
                override fun onSuccess(result: String?) {
                    cancel()
                }

                override fun doInBackground(): String? {
                    // Only with frames queued and while status is WAITING does the run continue and
                    // mark itself RUNNING.
                    if (mBuffers.isEmpty() || mStatus != WAITING) {
                        return ""
                    }
                    // Takes the oldest queued frame and later clears the whole queue, so frames
                    // queued in between are never identified.
                    val yuv = synchronized(mBuffers) { mBuffers.getOrNull(0) } ?: return ""
                    mStatus = RUNNING
                    val image: com.ixdadex.okao.Image =
                        com.ixdadex.okao.Image.createImageData(yuv, mSize.width / 3 / 2 shl 1, mSize.height, com.ixdadex.okao.Image.IMAGE_YUV420SP)
                    execute(image.imageHandle)
                    image.deleteImageData()
                    mBuffers.clear()
                    // Only a still-RUNNING status is reset, so a pause or destroy made during the
                    // run stays in effect.
                    if (mStatus == RUNNING) mStatus = WAITING
                    return ""
                }

            })

        }

        /**
         * Synchronized so two identification passes cannot drive the detectors at once; each stage
         * receives the results of the stages before it.
         */
        @Synchronized
        fun execute(imageHandler: Long) {
            val mEntries = mutableListOf<FaceEntry>()
            //1. 执行 "人脸检测"
            dtMain?.execute(imageHandler)
            //2. 执行 "人脸特征点检测"
            ptMain?.execute(imageHandler, dtMain)
            //3. 执行 "人脸识别"
            frMain?.execute(imageHandler, dtMain, ptMain, FACE_TYPE_IDENTIFY, mEntries)

            configFilterResult(mEntries)

        }

        private fun configFilterResult(mEntries: MutableList<FaceEntry>) {
            // Keeps only entries whose state is FACE_DETECTION_SUCCESS; none at all resets the
            // repeat counter and empties the last reported set.
            var realEntries = mEntries.filter { it.state == FACE_DETECTION_SUCCESS }.toMutableList()
            if (realEntries.isEmpty()) {
                mPerIdentifyCount = 0
                mPerEntries?.clear()
                return
            }

            if (realEntries.size > 1) {
                realEntries.sortByDescending { it.identifyScore }
            }

            val callbackCount = mBuilder.mIdentifyConfig?.callbackCount ?: DETECTION_CALLBACK_COUNT
            // Values outside 1..10 fall back to the default; after the descending sort the
            // best-scoring entries are kept.
            val maxCallbackCount: Int = if (callbackCount in 1..10) callbackCount else DETECTION_CALLBACK_COUNT
            if (realEntries.size > maxCallbackCount) {
                realEntries = realEntries.subList(0, maxCallbackCount)
            }

            val thresholdInterval = mBuilder.mIdentifyConfig?.thresholdInterval ?: DETECTION_THRESHOLD_INTERVAL
            val validThresholdInterval: Int = if (thresholdInterval in 1..200) thresholdInterval else DETECTION_THRESHOLD_INTERVAL

            // Drops entries scoring too far below the best, e.g. best 850 with interval 50 keeps
            // 820 (gap 30) and drops 790 (gap 60).
            realEntries.getOrNull(0)?.let { face0 ->
                val score: Int = face0.identifyScore
                realEntries = realEntries
                    .filter {
                        val scoreGap = score - it.identifyScore
                        scoreGap < validThresholdInterval
                    }
                    .toMutableList()

                compareResult(realEntries)
            }
        }

        private fun compareResult(realEntries: MutableList<FaceEntry>) {
            mPerEntries?.let {

                // A set differing in size or in any faceId/albumIndex pair is reported at once; an
                // identical set is reported again only under the throttle below.
                if (realEntries.size == it.size) {
                    var matchCount = 0
                    realEntries.forEach { faceEntry ->
                        if (it.any { pf ->
                                pf.faceId == faceEntry.faceId && pf.albumIndex == faceEntry.albumIndex
                            }) {
                            matchCount++
                        }
                    }
                    if (matchCount != realEntries.size) {
                        latestRecognitionTime = System.currentTimeMillis()
                        callbackResult(realEntries)
                        return
                    } else {
                        // After a callback the counter is 0, so a repeat needs at least five
                        // identical results in a row and more than 5000 ms since the last
                        // callback.
                        if (mPerIdentifyCount > 3 && System.currentTimeMillis() - latestRecognitionTime > 5000) {
                            latestRecognitionTime = System.currentTimeMillis()
                            callbackResult(realEntries)
                            return
                        }
                        mPerIdentifyCount++
                    }

                } else {
                    latestRecognitionTime = System.currentTimeMillis()
                    callbackResult(realEntries)
                }
            } ?: run {
                latestRecognitionTime = System.currentTimeMillis()
                callbackResult(realEntries)
            }
        }

        private fun callbackResult(realEntries: MutableList<FaceEntry>) {
            // The stored list is the one later cleared by configFilterResult, so the callback
            // receives a separate copy.
            mPerEntries = realEntries
            mPerIdentifyCount = 0
            val list = ArrayList<FaceEntry>().apply {
                addAll(realEntries)
            }
            ThreadUtils.runOnUiThread {
                mBuilder.mIdentifyCallback?.invoke(list)
            }
        }

        private fun reverseBitmap(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            // Mirrors horizontally about the frame centre, e.g. x = 320 for a width of 640, and
            // returns a new bitmap.
            matrix.setScale(-1F, 1F, (mSize.width / 2).toFloat(), (mSize.height / 2).toFloat())
            return Bitmap.createBitmap(
                bitmap, 0, 0,
                mSize.width, mSize.height, matrix, true
            )
        }

        fun setLensFacing(nLensFacing: Int) {
            mLensFacing = nLensFacing
        }

        fun setRotation(rotation: Int) {
            mRotation = rotation
        }

        fun pause() {
            isIdentify = false
            // Frames keep flowing to the preview; the queued frames and guard are cleared only
            // after the delay.
            mProcessorHandler.postDelayed(delayPauseRunnable, 1500)
        }

        fun resume() {
            // While a frame is in progress, only the pending pause cleanup is cancelled; otherwise
            // queued frames are dropped and any waiting image is closed to free the reader's slot.
            if (isDrawPreview) {
                mProcessorHandler.removeCallbacks(delayPauseRunnable)
            } else {
                this.mBuffers.clear()

                isDrawPreview = false
                mImageReader.acquireNextImage()?.close()
            }
            isIdentify = true
        }

        fun destroy() {
            try {
                if (mOutputSurface != null && mPreviewCanvas != null) {
                    mOutputSurface!!.unlockCanvasAndPost(mPreviewCanvas)
                }
                mPreviewCanvas = null
            } catch (e: Exception) {

            }

            // DESTROY keeps any later background task from starting, since that task requires
            // WAITING.
            mStatus = DESTROY
            mProcessorHandler.removeCallbacks(this)
            // quitSafely still delivers messages already queued, so the reader is closed on its
            // own thread before the looper stops.
            mProcessorHandler.post { mImageReader.close() }
            mProcessorHandler.looper.quitSafely()
        }


        override fun onImageAvailable(reader: ImageReader) {
            // Only posts the work; frames are read on the handler thread, and a frame that arrives
            // while another is in progress is skipped by the guard.
            mProcessorHandler.post(this)
        }
    }
}
