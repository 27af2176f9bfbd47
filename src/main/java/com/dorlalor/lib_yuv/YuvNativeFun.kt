/*
 * Loads the native yuvlib library on first access and exposes one native YUV420SP clip function.
 */
package com.dorlalor.lib_yuv

object YuvNativeFun {

    val TAG = "YuvNativeFun"

    init {
        System.loadLibrary("yuvlib")
    }

    external fun Yuv420SPClip(src_yuv420sp: ByteArray,width:Int,height:Int,clipStartX: Int,clipWidth: Int,dst_yuv420sp: ByteArray)
}
