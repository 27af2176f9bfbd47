/*
 * Holds one enrolled face: its bounding box and its feature bytes. It is the element type of the
 * result lists passed to PXInterface enroll and quicklyEnroll.
 */
package com.norsalix.face.bean;

public class FaceEnrollResult {

    private int faceTopX;
    private int faceTopY;
    private int faceWidth;
    private int faceHeight;
    /**
     * 提取出人脸特征
     */
    private byte[] rsFtr = new byte[2560];

    public int getFaceTopX() {
        return faceTopX;
    }

    public void setFaceTopX(int faceTopX) {
        this.faceTopX = faceTopX;
    }

    public int getFaceTopY() {
        return faceTopY;
    }

    public void setFaceTopY(int faceTopY) {
        this.faceTopY = faceTopY;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to it change this result; setRsFtr
     * likewise keeps the caller's array, whatever its length.
     */
    public byte[] getRsFtr() {
        return rsFtr;
    }

    public void setRsFtr(byte[] rsFtr) {
        this.rsFtr = rsFtr;
    }

}
