/*
 * Holds the face-algorithm settings passed to PXInterface calls such as init, getLicense,
 * licenseStatus and getMachineId. Each setter returns the same object, so a configuration can be
 * built in one chain, for example new
 * ConfigData().setMinFaceSize(40).setConfidence(0.8).setTmpDir(dir).
 */
package com.norsalix.face.bean;

public class ConfigData {

    /**
     * Any field left untouched keeps the default written on its line, so a fresh ConfigData
     * already carries a complete set of values apart from the two directories.
     */
    private boolean imageResize = true; //人脸算法缩放开关，默认为开
    private double tranThreshold = 0.00; // 短边缩放阈值。 图像短边大于此阈值时，缩放图像短边至tranDest
    /**
     * Both tranThreshold and tranDest start at zero and keep that value until their setters are
     * called.
     */
    private double tranDest = 0; // 缩放目标大小，只有在打开缩放开关状态下才会产生效果，缩放时，是以短边为基准缩放图像
    /**
     * minFaceSize is a percentage of the short side while maxFaceSize is in pixels, so the two
     * limits use different units and are not directly comparable.
     */
    private int minFaceSize = 30; // 最小人脸阈值，有多大的人脸能被检测到（精确到第4位有效数字），单位值面部最小可检测大小占短边的百分比
    private int maxFaceSize = 0;//单位为像素，0为不限制
    private int faceYaw = 20; //人脸偏航（人脸的水平旋转
    private int facePitch = 20; //人脸上下角度（数值越大，表示人脸的上下旋转角度越大）
    private int faceRoll = 20; //人脸旋转大小（数值越大，表示人脸的旋转角度越大）
    private double confidence = 0.7; //人脸检测阈值，与SDK中此属性一致
    /**
     * libDir and tmpDir have no default and stay null until setLibDir or setTmpDir is called.
     */
    private String libDir;
    private String tmpDir;

    public boolean isImageResize() {
        return imageResize;
    }

    /**
     * Each setter stores the value exactly as given, with no range check, and returns this to
     * allow chaining.
     */
    public ConfigData setImageResize(boolean imageResize) {
        this.imageResize = imageResize;
        return this;
    }

    public double getTranThreshold() {
        return tranThreshold;
    }

    public ConfigData setTranThreshold(double tranThreshold) {
        this.tranThreshold = tranThreshold;
        return this;
    }

    public double getTranDest() {
        return tranDest;
    }

    public ConfigData setTranDest(double tranDest) {
        this.tranDest = tranDest;
        return this;
    }

    public int getMinFaceSize() {
        return minFaceSize;
    }

    public ConfigData setMinFaceSize(int minFaceSize) {
        this.minFaceSize = minFaceSize;
        return this;
    }

    public int getMaxFaceSize() {
        return maxFaceSize;
    }

    public ConfigData setMaxFaceSize(int maxFaceSize) {
        this.maxFaceSize = maxFaceSize;
        return this;
    }

    public int getFaceYaw() {
        return faceYaw;
    }

    public ConfigData setFaceYaw(int faceYaw) {
        this.faceYaw = faceYaw;
        return this;
    }

    public int getFacePitch() {
        return facePitch;
    }

    public ConfigData setFacePitch(int facePitch) {
        this.facePitch = facePitch;
        return this;
    }

    public int getFaceRoll() {
        return faceRoll;
    }

    public ConfigData setFaceRoll(int faceRoll) {
        this.faceRoll = faceRoll;
        return this;
    }

    public double getConfidence() {
        return confidence;
    }

    public ConfigData setConfidence(double confidence) {
        this.confidence = confidence;
        return this;
    }

    public String getLibDir() {
        return libDir;
    }

    public ConfigData setLibDir(String libDir) {
        this.libDir = libDir;
        return this;
    }

    public String getTmpDir() {
        return tmpDir;
    }

    public ConfigData setTmpDir(String tmpDir) {
        this.tmpDir = tmpDir;
        return this;
    }
}
