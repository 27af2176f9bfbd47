/*
 * Converts Android Bitmaps to and from raw byte layouts, mostly through native code loaded when
 * the class initializes, with some steps done in Java or by Common. The Bitmap wrappers catch
 * OutOfMemoryError, log it and return null. createColorTable fills static fields and a lookup
 * table. YUV420toBitmap sizes its buffers from the width and height that createColorTable stored,
 * so it should run after that call.
 */
package jp.ne.torledor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.ixdadex.okao.Common;

public class ImageUtil {
	private static final String TAG = "ImageUtil";

	/**
	 * ライブラリロード
	 */
	static {
		System.loadLibrary("ImageUtil");
	}
	
	/** ＢＭＰ→８ビットグレイＲＡＷ */
	private static native byte[] convertTo8BitGrayRawDataNative(Bitmap bmp);
	/** BMP→YUV422 */
	private static native byte[] convertToYUV422DataNative(Bitmap bmp);
	/** YUV422→BMP */
	private static native Bitmap convertFromYUV422DataNative(byte[] inData,
			int width,int height);
	
	/**
	 * Callers must handle null, which is returned when the native conversion runs out of memory.
	 */
	public static byte[] convertTo8BitGrayRawData(Bitmap bmp){
		try {
			return convertTo8BitGrayRawDataNative(bmp);
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "convertTo8BitGrayRawDataNative:" + e.toString());
			return null;
		}
	}

	public static byte[] convertToYUV422Data(Bitmap bmp){
		try {
			return convertToYUV422DataNative(bmp);
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "convertToYUV422DataNative:" + e.toString());
			return null;
		}
	}
	
	private static native void convertToYUV422DataNative2(int[] inData, byte[] rgbData, int w, int h);
	private static native void convertFromYUV422DataNative2(byte[] rgbData,int[] outData, int w, int h);
	
	/**
	 * Reads the pixels as packed ints, has native code fill 3 bytes per pixel, then lets Common
	 * produce 2 bytes per pixel. For a 4x2 image that is 8 ints, 24 bytes and 16 bytes. Any
	 * nonzero return code gives null.
	 */
	@SuppressWarnings("unused")
	public static byte[] convertToYUV422Data2(Bitmap bmp){
		byte[] rgbData;
		byte[] yuvData;
		int width,height,size;
		int[] data1;
		//
		width = bmp.getWidth();
		height = bmp.getHeight();
		size = width*height;
		data1 = new int[size];
		rgbData = new byte[size*3];
		yuvData = new byte[size*2];
		
		bmp.getPixels(data1, 0, width, 0, 0, width, height);
		convertToYUV422DataNative2(data1,rgbData,width,height);
		
		int ret = Common.convertImgBGRtoYUV422(rgbData, width, height, yuvData);
		if (ret!=0) {
			Log.e(TAG,"convertImgBGRtoYUV422="+ret);
			yuvData = null;
		}
		return yuvData;
	}
	
	public static Bitmap convertFromYUV422Data(byte[] data,int width,int height){
		try {
			return convertFromYUV422DataNative(data,width,height);
		} catch (OutOfMemoryError e) {
			Log.e(TAG, "convertFromYUV422DataNative:" + e.toString());
			return null;
		}
	}

	/**
	 * Reverse of convertToYUV422Data2. It returns null on a nonzero Common result before any
	 * Bitmap is allocated.
	 */
	public static Bitmap convertFromYUV422Data2(byte[] data,int width,int height){
		byte[] rgbData;
		int size;
		int[] data1;
		Bitmap bmp;
		//
		size = width*height;
		data1 = new int[size];
		rgbData = new byte[size*3];
		
		int ret = Common.convertImgYUV422toBGR(data, width, height, rgbData);
		if (ret!=0) {
			Log.e(TAG,"convertImgYUV422toBGR="+ret);
			return null;
		}
		// This overload makes a mutable bitmap, which setPixels below needs.
		bmp = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
		
		convertFromYUV422DataNative2(rgbData,data1,width,height);
		bmp.setPixels(data1, 0, width, 0, 0, width, height);
		return bmp;
	}
	/**
	 * ビットマップデータを回転する
	 */
	public static Bitmap rotateBitmap(Bitmap src, int angle) {
		
		//ビットマップ作成
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		// dst keeps the source size, so areas the rotated image leaves uncovered keep the red
		// fill. A non-square source turned 90 degrees is clipped.
		Canvas canvas = new Canvas(dst);

		//背景を赤く塗る
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(new Rect(0, 0, src.getWidth(), src.getHeight()), paint);

		//回転させる
		canvas.rotate(angle, src.getWidth() / 2, src.getHeight() / 2);
		canvas.drawBitmap(src, 0, 0, null);

		return dst;

	}
	/**
	 * BGRA→ABGR（上下反転してコピー）
	 */
	public static byte[] BGRAtoABGR(byte[] src, int width, int height) {
		// Each output row y comes from source row height-1-y. If src is longer than needed, the
		// leading bytes are skipped. For width 2, height 2 and 20 source bytes, stride is 8 and
		// offset 4, so output row 0 reads from index 12.
		byte[] dst = new byte[width*height*4];
		int stride = width*4;
		// 入力がサイズより大きい場合は末尾側を使う
		int offset = src.length - stride*height;
		for (int y=0; y<height; y++) {
			int dstLine = stride*y;
			int srcLine = (height-y-1)*stride + offset;
			for (int x=0; x<stride; x+=4) {
				int d = dstLine + x;
				int s = srcLine + x;
				// Moves the fourth byte of each pixel to the front and shifts the other three back
				// by one.
				dst[d]   = src[s+3];
				dst[d+1] = src[s];
				dst[d+2] = src[s+1];
				dst[d+3] = src[s+2];
			}
		}
		return dst;
	}

	public native static void ReversalCopy( byte[]src,byte[]dst,int width,int height );
	public native static void rotate180( byte[]src,byte[]dst,int width,int height,boolean isYUV );
	public native static byte[] BGRAtoABGR(  byte[]src,byte[]dst,int width,int height );
	public native static void ReversalCopyYUV420SP(  byte[]src,byte[]dst,int width,int height );
	public native static void convertFromYUV420SPCrCbtoABGR(int[] inData, byte[] rgbData, int w, int h);
	public native static void convertYUV420toYUV422Native(byte[] yuv420, byte[] yuv422, int w, int h);

	/**
	 * Shared static state written only by createColorTable. mWidth and mHeight also size the
	 * YUV420toBitmap buffers.
	 */
	private static int[][][] table_RGB = null;
	private static int     mYStep,mCrStep,mCbStep;
	private static int     mSize,mWidth,mHeight;
	
	public static void createColorTable(int w, int h, int ystep, int crstep, int cbstep)
	{
		int Y,Cr,Cb;
		int r,g,b;
		int rty,gty,bty;
		int yy,crTmp,cbTmp;

		mYStep  = ystep;
		mCrStep = crstep;
		mCbStep = cbstep;
		mWidth = w;
		mHeight = h;
		mSize = mWidth * mHeight;
		// Each step value drops that many low bits of the index. With ystep 2 the Y dimension has
		// 64 entries.
		table_RGB = new int[256>>mYStep][256>>mCrStep][256>>mCbStep];

		// Samples each bucket at its midpoint. With step 2, Y starts at -126, which gives y = 130
		// and yy = 32. Negative Y values map to 128..255, so every index gets filled.
		for( Y = (1<<mYStep)>>1, Y -= 128 ; Y < 128 ; Y += 1<<mYStep )
		{
			int y = (Y<0)? Y+256:Y;
			yy = (y&0xff)>>mYStep;
			for( Cr=(1<<mCrStep)>>1,Cr-=128 ; Cr < 128 ; Cr += 1<<mCrStep )
			{
				// Yields the unsigned channel byte minus 128, centering chroma around zero.
				crTmp = (Cr < 0)? (Cr+128) : (Cr-128);
				// Uses coefficients scaled by 1000 and clamps to 0..255. For y=130 and crTmp=100,
				// this gives 140+130=270, which clamps to 255.
				rty = 1402 * crTmp /1000 + y;
				r = (rty<0)? 0 : (rty>255)? 255 : rty ;
				int cr = (Cr&0xff) >> mCrStep;
				for( Cb = (1<<mCbStep)>>1,Cb -= 128 ; Cb < 128 ; Cb += 1<<mCbStep )
				{
					int cb = (Cb&0xff) >> mCbStep;
					cbTmp = (Cb < 0)? (Cb+128) : (Cb-128);
					bty = 1772 * cbTmp / 1000 + y;
					b = (bty<0)? 0 : (bty>255)? 255 : bty;
					gty = (crTmp * -714 - cbTmp * 344) / 1000  + y;
					g = (gty<0)? 0 : (gty>255)? 255 : gty;
					// Adding 0xff000000 sets alpha to 255. The shifted channels never overlap, so
					// the additions act like OR.
					table_RGB[yy][cr][cb] = (r << 16) + (g << 8) + b + 0xff000000;
				}
			}
		}
	}
	
	public native static Bitmap convertFromYUV420DataNative(byte[] mBitmapY,
			int mWidth, int mHeight);
	
	public native static int[] convertFromYUV420DataNative2(byte[] mBitmapRGB,
			int mWidth, int mHeight);
	public native static void convertFromYUV420DataNative(byte[] mBitmapY, byte[] mBitmapRGB,
			int mWidth, int mHeight);
	public native static void createColorTable_Native(int mWidth,int mHeight);
	public native static void createNative();
	public native static void deleteNative();

	private static int[] rgb = null;
	private static Bitmap bmp = null;
	private static native void YUV420toBitmap_Native(byte[] mBitmapRGB,int[] rgb);
	/**
	 * Both the int buffer and the Bitmap are allocated once and reused. Every call therefore
	 * returns the same Bitmap with its pixels overwritten, and a later size change is not picked
	 * up.
	 */
	public static Bitmap YUV420toBitmap(byte[] mBitmapRGB){
		if (rgb==null) {
			rgb = new int[mWidth*mHeight];
		}
		YUV420toBitmap_Native(mBitmapRGB,rgb);

		if (bmp==null) {
			bmp = Bitmap.createBitmap(rgb, mWidth, mHeight,Bitmap.Config.ARGB_8888);
			// Bitmaps created from an int array are immutable, so a mutable copy is made so that
			// later setPixels calls work.
			bmp = bmp.copy(Bitmap.Config.ARGB_8888,true);
			bmp.setPixels(rgb, 0, mWidth, 0, 0, mWidth, mHeight);
		}
		else {
			bmp.setPixels(rgb, 0, mWidth, 0, 0, mWidth, mHeight);
		}
		return bmp;
	}
	
	/**
	 * Clears the low bit of each dimension, cropping one column or row from the right or bottom.
	 * For example, 641x481 becomes 640x480. Even-sized input is returned as the same object.
	 */
	public static Bitmap adjustBitmapWH(Bitmap src) {
		if (src==null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight();
		int dw,dh;
		dw = w&(~1);
		dh = h&(~1);
		if ((w!=dw) || (h!=dh)) {
			return Bitmap.createBitmap(src, 0, 0, dw, dh);
		}
		return src;
	}
}
