/*
 * A plain mutable record of one detection result, filled and read only through getter and setter
 * pairs.
 */
package com.ixdadex.okao;

/**
 * 検出結果の情報を保持します。
 */
public class DetectionInfo {
    /**
     * All ints start at 0 and are never validated, so a 0 read back cannot be told apart from a
     * field that was never set.
     */
    private int nDetectorType = 0;
    private int nObjectType = 0;
    private int nID = 0;
    private int nConfidence = 0;
    /**
     * Starts as a fresh Point, so GetptCenter returns a non-null value until SetptCenter is given
     * null.
     */
    private Point ptCenter = new Point();
    private int nWidth = 0;
    private int nHeight = 0;
    private int nAngle = 0;
    private int nPose = 0;
    private int nDetectionMethod = 0;
    private int nHoldCount = 0;

    public DetectionInfo() {}

    public int GetDetectorType() {
        return nDetectorType;
    }
    public void SetDetectorType(int nDetectorType) {
        this.nDetectorType = nDetectorType;
    }

    public int GetObjectType() {
        return nObjectType;
    }
    public void SetObjectType(int nObjectType) {
        this.nObjectType = nObjectType;
    }

    public int GetID() {
        return nID;
    }
    public void SetID(int nID) {
        this.nID = nID;
    }

    public int GetConfidence() {
        return nConfidence;
    }
    public void SetConfidence(int nConfidence) {
        this.nConfidence = nConfidence;
    }

    /**
     * Returns the stored reference itself, so changing the returned Point changes this object as
     * well.
     */
    public Point GetptCenter() {
        return ptCenter;
    }
    public void SetptCenter(Point ptCenter) {
        this.ptCenter = ptCenter;
    }

    public int GetWidth() {
        return nWidth;
    }
    public void SetWidth(int nWidth) {
        this.nWidth = nWidth;
    }

    public int GetHeight() {
        return nHeight;
    }
    public void SetHeight(int nHeight) {
        this.nHeight = nHeight;
    }

    public int GetAngle() {
        return nAngle;
    }
    public void SetAngle(int nAngle) {
        this.nAngle = nAngle;
    }

    public int GetPose() {
        return nPose;
    }
    public void SetPose(int nPose) {
        this.nPose = nPose;
    }

    public int GetDetectionMethod() {
        return nDetectionMethod;
    }
    public void SetDetectionMethod(int nDetectionMethod) {
        this.nDetectionMethod = nDetectionMethod;
    }

    public int GetHoldCount() {
        return nHoldCount;
    }
    public void SetHoldCount(int nHoldCount) {
        this.nHoldCount = nHoldCount;
    }
}
