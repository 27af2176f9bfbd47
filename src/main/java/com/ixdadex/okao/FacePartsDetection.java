package com.ixdadex.okao;

/**
 * Java face of the native face parts point engine, which lives in its own library. Like
 * FaceDetection, it keeps the native handle in okaoHandle, with zero meaning none, and returns
 * native codes unchanged.
 */
public final class FacePartsDetection extends OkaoHandle {
	static {
		// SetPositionFromHandle takes a FaceDetectionResult, whose class loads eOkaoDt, so that
		// path needs both libraries.
		System.loadLibrary("eOkaoPt");
	}

	private FacePartsDetection() {
		super();
	}

	/**
	 * Factory Method. Creates the handle with specified parameters.
	 * 
	 * @param memHandle
	 *            Handle of memory secured through memory management function.
	 * @return
	 */
	public static FacePartsDetection CreateHandle(long memHandle) {
		FacePartsDetection partsDetectionEngine = new FacePartsDetection();
		// Stored unchecked, as in FaceDetection.CreateHandle; a zero handle makes DeleteHandle
		// return -7.
		partsDetectionEngine.okaoHandle = partsDetectionEngine
				.CreateHandleNative(memHandle);
		return partsDetectionEngine;
	}

	public int DeleteHandle() {
		// returned when the handle has already been released
		int error = -7;
		if (okaoHandle != 0) {
			error = DeleteHandle(okaoHandle);
			// Cleared even on a native error, so the handle is released from here at most once.
			okaoHandle = 0;
		}
		return error;
	}

	/**
	 * Sets the position information to be initialized according to the
	 * detection result handle in order to perform the parts point detection
	 * processing.
	 * 
	 * @param result
	 *            Information of a result handle from detection processing.
	 * @param nIndex
	 *            Index to be specified when there are two or more detection
	 *            results.
	 * @return
	 */
	public int SetPositionFromHandle(FaceDetectionResult result, int nIndex) {
		// A null result gives -7, the code DeleteHandle uses for a released handle, and native
		// code is not called. The DetectPoint_ methods have no such check and throw
		// NullPointerException on a null result.
		if (result == null)
			return -7;
		long outputHandle = result.getOkaoHandle();
		return SetPositionFromHandle(okaoHandle, outputHandle, nIndex);
	}

	/**
	 * Sets the position information to be initialized in order to perform the
	 * parts point detection processing.
	 * 
	 * @param rightEye
	 *            Coordinate of right eye center.
	 * @param leftEye
	 *            Coordinate of left eye center.
	 * @param nose
	 *            Coordinate of nose top.
	 * @param mouth
	 *            Coordinate of mouth left top.
	 * @param nFaceSize
	 *            Face size.
	 * @param nRoll
	 *            Face Roll angle.
	 * @return
	 */
	public int SetPosition(Point rightEye, Point mouth, Point nose,
			Point leftEye, int faceSize, int roll) {
		// Arguments go to native code in the order of the signature: rightEye, mouth, nose,
		// leftEye. The Javadoc lists them in a different order, so callers must follow the
		// parameter list.
		return SetPosition(okaoHandle, rightEye, mouth, nose, leftEye, faceSize,
				roll);
	}

	/**
	 * Sets the detailed IP information to be initialized in order to perform
	 * the parts point detection processing.
	 * 
	 * @param nFx
	 *            Face x-coordinate after correction processing.
	 * @param nFy
	 *            Face y-coordinate after correction processing.
	 * @param nFw
	 *            Face size after correction processing.
	 * @param nRr
	 *            Roll angle.
	 * @param nPitch
	 *            Pitch angle.
	 * @param nYaw
	 *            Yaw angle.
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @return
	 */
	public int SetPositionIP(int nFx, int nFy, int nFw, int nRr, int nPitch,
			int nYaw, int nThreadID) {
		return SetPositionIP(okaoHandle, nFx, nFy, nFw, nRr, nPitch, nYaw,
				nThreadID);
	}

	/**
	 * Sets the POINT_MODE. It can set to mode corresponding to each face size.
	 * 
	 * @param mode
	 *            POINT MODE.
	 * @return
	 */
	public int SetMode(int mode) {
		// Takes one of the PT_MODE_ values below (0, 1 or 2); the Java side does not check the
		// value.
		return SetMode(okaoHandle, mode);
	}

	/**
	 * Gets the POINT MODE that was set.
	 * 
	 * @param mode
	 *            POINT MODE.
	 * @return
	 */
	public int GetMode(Int mode) {
		return GetMode(okaoHandle, mode);
	}

	/**
	 * Sets the POINT MODE. Sets the mode of face parts detection processing
	 * that includes the confidence information.
	 * 
	 * @param mode
	 *            POINT MODE.
	 * @return
	 */
	public int SetConfMode(int mode) {
		return SetConfMode(okaoHandle, mode);
	}

	/**
	 * Gets the POINT CONF MODE that was set.
	 * 
	 * @param mode
	 *            POINT CONF MODE.
	 * @return
	 */
	public int GetConfMode(Int mode) {
		return GetConfMode(okaoHandle, mode);
	}

	/**
	 * Detects face parts points from Gray format input image.
	 * 
	 * @param imgHandle
	 *            Input image data handle (requires grayscale image or RGB
	 *            image).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle of the detection result.
	 * @return
	 */
	public int DetectPoint_GRAY(long imgHandle, int nThreadID,
			FacePartsDetectionResult outputResult) {
		// The handle of outputResult is read before the native call, so a null result throws here.
		// The other DetectPoint_ methods behave the same way.
		return DetectPoint_GRAY(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects face parts points from YUV422 format input image.
	 * 
	 * @param imgHandle
	 *            Input image data handle (requires grayscale image or RGB
	 *            image).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle of the detection result.
	 * @return
	 */
	public int DetectPoint_YUV422(long imgHandle, int nThreadID,
			FacePartsDetectionResult outputResult) {
		return DetectPoint_YUV422(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects face parts points from YUV420SP format input image (NV12 format
	 * for iOS).
	 * 
	 * @param imgHandle
	 *            Input image data handle (requires grayscale image or RGB
	 *            image).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle of the detection result.
	 * @return
	 */
	public int DetectPoint_YUV420SP(long imgHandle, int nThreadID,
			FacePartsDetectionResult outputResult) {
		return DetectPoint_YUV420SP(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects the face parts points from YUV420FP format input image.
	 * 
	 * @param imgHandle
	 *            Input image data handle (requires grayscale image or RGB
	 *            image).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle of the detection result.
	 * @return
	 */
	public int DetectPoint_YUV420FP(long imgHandle, int nThreadID,
			FacePartsDetectionResult outputResult) {
		return DetectPoint_YUV420FP(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());

	}

	private native long CreateHandleNative(long memHandle);

	private native int DeleteHandle(long okaoHandle);

	private native int SetPositionFromHandle(long okaoHandle, long outputHandle,
			int nIndex);

	private native int SetPosition(long okaoHandle, Point rightEye,
			Point mouth, Point nose, Point leftEye, int nFaceSize, int nRoll);

	private native int SetPositionIP(long okaoHandle, int nFx, int nFy,
			int nFw, int nRr, int nPitch, int nYaw, int nThreadID);

	private native int SetMode(long okaoHandle, int mode);

	private native int GetMode(long okaoHandle, Int mode);

	private native int SetConfMode(long okaoHandle, int mode);

	private native int GetConfMode(long okaoHandle, Int mode);

	private native int DetectPoint_GRAY(long okaoHandle, long imgHandle,
			int nThreadID, long outputHandle);

	private native int DetectPoint_YUV422(long okaoHandle, long imgHandle,
			int nThreadID, long outputHandle);

	private native int DetectPoint_YUV420SP(long okaoHandle, long imgHandle,
			int nThreadID, long outputHandle);

	private native int DetectPoint_YUV420FP(long okaoHandle, long imgHandle,
			int nThreadID, long outputHandle);

	/**
	 * Static and handle-free; usable once class initialization has loaded eOkaoPt.
	 */
	public static native int GetVersion(Int major, Int minor);
	
    // enum values

    // point mode id
    public static final int PT_MODE_DEFAULT = 0x00000000;
    public static final int PT_MODE_FAST = 0x00000001;
    public static final int PT_MODE_SUPER_FAST = 0x00000002;

    // point conf mode id
    public static final int PT_MODE_CONF_DEFAULT = 0x00000000;
    /**
     * CONF_DEFAULT and CONF_NOUSE have the same values, 0 and 1, as PT_CONF_USE and PT_CONF_NOUSE
     * below.
     */
    public static final int PT_MODE_CONF_NOUSE = 0x00000001;

    // point conf id
    public static final int PT_CONF_USE = 0x00000000;
    public static final int PT_CONF_NOUSE = 0x00000001;

    // detection version
    public static final int DTVERSION_UNKNOWN = 0x00000000;
    /**
     * In decimal these are SOFT_V3 300, SOFT_V4 400, SOFT_V5 500, IP_V1 10100, IP_V2 10200 and
     * IP_V3 10300.
     */
    public static final int DTVERSION_SOFT_V3 = 0x0000012C;
    public static final int DTVERSION_SOFT_V4 = 0x00000190;
    public static final int DTVERSION_SOFT_V5 = 0x000001F4;
    public static final int DTVERSION_IP_V1 = 0x00002774;
    public static final int DTVERSION_IP_V2 = 0x000027D8;
    public static final int DTVERSION_IP_V3 = 0x0000283C;

    // point kind id
	public static final int PT_POINT_LEFT_EYE = 0x00000000;
	public static final int PT_POINT_RIGHT_EYE = 0x00000001;
	public static final int PT_POINT_MOUTH = 0x00000002;
	public static final int PT_POINT_LEFT_EYE_IN = 0x00000003;
	public static final int PT_POINT_LEFT_EYE_OUT = 0x00000004;
	public static final int PT_POINT_RIGHT_EYE_IN = 0x00000005;
	public static final int PT_POINT_RIGHT_EYE_OUT = 0x00000006;
	public static final int PT_POINT_MOUTH_LEFT = 0x00000007;
	public static final int PT_POINT_MOUTH_RIGHT = 0x00000008;
	public static final int PT_POINT_NOSE_LEFT = 0x00000009;
	public static final int PT_POINT_NOSE_RIGHT = 0x0000000A;
	public static final int PT_POINT_MOUTH_UP = 0x0000000B;
	/**
	 * One past the last kind, so it equals the number of kinds: 12, covering 0 to 0x0B.
	 */
	public static final int PT_POINT_KIND_MAX = 0x0000000C;

	// pose id
	public static final int PT_POSE_UNKNOWN = 0x00000000;
	/**
	 * Same values as POSE_YAW_ in FaceDetection: 90, 45, 0, -45, -90 and -180 as signed ints, with
	 * FRONT and UNKNOWN both 0.
	 */
	public static final int PT_POSE_RF_PROFILE = 0x0000005A;
	public static final int PT_POSE_RH_PROFILE = 0x0000002D;
	public static final int PT_POSE_FRONT = 0x00000000;
	public static final int PT_POSE_LH_PROFILE = 0xFFFFFFD3;
	public static final int PT_POSE_LF_PROFILE = 0xFFFFFFA6;
	public static final int PT_POSE_HEAD = 0xFFFFFF4C;

	/** Feature Point Absent */
	public static final int FEATURE_NO_POINT = 0xFFFFFFFF;
}
