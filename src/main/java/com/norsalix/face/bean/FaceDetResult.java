/*
 * Holds one detected face: the top-left corner, width, height and detection confidence. It is a
 * mutable bean that PXInterface methods such as imageToTemplate, imageOneToOne and getFaceQuality
 * take as a parameter.
 */
package com.norsalix.face.bean;

public class FaceDetResult {
    /**
     * All five fields default to zero until their setters are called.
     */
    private int faceTopX;
    private int faceTopY;
    private int faceWidth;
    private int faceHeight;
    private float faceConfidence;

    /**
     * Produces a one-line summary with confidence first, e.g. faceConfidence=0.92 faceTopX=10
     * faceTopY=20 faceWidth=80 faceHeight=96.
     */
    @Override
    public String toString() {
        return "faceConfidence=" + faceConfidence +
                " faceTopX=" + faceTopX +
                " faceTopY=" + faceTopY +
                " faceWidth=" + faceWidth +
                " faceHeight=" + faceHeight;
    }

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

    public float getFaceConfidence() {
        return faceConfidence;
    }

    public void setFaceConfidence(float faceConfidence) {
        this.faceConfidence = faceConfidence;
    }
}
