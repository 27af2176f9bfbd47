// Stand-in for the quanetia ID-card reader SDK (not served by any registry): photo decoding. The stand-in cards carry
// their photo already decoded (102x126 pixels, 3 bytes BGR each), so decoding checks and copies it.
package com.quanetia.android.IDReader;

public final class WLTService {
    public static int imgLength = 102 * 126 * 3;

    /** 1 when wlt held a whole photo and was copied into bmp, -1 otherwise. */
    public static int wlt2Bmp(byte[] wlt, byte[] bmp) {
        if (wlt == null || wlt.length != imgLength || bmp.length < imgLength) return -1;
        System.arraycopy(wlt, 0, bmp, 0, imgLength);
        return 1;
    }
}
