/*
 * Loads the native library when the class is first initialized and declares two static native
 * routines that write into an int array.
 */
package jp.ne.torledor.engine;

public class NativeFunction {
	/**
	 * ライブラリロード
	 */
	static {
		System.loadLibrary("Application");
	}

	/**
	 * ネイティブ関数定義
	 */
	public static native void nativeYUV420toARGB(byte[] Y, byte[] U, byte[] V, int[] rgb, int width, int height);
	public static native void nativeYUV420FPtoARGB(byte[] Y, byte[] U, byte[] V, int[] rgb, int width, int height);
}
