package com.ixdadex.okao;

/**
 * Native holder for parts detection output. The DetectPoint_ methods of FacePartsDetection fill
 * it, and it is released on its own through DeleteResultHandle.
 */
public final class FacePartsDetectionResult extends OkaoHandle {
	static {
		System.loadLibrary("eOkaoPt");
	}

	private FacePartsDetectionResult() {
		super();
	}

	/**
	 * Factory Method.
	 * 
	 * @param memHandle
	 *            Handle of memory secured by the memory management function.
	 * @return
	 */
	public static FacePartsDetectionResult CreateResultHandle(long memHandle) {
		FacePartsDetectionResult results = new FacePartsDetectionResult();
		results.okaoHandle = results.CreateResultHandleNative(memHandle);
		return results;
	}

	public int DeleteResultHandle() {
		// returned when the handle has already been released
		int error = -7;
		if (okaoHandle != 0) {
			error = DeleteResultHandle(okaoHandle);
			// Cleared even on a native error, so later calls return -7.
			okaoHandle = 0;
		}
		return error;
	}

	/**
	 * Gets the result of parts point detection.
	 * 
	 * @param nFaceID
	 *            Parts point detection for the nFaceID-th face detected.
	 * @param pPoint
	 *            The parts point coordinate that was detected.
	 * @param pConf
	 *            The confidence of each parts point that was detected.
	 * @return
	 */
	public int GetResult(int nFaceID, Point[] pPoint, int[] pConf) {
		// pPoint and pConf go to native code as given, with no null or length check on this side.
		return GetResult(okaoHandle, nFaceID, pPoint, pConf);
	}

	/**
	 * Gets the face direction of the result.
	 * 
	 * @param pYaw
	 *            The face Yaw which is direction of detected result face.
	 * @param pRoll
	 *            The face Roll which is direction of detected result face.
	 * @param pPitch
	 *            The face Pitch which is direction of detected result face.
	 * @return
	 */
	public int GetFaceDirection(Int pYaw, Int pRoll, Int pPitch) {
		// The angles come back through the Int holders, in yaw, roll, pitch order.
		return GetFaceDirection(okaoHandle, pYaw, pRoll, pPitch);
	}

	private native long CreateResultHandleNative(long memHandle);

	private native int DeleteResultHandle(long okaoHandle);

	private native int GetResult(long okaoHandle, int nFaceID, Point[] pPoint,
			int[] pConf);

	private native int GetFaceDirection(long okaoHandle, Int pYaw, Int pRoll,
			Int pPitch);
}
