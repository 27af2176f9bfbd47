/*
 * Turns detected faces into feature data and either registers one face in a face album or matches
 * a face against every album. The constructor clamps the threshold and candidate count, loads the
 * albums, creates five feature handles and one-row arrays for candidate IDs and scores. `execute`
 * expects `DtMain` to have already run detection on the same image and `PtMain` to hold face-part
 * results. It extracts features, then goes to registration or identification and appends
 * `FaceEntry` results to the caller's list. `mResultCode`, the feature handles and the score
 * arrays are shared and reused by every call.
 */
package com.dorlalor.lib.okao.face.engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorlalor.lib.okao.face.ConstantKt;
import com.dorlalor.lib.okao.face.common.CommonUtil;
import com.dorlalor.lib.okao.face.entry.FaceEntry;
import com.dorlalor.lib.okao.face.processor.album.AlbumProcessor;
import com.dorlalor.lib.okao.face.processor.album.AlbumUtil;
import com.ixdadex.okao.CommonV6;
import com.ixdadex.okao.DetectionInfo;
import com.ixdadex.okao.FacePartsDetectionResult;
import com.ixdadex.okao.FaceRecData;
import com.ixdadex.okao.Int;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FrMain {

    private static final String TAG = "OKAO人脸识别，FrMain";
    private CommonV6 mCommonV6;
    /**
     * Holds the last library code; each step overwrites it.
     */
    private int mResultCode = 0;
    /**
     * One feature handle per detected face, matched by index. Registration and identification read
     * only index 0.
     */
    private FaceRecData[] mFaceRecList;
    /**
     * A single row of `mDetectionCount` columns, refilled by each album's identify call.
     */
    private int[][] anUserID = null;
    private int[][] anScore = null;
    private final int mThreshold;
    private final int mDetectionCount;
    private List<AlbumProcessor> mAlbumProcessors;

    public FrMain(CommonV6 commonV6, int differentValue, int count) {
        Objects.requireNonNull(commonV6, "请初始化通用句柄");
        mCommonV6 = commonV6;
        // The threshold must be 100–999, otherwise `DETECTION_IDENTIFY_THRESHOLD` is used. The
        // count is kept between 1 and 15: 20 becomes 15 and 0 becomes 1.
        if (differentValue >= 100 && differentValue <= 999) {
            this.mThreshold = differentValue;
        } else {
            this.mThreshold = ConstantKt.DETECTION_IDENTIFY_THRESHOLD;
        }
        if (count < 1) {
            this.mDetectionCount = 1;
        } else {
            this.mDetectionCount = Math.min(count, 15);
        }
        // Both setup steps use `mCommonV6`, so it must be assigned before them.
        initFaceAlbum();//初始化人脸相册
        initDetectionConfig();//初始化检测配置
    }

    public void initFaceAlbum() {
        mAlbumProcessors = AlbumUtil.getInstance(mCommonV6);
    }


    /**
     * 配置脸部识别参数
     */
    private void initDetectionConfig() {
        //创建 face rec data 句柄
        mFaceRecList = new FaceRecData[5];
        // Five feature handles are always created, whatever the detection count.
        for (int i = 0; i < mFaceRecList.length; i++) {
            mFaceRecList[i] = FaceRecData.CreateFeatureHandle(mCommonV6.getOkaoHandle());
        }
        //识别数组
        anUserID = new int[1][mDetectionCount];
        anScore = new int[1][mDetectionCount];
    }

    /**
     * 执行识别任务
     *
     * @param entryType 1：注册人脸 2：识别人脸
     */
    public void execute(long imageHandle, DtMain dtMain, PtMain ptMain, int entryType, List<FaceEntry> entries) {
        // Registration always appends exactly one entry. Identification appends one entry per
        // score above the threshold in any album, which can be none, or one error entry. The list
        // is only appended to and never cleared.
        FaceEntry entry = new FaceEntry();
        //检测人脸数量
        int faceCount = getFaceCount(imageHandle, dtMain, ptMain, entryType, entry);
        if (entry.getState() != 0 || faceCount <= 0) {
            entries.add(entry);
            return;
        }
        if (entryType == ConstantKt.FACE_TYPE_REGISTER) {
            executeRegisterData(entry, faceCount);
            entries.add(entry);
            return;
        }
        executeIdentify(entries, faceCount, dtMain);
    }

    /**
     * 获取识别到的人脸数量
     *
     * @return 人脸数量，出错时为0，错误信息写入entry
     */
    private int getFaceCount(long imageHandle, DtMain dtMain, PtMain ptMain, int entryType, FaceEntry entry) {

        // Checks run in order: the type, then album and handle setup, then the face count, then
        // part results, then feature extraction. Each failure sets the state and message and
        // returns 0.
        if (entryType != ConstantKt.FACE_TYPE_REGISTER && entryType != ConstantKt.FACE_TYPE_IDENTIFY) {
            entry.setState(-4);
            entry.setResult("仅支持类型，1：注册人脸 2：识别人脸");
            return 0;
        }
        entry.setState(0);
        entry.setType(entryType);

        if (CollectionUtils.isEmpty(mAlbumProcessors) || mFaceRecList == null || mFaceRecList.length == 0) {
            entry.setState(ConstantKt.FACE_STATE_NO_INIT);
            entry.setResult("未初始化人脸相册");
            return 0;
        }
        Int out = new Int();
        mResultCode = dtMain.getFaceCount(out);
        if (mResultCode != 0) {
            entry.setState(mResultCode);
            entry.setResult("获取人脸数量错误，错误码：" + mResultCode);
            return 0;
        }
        int faceCount = out.getIntValue();
        if (faceCount <= 0) {
            entry.setState(ConstantKt.FACE_STATE_NO_FACE);
            entry.setResult("未检测到人脸");
            return 0;
        }
        // Part results are indexed the same way as faces; `results[i]` feeds feature handle `i`.
        FacePartsDetectionResult[] results = ptMain.getPtResults();
        if (results == null || results.length == 0) {
            entry.setState(ConstantKt.FACE_STATE_NO_INIT);
            entry.setResult("未初始化人脸器官句柄");
            return 0;
        }
        mResultCode = extractPoints(imageHandle, faceCount, results);
        if (mResultCode != 0) {
            entry.setState(ConstantKt.FACE_STATE_GET_FEATURE_ERROR);
            entry.setResult("提取面部特征量错误，错误码：" + mResultCode);
            return 0;
        }
        return faceCount;
    }

    /**
     * 注册人脸数据
     */
    private void executeRegisterData(FaceEntry entry, int faceCount) {
        // `execute` calls this only with a count of at least 1, so in practice it rejects two or
        // more faces.
        if (faceCount > 1) {
            entry.setState(ConstantKt.FACE_STATE_COUNT_ERROR);
            entry.setResult("检测到" + faceCount + "个人脸");
            return;
        }
        if (faceCount < 1) {
            entry.setState(ConstantKt.FACE_STATE_NO_FACE);
            entry.setResult("未检测到人脸");
            return;
        }
        AlbumProcessor processor = getAlbumProcessor();
        // Scans IDs from 1 upward. A code of 1 means the ID is taken, so the scan continues. A
        // code of 0 means the ID is free: the feature from handle 0 is registered there and the
        // album is saved. Any other code ends the scan with an error. The loop breaks after the
        // first ID that is not taken, whatever the outcome.
        for (int i = 1; i <= ConstantKt.ALBUM_MAX_USER_NUM; i++) {
            mResultCode = processor.isRegistered(i);
            //1：该ID已注册，继续查找
            if (mResultCode == 1) {
                continue;
            }
            //0：该ID未注册
            if (mResultCode != 0) {
                entry.setState(mResultCode);
                entry.setResult("确认注册状态错误，错误码：" + mResultCode);

            } else {
                mResultCode = processor.registerUserData(i, mFaceRecList[0]);
                if (mResultCode == 0) {
                    mResultCode = processor.saveAlbum();
                    if (mResultCode == 0) {
                        entry.setState(mResultCode);
                        entry.setFaceId(i);
                        entry.setAlbumIndex(processor.getMIndex());
                        entry.setResult("注册人脸成功");
                    } else {
                        entry.setState(mResultCode);
                        entry.setResult("保存人脸特征值错误，错误码：" + mResultCode);
                    }

                } else {
                    entry.setState(mResultCode);
                    entry.setResult("注册人脸特征错误，错误码：" + mResultCode);
                }
            }
            break;
        }
    }

    private AlbumProcessor getAlbumProcessor() {
        // Uses an album that still accepts registrations. If there is none, it creates one with
        // index size+1 and adds it, so with 2 albums the new one gets index 3.
        AlbumProcessor processor = AlbumUtil.getAllowRegisterAlbum(mAlbumProcessors);
        if (processor == null) {
            //没有可注册的相册，创建新的相册
            processor = AlbumUtil.getInstance(mCommonV6, mAlbumProcessors.size() + 1);
            mAlbumProcessors.add(processor);
        }
        return processor;
    }

    /**
     * 识别人脸数据
     */
    private void executeIdentify(List<FaceEntry> entries, int faceCount, DtMain dtMain) {
        // Identification accepts only a single face; more than one gives state -9.
        if (faceCount > 1) {
            FaceEntry entry = new FaceEntry();
            entry.setType(ConstantKt.FACE_TYPE_IDENTIFY);
            entry.setState(-9);
            entry.setResult("检测到" + faceCount + "个人脸");
            entries.add(entry);
            return;
        }
        // Zeroes the arrays so IDs or scores from the previous call are not reported again.
        for (int i = 0; i < anUserID.length; i++) {
            Arrays.fill(anUserID[i], 0);
            Arrays.fill(anScore[i], 0);
        }
        identifyUser(dtMain, entries);
    }

    /**
     * 身份识别
     */
    private void identifyUser(DtMain dtMain, List<FaceEntry> entries) {
        // Each album is queried in turn, and an album whose identify code is non-zero is skipped.
        // A score must be strictly above the threshold: with a threshold of 600, a score of 600 is
        // dropped and 601 is kept. Every match carries the detection info of face 0.
        for (int i = 0; i < mAlbumProcessors.size(); i++) {
            AlbumProcessor processor = mAlbumProcessors.get(i);
            mResultCode = AlbumUtil.identify(processor, mFaceRecList[0], mDetectionCount, anUserID[0], anScore[0]);
            if (mResultCode != 0) {
                continue;
            }
            int length = anScore[0].length;
            for (int j = 0; j < length; j++) {
                int score = anScore[0][j];
                if (score > mThreshold) {
                    FaceEntry entry = new FaceEntry();
                    DetectionInfo info = new DetectionInfo();
                    dtMain.getDetectionInfo(0, info);
                    entry.setInfo(info);
                    entry.setType(ConstantKt.FACE_TYPE_IDENTIFY);
                    entry.setState(0);
                    entry.setAlbumIndex(processor.getMIndex());
                    entry.setFaceId(anUserID[0][j]);
                    entry.setIdentifyScore(score);
                    entries.add(entry);
                }
            }
        }
    }

    private int extractPoints(long imageHandle, int faceCount, FacePartsDetectionResult[] results) {
        for (int i = 0; i < faceCount; i++) {
            // Feature handle `i` is extracted from part result `i`. The first failure returns its
            // code at once.
            mResultCode = mFaceRecList[i].ExtractHandle_GRAYFromImgHandle(imageHandle, 0, results[i]);
            if (mResultCode != 0) {
                LogUtils.e(TAG, "面部特征量提取错误 extractPoints Error Code=" + mResultCode);
                return mResultCode;
            }
        }
        return mResultCode;
    }


    /**
     * Frees all feature handles, then the common handle, then the albums. After this, `execute`
     * reports the album and handles as not initialised.
     */
    public void deleteObj() {
        if (mFaceRecList != null) {
            for (FaceRecData mFaceRec : mFaceRecList) {
                if (mFaceRec != null) {
                    mFaceRec.DeleteFeatureHandle();
                }
            }
            mFaceRecList = null;
        }
        if (mCommonV6 != null) {
            CommonUtil.deleteCommonHandle(mCommonV6);
            mCommonV6 = null;
        }
        AlbumUtil.deleteAlbumProcessor(mAlbumProcessors);
    }

    /**
     * `anScore` has one row, so only face 0 can be drawn green, when its first score is above the
     * threshold. All other faces are red. Circles are drawn at the face centre with no shift, and
     * the face-count code is returned.
     */
    public int canvasDraw(Canvas canvas, Paint paint, DtMain dtMain) {
        Int out = new Int();
        int result;
        DetectionInfo mInfo = new DetectionInfo();
        result = dtMain.getFaceCount(out);
        if (result == 0) {
            for (int i = 0; i < out.getIntValue(); i++) {
                if (i < anScore.length && anScore[i][0] > mThreshold) {
                    paint.setColor(Color.GREEN);
                } else {
                    paint.setColor(Color.RED);
                }
                dtMain.getDetectionInfo(i, mInfo);
                paint.setStyle(Paint.Style.STROKE);
                //绘制人脸框
                float radius = mInfo.GetWidth() / 2.0F;
                canvas.drawCircle(mInfo.GetptCenter().getX(), mInfo.GetptCenter().getY(), radius, paint);
            }
        }
        return result;
    }

}
