/*
 * Feeds frames from one Camera2 device into OKAOFaceManager's identify processor and puts a
 * TextureView for the processor's output inside the builder's container. The host calls onResume,
 * onPause and onDestroy in lifecycle order. onResume opens the first camera: it creates the
 * processor, takes the processor's input surface and points a repeating preview request at that
 * surface. Camera and session callbacks arrive on a private HandlerThread, and every status report
 * is posted to the UI thread. A shared open token and the helper's own monitor make sure a device
 * or session that finishes opening after a close is closed at once instead of kept.
 */
package jp.ne.torledor.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.dorlalor.lib.okao.face.FACE_CAMERA_DISCONNECTED
import com.dorlalor.lib.okao.face.FACE_CAMERA_EMPTY
import com.dorlalor.lib.okao.face.FACE_EXCEPTION_CAMERA_ACCESS
import com.dorlalor.lib.okao.face.FACE_EXCEPTION_CONFIG_SESSION
import com.dorlalor.lib.okao.face.FACE_EXCEPTION_PREVIEW_VIEW_EMPTY
import com.dorlalor.lib.okao.face.FACE_EXCEPTION_READY_ERROR
import com.dorlalor.lib.okao.face.FACE_INIT_CAMERA_SUCCESS
import com.dorlalor.lib.okao.face.OKAOFaceManager

/**
 * 人脸识别：相机画面送入 OKAO 识别处理器（与特征库比对），预览画在容器内的 TextureView 上。
 * 识别结果经 mIdentifyCallback 回调，相机状态经 mCallback(code, tip) 回调（code 为 FACE_* 常量，101 为相机就绪）。
 */
class IdentifyHelper(private val mBuilder: IdentifyBuilder) {

    private val mCameraManager = mBuilder.mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * Camera and session callbacks are delivered on this thread until onDestroy quits it.
     */
    private val mThread = HandlerThread("IdentifyHelper").apply { start() }
    private val mHandler = Handler(mThread.looper)
    /**
     * Set only when onOpened accepts a device, and cleared by closeCamera, a disconnect or an
     * error; onResume checks it to avoid opening twice.
     */
    private var mCamera: CameraDevice? = null
    private var mSession: CameraCaptureSession? = null
    private var mPreview: TextureView? = null
    /**
     * Raised by every open attempt and every close, and each open remembers the value it took. A
     * device that opens after a later close or open sees a different number and is closed.
     * Example: openCamera takes 1, onPause raises it to 2, then onOpened arrives with 1 and closes
     * the device.
     */
    @Volatile
    private var mOpenToken = 0

    init {
        // Without a container no preview view is made, and onResume refuses to open the camera.
        mBuilder.mContainer?.let { container ->
            mPreview = TextureView(container.context).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    // The texture's buffer takes the view's size, and a Surface over it is handed
                    // to OKAOFaceManager as its output target.
                    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                        texture.setDefaultBufferSize(width, height)
                        OKAOFaceManager.setOutputSurface(Surface(texture))
                    }

                    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
                }
            }
            // The preview fills the container in both directions.
            container.addView(mPreview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * 更新识别参数。阈值在创建识别处理器时生效，所以关相机并删掉处理器，下次 onResume 按新参数重建。
     */
    fun updateIdentifyConfig(config: IdentifyConfig) {
        mBuilder.mIdentifyConfig = config
        closeCamera()
        // The camera is closed first, so no repeating request still targets the old processor's
        // input when that processor is deleted.
        OKAOFaceManager.deleteFaceIdentifyProcessor()
    }

    fun onResume() {
        if (mBuilder.mContainer == null) {
            callback(FACE_EXCEPTION_PREVIEW_VIEW_EMPTY, "previewView 不能为空")
            return
        }
        // mCamera stays null until onOpened, so a second onResume before then starts a second
        // open; the token makes the first device close itself when it arrives.
        if (mCamera == null) openCamera()
    }

    fun onPause() {
        // The OKAO manager is paused before the camera is closed.
        OKAOFaceManager.onPause()
        closeCamera()
    }

    fun onDestroy() {
        // Teardown runs in order: camera, OKAO manager, preview view, then the thread. quitSafely
        // still runs messages that are already due.
        closeCamera()
        OKAOFaceManager.onDestroy()
        mPreview?.let { mBuilder.mContainer?.removeView(it) }
        mPreview = null
        mThread.quitSafely()
    }

    /**
     * No permission check happens here. Without the CAMERA permission, openCamera throws
     * SecurityException, which the catch below does not handle.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        try {
            val ids = mCameraManager.cameraIdList
            if (ids.isEmpty()) {
                callback(FACE_CAMERA_EMPTY, "识别摄像头为空")
                return
            }
            // The first id listed is used whatever way it faces.
            val id = ids[0]
            // The processor must exist before the camera opens, because its input surface is the
            // only target of the capture session.
            OKAOFaceManager.createIdentifyProcessor(getFrameSize(id), mBuilder)
            val input = OKAOFaceManager.getInputRepeatingSurface()
            // A null input surface means the processor could not be prepared, so no camera is
            // opened.
            if (input == null) {
                callback(FACE_EXCEPTION_READY_ERROR, "相机处于异常状态无法使用，请重试")
                return
            }
            mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)
                ?.let { OKAOFaceManager.setLensFacing(it) }
            // Taken just before openCamera, so any close from here on makes this attempt stale.
            val token = ++mOpenToken
            mCameraManager.openCamera(id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // Uses the same monitor as the @Synchronized closeCamera, so a close cannot
                    // run between the token check and storing the device.
                    synchronized(this@IdentifyHelper) {
                        if (token != mOpenToken) {
                            camera.close()
                            return
                        }
                        mCamera = camera
                        startSession(camera, input)
                    }
                }

                override fun onDisconnected(camera: CameraDevice) {
                    // The device is released and mCamera cleared, so the next onResume opens
                    // again.
                    camera.close()
                    mCamera = null
                    callback(FACE_CAMERA_DISCONNECTED, "识别未连接，请检查您的相机是否已经连接")
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    mCamera = null
                    callback(FACE_EXCEPTION_READY_ERROR, "相机处于异常状态无法使用，请重试")
                }
            }, mHandler)
        } catch (e: CameraAccessException) {
            // CameraAccessException can come from listing ids, reading characteristics or
            // openCamera itself.
            callback(FACE_EXCEPTION_CAMERA_ACCESS, "注册或者识别的相机未关闭，请先不要进行注册或者识别")
        }
    }

    /**
     * The List<Surface> overload of createCaptureSession is deprecated from API 30.
     */
    @Suppress("DEPRECATION")
    private fun startSession(camera: CameraDevice, input: Surface) {
        camera.createCaptureSession(listOf(input), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                synchronized(this@IdentifyHelper) {
                    // Identity check: if closeCamera ran, or another device replaced this one
                    // while the session was being configured, the new session is closed instead of
                    // kept.
                    if (mCamera !== camera) {
                        session.close()
                        return
                    }
                    mSession = session
                    // The processor's input is the only target; frames repeat until the session
                    // closes.
                    val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(input) }
                    session.setRepeatingRequest(request.build(), null, mHandler)
                }
                // Reported outside the lock, since callback only posts to the UI thread.
                callback(FACE_INIT_CAMERA_SUCCESS, "相机初始化成功")
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                callback(FACE_EXCEPTION_CONFIG_SESSION, "识别摄像头配置失败")
            }
        }, mHandler)
    }

    @Synchronized
    private fun closeCamera() {
        // Raising the token first makes every open still in flight stale before the current
        // objects close.
        mOpenToken++
        mSession?.close()
        mSession = null
        mCamera?.close()
        mCamera = null
    }

    /**
     * 相机输出的 YUV 帧尺寸：不超过 1920x1080 的最大尺寸，相机未给出时用 1920x1080。
     */
    private fun getFrameSize(id: String): Size {
        val sizes = mCameraManager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.YUV_420_888)
        // Example: offered sizes 2560x1440, 1920x1080 and 1280x720 keep the last two, and
        // 1920x1080 wins on area. If only 2560x1440 were offered, the filter leaves nothing and
        // the 1920x1080 default is returned as well.
        return sizes?.filter { it.width <= 1920 && it.height <= 1080 }?.maxByOrNull { it.width * it.height }
            ?: Size(1920, 1080)
    }

    private fun callback(code: Int, tip: String) {
        // Posted to the UI thread from any calling thread; a null mCallback drops the report.
        ThreadUtils.runOnUiThread { mBuilder.mCallback?.invoke(code, tip) }
    }
}
