/*
 * Serializable holder of raw byte arrays only; it does no splitting or length checks of its own.
 */
package com.dorlalor.lib_idcard;

import java.io.Serializable;

/**
 * 身份证读卡器一次读出的整帧（total）及从中拆出的文字信息（byteInfo，256 字节）和照片（byteBmp，1024 字节）。
 */
public class ObjIDCardMsg implements Serializable {
    public byte[] total;
    public byte[] byteInfo;
    public byte[] byteBmp;
}
