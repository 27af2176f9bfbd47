/*
 * Static helpers that convert between packed BGR and YUV 4:2:2 byte images, and turn a face
 * detection's centre, size and roll into four corner points. Each method checks its arguments,
 * writes into caller-supplied arrays or points, and returns a status code instead of throwing. The
 * colour maths uses full-range BT.601 weights, and clip rounds and clamps every channel to 0-255.
 */
package com.ixdadex.okao;

/**
 * 画像形式の変換と検出結果の座標変換。
 * YUV422 は Y0 Cb Y1 Cr の順（2画素で4バイト）、BGR は1画素3バイト、どちらも左上から行順。
 * 戻り値は 0 が正常、-3 が引数不正。
 */
public final class Common {
    private static final int ERR_INVALID_PARAM = -3;

    private Common() {
    }

    public static int convertImgBGRtoYUV422(byte[] bgr, int width, int height, byte[] yuv) {
        // Width must be even because two neighbouring pixels share one Cb/Cr pair; a 4x2 image
        // needs at least 24 BGR bytes and 16 YUV bytes.
        if (bgr == null || yuv == null || width <= 0 || height <= 0 || width % 2 != 0
                || bgr.length < width * height * 3 || yuv.length < width * height * 2) {
            return ERR_INVALID_PARAM;
        }
        for (int p = 0; p < width * height; p += 2) {
            int b0 = bgr[p * 3] & 0xFF, g0 = bgr[p * 3 + 1] & 0xFF, r0 = bgr[p * 3 + 2] & 0xFF;
            int b1 = bgr[p * 3 + 3] & 0xFF, g1 = bgr[p * 3 + 4] & 0xFF, r1 = bgr[p * 3 + 5] & 0xFF;
            // Luma comes from each pixel and chroma from the pair's average: a red pixel (B 0, G
            // 0, R 255) beside a black one gives Y0 76, Cb 106, Y1 0, Cr 192.
            double r = (r0 + r1) / 2.0, g = (g0 + g1) / 2.0, b = (b0 + b1) / 2.0;
            yuv[p * 2] = clip(0.299 * r0 + 0.587 * g0 + 0.114 * b0);
            yuv[p * 2 + 1] = clip(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
            yuv[p * 2 + 2] = clip(0.299 * r1 + 0.587 * g1 + 0.114 * b1);
            yuv[p * 2 + 3] = clip(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
        }
        return 0;
    }

    public static int convertImgYUV422toBGR(byte[] yuv, int width, int height, byte[] bgr) {
        if (bgr == null || yuv == null || width <= 0 || height <= 0 || width % 2 != 0
                || bgr.length < width * height * 3 || yuv.length < width * height * 2) {
            return ERR_INVALID_PARAM;
        }
        for (int p = 0; p < width * height; p++) {
            int y = yuv[p * 2] & 0xFF;
            // p & ~1 is the pair's even pixel and times 2 its byte offset, so pixel 5 reads Cb at
            // byte 9 and Cr at byte 11.
            int pair = (p & ~1) * 2;
            int cb = (yuv[pair + 1] & 0xFF) - 128, cr = (yuv[pair + 3] & 0xFF) - 128;
            bgr[p * 3] = clip(y + 1.772 * cb);
            bgr[p * 3 + 1] = clip(y - 0.344136 * cb - 0.714136 * cr);
            bgr[p * 3 + 2] = clip(y + 1.402 * cr);
        }
        return 0;
    }

    /**
     * 検出結果（中心・幅・高さ・ロール角（度））から顔矩形の四隅（左上・右上・左下・右下）を求めます。
     */
    public static int getRectangleFromInfo(DetectionInfo info, Point leftTop, Point rightTop, Point leftBottom,
                                           Point rightBottom) {
        if (info == null || info.GetptCenter() == null || leftTop == null || rightTop == null || leftBottom == null
                || rightBottom == null) {
            return ERR_INVALID_PARAM;
        }
        // Each corner's offset from the centre (plus or minus half width and half height) is
        // rotated by the angle and added to the centre; a 100x50 box at (200,100) gives leftTop
        // (150,75) at 0 degrees and (225,50) at 90.
        double rad = Math.toRadians(info.GetAngle());
        double cos = Math.cos(rad), sin = Math.sin(rad);
        double hw = info.GetWidth() / 2.0, hh = info.GetHeight() / 2.0;
        int cx = info.GetptCenter().getX(), cy = info.GetptCenter().getY();
        Point[] corners = {leftTop, rightTop, leftBottom, rightBottom};
        double[][] offsets = {{-hw, -hh}, {hw, -hh}, {-hw, hh}, {hw, hh}};
        for (int i = 0; i < 4; i++) {
            double dx = offsets[i][0], dy = offsets[i][1];
            corners[i].setX((int) Math.round(cx + dx * cos - dy * sin));
            corners[i].setY((int) Math.round(cy + dx * sin + dy * cos));
        }
        return 0;
    }

    /**
     * 200 is stored as the byte -56, so readers mask with 0xFF as the conversions above do.
     */
    private static byte clip(double v) {
        return (byte) Math.max(0, Math.min(255, Math.round(v)));
    }
}
