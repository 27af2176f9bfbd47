/*
 * Wraps a native handle from the eOkao library, which the static block loads when the class is
 * first initialised. The two factory methods build an instance through the private constructor and
 * store the native result in the inherited okaoHandle field, returning null when that result is 0.
 * CreateHandleMemory also receives a memory handle back from native code and keeps it in a static
 * field shared by all instances. DeleteHandle releases both handles and resets them to 0. The
 * static natives for the version and point conversions need no handle.
 */
package com.ixdadex.okao;

/**
 * OKAO共通操作クラス。
 * すべてのOKAOライブラリに共通して利用するメソッドを提供します。
 */
public final class CommonV6 extends OkaoHandle {
    /** YUV420SPの色順（YYYYCbCr） */
    public final static int YUV420SP_ORDER_Y0Y1Y2Y3_CBCR	= 0;
    /** YUV420SPの色順（YYYYCrCb） */
    public final static int YUV420SP_ORDER_Y0Y1Y2Y3_CRCB	= 1;
    /** YUV420SPの色順（YYYYCbCr）bof保留*/
    public final static int YUV420SP_ORDER_Y3Y2Y1Y0_CBCR	= 2;
    /** YUV420SPの色順（YYYYCrCb）bof保留 */
    public final static int YUV420SP_ORDER_Y3Y2Y1Y0_CRCB	= 3;
    /** YUV420FPの色順（YYYYCb,Cr）bof保留 */
    public final static int YUV420FP_ORDER_Y0Y1Y2Y3_CB_CR	= 0;
    /** YUV420FPの色順（YYYYCb,Cr）bof保留 */
    public final static int YUV420FP_ORDER_Y3Y2Y1Y0_CB_CR	= 1;
    /** YUV422の色順（Y0CbY1Cr） */
    public final static int YUV422_ORDER_Y0CBY1CR  = 0;
    /** YUV422の色順（Y0CrY1Cb） */
    public final static int YUV422_ORDER_Y0CRY1CB  = 1;
    /** YUV422の色順（Y1CbY0Cr） */
    public final static int YUV422_ORDER_Y1CBY0CR  = 2;
    /** YUV422の色順（Y1CrY0Cb） */
    public final static int YUV422_ORDER_Y1CRY0CB  = 3;
    /** YUV422の色順（CbY0CrY1） */
    public final static int YUV422_ORDER_CBY0CRY1  = 4;
    /** YUV422の色順（CrY0CbY1） */
    public final static int YUV422_ORDER_CRY0CBY1  = 5;
    /** YUV422の色順（CbY1CrY0） */
    public final static int YUV422_ORDER_CBY1CRY0  = 6;
    /** YUV422の色順（CrY1CbY0） */
    public final static int YUV422_ORDER_CRY1CBY0  = 7;

    /**
     * Byte orders for Y-only images; the values overlap with the YUV order constants, so a number
     * means something only together with its image format.
     */
    public final static int GRAY_ORDER_Y0Y1Y2Y3           = 0;
    public final static int GRAY_ORDER_Y3Y2Y1Y0           = 1;

    static {
        // This runs before any native method of this class can be called; if the library cannot be
        // found, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("eOkao");
    }

    /**
     * Static, so one value serves every instance: a later CreateHandleMemory overwrites it, and
     * DeleteHandle on any instance passes it to native code and then clears it.
     */
    private static long memoryHandle = 0;

    /**
     * Private, so instances come only from CreateHandle or CreateHandleMemory.
     */
    private CommonV6() {
    }

    /**
     * ハンドルを生成する。
     * @return 成功した場合は、CommonV6クラスのオブジェクト。<br>
     *         失敗した場合は、null。
     */
    static public CommonV6 CreateHandle() {
        CommonV6 common = new CommonV6();
        // A native result of 0 means creation failed, and the half-built object is dropped.
        common.okaoHandle = common.CreateHandleNative();
        if(common.okaoHandle == 0) {
            return null;
        } else {
            return common;
        }
    }

    /**
     * ハンドルを生成する。
     * 引数で指定されたメモリ量を使用します。
     * @param memory byte型の配列変数のインスタンス。
     * @param value 最大使用量を設定します。
     * @param memoryPriority 同時に使用するライブラリのモジュールの優先順位のテーブル。
     * @param priorityNum 同時に使用するライブラリのモジュールの優先順位のテーブルの要素数。
     * @return 成功した場合は、CommonV6クラスのオブジェクト。<br>
     *         失敗した場合は、null。
     */
    static public CommonV6 CreateHandleMemory(byte[] memory, int value, byte[] memoryPriority, int priorityNum) {
        CommonV6 common = new CommonV6();
        // The package's Long holder carries the current memory handle in, and getLongValue reads
        // back whatever the native call left in it.
        Long mLong = new Long(memoryHandle);
        common.okaoHandle = common.CreateHandleMemoryNative(mLong, memory, value, memoryPriority, priorityNum);
        CommonV6 result;
        if(common.okaoHandle == 0) {
            result = null;
        } else {
            result = common;
        }
        // This is stored even when creation failed, so the static field always reflects the native
        // call's last output.
        memoryHandle = mLong.getLongValue();
        return result;
    }

    /**
     * Returns the native result, or -7 when this object's handle is already 0, so a second call
     * returns -7 without reaching native code.
     */
    public int DeleteHandle() {
        int ret;
        if(okaoHandle != 0) {
            ret = DeleteHandle(okaoHandle, memoryHandle);
            okaoHandle = 0;
            memoryHandle = 0;
        } else {
            ret = -7;
        }
        return ret;
    }

    private native long CreateHandleNative();
    private native long CreateHandleMemoryNative(Long okaoHandle, byte[] memory, int value, byte[] memoryPriority, int priorityNum);
    private native int DeleteHandle(long okaoHandle, long memoryHandle);
    /**
     * The Int and Point arguments are objects the native side can fill in, which is how these
     * static calls hand back more than one value beside the int status.
     */
    public static native int GetVersion(Int major, Int minor);
    public static native int ConvertSquareToCenter(Point ptCorner1, Point ptCorner2, Point ptCorner3, Point ptCorner4, Point ptCenter,
                                                   Int width, Int height);
    public static native int ConvertCenterToSquare(Point ptCenter, int width, int height, Point ptCorner1, Point ptCorner2,
                                                   Point ptCorner3, Point ptCorner4);
}
