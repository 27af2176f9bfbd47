/*
 * Binds the face SDK's native library to Java. It covers detection, tracking, quality and mask
 * scoring, feature enrollment, 1:1 and 1:N comparison, a template list, license handling and
 * liveness. Every method is native: the Java side only loads the library and hands out one shared
 * instance. Besides their return values, many methods take caller-created lists or arrays as
 * parameters, such as outList, enrollResultList and fScore. Configuration comes from ConfigData,
 * and the bean classes imported above serve as list elements.
 */
package com.norsalix.face.interfaces;

import com.norsalix.face.bean.ConfigData;
import com.norsalix.face.bean.FaceDetResult;
import com.norsalix.face.bean.FaceEnrollResult;
import com.norsalix.face.bean.FacePos;
import com.norsalix.face.bean.FaceQualityResult;
import com.norsalix.face.bean.FaceRecResult;
import com.norsalix.face.bean.LicHisInfo;
import com.norsalix.face.bean.LicServerInfo;
import com.norsalix.face.bean.LicenseInfo;
import com.norsalix.face.bean.MachineIdInfo;
import com.norsalix.face.bean.PersonInfo;

import java.util.List;

public class PXInterface {
    /**
     * Created during class initialization, before the static block below loads the library; the
     * constructor runs no native code, so this order works.
     */
    private static PXInterface instance = new PXInterface();

    /**
     * Returns the instance created at class initialization, the same object on every call.
     */
    public static PXInterface getInstance() {
        return instance;
    }

    static {
        // Loads the library once per class loader; if loading fails, the class fails to initialize
        // and no method here, static or instance, can run.
        System.loadLibrary("PixelFaceSDK_db60_v1.1");
    }

    /**
     * initFieldId, initMethodId and destroy are static, so they can be called without going
     * through getInstance.
     */
    public static native void initFieldId();

    public static native void initMethodId();


    /**
     * 基础接口(基础接口需要初始化后才能使用，其他功能一经创建就可以脱离基础接口独立使用。初始化只能有一个实例)
     */
    public static native void destroy();

    public native int init(ConfigData cfg, int faceBufLen, LicenseInfo licenseInfo);

    public native int getFaceQuality(byte[] dataSrc, int nWidth, int nHeight, int nMode, List<FaceDetResult> outList);

    public native int detectFace(byte[] DataSrc, int nWidth, int nHeight, List<FacePos> FilledFacePosList, int detArea, int nMode, int minFaceRatio);

    /**
     * faceTrack and I420FaceTrack take the same parameter list, with realWidth separate from Width
     * and the image as the second argument rather than the first.
     */
    public native int faceTrack(int realWidth, byte[] pDataSrcI420, List<FacePos> inputFacePosList, int Width, int Height, int nMinFaceSize, int nMaxFaceSize, int nTargetNum);

    public native int I420FaceTrack(int realWidth, byte[] pDataSrcI420, List<FacePos> inputFacePosList, int Width, int Height, int nMinFaceSize, int nMaxFaceSize, int nTargetNum);

    /**
     * 提取特征描述
     */
    public native int quicklyEnroll(byte[] DataSrc, int nWidth, int nHeight, float minQualityScore, int nMode, List<FacePos> detFacePosList, List<FaceEnrollResult> enrollResultList);
    /**
     * enroll puts nMode before minQualityScore, the reverse of quicklyEnroll, so arguments must be
     * checked against each signature separately.
     */
    public native int enroll(byte[] DataSrc, int nWidth, int nHeight, int nMode, float minQualityScore, List<FaceEnrollResult> enrollResultList);
    /**
     * imageToTemplate and imageOneToOne return a float, unlike most methods here, which return an
     * int.
     */
    public native float imageToTemplate(byte[] rsI420, int minFaceSize, int maxFaceSize, byte[] rsFtr, int numberOfFeature, FaceDetResult faceInfo);

    /**
     * 1:1比对
     */
    public native float templateOneToOne(byte[] rsFtr1, int nSize1, byte[] rsFtr2, int nSize2);

    public native float imageOneToOne(byte[] rsImg1, int nImgWidth1, int nImgHeight1, byte[] rsImg2, int nImgWidth2, int nImgHeight2, FaceDetResult fFPos1, FaceDetResult fFPos2);

    /**
     * In the list methods, listPush takes a PersonInfo, listPushImage takes an image plus its
     * personId and templateId, and listPushAll takes a count alongside a list of PersonInfo.
     */
    public native int listInit();
    public native int listPush(PersonInfo templateInfo);
    public native int listPushImage(byte[] rsImg, int minFaceSize, int maxFaceSize, String personId, String templateId);
    public native int listPushAll(int personCount, List<PersonInfo> templateInfoList);
    public native int listErase(String strID);
    public native int listCnt();
    public native boolean listExists(String personID);
    public native int listClear();

    /**
     * 1:N比对 1:N重点关注，识别范围在15 | 25 | 50 | 100 | 200
     */
    public native int imageOneToN(byte[] rsImg, int minFaceSize, int maxFaceSize, int nFactor, int nMaxResultNum, List<FaceRecResult> rsRecList);

    public native int templateOneToN(byte[] rsFtr, int nNum, int nSize, List<FaceRecResult> rsRecList);

    public native int getLicense(ConfigData cfg, LicServerInfo sNetSvInfo);

    /**
     * 添加同步在线License 服务
     */
    public native int licenseStatus(ConfigData cfg,  LicenseInfo sS);
    public native int licenseCount(ConfigData cfg, LicServerInfo sNetSvInfo, int[] iTotalCnt);

    public native int templateSize();

    // 获取历史统计信息
    public native int licHisInfo(ConfigData cfg, LicServerInfo sNetSvInfo, String powerUpTime, String powerDownTime, String Androidld, String IMEI, List<LicHisInfo> sLicHisInfoVector);

    public native int getMachineId(ConfigData cfg,  MachineIdInfo machineIdInfo);

    /**
     * 活体相关
     */
    public native float detectLive(byte[] rsSrcData, byte[] rsDepthData, int iWidth, int iHeight, int iDepthThresh, List<FacePos> vFacePos, List<FacePos> vRectpos, int colorLiveThresh, float[] fScore);
    public native float detectLiveBW(byte[] rsSrcData, int widthIn, int heightIn, int sizeIn, List<FacePos> vFacePos, int colorLiveThresh);
    public native float detectLiveColor(byte[] rsSrcData, int iWidth, int iHeight, int iStride, List<FacePos> vFacePos, int colorLiveThresh);

    /**
     * getMaskScore and getMoreFaceQuality take width and height first, then the image and its
     * length len, unlike the detection methods, which take the image first.
     */
    public native int getMaskScore(int width, int height, byte[] image, int len, int nMode, int nTargetNum, List<FacePos> vec, float[] out);
    public native int getMoreFaceQuality(int width, int height, byte[] image, int len, int nMode, int nTargetNum, List<FaceQualityResult> faceQualityResultList, List<FacePos> vec);
}
