/*
 * Binds native functions from the sdtapi library for an ID card reader: SAM module queries and
 * reset, finding and selecting a card, and reading basic data, photo, fingerprint and further
 * application data. Each call takes a device path and returns an int status, and array arguments
 * are handed to native code.
 */
package com.velvaren;

public class Sdtapi {

	static {
		System.loadLibrary("sdtapi");
	}
	
	public native int SDT_GetSAMIDToStr(String path, char[] samid);
	
	public native int SDT_GetSAMID(String path, byte[] samid);
	
	public native int SDT_GetSAMStatus(String path); 
	
	public native int SDT_ResetSAM(String path);
	
	public native int SDT_StartFindIDCard(String path);
	
	public native int SDT_SelectIDCard(String path);

	public native int SDT_ReadBaseMsg(String path, byte[] Message, int[] MessageLen,
			byte[] photo, int[] photolen);

	public native int SDT_ReadBaseFPMsg(String path, byte[] Message, int[] MessageLen,
			byte[] photo, int[] photolen, byte[] fingerprint,
			int[] fingerlen);

	public native int SDT_ReadNewAppMsg(String path, byte[] appMsg,
			int[] apMsgLen);

}
