/*
 * Wraps one face detection handle and one detection result handle, both created from the same
 * common handle. The constructor clamps its inputs and sets up either still or movie tracking
 * settings. `execute` runs grayscale detection of an image handle into the shared result, then
 * calls the `detectionFaceResult` hook, which subclasses can override. The count, info, pose and
 * drawing methods only read that result, so they reflect the latest successful `execute`.
 * `deleteObj` frees both handles, after which `execute` returns -2.
 */
package com.dorlalor.lib.okao.face.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.LogUtils;
import com.ixdadex.okao.Common;
import com.ixdadex.okao.CommonV6;
import com.ixdadex.okao.DetectionInfo;
import com.ixdadex.okao.FaceDetection;
import com.ixdadex.okao.FaceDetectionResult;
import com.ixdadex.okao.Int;
import com.ixdadex.okao.Point;

import java.util.ArrayList;
import java.util.List;

public class DtMain {
    private final String TAG = "OKAO人脸识别，DtMain ";
    private FaceDetection mDtFace;
    private FaceDetectionResult mDtResult;

    public DtMain(CommonV6 mCommonV6, int mode, int count, int different) {
        deleteObj();
        // A count below 1 is raised to 1, so 0 or -5 both become a limit of one face.
        if (count < 1) {
            count = 1;
        }
        // Any mode other than still or movie falls back to movie mode.
        if (mode != FaceDetection.DETECTON_MODE_STILL && mode != FaceDetection.DETECTON_MODE_MOVIE) {
            mode = FaceDetection.DETECTON_MODE_MOVIE;
        }
        mDtFace = FaceDetection.CreateHandle(mCommonV6.getOkaoHandle(), mode, count);
        mDtResult = FaceDetectionResult.CreateResultHandle(mCommonV6.getOkaoHandle());
        if (mode == FaceDetection.DETECTON_MODE_STILL) {
            // A still-mode threshold outside 100–999 is replaced with 600: 50 becomes 600 and 750
            // is kept. The setup message is only logged, so a failed setting does not stop
            // construction.
            String result = setFaceDetectParam(different < 100 || different > 999 ? 600 : different);
            LogUtils.d(TAG + "静态模式参数设置结果result = " + result);
        } else {
            String result = setFaceDetectMovieParam();
            LogUtils.d(TAG + "视频模式参数设置结果result = " + result);
        }
        LogUtils.d(TAG + "初始化面部检测引擎，检测模式mode = " + mode + "，最大检测数量 count = " + count);
    }

    /**
     * 人脸检测模块初始化 设置人脸检测参数
     *
     * @param threshold_different 检测阈值,100-999
     * @return 设置结果说明
     */
    private String setFaceDetectParam(int threshold_different) {
        // Settings are applied one after another, and the method returns at the first non-zero
        // library code. Later settings are then left at the library defaults.
        String err_msg;
        int result;
        if (mDtFace == null) {
            return "未初始化";
        }

        /*设置检测脸部大小范围*/
        //最小与最大脸部检测大小
        int min_size = 80;
        int max_size = 8192;
        // Faces are searched between 80 and 8192 in size.
        result = mDtFace.SetSizeRange(min_size, max_size);
        if (result != 0) {
            err_msg = "SetSizeRange Error Code = " + result;
            return err_msg;
        }

        /*检测密度设置*/
        result = mDtFace.SetSearchDensity(FaceDetection.DENSITY_NORMAL);
        if (result != 0) {
            err_msg = "SetSearchDensity Error Code = " + result;
            return err_msg;
        }

        /*检测角度范围设置*/
        //正面角度
        result = mDtFace.SetAngle(FaceDetection.POSE_ANGLE_FRONT, FaceDetection.ROLL_ANGLE_ALL);
        if (result != 0) {
            err_msg = "SetAngle(FRONT) Error Code = " + result;
            return err_msg;
        }
        //半侧面角度
        result = mDtFace.SetAngle(FaceDetection.POSE_ANGLE_HALF_PROFILE, FaceDetection.ROLL_ANGLE_ULR15);
        if (result != 0) {
            err_msg = "SetAngle(HALF_PROFILE) Error Code=" + result;
            return err_msg;
        }

        //侧面角度
        result = mDtFace.SetAngle(FaceDetection.POSE_ANGLE_PROFILE, FaceDetection.ROLL_ANGLE_NONE);
        if (result != 0) {
            err_msg = "SetAngle(PROFILE) Error Code=" + result;
            return err_msg;
        }
        // The threshold is applied last, and the constructor has already kept it within 100–999.
        result = mDtFace.SetThreshold(threshold_different);
        if (result != 0) {
            err_msg = "SetThreshold Error Code=" + result;
            return err_msg;
        }

        return "静态模式参数设置设置成功";
    }

    /*tracking参数设置*/
    private String setFaceDetectMovieParam() {
        // Movie tracking settings are applied one by one in the same way: stop at the first
        // non-zero code and return its message. The numeric arguments are passed to the library as
        // they are.
        String err_msg;
        if (mDtFace == null) {
            return "未初始化";
        }
        int result = mDtFace.MV_SetSearchCycle(15,
                15,
                0);
        if (result != 0) {
            err_msg = "MV_SetSearchCycle Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetDirectionMask(0);
        if (result != 0) {
            err_msg = "MV_SetDirectionMask Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetAngleExtension(1);
        if (result != 0) {
            err_msg = "MV_SetAngleExtension Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetPoseExtension(1, 0);
        if (result != 0) {
            err_msg = "MV_SetPoseExtension Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetAccuracy(0);
        if (result != 0) {
            err_msg = "MV_SetDelayCount Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetDelayCount(2);
        if (result != 0) {
            err_msg = "MV_SetDelayCount Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetLostParam(3, 1);
        if (result != 0) {
            err_msg = "MV_SetLostParam Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetSteadinessParam(15, 30);
        if (result != 0) {
            err_msg = "MV_SetSteadinessParam Error Code:" + result;
            return err_msg;
        }
        result = mDtFace.MV_SetTrackingSwapParam(400);
        if (result != 0) {
            err_msg = "MV_SetTrackingSwapParam Error Code:" + result;
            return err_msg;
        }
        return "视频模式参数设置成功";
    }



    /**
     * Returns -2 once either handle is gone, for example after `deleteObj`.
     */
    public int execute(long imageHandle) {
        if (mDtFace == null || mDtResult == null) {
            return -2;
        }
        return executeDetect(imageHandle);
    }

    /**
     * Detection overwrites the single shared result, so data from an earlier frame is lost. The
     * hook runs only when detection returns 0.
     */
    private int executeDetect(long imageHandile) {
        if (mDtFace == null) {
            return -2;
        }
        int result;
        result = mDtFace.Detect_GRAYFromImgHandle(imageHandile, 0, mDtResult);
        if (result != 0) {
            return result;
        }
        // The result is already filled at this point, so an override can read it through
        // `getDtResult` or the getters.
        detectionFaceResult();
        return result;
    }

    /**
     * 子类可重写，进行进一步的处理
     */
    public void detectionFaceResult() {

    }

    /**
     * 获取被检测人脸的数量
     *
     * @param out 输出人脸数量
     * @return 结果码，0为正常
     */
    public int getFaceCount(Int out) {
        // Returns -3 for a null `out` and -2 when no result handle exists. Otherwise it returns
        // the library code; `out` holds the face count only when that code is 0.
        int result;
        if (out == null) {
            return -3;
        }
        if (mDtResult == null) {
            return -2;
        }
        result = mDtResult.GetResultCount(out);
        if (result != 0) {
            LogUtils.e(TAG, "获取人脸数量错误 nResultCode=" + result);
            return result;
        }
        return result;
    }

    /**
     * 获取检测人脸的坐标位置
     */
    public void getFaceInfo(int index, Point pt1, Point pt2, Point pt3, Point pt4) {
        // Returns quietly and leaves the four points unchanged when there is no result or the
        // lookup fails. On success, `Common.getRectangleFromInfo` fills the four corners.
        int result;
        if (mDtResult == null) {
            return;
        }
        DetectionInfo info = new DetectionInfo();
        result = mDtResult.GetResultInfo(index, info);
        if (result != 0) {
            return;
        }
        Common.getRectangleFromInfo(info, pt1, pt2, pt3, pt4);
    }


    /**
     * The index is passed straight to the library, and its code is returned; -2 means there is no
     * result handle.
     */
    public int getDetectionInfo(int dwFaceIndex, DetectionInfo info) {
        if (mDtResult == null) {
            return -2;
        }
        return mDtResult.GetResultInfo(dwFaceIndex, info);
    }

    /**
     * 获取Pose角度
     */
    public int getPose(int dwFaceIndex, Int pose) {
        // `pose` is written only when the info lookup returns 0.
        if (mDtResult == null) {
            return -2;
        }
        DetectionInfo info = new DetectionInfo();
        int result = mDtResult.GetResultInfo(dwFaceIndex, info);
        if (result != 0) {
            return result;
        }
        pose.setIntValue(info.GetPose());
        return result;
    }

    public FaceDetectionResult getDtResult() {
        return mDtResult;
    }

    /**
     * The result handle is freed before the detection handle. Setting both fields to null makes a
     * second call do nothing.
     */
    public void deleteObj() {
        if (mDtResult != null) {
            mDtResult.DeleteResultHandle();
            mDtResult = null;
        }
        if (mDtFace != null) {
            mDtFace.DeleteHandle();
            mDtFace = null;
        }

    }

    /**
     * Draws a circle of radius half the face width at each face centre. X is shifted right by a
     * third of the canvas width: on a 900-wide canvas, a centre x of 100 is drawn at 400.
     */
    public void canvasDraw(Canvas canvas, Paint paint) {
        //打印人脸框
        int faceCount = getFaceCount();
        DetectionInfo dtInfo = new DetectionInfo();
        for (int i = 0; i < faceCount; i++) {
            getDetectionInfo(i, dtInfo);
            //绘制人脸框
            canvas.drawCircle(dtInfo.GetptCenter().getX() + (canvas.getWidth() / 3), dtInfo.GetptCenter().getY(), dtInfo.GetWidth() / 2.0F, paint);
        }

    }

    /**
     * A new info object is created for each face so the list entries are independent. A count of 0
     * gives an empty list.
     */
    public List<DetectionInfo> getFaceInfos() {
        int faceCount = getFaceCount();
        List<DetectionInfo> list = new ArrayList<>();
        DetectionInfo detectionInfo;
        for (int i = 0; i < faceCount; i++) {
            detectionInfo = new DetectionInfo();
            getDetectionInfo(i, detectionInfo);
            list.add(detectionInfo);
        }
        return list;
    }

    /**
     * Any error code turns into 0, so callers cannot tell a failure apart from "no faces".
     */
    public int getFaceCount() {
        Int mFaceCount = new Int();
        int result = getFaceCount(mFaceCount);
        if (result == 0) {
            return mFaceCount.getIntValue();
        }
        return 0;
    }

}
