/*
 * Loads the Wlt2Bmp native library and exposes its ID card photo decoding call.
 */
package com.tools;

public class WltDecodeUtil {

	static {
		System.loadLibrary("Wlt2Bmp");
	}
	
	/**
	 * 身份证照片解码方法
	 */
	public native int Wlt2Bmp(byte[] wlt, byte[] photo);

}
