/*
 * Declares native I420 image operations (mirror, rotate, scale, crop) and conversions between I420
 * and BGR, RGB and NV21. The native library loaded when the class is initialized implements all of
 * them. Every method takes both a source array and a destination array, so the caller allocates
 * the output buffer.
 */
package com.ixvetro;

public class YuvUtils {
    static {
        // Runs once, at class initialization; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown and none of the native methods here can be called.
        System.loadLibrary("PixelYuv_v1.3");
    }

    public static native void MirrorI420(byte[] src_i420_data, byte[] dst_i420_data, int width, int height);

    public static native void RotateI420(byte[] src_i420_data, byte[] dst_i420_data, int width, int height, int mode);

    public static native void ScaleI420(byte[] src_i420_data, int width, int height, byte[] dst_i420_data, int dst_width, int dst_height, int mode);

    public static native void CropI420(byte[] src_i420_data, int src_width, int src_height, int crop_width, byte[] dst_i420_data, int left, int top, int dst_width, int dst_height);

    public static native void I420ToBGR(byte[] src_i420_data, byte[] dst_bgr_data, int width, int height);

    public static native void BGRToI420(byte[] src_bgr_data, byte[] dst_i420_data, int width, int height);

    public static native void I420ToRGB(byte[] src_i420_data, byte[] dst_rgb_data, int width, int height);

    public static native void RGBToI420(byte[] src_rgb_data, byte[] dst_i420_data, int width, int height);

    public static native void NV21ToI420(byte[] src_nv21_data, byte[] dst_i420_data, int width, int height);

    public static native void I420ToNV21(byte[] src_i420_data, byte[] dst_nv21_data, int width, int height);
}
