/*
 * Loads the BYYJ native library when the class is first used and forwards serial open, close,
 * write and read to private native methods. Image bytes from the native side are decoded into a
 * Bitmap.
 */
package com.dornevio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BYYJ {
    static {
        System.loadLibrary("BYYJ");
    }
    //打开串口
    public Boolean BYYJ_UartOpen(String Driver) {
        Boolean n;
        n = UartOpen(Driver);
        return n;
    }
    //关闭串口
    public Boolean BYYJ_UartClose() {
        Boolean n;
        n = UartClose();
        return n;
    }
    //串口写数据
    public int BYYJ_UartWrite(byte[] buf) {
        int n;
        n = UartWrite(buf);
        return n;
    }
    //串口读数据
    public byte[] BYYJ_UartRead() {
        byte[] n;
        n = UartRead();
        return n;
    }
    //获取图像
    public Bitmap BYYJ_GetBitmap(byte[] buf) {
        byte[] bytes;
        Bitmap bitmap;
        bytes = GetBitmapBuffer(buf);
        // Null when the native side gives back no image bytes.
        if (bytes == null) {
            return null;
        } else {
            bitmap=BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            // decodeByteArray returns null when the bytes can't be decoded as an image.
            if (bitmap == null) {
                return null;
            }
            // The copy is mutable and in ARGB_8888, whatever the decoded config was.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    // JNI调用的c函数
    private native Boolean UartOpen(String Driver);
    private native Boolean UartClose();
    private native int UartWrite(byte[] buf);
    private native byte[] UartRead();
    private native byte[] GetBitmapBuffer(byte[] buf);

}
