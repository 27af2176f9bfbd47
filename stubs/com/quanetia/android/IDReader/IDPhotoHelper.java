// Stand-in for the quanetia ID-card reader SDK (not served by any registry): turns a decoded photo (102x126, BGR
// rows from the top) into a Bitmap.
package com.quanetia.android.IDReader;

import android.graphics.Bitmap;

public final class IDPhotoHelper {
    public static Bitmap Bgr2Bitmap(byte[] bgr) {
        int w = 102, h = 126;
        int[] colors = new int[w * h];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | (bgr[i * 3 + 2] & 0xFF) << 16 | (bgr[i * 3 + 1] & 0xFF) << 8 | (bgr[i * 3] & 0xFF);
        }
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }
}
