/*
 * Holds a brightness value and per-face quality flags; it is the element type of the result list
 * passed to PXInterface.getMoreFaceQuality.
 */
package com.norsalix.face.bean;

public class FaceQualityResult {
    /**
     * These fields are package-private, so code outside this package reaches them only through the
     * getters and setters; each starts at zero.
     */
    int brightness;  // 人脸亮度值
    int occlusion;   // 是否遮挡 [是，否]
    int hat;         // 是否戴帽子 [戴帽子，未戴帽子]
    int blur;        // 是否模糊 [清晰，模糊]
    int glasses;    // 是否戴眼镜 [未戴眼镜，普通眼镜，墨镜]

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getOcclusion() {
        return occlusion;
    }

    public void setOcclusion(int occlusion) {
        this.occlusion = occlusion;
    }

    public int getHat() {
        return hat;
    }

    public void setHat(int hat) {
        this.hat = hat;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public int getGlasses() {
        return glasses;
    }

    public void setGlasses(int glasses) {
        this.glasses = glasses;
    }
}
