/*
 * Runs an Android camera2 preview that shows frames on a TextureView and also hands each frame's
 * data to a listener. init fills a map of camera characteristics and starts a background thread.
 * startPreview picks a camera and opens it once the TextureView surface exists. openCamera
 * prepares a YUV ImageReader and opens the device; onOpened builds a capture session with both the
 * screen surface and the reader surface. onConfigured then starts a repeating preview request, and
 * onImageAvailable turns each frame into I420 bytes, rotates them when needed and passes them to
 * CameraPreviewListener.
 */
package com.dorlalor.face.camera2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ixvetro.YuvUtils;
import com.norsalix.face.util.LogUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own ImageReader listener unless setOnImageAvailableListener installs a different one
 * before the reader is built. Camera callbacks and frame callbacks all run on mBGHandler's thread,
 * so init must be called before startPreview.
 */
public class Camera2Helper implements ICamera2, ImageReader.OnImageAvailableListener {

    private String TAG = getClass().getSimpleName();

    /**
     * Public, non-final ids a caller may pass to startPreview; startPreview accepts one only if
     * getCameraInfo found it among the device's camera ids.
     */
    public static String CAMERA_ID_0 = "0";
    public static String CAMERA_ID_1 = "109";

    private Context mContext;
    private CameraManager mCameraManager;
    private CameraCaptureSession mCaptureSession;
    private CameraDevice mCameraDevice;
    private Handler mBGHandler;
    private HandlerThread mBGThread;
    private String mCameraId;
    // 预览的默认宽高
    private int previewWidth = 1080;
    private int previewHeight = 1920;
    // 图像的默认宽高
    private volatile int imageWidth = 1280;
    private volatile int imageHeight = 720;

    /**
     * Set in openCamera and used by createPreviewSession as the SurfaceTexture buffer size.
     */
    private Size mPreviewSize;
    // 记录当前手机屏幕方向
    private int displayRotation;
    // 记录了各个摄像头的信息
    private Map<String, CameraCharacteristics> mCameraInfo = new HashMap<>();
    private TextureView mTextureView;
    // 相机预览的界面
    private Surface mPreviewSurface;
    // 相机获取的数据
    private Surface mPreviewDataSurface;
    private volatile boolean mCameraOpenFlag; // 相机打开标识


    private Toast mToast;
    /**
     * Shows a toast with msg.obj, which must be a Long, or the cast throws. The toast is created
     * once and then reused by changing its text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mToast == null) {
                mToast = Toast.makeText(mContext, "耗时: " + (long) msg.obj, Toast.LENGTH_SHORT);
            }
            mToast.setText("耗时: " + (long) msg.obj);
            mToast.show();
        }
    };
    private CameraPreviewListener mPreviewListener;
    private ImageReader mImageReader;
    private ImageReader.OnImageAvailableListener onImageAvailableListener;
    /**
     * Read from the camera characteristics in openCamera; onImageAvailable compares it with
     * displayRotation to decide whether width and height swap.
     */
    private int sensorOrientation; // 传感器摆放的角度
    /**
     * One-shot request: capturePic sets it, and the next frame that reaches a listener clears it
     * and is sent to onCallBack as well.
     */
    private volatile boolean capturePicFlag; // 是否要手动拍照

    public void setPreviewSize(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    /**
     * 初始化：获取CameraManager，开启后台线程并读取摄像头信息
     */
    @Override
    public void init(Context context) {
        mContext = context;
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        startBGThread();
        getCameraInfo(mCameraManager);
    }

    /**
     * 使用传入的TextureView开始预览，
     * TextureView不可用时给它添加SurfaceTextureListener，在onSurfaceTextureAvailable中开启相机
     *
     * @param cameraId 预览用哪个摄像头，cameraId也会在整个过程中用到
     * @return 是否开始预览
     */
    @Override
    public boolean startPreview(TextureView textureView, String cameraId) {
        // Returns false, with nothing changed, for a null view, an empty id or an id that init did
        // not find.
        if (textureView == null) {
            return false;
        }
        if (TextUtils.isEmpty(cameraId)) {
            Log.e(TAG, "this camera doesn't be support!");
            return false;
        }
        if (!mCameraInfo.keySet().contains(cameraId)) {
            Log.e(TAG, "this cameraId can't be open!");
            return false;
        }
        mCameraId = cameraId;

        mTextureView = textureView;
        // If the surface already exists, no availability callback will come, so the camera is
        // opened now; otherwise mSurfaceTextureListener opens it when the surface appears.
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
        return true;
    }

    @Override
    public void stopPreview() {
        // Stops the repeating request but leaves the CameraDevice open, so the camera can be
        // reused without reopening; closeCamera releases the device.
        if (mCaptureSession != null) {
            try {
                mCaptureSession.stopRepeating();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            mCaptureSession = null;
            // isCameraOpen reflects this flag, which is set in onOpened and cleared when the camera stops or closes.
            mCameraOpenFlag = false;
        }
    }

    /**
     * 打开相机
     *
     * @param width  预览界面的宽（未使用）
     * @param height 预览界面的高（未使用）
     */
    @SuppressLint("MissingPermission")
    private void openCamera(int width, int height) {
        // Returns silently when init has not run or the CAMERA permission is missing, so
        // startPreview can still report true while no camera opens.
        if (mCameraManager == null) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // mContext must be an Activity here, or the cast throws.
        displayRotation = ((Activity) mContext).getWindowManager().getDefaultDisplay().getRotation();
        sensorOrientation = mCameraInfo.get(mCameraId).get(CameraCharacteristics.SENSOR_ORIENTATION);
        StreamConfigurationMap map = mCameraInfo.get(mCameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        final Size[] size = map.getOutputSizes(SurfaceTexture.class); //这里支持多少种尺寸，然后把尺寸回调给上层选择
        // The sizes are only reported; the preview size is set just below no matter what the
        // listener does with them.
        if (mPreviewListener != null) {
            mPreviewListener.onOutputSizeChange(size);
        }

        mPreviewSize = new Size(640, 480);
        Log.d(TAG, String.format("预览尺寸：%d * %d", mPreviewSize.getWidth(), mPreviewSize.getHeight()));

        // 获取预览数据
        getPreviewData();

        try {
            mCameraManager.openCamera(mCameraId, mStateCallback, mBGHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图像数据
     */
    private void getPreviewData() {
        // If the camera cannot output YUV_420_888, no new reader is made and mPreviewDataSurface
        // keeps its earlier value.
        StreamConfigurationMap map = mCameraInfo.get(mCameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        int srcFormat = ImageFormat.YUV_420_888;
        boolean isOutPutSupported = map.isOutputSupportedFor(srcFormat);
        if (isOutPutSupported) {
            Log.i(TAG, "YUV_420_888 is supported");

            // Closes any earlier reader so that a reopen from switchCamera or setImageSize does
            // not leave the old one's buffers allocated.
            if (mImageReader != null) {
                mImageReader.close();
            }
            // Up to 3 images can be held at once; acquireLatestImage in onImageAvailable drops
            // older queued frames, so a slow listener skips frames and does not fall behind.
            mImageReader = ImageReader.newInstance(imageWidth, imageHeight, srcFormat, 3);
            mPreviewDataSurface = mImageReader.getSurface();

            // A custom listener replaces onImageAvailable entirely, so CameraPreviewListener then
            // gets no frames from this class.
            if (onImageAvailableListener != null) {
                mImageReader.setOnImageAvailableListener(onImageAvailableListener, mBGHandler);
            } else {
                mImageReader.setOnImageAvailableListener(this, mBGHandler);
            }
        }
    }


    /**
     * 获取每帧的原始数据
     */
    @Override
    public void onImageAvailable(ImageReader reader) {

        // Locks on the class object, so frame handling is serialized across every instance of this
        // helper.
        synchronized (Camera2Helper.class) {
            Image image = reader.acquireLatestImage();
            // 必须关闭

            if (image == null) {
                return;
            }

            // With no preview listener the frame is closed right away, so the reader's buffer is
            // freed for the next frame.
            if (mPreviewListener == null) {
                image.close();
                return;
            }

            // 图像宽高
            int srcWidth = image.getWidth();
            int srcHeight = image.getHeight();

            // 原始的I420数据
            long t1 = System.currentTimeMillis();
            byte[] srcI420Data = Camera2Util.getI420FromImage(image);
            LogUtil.e("camera2", String.format("【i420】耗时 = %d", System.currentTimeMillis() - t1));

            // The angle depends on the current display rotation and the camera's characteristics,
            // so it is recomputed for every frame.
            int rotatedDegree = Camera2Util.getCorrectRotation((Activity) mContext, mCameraInfo.get(mCameraId)); // 最终图像正方向需要旋转的角度

            int rotatedWidth;
            int rotatedHeight;

            // At 0 degrees the source buffer is passed on unchanged, so no copy is made.
            if (rotatedDegree == 0) {
                mPreviewListener.previewFaceTracking(srcI420Data, srcWidth, srcHeight);


                if (capturePicFlag) {
                    capturePicFlag = false;
                    mPreviewListener.onCallBack(srcI420Data, srcWidth, srcHeight);
                }
            } else {
                // 要对原始数据进行旋转
                rotatedWidth = srcWidth;
                rotatedHeight = srcHeight;

                // The rotated buffer has the same length because rotation keeps the pixel count.
                byte[] rotatedI420Data = new byte[srcI420Data.length]; // 旋转后的I420数据
                YuvUtils.RotateI420(srcI420Data, rotatedI420Data, srcWidth, srcHeight, rotatedDegree);
                if (Camera2Util.exchangeWidthAndHeight(displayRotation, sensorOrientation)) { // 宽高需要交换
                    // XOR swap of the two sizes. Example: 1280 and 720 give w = 1280^720, then h =
                    // w^720 = 1280, then w = w^1280 = 720, so the listener gets 720 by 1280.
                    rotatedWidth = rotatedWidth ^ rotatedHeight;
                    rotatedHeight = rotatedWidth ^ rotatedHeight;
                    rotatedWidth = rotatedWidth ^ rotatedHeight;
                }
                mPreviewListener.previewFaceTracking(rotatedI420Data, rotatedWidth, rotatedHeight);


                if (capturePicFlag) {
                    capturePicFlag = false;
                    mPreviewListener.onCallBack(rotatedI420Data, rotatedWidth, rotatedHeight);
                }
            }

            // Closing returns the buffer to the reader; with only 3 buffers, frames that are never
            // closed would soon block new ones.
            image.close();
        }
    }

    /**
     * 创建预览的捕获会话
     */
    private void createPreviewSession() {
        // mTextureView must already have a SurfaceTexture; this runs from onOpened, which
        // openCamera only triggers once the view is available.
        SurfaceTexture texture = mTextureView.getSurfaceTexture(); // 相机要把预览数据给这个它
        texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight()); // 预览的尺寸
        mPreviewSurface = new Surface(texture); // 拿到Surface


        try {
            // Both surfaces are registered as session outputs so that one repeating request can
            // feed the screen and the frame callback together.
            mCameraDevice.createCaptureSession(Arrays.asList(mPreviewSurface, mPreviewDataSurface), new SessionStateCallback(), mBGHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换摄像头，相机id切换开一下相机就行
     */
    @Override
    public boolean switchCamera() {
        // Needs an open device and at least two cameras; otherwise it returns false and the
        // current camera stays as it is.
        if (mCameraDevice == null) {
            return false;
        }
        if (mCameraInfo.size() < 2) {
            return false;
        }

        // Takes the first id, in HashMap iteration order, that differs from the current one; with
        // more than two cameras, the id chosen depends on that order.
        for (String id : mCameraInfo.keySet()) {
            if (mCameraId.equals(id)) {
                continue;
            }
            mCameraId = id;
            if (mPreviewListener != null) {
                StreamConfigurationMap map = mCameraInfo.get(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                final Size[] size = map.getOutputSizes(SurfaceTexture.class); //这里支持多少种尺寸，然后把尺寸回调给上层选择
                mPreviewListener.onOutputSizeChange(size);
            }
            break;
        }

        // The old device must be closed before the new id is opened; openCamera reads mCameraId
        // and reports output sizes again.
        closeCamera();
        openCamera(mTextureView.getWidth(), mTextureView.getHeight());
        return true;
    }

    /**
     * 释放相机资源
     */
    @Override
    public void closeCamera() {
        // Clears the flag first so isCameraOpen reports false at once. The ImageReader and
        // background thread are kept, so openCamera can be called again.
        mCameraOpenFlag = false;
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    /**
     * 关闭相机、关掉线程、置空上下文
     */
    @Override
    public void release() {
        mCameraOpenFlag = false;
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // After release, mContext is null and the thread is gone, so this helper cannot open a
        // camera again without another init.
        stopBGThread();
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        mContext = null;
    }

    public Size getPreviewSize() {
        return mPreviewSize;
    }

    /**
     * 开启一个后台线程
     */
    private void startBGThread() {
        mBGThread = new HandlerThread("CameraBG");
        mBGThread.start();
        mBGHandler = new Handler(mBGThread.getLooper());
    }

    /**
     * 释放这个线程
     */
    private void stopBGThread() {
        // 先退出消息循环，否则join会一直阻塞
        mBGThread.quitSafely();
        try {
            mBGThread.join();
            mBGThread = null;
            mBGHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Runs on mBGHandler's thread because openCamera passed that handler, so the session
            // is also created on that thread.
            mCameraDevice = camera;
            mCameraOpenFlag = true; // 相机打开

            // 相机打开之后，创建预览会话
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The device is closed and dropped on disconnect or error; the capture session field
            // is left to closeCamera.
            camera.close();
            mCameraDevice = null;
            mCameraOpenFlag = false;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
            mCameraOpenFlag = false;
        }
    };

    private class SessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            Log.i(TAG, "onConfigured = ");
            // The camera may have been closed while the session was configuring; in that case the
            // session is not kept.
            if (mCameraDevice == null) {
                return;
            }
            mCaptureSession = session;
            try {
                // 这里第一个变量表示创建一个什么样的请求，这里创建一个预览请求，格式：
                /**
                 * CameraDevice.TEMPLATE_PREVIEW  预览
                 * CameraDevice.TEMPLATE_STILL_CAPTURE   拍照
                 * CameraDevice.TEMPLATE_RECORD    录制视频
                 * CameraDevice.TEMPLATE_MANUAL   手动
                 */
                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                //设置AF 自动对焦   设置AE曝光模式
                //CaptureRequest . CONTROL_AF_MODE ： AF（自动对焦）模式
                //CaptureRequest .CONTROL_AF_MODE _AUTO 自动
                //CaptureRequest .CONTROL_AF_MODE _CONTINUOUS_PICTURE 持续对焦
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                //CaptureRequest .CONTROL_AE_MODE : AE（自动曝光）模式
                //CaptureRequest .CONTROL_AE_MODE _ON : 打开自动曝光
                //CaptureRequest .CONTROL_AE_MODE _ON_AUTO _FLASH : 自动判断是否打开闪光灯进行补光。
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

                // 设置帧率
                Range<Integer>[] ranges = mCameraInfo.get(mCameraId).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                //进行帧率设置
                Range<Integer> range = Collections.max(Arrays.asList(ranges), new Comparator<Range<Integer>>() {
                    @Override
                    public int compare(Range<Integer> o1, Range<Integer> o2) {
                        // Ranks o1 above o2 only when both of its bounds are at least as high.
                        // Example: [30,30] against [15,30] gives 1, so Collections.max keeps
                        // [30,30] over [15,30].
                        if (o1.getUpper() >= o2.getUpper() && o1.getLower() >= o2.getLower()) {
                            return 1;
                        }
                        return -1;
                    }
                });
                //设置 frame 的 fps 范围，Camera 会根据此范围调整曝光时间
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);


                // 设置要显示的view, 可以添加多个view，同一个session会话打开多个view，依靠不同的builder，

                //针对一个builder设置一个surface数组
                builder.addTarget(mPreviewSurface);
                // Both targets go into the same request, so every repeated frame goes to the
                // screen and to the ImageReader.
                builder.addTarget(mPreviewDataSurface);
                // 创建绘制请求
                CaptureRequest captureRequest = builder.build();
                // 设置重复的请求,发送repeating的请求（捕获图片数据，许多次的，达到预览的效果,与之对应有一次性发送的请求）
                mCaptureSession.setRepeatingRequest(captureRequest, mCaptureCallback, mBGHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Log.i(TAG, "onConfigureFailed = ");
        }
    }

    private CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        }
    };


    /**
     * 获取所有的摄像头信息
     *
     * @param manager
     */
    private void getCameraInfo(CameraManager manager) {
        try {
            // A CameraAccessException stops the loop, so only the ids read before it are kept and
            // the others cannot be opened.
            String[] cameraIds = manager.getCameraIdList(); // 获取支持的摄像头列表（数量）
            CameraCharacteristics mCharacteristics;
            for (String cameraId : cameraIds) {
                mCharacteristics = manager.getCameraCharacteristics(cameraId);// 获取摄像头特征
                mCameraInfo.put(cameraId, mCharacteristics);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void setOnImageAvailableListener(ImageReader.OnImageAvailableListener onImageAvailableListener) {
        this.onImageAvailableListener = onImageAvailableListener;
    }

    public void setPreviewListener(CameraPreviewListener previewListener) {
        mPreviewListener = previewListener;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    public int getSensorOrientation() {
        return sensorOrientation;
    }

    public int getLensFacing() {
        // Reads the lens facing from the current camera's stored characteristics; this needs
        // mCameraId to be set by startPreview first.
        return mCameraInfo.get(mCameraId).get(CameraCharacteristics.LENS_FACING);
    }

    public boolean isCapturePic() {
        return capturePicFlag;
    }

    /**
     * Unlike capturePic, this can also clear a pending capture before the next frame consumes it.
     */
    public void setCapturePic(boolean capturePic) {
        if (capturePicFlag == capturePic) {
            return;
        }
        capturePicFlag = capturePic;
    }

    /**
     * 拍照
     */
    public void capturePic() {
        // 手动拍照一张
        if (capturePicFlag) {
            return;
        }
        capturePicFlag = true;
    }

    /**
     * Needs startPreview to have run, since it reads mTextureView's size; the reopen rebuilds the
     * ImageReader at the new width and height.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        closeCamera();
        openCamera(mTextureView.getWidth(), mTextureView.getHeight()); // 重新打开相机
    }

    public boolean isCameraOpen() {
        return mCameraOpenFlag;
    }

    public interface CameraPreviewListener {

        /**
         * 预览回调
         */
        void previewFaceTracking(byte[] data, int width, int height);

        /**
         * 拍照回调
         */
        void onCallBack(byte[] data, int width, int height);

        /**
         * Called from openCamera and switchCamera with the SurfaceTexture output sizes; the
         * default does nothing, so implementers may ignore it.
         */
        default void onOutputSizeChange(Size[] size) {

        }
    }
}
