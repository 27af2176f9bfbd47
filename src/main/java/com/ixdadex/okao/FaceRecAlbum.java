package com.ixdadex.okao;

/**
 * The Class FaceRecAlbum.
 */
public final class FaceRecAlbum extends OkaoHandle{

	static {
		// Both this class and FaceRecData load eOkaoFr, so the natives link whichever class is
		// used first. A second load of the same library in one class loader is ignored.
		System.loadLibrary("eOkaoFr");
	}

	/**
	 * S_ Class Constants *.
	 */
	public static final int FR_PTPOINT_LEFT_EYE	= 0;	/** Position of the left eye */
	public static final int FR_PTPOINT_RIGHT_EYE = 1;	/** Position of the right eye */
	public static final int FR_PTPOINT_MOUTH	=	2;	/** Position of the center of the mouth */

	public static final int FR_PTPOINT_LEFT_EYE_IN	=	3;	/** Position of the inner corner of the left eye */
	public static final int FR_PTPOINT_LEFT_EYE_OUT	=	4;	/** Position of the outer corner of the left eye */
	public static final int FR_PTPOINT_RIGHT_EYE_IN	=	5;	/** Position of the inner corner of the right eye */
	public static final int FR_PTPOINT_RIGHT_EYE_OUT =	6;	/** Position of the outer corner of the right eye */
	public static final int FR_PTPOINT_MOUTH_LEFT	= 	7;	/** Position of the left end of the mouth */
	public static final int FR_PTPOINT_MOUTH_RIGHT	=	8;	/** Position of the right end of the mouth */
	public static final int FR_PTPOINT_NOSE_LEFT	=	9;	/** Position of the left nostril of the nose */
	public static final int FR_PTPOINT_NOSE_RIGHT	=	10;	/** Position of the right nostril of the nose */
	public static final int FR_PTPOINT_MOUTH_UP		=	11;	/** Position of the upper lip */

	/** Maximum value of point type */
	public static final int FR_PTPOINT_KIND_MAX	=	12;

	/**
	 * Instantiates a new face rec album.
	 */
	private FaceRecAlbum() {
	
	}
	
	/**
	 * Creates the album handle.
	 *
	 * @param detectHandle the detect handle
	 * @param nTotalUserMax the n total user max
	 * @param nTotalDataMax the n total data max
	 * @return the face rec album
	 */
	public static FaceRecAlbum CreateAlbumHandle (long detectHandle,
			int nTotalUserMax, int nTotalDataMax){

		FaceRecAlbum album = new FaceRecAlbum();
		// The native handle is stored as returned and the wrapper is handed back even when it is
		// 0, unlike FR_RestoreAlbum, which returns null in that case.
		album.okaoHandle = album.CreateAlbumHandleNative( detectHandle,
				nTotalUserMax,  nTotalDataMax);
		
		return album;
	}

	/**
	 * Delete album handle.
	 *
	 * @return the int
	 */
	public int DeleteAlbumHandle (){

		int ret;
		// The handle is zeroed after the native delete, so a second call returns -7 instead of
		// passing a released handle on again.
		if(okaoHandle != 0){
			ret = DeleteAlbumHandle(okaoHandle);
			okaoHandle =0;
		}else{
			// -7 is the same code these wrappers return for a null FaceRecData.
			ret = -7;
		}
		return ret;
	}

	/**
	 * Gets the album max num.
	 *
	 * @param pnTotalUserMax the pn total user max
	 * @param pnTotalDataMax the pn total data max
	 * @return the album max num
	 */
	public int GetAlbumMaxNum (Int pnTotalUserMax, Int pnTotalDataMax){

		return GetAlbumMaxNum (okaoHandle, pnTotalUserMax, pnTotalDataMax);
	}

	/**
	 * Register data.
	 *
	 * @param data the data
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @return the int
	 */
	public int RegisterData (FaceRecData data ,int UserIndex, int DataIndex){

		// A null FaceRecData is rejected with -7 before its handle is read. RegisterData,
		// GetFeatureFromAlbum, Verify and Identify all keep this rule.
		if(data==null)return -7;
		long dataHandle = data.getOkaoHandle();
		return RegisterData (okaoHandle , dataHandle , UserIndex , DataIndex);
	}

	/**
	 * Gets the registered all data num.
	 *
	 * @param pnTotalDataNum the pn total data num
	 * @return the registered all data num
	 */
	public int GetRegisteredAllDataNum (Int pnTotalDataNum){

		return GetRegisteredAllDataNum (okaoHandle,pnTotalDataNum);
	}

	/**
	 * Gets the registered user num.
	 *
	 * @param pnTotalUserNum the pn total user num
	 * @return the registered user num
	 */
	public int GetRegisteredUserNum (Int pnTotalUserNum){

		return GetRegisteredUserNum (okaoHandle,pnTotalUserNum);
	}

	/**
	 * Gets the registered usr data num.
	 *
	 * @param UserIndex the user index
	 * @param pnTotalDataNum the pn total data num
	 * @return the registered usr data num
	 */
	public int GetRegisteredUsrDataNum (int UserIndex ,Int pnTotalDataNum){

		return GetRegisteredUsrDataNum (okaoHandle,UserIndex ,pnTotalDataNum);
	}

	/**
	 * Checks if is registered.
	 *
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @param pbyRegisteredFlag the pby registered flag
	 * @return the int
	 */
	public int IsRegistered (int UserIndex ,int DataIndex ,Int pbyRegisteredFlag){

		return IsRegistered (okaoHandle, UserIndex , DataIndex ,pbyRegisteredFlag);
	}

	/**
	 * Clear album.
	 *
	 * @return the int
	 */
	public int ClearAlbum (){

		return ClearAlbum (okaoHandle);
	}

	/**
	 * Clear user.
	 *
	 * @param UserIndex the user index
	 * @return the int
	 */
	public int ClearUser (int UserIndex){

		return ClearUser (okaoHandle, UserIndex);
	}

	/**
	 * Clear data.
	 *
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @return the int
	 */
	public int ClearData (int UserIndex, int DataIndex){

		return ClearData (okaoHandle, UserIndex, DataIndex);
	}

	/**
	 * Gets the serialized album size.
	 *
	 * @param pnSizeInByte the pn size in byte
	 * @return the serialized album size
	 */
	public int GetSerializedAlbumSize (Int pnSizeInByte){

		return GetSerializedAlbumSize (okaoHandle, pnSizeInByte);
	}

	/**
	 * Serialize album.
	 *
	 * @param pBuffer the buffer
	 * @param nSizeInByte the n size in byte
	 * @return the int
	 */
	public int SerializeAlbum (byte[] pBuffer, int nSizeInByte){

		// nSizeInByte goes to the native call as given and is not checked against pBuffer.length,
		// so keeping it within the buffer is up to the caller.
		return SerializeAlbum (okaoHandle, pBuffer, nSizeInByte);
	}

	/**
	 * Fr restore album.
	 *
	 * @param detectHandle the detect handle
	 * @param pBuffer the buffer
	 * @param nSizeInByte the n size in byte
	 * @param err the err
	 * @return the face rec album
	 */
	public static FaceRecAlbum FR_RestoreAlbum (long detectHandle,
			byte[] pBuffer, int nSizeInByte, Int err){

		FaceRecAlbum album = new FaceRecAlbum();
		// err is handed to the native restore. A 0 handle makes this method return null rather
		// than a wrapper without a handle.
		album.okaoHandle = album.RestoreAlbum (detectHandle, pBuffer, nSizeInByte, err) ;
		return album.okaoHandle!=0? album:null;
	}

	/**
	 * Gets the feature from album.
	 *
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @param data the data
	 * @return the feature from album
	 */
	public int GetFeatureFromAlbum (int UserIndex,int DataIndex,FaceRecData data){

		if(data==null)return -7;
		// Only the FaceRecData's native handle is passed, so the Java wrapper object itself is not
		// changed by this call.
		long dataHandle = data.getOkaoHandle();
		return  GetFeatureFromAlbum (okaoHandle,UserIndex,DataIndex,dataHandle);
	}

	/**
	 * Verify.
	 *
	 * @param data the data
	 * @param UserIndex the user index
	 * @param pnSimilarity the pn similarity
	 * @return the int
	 */
	public int Verify (FaceRecData data, int UserIndex, Int pnSimilarity){

		if(data==null)return -7;
		long dataHandle = data.getOkaoHandle();
		// The native Verify takes the feature handle before the album handle, the reverse of the
		// other album natives, so keep this argument order when editing.
		return Verify (dataHandle ,okaoHandle, UserIndex ,pnSimilarity);
	}

	/**
	 * Identify.
	 *
	 * @param data the data
	 * @param nIdentifyMax the n identify max
	 * @param pnUserIndex the pn user index
	 * @param pnSimilarity the pn similarity
	 * @param pnIdentifyNum the pn identify num
	 * @return the int
	 */
	public int Identify (FaceRecData data, int nIdentifyMax,
			int[] pnUserIndex, int[] pnSimilarity, Int pnIdentifyNum){

		if(data==null)return  -7;
		long dataHandle = data.getOkaoHandle();
		// Same order as Verify: feature handle first, then album handle.
		return Identify (dataHandle, okaoHandle ,nIdentifyMax , pnUserIndex , pnSimilarity , pnIdentifyNum) ;
	}

	/**
	 * Gets the register count.
	 *
	 * @return the register count
	 */
	public int getRegisterCount(){
		Int dataNum = new Int();
		// The status returned by the query is not examined here. Only the value left in dataNum is
		// returned.
		GetRegisteredAllDataNum(dataNum);
		return dataNum.getIntValue();
	}
	
	/**
	 *  define native * .
	 *
	 * @param detectHandle the detect handle
	 * @param nTotalUserMax the n total user max
	 * @param nTotalDataMax the n total data max
	 * @return the long
	 */
	private native long CreateAlbumHandleNative (long detectHandle ,
			int nTotalUserMax, int nTotalDataMax);
	
	/**
	 * Delete album handle.
	 *
	 * @param albumHandle the album handle
	 * @return the int
	 */
	private native int DeleteAlbumHandle (long albumHandle);

	/**
	 * Gets the album max num.
	 *
	 * @param albumHandle the album handle
	 * @param pnTotalUserMax the pn total user max
	 * @param pnTotalDataMax the pn total data max
	 * @return the album max num
	 */
	private native int GetAlbumMaxNum (long albumHandle,
			Int pnTotalUserMax, Int pnTotalDataMax);

	/**
	 * Register data.
	 *
	 * @param albumHandle the album handle
	 * @param dataHandle the data handle
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @return the int
	 */
	private native int RegisterData (long albumHandle,  long dataHandle,
			int UserIndex, int DataIndex);

	/**
	 * Gets the registered all data num.
	 *
	 * @param albumHandle the album handle
	 * @param pnTotalDataNum the pn total data num
	 * @return the registered all data num
	 */
	private native int GetRegisteredAllDataNum (long albumHandle,  Int pnTotalDataNum);

	/**
	 * Gets the registered user num.
	 *
	 * @param albumHandle the album handle
	 * @param pnTotalUserNum the pn total user num
	 * @return the registered user num
	 */
	private native int GetRegisteredUserNum (long albumHandle,  Int pnTotalUserNum);

	/**
	 * Gets the registered usr data num.
	 *
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @param pnTotalDataNum the pn total data num
	 * @return the registered usr data num
	 */
	private native int GetRegisteredUsrDataNum (long albumHandle,  int UserIndex , Int pnTotalDataNum);

	/**
	 * Checks if is registered.
	 *
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @param pbyRegisteredFlag the pby registered flag
	 * @return the int
	 */
	private native int IsRegistered (long albumHandle,  int UserIndex , int DataIndex, Int pbyRegisteredFlag);

	/**
	 * Clear album.
	 *
	 * @param albumHandle the album handle
	 * @return the int
	 */
	private native int ClearAlbum (long albumHandle);

	/**
	 * Clear user.
	 *
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @return the int
	 */
	private native int ClearUser (long albumHandle,  int UserIndex);

	/**
	 * Clear data.
	 *
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @return the int
	 */
	private native int ClearData (long albumHandle, int UserIndex, int DataIndex);

	/**
	 * Gets the serialized album size.
	 *
	 * @param albumHandle the album handle
	 * @param pnSizeInByte the pn size in byte
	 * @return the serialized album size
	 */
	private native int GetSerializedAlbumSize (long albumHandle,  Int pnSizeInByte);

	/**
	 * Serialize album.
	 *
	 * @param albumHandle the album handle
	 * @param pBuffer the buffer
	 * @param nSizeInByte the n size in byte
	 * @return the int
	 */
	private native int SerializeAlbum (long albumHandle, byte[] pBuffer, int nSizeInByte);

	/**
	 * Restore album.
	 *
	 * @param detectHandle the detect handle
	 * @param pBuffer the buffer
	 * @param nSizeInByte the n size in byte
	 * @param err the err
	 * @return the long
	 */
	private native long RestoreAlbum (long detectHandle, byte[] pBuffer, int nSizeInByte, Int err);

	/**
	 * Gets the feature from album.
	 *
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @param DataIndex the data index
	 * @param data the data
	 * @return the feature from album
	 */
	private native int GetFeatureFromAlbum (long albumHandle, int UserIndex, int DataIndex, long data);

	/**
	 * Verify.
	 *
	 * @param data the data
	 * @param albumHandle the album handle
	 * @param UserIndex the user index
	 * @param pnSimilarity the pn similarity
	 * @return the int
	 */
	private  native int Verify (long data , long albumHandle, int UserIndex, Int pnSimilarity);

	/**
	 * Identify.
	 *
	 * @param data the data
	 * @param albumHandle the album handle
	 * @param nIdentifyMax the n identify max
	 * @param pnUserIndex the pn user index
	 * @param pnSimilarity the pn similarity
	 * @param pnIdentifyNum the pn identify num
	 * @return the int
	 */
	private native int Identify (long data, long albumHandle, int nIdentifyMax,
			int[] pnUserIndex, int[] pnSimilarity, Int pnIdentifyNum);

}
