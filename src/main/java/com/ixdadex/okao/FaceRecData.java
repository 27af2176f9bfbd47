package com.ixdadex.okao;

/**
 * The Class FaceRecData.
 */
public final class FaceRecData extends OkaoHandle{
	
	static {
		// This is the same library FaceRecAlbum loads. Loading it here too lets this class's
		// natives link when it is used first.
		System.loadLibrary("eOkaoFr");
	}

	/**
	 * Instantiates a new face rec data.
	 */
	private FaceRecData() {}

	/**
	 * Creates the feature handle.
	 *
	 * @param detectHandle the detect handle
	 * @return the face rec data
	 */
	public static FaceRecData CreateFeatureHandle (long detectHandle){
		FaceRecData  data = new FaceRecData();
		// The wrapper is returned whatever handle the native call gives, including 0, so callers
		// must check getOkaoHandle before use.
		data.okaoHandle = data.CreateFeatureHandleNative( detectHandle);
		return data;
	}

	/**
	 * Delete feature handle.
	 *
	 * @return the int
	 */
	public int DeleteFeatureHandle (){

		// The handle is cleared after deletion, so a repeated delete returns -7 instead of
		// reaching the native delete a second time.
		if(okaoHandle != 0){
			int ret = DeleteFeatureHandle(okaoHandle);
			okaoHandle = 0;
			return ret;
		}else{
			return -7;
		}
	}

	/**
	 * Gets the version.
	 *
	 * @param simulate the simulate
	 * @param reversion the reversion
	 * @return the version
	 */
	public static native int GetVersion (Int simulate , Int reversion);

	/**
	 * Extract points_ gray from img handle.
	 *
	 * @param idata the idata
	 * @param detect_mode the detect_mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	public int ExtractPoints_GRAYFromImgHandle(long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num){
		// The GRAY, YUV422, YUV420SP and YUV420FP variants differ only in the native entry point.
		// Java checks nothing, so the chosen method must match the layout of the image behind
		// idata.
		return ExtractPoints_GRAYFromImgHandle(okaoHandle,idata, detect_mode, max_face, ahRslt, pnF_num);
	}
	
	/**
	 * Extract points_ yuv422 from img handle.
	 *
	 * @param idata the idata
	 * @param detect_mode the detect_mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	public int ExtractPoints_YUV422FromImgHandle(long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num){
		return ExtractPoints_YUV422FromImgHandle(okaoHandle,idata, detect_mode, max_face, ahRslt, pnF_num);
	}
	
	/**
	 * Extract points_ yuv420sp from img handle.
	 *
	 * @param idata the idata
	 * @param detect_mode the detect_mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	public int ExtractPoints_YUV420SPFromImgHandle(long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num){
		return ExtractPoints_YUV420SPFromImgHandle(okaoHandle,idata, detect_mode, max_face, ahRslt, pnF_num);
	}
	
	/**
	 * Extract points_ yuv420fp from img handle.
	 *
	 * @param idata the idata
	 * @param detect_mode the detect_mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	public int ExtractPoints_YUV420FPFromImgHandle(long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num){
		return ExtractPoints_YUV420FPFromImgHandle(okaoHandle,idata, detect_mode, max_face, ahRslt, pnF_num);
	}
	
  
	/**
	 * Extract handle_ gray from img handle.
	 *
	 * @param imgHandle the img handle
	 * @param detect_mode the detect_mode
	 * @param detect_result the out detect result
	 * @return the int
	 */
	
	public int ExtractHandle_GRAYFromImgHandle(long imgHandle,int detect_mode,FacePartsDetectionResult detect_result){
		// detect_result is dereferenced without a null check, so a null argument throws
		// NullPointerException rather than returning -7 as the FaceRecAlbum wrappers do.
		return ExtractHandle_GRAYFromImgHandle(okaoHandle,imgHandle,detect_mode,detect_result.getOkaoHandle());
	}
	
	 /**
 	 * Extract handle_ yuv422 from img handle.
 	 *
 	 * @param imgHandle the img handle
 	 * @param detect_mode the detect_mode
 	 * @param detect_result the out detect result
 	 * @return the int
 	 */
	 
	public int ExtractHandle_YUV422FromImgHandle(long imgHandle,int detect_mode,FacePartsDetectionResult detect_result){
		// The same null rule as the GRAY variant applies here and in the two YUV420 variants.
		return ExtractHandle_YUV422FromImgHandle(okaoHandle,imgHandle,detect_mode,detect_result.getOkaoHandle());
	}
	
	/**
	 * Extract handle_ yuv420sp from img handle.
	 *
	 * @param imgHandle the img handle
	 * @param detect_mode the detect_mode
	 * @param detect_result the out detect result
	 * @return the int
	 */
	
	public int ExtractHandle_YUV420SPFromImgHandle(long imgHandle,int detect_mode,FacePartsDetectionResult detect_result){
		return ExtractHandle_YUV420SPFromImgHandle(okaoHandle,imgHandle,detect_mode,detect_result.getOkaoHandle());
	}
	
	/**
	 * Extract handle_ yuv420fp from img handle.
	 *
	 * @param imgHandle the img handle
	 * @param detect_mode the detect_mode
	 * @param detect_result the out detect result
	 * @return the int
	 */
	
	public int ExtractHandle_YUV420FPFromImgHandle(long imgHandle,int detect_mode,FacePartsDetectionResult detect_result){
		return ExtractHandle_YUV420FPFromImgHandle(okaoHandle,imgHandle,detect_mode,detect_result.getOkaoHandle());
	}


	/**
	 * Write feature to memory.
	 *
	 * @param pFR_data the feature data
	 * @param nSize the buffer size
	 * @return the int
	 */
	
	public int WriteFeatureToMemory(byte[] pFR_data, int nSize){
		// nSize is passed as given rather than taken from pFR_data.length, so keeping it within
		// the array is up to the caller.
		return WriteFeatureToMemory( okaoHandle,pFR_data,nSize);
	}
	
	/**
	 * Read feature from memory.
	 *
	 * @param pFR_data the feature data
	 * @param nSize the buffer size
	 * @param err the err
	 * @return the int
	 */
	
	public int ReadFeatureFromMemory(byte[] pFR_data, int nSize, Int err){
		// nSize is likewise passed unchecked. The instance methods pass okaoHandle without testing
		// for 0, so they only make sense between creation and DeleteFeatureHandle.
		return ReadFeatureFromMemory(okaoHandle,pFR_data,nSize,err);
	}

	/**
	 * define native.
	 *
	 * @param detectHandle the detect handle
	 * @return the long
	 */
	private native long CreateFeatureHandleNative (long detectHandle);
	
	/**
	 * Delete feature handle.
	 *
	 * @param featureHandle the feature handle
	 * @return the int
	 */
	private native int DeleteFeatureHandle (long featureHandle);



	/**
	 * Extract points_ gray from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param idata the idata
	 * @param detect_mode the detect mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	private native int ExtractPoints_GRAYFromImgHandle(long okaoHandle,long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num);
	
	/**
	 * Extract points_ yuv422 from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param idata the idata
	 * @param detect_mode the detect mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	
	private native int ExtractPoints_YUV422FromImgHandle(long okaoHandle,long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num);
	
	/**
	 * Extract points_ yuv420sp from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param idata the idata
	 * @param detect_mode the detect mode
	 * @param max_face max num
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	private native int ExtractPoints_YUV420SPFromImgHandle(long okaoHandle,long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num);

	/**
	 * Extract points_ yuv420fp from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param idata the idata
	 * @param detect_mode the detect mode
	 * @param max_face the max_face
	 * @param ahRslt the ah rslt
	 * @param pnF_num the out detect num
	 * @return the int
	 */
	private native int ExtractPoints_YUV420FPFromImgHandle(long okaoHandle,long idata,int detect_mode,int max_face,Point[] ahRslt,int[] pnF_num);
	
	/**
	 * Extract handle_ gray from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param imgHandle the img handle
	 * @param detect_mode the detect mode
	 * @param detect_handle the out detect result
	 * @return the int
	 */
	private native int ExtractHandle_GRAYFromImgHandle(
			long okaoHandle,long imgHandle,int detect_mode,long detect_handle);
	/**
	 * Extract handle_ yuv422 from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param imgHandle the img handle
	 * @param detect_mode the detect mode
	 * @param detect_handle the out detect result
	 * @return the int
	 */
	private native int ExtractHandle_YUV422FromImgHandle(
			long okaoHandle,long imgHandle,int detect_mode,long detect_handle);
	/**
	 * Extract handle_ yuv420sp from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param imgHandle the img handle
	 * @param detect_mode the detect mode
	 * @param detect_handle the out detect result
	 * @return the int
	 */
	private native int ExtractHandle_YUV420SPFromImgHandle(
			long okaoHandle,long imgHandle,int detect_mode,long detect_handle);
	/**
	 * Extract handle_ yuv420fp from img handle.
	 *
	 * @param okaoHandle the okao handle
	 * @param imgHandle the img handle
	 * @param detect_mode the detect mode
	 * @param detect_handle the out detect result
	 * @return the int
	 */
	private native int ExtractHandle_YUV420FPFromImgHandle(
			long okaoHandle,long imgHandle,int detect_mode,long detect_handle);


	/**
	 * Write feature to memory.
	 *
	 * @param okaoHandle the okao handle
	 * @param pFR_data the feature data
	 * @param nSize the buffer size
	 * @return the int
	 */
	private native int WriteFeatureToMemory(long okaoHandle, byte[] pFR_data, int nSize);
	
	/**
	 * Read feature from memory.
	 *
	 * @param okaoHandle the okao handle
	 * @param pFR_data the feature data
	 * @param nSize the buffer size
	 * @param err the err
	 * @return the int
	 */
	private native int ReadFeatureFromMemory(long okaoHandle, byte[] pFR_data, int nSize, Int err);
}
