package com.ixdadex.okao;

/**
 * Native holder for the output of a detection run. The Detect_ methods of FaceDetection write into
 * it through its handle, and it is released separately from the engine through DeleteResultHandle.
 */
public final class FaceDetectionResult extends OkaoHandle {
	static {
		System.loadLibrary("eOkaoDt");
	}

	private FaceDetectionResult() {
		super();
	}

	/**
	 * Factory Method.
	 * 
	 * @param memHandle
	 *            Handle of memory secured by the memory management function.
	 * @return
	 */
	public static FaceDetectionResult CreateResultHandle(long memHandle) {
		FaceDetectionResult resultEngine = new FaceDetectionResult();
		resultEngine.okaoHandle = resultEngine
				.CreateResultHandleNative(memHandle);
		return resultEngine;
	}

	public int DeleteResultHandle() {
		// returned when the handle has already been released
		int error = -7;
		if (okaoHandle != 0) {
			error = DeleteResultHandle(okaoHandle);
			// Cleared even on a native error, so repeated calls return -7 without touching native
			// code again.
			okaoHandle = 0;
		}
		return error;
	}

	/**
	 * Gets the number of processed face detection results.
	 * 
	 * @param pResultNum
	 *            Pointer for saving the number of processed face detection
	 *            results.
	 * @return
	 */
	public int GetResultCount(Int resultCount) {
		// The count arrives in the Int holder; positions for GetResultInfo run from 0 to that
		// count minus one.
		return GetResultCount(okaoHandle, resultCount);
	}

	/**
	 * Gets the detailed information of the nPosition-th face detection result.
	 * 
	 * @param nPosition
	 *            Position conforming to the index of a detection result
	 *            (starting from 0).
	 * @param pInfo
	 *            The structure for saving the face detection result.
	 * @return
	 */
	public int GetResultInfo(int nPosition, DetectionInfo info) {
		return GetResultInfo(okaoHandle, nPosition, info);
	}

	/**
	 * Gets the buffer of the raw information (value before clipping) of nCount
	 * face detection levels for the nResultIndex-th result.
	 * 
	 * @param nResultIndex
	 *            Position conforming to the index of a detection result
	 *            (starting from 0).
	 * @param pInfo
	 *            Buffer for saving the raw information of the face detection
	 *            result. With the length of (nCount) * (sizeof
	 *            (DetectionInfo)).
	 * @return
	 */
	public int GetRawResultInfo(int nResultIndex, DetectionInfo info) {
		return GetRawResultInfo(okaoHandle, nResultIndex, info);
	}

	private native long CreateResultHandleNative(long memHandle);

	private native int DeleteResultHandle(long okaoHandle);

	private native int GetResultCount(long okaoHandle, Int resultCount);

	private native int GetResultInfo(long okaoHandle, int nPosition,
			DetectionInfo info);

	private native int GetRawResultInfo(long okaoHandle, int nResultIndex,
			DetectionInfo info);
}
