package com.ixdadex.okao;

/**
 * Java face of a native face detection and tracking engine. The native handle lives in okaoHandle,
 * and zero means no engine: either creation yielded none or DeleteHandle already ran. Every public
 * method except CreateHandle and GetVersion forwards that handle to a native method of the same
 * name and returns its int code unchanged.
 */
public final class FaceDetection extends OkaoHandle {
	static {
		// Binds every native method in this class. If the library cannot be loaded, class
		// initialization fails and nothing here can be used, not even the static GetVersion.
		// FaceDetectionResult loads the same library; a second load by the same class loader has
		// no further effect.
		System.loadLibrary("eOkaoDt");
	}

	/**
	 * Private so that an instance only comes from CreateHandle, which sets the native handle.
	 */
	private FaceDetection() {
		super();
	}

	/**
	 * Factory Method.
	 * 
	 * @param memHandle
	 *            Handle of memory secured by the memory management function.
	 * @param dtVersion
	 *            Version number of the detection engine.
	 * @param nWorkNum
	 *            Number of faces to be detected.
	 * @return
	 */
	public static FaceDetection CreateHandle(long memHandle, int dtVersion,
			int nWorkNum) {
		FaceDetection detectionEngine = new FaceDetection();
		// The native result is stored as is, with no check. If it is zero, the object is still
		// returned, and DeleteHandle will answer -7 without calling into native code.
		detectionEngine.okaoHandle = detectionEngine.CreateHandleNative(
				memHandle, dtVersion, nWorkNum);
		return detectionEngine;
	}

	public int DeleteHandle() {
		// returned when the handle has already been released
		int error = -7;
		// Zero stands for a handle that was never created or was already released.
		if (okaoHandle != 0) {
			error = DeleteHandle(okaoHandle);
			// Cleared even when the native call reports an error, so a second call takes the -7
			// path instead of passing the same handle to native code again.
			okaoHandle = 0;
		}
		return error;
	}

	/**
	 * Detects faces from the Gray-format image input image.
	 * 
	 * @param imgHandle
	 *            Handle of the input Gray-format image data.
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle of the detection result.
	 * @return
	 */
	public int Detect_GRAYFromImgHandle(long imgHandle, int nThreadID,
			FaceDetectionResult outputResult) {
		// outputResult must not be null: its handle is read before the native call, so null throws
		// NullPointerException. Unlike DeleteHandle, this method makes no zero check, so after a
		// release zero goes to the native side. The other Detect_ methods follow the same rules.
		return Detect_GRAYFromImgHandle(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects faces from the YUV422-format input image.
	 * 
	 * @param imgHandle
	 *            Handle of the YUV422-format input image.
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle for the detection results.
	 * @return
	 */
	public int Detect_YUV422FromImgHandle(long imgHandle, int nThreadID,
			FaceDetectionResult outputResult) {
		// Same contract as Detect_GRAYFromImgHandle; only the native entry point differs, and with
		// it the image format expected behind imgHandle.
		return Detect_YUV422FromImgHandle(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects faces from the YUV420SP-format input image (NV12 format for IOS).
	 * 
	 * @param imgHandle
	 *            Handle of the YUV420SP-format input image (for IOS).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle for the detection results.
	 * @return
	 */
	public int Detect_YUV420SPFromImgHandle(long imgHandle, int nThreadID,
			FaceDetectionResult outputResult) {
		return Detect_YUV420SPFromImgHandle(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Detects faces from the YUV420FP-format input image (for Android).
	 * 
	 * @param imgHandle
	 *            Handle of the YUV420FP-format input image (for Android).
	 * @param nThreadID
	 *            The thread for executing this process.
	 * @param outputHandle
	 *            Handle for the detection results.
	 * @return
	 */
	public int Detect_YUV420FPFromImgHandle(long imgHandle, int nThreadID,
			FaceDetectionResult outputResult) {
		return Detect_YUV420FPFromImgHandle(okaoHandle, imgHandle, nThreadID,
				outputResult.getOkaoHandle());
	}

	/**
	 * Sets the search range of minimum and maximum face size for detection.
	 * 
	 * @param nMinSize
	 *            The minimum search range (specified in pixel).
	 * @param nMaxSize
	 *            The maximum search range (specified in pixel).
	 * @return
	 */
    public int SetSizeRange(int nMinSize, int nMaxSize) {
        // Both sizes go to native code as given; the Java side makes no ordering or range check.
        return SetSizeRange(okaoHandle, nMinSize, nMaxSize);
    }
    /**
	 * Gets the search range (minimum and maximum sizes) set for face detection.
	 * 
	 * @param nMinSize
	 *            The value of minimum search range (specified in pixel).
	 * @param nMaxSize
	 *            The value of maximum search range (specified in pixel).
	 * @return
	 */    
    public int GetSizeRange(Int nMinSize, Int nMaxSize) {
        // Results come back through the Int holders, and the return value is only the native code.
        // The same holds for every Get method taking Int arguments.
        return GetSizeRange(okaoHandle, nMinSize, nMaxSize);
    }
    /**
	 * Sets the edge mask.
	 * 
	 * @param mask
	 *            Edge mask setting information structure.
	 * @return
	 */
    public int SetEdgeMask(Rect mask) {
        return SetEdgeMask(okaoHandle, mask);
    }
    /**
	 * Gets the currently settings for edge mask.
	 * 
	 * @param mask
	 *            Structure for getting the currently settings for edge mask.
	 * @return
	 */    
    public int GetEdgeMask(Rect mask) {
        // The caller supplies the Rect object and the native side fills it.
        return GetEdgeMask(okaoHandle, mask);
    }
    /**
	 * Sets the search density information.
	 * 
	 * @param nMode
	 *            Search density.
	 * @return
	 */
    public int SetSearchDensity(int nMode) {
        return SetSearchDensity(okaoHandle, nMode);
    }
    /**
	 * Gets the set search density.
	 * 
	 * @param pMode
	 *            Value of the currently set search density.
	 * @return
	 */    
    public int GetSearchDensity(Int pMode) {
        return GetSearchDensity(okaoHandle, pMode);
    }
    /**
	 * Sets the detection angle.
	 * 
	 * @param nPose
	 *            Detection angle.
	 * @param nRoll
	 *            Roll angle.
	 * @return
	 */
    public int SetAngle(int nPose, int nRoll) {
        return SetAngle(okaoHandle, nPose, nRoll);
    }
    /**
	 * Gets the set search angle.
	 * 
	 * @param pPose
	 *            Value of the currently set search angle.
	 * @param pRoll
	 *            Value of the currently set roll angle.
	 * @return
	 */
    public int GetAngle(int nPose, Int pRoll) {
        // nPose is a plain int passed by value, so it selects the pose to query and cannot carry a
        // value back; only pRoll can be written.
        return GetAngle(okaoHandle, nPose, pRoll);
    }
    /**
	 * Sets the threshold information for detection angle and roll angle.
	 * 
	 * @param nPose
	 *            Detection angle.
	 * @param nThUp
	 *            Roll-upper threshold value.
	 * @param nThDown
	 *            Roll lower threshold value.
	 * @param nThLeft
	 *            Roll left threshold value.
	 * @param nThRight
	 *            Roll right threshold value.
	 * @param nThFront
	 *            Roll front threshold value.
	 * @param nThRear
	 *            Roll rear threshold value.
	 * @return
	 */
    public int SetThreshInfo(int nPose, int nThUp, int nThDown, int nThLeft, int nThRight, int nThFront, int nThRear) {
        return SetThreshInfo(okaoHandle, nPose, nThUp, nThDown, nThLeft, nThRight, nThFront, nThRear);
    }
    /**
	 * Gets the value of threshold information currently set for detection angle and roll angle.
	 * 
	 * @param nPose
	 *            Detection angle.
	 * @param pThUp
	 *            Roll-upper threshold value.
	 * @param pThDown
	 *            Roll lower threshold value.
	 * @param pThLeft
	 *            Roll left threshold value.
	 * @param pThRight
	 *            Roll right threshold value.
	 * @param pThFront
	 *            Roll front threshold value.
	 * @param pThRear
	 *            Roll rear threshold value.
	 * @return
	 */
    public int GetThreshInfo(int nPose, Int pThUp, Int pThDown, Int pThLeft, Int pThRight, Int pThFront, Int pThRear) {
        // As in GetAngle, nPose is an input passed by value. The six Int holders match the order
        // in which SetThreshInfo takes the thresholds.
        return GetThreshInfo(okaoHandle, nPose, pThUp, pThDown, pThLeft, pThRight, pThFront, pThRear);
    }
	/**
	 * Sets the value of threshold information used in face detection
	 * processing.
	 * 
	 * @param nVal
	 *            Threshold value for the detected angles of [0, 1, 2].
	 * @return
	 */
    public int SetThreshold(int nVal) {
        return SetThreshold(okaoHandle, nVal);
    }
	/**
	 * Gets the currently set threshold information.
	 * 
	 * @param pnVal
	 *            Value of the currently set threshold value.
	 * @return
	 */
    public int GetThreshold (Int pnVal) {
        return GetThreshold(okaoHandle, pnVal);
    }
	/**
	 * Sets the edge mask information for face tracking.
	 * 
	 * @param mask
	 *            Mask setting information structure.
	 * @return
	 */
    public int MV_SetTrackingEdgeMask(Rect mask) {
        return MV_SetTrackingEdgeMask(okaoHandle, mask);
    }
    /**
	 * Gets the currently set parameter information for tracking edge mask.
	 * 
	 * @param mask
	 *            Structure to get the values of currently set face tracking
	 *            edge mask.
	 * @return
	 */    
    public int MV_GetTrackingEdgeMask(Rect mask) {
        return MV_GetTrackingEdgeMask(okaoHandle, mask);
    }
	/**
	 * Sets the cycle for face search and cycle for realtime face tracking.
	 * 
	 * @param nMode
	 *            Detection mode.
	 * @param nSearchCycle
	 *            Face search cycle (specified by times).
	 * @param nTrackCycle
	 * 			  Realtime face tracking cycle (specified by times).
	 * @return
	 */
    public int MV_SetSearchCycle(int nMode, int nSearchCycle, int nTrackCycle) {
        return MV_SetSearchCycle(okaoHandle, nMode, nSearchCycle, nTrackCycle);
    }
    /**
	 * Gets the set face search and tracking cycles.
	 * 
	 * @param pMode
	 *            Detection mode.
	 * @param pSearchCycle
	 *            Currently set searching cycle (specified by times).
	 * @param pTrackCycle
	 * 			  Currently set tracking cycle (specified by times).
	 * @return
	 */    
    public int MV_GetSearchCycle(Int pMode, Int pSearchCycle, Int pTrackCycle) {
        return MV_GetSearchCycle(okaoHandle, pMode, pSearchCycle, pTrackCycle);
    }
	/**
	 * Sets a mask for the direction of face detections returned from the face detection
	 * result.
	 * 
	 * @param nDirection
	 *            Direction to be set in bitmask format(0x01: top direction;
	 *            0x02: right direction; 0x04: bottom direction; 0x08: left
	 *            direction).
	 * @return
	 */
    public int MV_SetDirectionMask(int nDirection) {
        // Directions combine by OR. Using the bit values documented above, top and left give 0x01
        // | 0x08 = 0x09, and all four give 0x0F.
        return MV_SetDirectionMask(okaoHandle, nDirection);
    }
	/**
	 * Obtains the mask of set direction from the face detection result.
	 * 
	 * @param pDirection
	 *            Direction currently set in bitmask format(0x01: top direction;
	 *            0x02: right direction; 0x04: bottom direction; 0x08: left
	 *            direction).
	 * @return
	 */
    public int MV_GetDirectionMask(Int pDirection) {
        return MV_GetDirectionMask(okaoHandle, pDirection);
    }
	/**
	 * Sets the angle extension parameter for face tracking. (The “Tracking
	 * enable angle” (pose, roll) can be expanded for face detection results).
	 * 
	 * @param nAngleExt
	 *            Angle extension parameter used for face tracking.
	 * @return
	 */
    public int MV_SetAngleExtension(int nAngleExt) {
        return MV_SetAngleExtension(okaoHandle, nAngleExt);
    }
	/**
	 * Gets the value set by angle extension parameter for face tracking.
	 * 
	 * @param pAngleExt
	 *            The value of angle extension parameter currently set for face
	 *            tracking.
	 */
    public int MV_GetAngleExtension(Int pAngleExt) {
        return MV_GetAngleExtension(okaoHandle, pAngleExt);
    }
	/**
	 * Sets the pose extension parameter for face tracking. (The “Tracking
	 * enable pose (proflie, front/rear, head) can be expanded for face
	 * detection results).
	 * 
	 * @param nTHindex
	 *            Number specifying pose of threshold value.
	 * @param nPoseExt
	 *            Pose extension parameter used for face tracking.
	 * @return
	 */
    public int MV_SetPoseExtension(int nTHindex, int nPoseExt) {
        return MV_SetPoseExtension(okaoHandle, nTHindex, nPoseExt);
    }
	/**
	 * Gets the pose extension parameter for face tracking.
	 * 
	 * @param nTHindex
	 *            Number specifying pose of threshold value.
	 * @param pPoseExt
	 *            Value of pose extension parameter currently set for face
	 *            tracking.
	 * @return
	 */
    public int MV_GetPoseExtension(Int nTHindex, Int pPoseExt) {
        // nTHindex is an Int holder here, while MV_SetPoseExtension takes it as a plain int; both
        // are passed to native code unchanged.
        return MV_GetPoseExtension(okaoHandle, nTHindex, pPoseExt);
    }
	/**
	 * Sets (changes) the threshold information for face tracking.
	 * 
	 * @param nPose
	 *            Pose(absolute value, rounded down to the one’s place).
	 * @param nThUp
	 *            Roll-upper threshold value.
	 * @param nThDown
	 *            Roll-lower threshold value.
	 * @param nThLeft
	 *            Roll-left threshold value.
	 * @param nThRight
	 *            Roll-right threshold value.
	 * @param nThFront
	 *            Front threshold value.
	 * @param nThRear
	 *            Rear threshold value.
	 * @return
	 */
    public int MV_SetThreshInfo(int nPose, int nThUp, int nThDown, int nThLeft, int nThRight, int nThFront, int nThRear) {
        return MV_SetThreshInfo(okaoHandle, nPose, nThUp, nThDown, nThLeft, nThRight, nThFront, nThRear);
    }
	/**
	 * Gets the currently set threshold information for face tracking.
	 * 
	 * @param nPose
	 *            Pose (absolute value, rounded down to the one’s place).
	 * @param pThUp
	 *            Value of currently set roll-upper threshold.
	 * @param pThDown
	 *            Value of currently set roll-lower threshold.
	 * @param pThLeft
	 *            Value of currently set roll-left threshold.
	 * @param pThRight
	 *            Value of currently set roll-right threshold.
	 * @param pThFront
	 *            Front threshold value.
	 * @param pThRear
	 *            Rear threshold value.
	 * @return
	 */
    public int MV_GetThreshInfo(int nPose, Int pThUp, Int pThDown, Int pThLeft, Int pThRight, Int pThFront, Int pThRear) {
        // nPose is an input passed by value, as in MV_SetThreshInfo.
        return MV_GetThreshInfo(okaoHandle, nPose, pThUp, pThDown, pThLeft, pThRight, pThFront, pThRear);
    }
	/**
	 * Sets the threshold information inside the head mode used in face
	 * tracking.
	 * 
	 * @param nVal
	 *            Threshold information.
	 * @return
	 */
    public int MV_SetHeadThreshInfo(int nVal) {
        return MV_SetHeadThreshInfo(okaoHandle, nVal);
    }
	/**
	 * Gets the threshold information inside the head mode used in face
	 * tracking.
	 * 
	 * @param pnVal
	 *            The value of currently set threshold information.
	 * @return
	 */
    public int MV_GetHeadThreshInfo(Int pnVal) {
        return MV_GetHeadThreshInfo(okaoHandle, pnVal);
    }
	/**
	 * Sets the accuracy for creating tracking data.
	 * 
	 * @param nMode
	 *            Accuracy mode.
	 * @return
	 */
    public int MV_SetAccuracy(int nMode) {
        return MV_SetAccuracy(okaoHandle, nMode);
    }
	/**
	 * Gets the accuracy for creating tracking data.
	 * 
	 * @param pMode
	 *            Value of currently set accuracy mode.
	 * @return
	 */
    public int MV_GetAccuracy(Int pMode) {
        return MV_GetAccuracy(okaoHandle, pMode);
    }
	/**
	 * Sets the delay count applied after the tracking session starts.
	 * 
	 * @param nCount
	 *            Applied delay count.
	 * @return
	 */
    public int MV_SetDelayCount(int nCount) {
        return MV_SetDelayCount(okaoHandle, nCount);
    }
	/**
	 * Gets the delay count applied after the tracking session starts.
	 * 
	 * @param pCount
	 *            Value of currently set applied delay count.
	 * @return
	 */
    public int MV_GetDelayCount(Int pCount) {
        return MV_GetDelayCount(okaoHandle, pCount);
    }
	/**
	 * Enables (ON) or disables (OFF) the internal lost processing during face
	 * tracking operation.
	 * 
	 * @param lOnOff
	 *            Selection of enablement (ON) or disablement (OFF) of lost
	 *            processing.
	 * @param lCount
	 *            Interval up to processing.
	 * @return
	 */
    public int MV_SetLostParam(int lOnOff, int lCount) {
        return MV_SetLostParam(okaoHandle, lOnOff, lCount);
    }
	/**
	 * Gets the set parameters for internal lost processing.
	 * 
	 * @param pOnOff
	 *            Value indicating whether lost processing is set to ON or OFF.
	 *            if pOnOff= 1, ON; = 0, OFF.
	 * @param pCount
	 *            Value of lost processing interval.
	 * @return
	 */
    public int MV_GetLostParam(Int pOnOff, Int pCount) {
        return MV_GetLostParam(okaoHandle, pOnOff, pCount);
    }
	/**
	 * Sets the face tracking steadiness level – “strong” or “weak”.
	 * 
	 * @param nOnOff
	 *            Value indicating whether tracking steadiness is set to strong.
	 *            1=strong; 0=weak.
	 * @param nOverlapRate
	 *            Threshold value for overlapping rate.
	 * @return
	 */
    public int MV_SetSteadinessParam(int nOnOff, int nOverlapRate) {
        return MV_SetSteadinessParam(okaoHandle, nOnOff, nOverlapRate);
    }
	/**
	 * Gets the set face tracking steadiness parameter level – “strong” or
	 * “weak”.
	 * 
	 * @param pOnOff
	 *            Value indicating whether tracking steadiness is set to strong.
	 *            1=strong; 0=weak.
	 * @param pnOverlapRate
	 *            Set threshold value for overlapping rate.
	 * @return
	 */
    public int MV_GetSteadinessParam(Int pOnOff, Int pnOverlapRate) {
        return MV_GetSteadinessParam(okaoHandle, pOnOff, pnOverlapRate);
    }
	/**
	 * Sets the face tracking lock information.
	 * 
	 * @param nOnOffLock
	 *            Lock information to be set.
	 * @return
	 */
    public int MV_ToggleTrackingLock(int nOnOffLock) {
        // There is no matching getter, so the lock state set here cannot be read back through this
        // class.
        return MV_ToggleTrackingLock(okaoHandle, nOnOffLock);
    }
	/**
	 * Sets the swapping parameters for face tracking.
	 * 
	 * @param pSwapParam
	 *            Value of swapping parameters to be set.
	 * @return
	 */
    public int MV_SetTrackingSwapParam(int pSwapParam) {
        return MV_SetTrackingSwapParam(okaoHandle, pSwapParam);
    }
	/**
	 * Gets the set face tracking swapping parameters.
	 * 
	 * @param pSwapParam
	 *            Value of swapping parameters currently set.
	 * @return
	 */
    public int MV_GetTrackingSwapParam(Int pSwapParam) {
        return MV_GetTrackingSwapParam(okaoHandle, pSwapParam);
    }
	/**
	 * Resets the face tracking status.
	 * 
	 * @return
	 */
    public int MV_ResetTracking() {
        return MV_ResetTracking(okaoHandle);
    }

	/**
	 * Sets the minimum size (width) of the major face.
	 * 
	 * @param nMajorSize
	 *            Value of the minimum size (width, specified in pixels).
	 * @return
	 */
    public int MV_SetMajorSize(int nMajorSize) {
        return MV_SetMajorSize(okaoHandle, nMajorSize);
    }
	/**
	 * Gets the set minimum size (width) of the major face.
	 * 
	 * @param pnMajorSize
	 *            Current value of the minimum size (width, specified in
	 *            pixels).
	 * @return
	 */
    public int MV_GetMajorSize(Int pnMajorSize) {
        return MV_GetMajorSize(okaoHandle, pnMajorSize);
    }
	/**
	 * Sets the re-search cycle of the major face (*for detection mode).
	 * 
	 * @param nMajorSearchCycle
	 *            Value of the re-search cycle of the major face (*for detection
	 *            mode).
	 * @return
	 */
    public int MV_SetMajorSearchCycle(int nMajorSearchCycle) {
        return MV_SetMajorSearchCycle(okaoHandle, nMajorSearchCycle);
    }
	/**
	 * Gets the set re-search cycle of the major face.
	 * 
	 * @param pnMajorSearchCycle
	 *            Value of the currently set re-search cycle of the major face.
	 * @return
	 */
    public int MV_GetMajorSearchCycle(Int pnMajorSearchCycle) {
        return MV_GetMajorSearchCycle(okaoHandle, pnMajorSearchCycle);
    }
	/**
	 * Sets the detection angle (pose, angle) of the major face.
	 * 
	 * @param nPose
	 *            Pose
	 * @param nAngle
	 *            Pose angle.
	 * @return
	 */
    public int MV_SetMajorAngle(int nPose, int nAngle) {
        return MV_SetMajorAngle(okaoHandle, nPose, nAngle);
    }
	/**
	 * Gets the set detection angle (pose, angle) of the major face.
	 * 
	 * @param nPose
	 *            Pose
	 * @param pAngle
	 *            Pose angle.
	 * @return
	 */
    public int MV_GetMajorAngle(int nPose, Int pAngle) {
        // nPose is an input passed by value; only pAngle can return a value.
        return MV_GetMajorAngle(okaoHandle, nPose, pAngle);
    }

	/**
	 * The native methods take the handle explicitly, so the public wrappers above read okaoHandle
	 * and pass it on. Keeping these private stops callers from supplying an arbitrary handle.
	 */
	private native long CreateHandleNative(long memHandle, int dtVersion,
			int nWorkNum);

	private native int DeleteHandle(long okaoHandle);

	private native int Detect_GRAYFromImgHandle(long okaoHandle,
			long imgHandle, int nThreadID, long outputHandle);

	private native int Detect_YUV422FromImgHandle(long okaoHandle,
			long imgHandle, int nThreadID, long outputHandle);

	private native int Detect_YUV420SPFromImgHandle(long okaoHandle,
			long imgHandle, int nThreadID, long outputHandle);

	private native int Detect_YUV420FPFromImgHandle(long okaoHandle,
			long imgHandle, int nThreadID, long outputHandle);
	
	private native int SetSizeRange(long okaoHandle, int nMinSize, int nMaxSize);
	private native int GetSizeRange(long okaoHandle, Int nMinSize, Int nMaxSize);
	private native int SetEdgeMask(long okaoHandle, Rect mask);
	private native int GetEdgeMask(long okaoHandle, Rect mask);
	private native int SetSearchDensity(long okaoHandle, int nMode);
	private native int GetSearchDensity(long okaoHandle, Int pMode);
	private native int SetAngle(long okaoHandle, int nPose, int nRoll);
	private native int GetAngle(long okaoHandle, int nPose, Int pRoll);
	private native int SetThreshInfo(long okaoHandle,int nPose,int nThUp,int nThDown,int nThLeft,int nThRight,int nThFront,int nThRear);
	private native int GetThreshInfo(long okaoHandle,int nPose,Int pThUp,Int pThDown,Int pThLeft,Int pThRight,Int pThFront,Int pThRear);
	private native int SetThreshold(long okaoHandle, int nVal);
	private native int GetThreshold (long okaoHandle, Int pnVal);
	private native int MV_SetTrackingEdgeMask(long okaoHandle, Rect mask);
	private native int MV_GetTrackingEdgeMask(long okaoHandle, Rect mask);
	private native int MV_SetSearchCycle(long okaoHandle, int nMode, int nSearchCycle, int nTrackCycle);
	private native int MV_GetSearchCycle(long okaoHandle, Int pMode, Int pSearchCycle, Int pTrackCycle);
	private native int MV_SetDirectionMask(long okaoHandle, int nDirection);
	private native int MV_GetDirectionMask(long okaoHandle, Int pDirection);
	private native int MV_SetAngleExtension(long okaoHandle, int nAngleExt);
	private native int MV_GetAngleExtension(long okaoHandle, Int pAngleExt);
	private native int MV_SetPoseExtension(long okaoHandle, int nTHindex, int nPoseExt);
	private native int MV_GetPoseExtension(long okaoHandle, Int nTHindex, Int pPoseExt);
	private native int MV_SetThreshInfo(long okaoHandle, int nPose, int nThUp, int nThDown, int nThLeft, int nThRight, int nThFront, int nThRear);
	private native int MV_GetThreshInfo(long okaoHandle, int nPose, Int pThUp, Int pThDown, Int pThLeft, Int pThRight, Int pThFront, Int pThRear);
	private native int MV_SetHeadThreshInfo(long okaoHandle, int nVal);
	private native int MV_GetHeadThreshInfo(long okaoHandle, Int pnVal);
	private native int MV_SetAccuracy(long okaoHandle, int nMode);
	private native int MV_GetAccuracy(long okaoHandle, Int pMode);
	private native int MV_SetDelayCount(long okaoHandle, int nCount);
	private native int MV_GetDelayCount(long okaoHandle, Int pCount);
	private native int MV_SetLostParam(long okaoHandle, int lOnOff, int lCount);
	private native int MV_GetLostParam(long okaoHandle, Int pOnOff, Int pCount);
	private native int MV_SetSteadinessParam(long okaoHandle, int  nOnOff, int nOverlapRate);
	private native int MV_GetSteadinessParam(long okaoHandle, Int pOnOff, Int pnOverlapRate);
	private native int MV_ToggleTrackingLock(long okaoHandle, int nOnOffLock);
	private native int MV_SetTrackingSwapParam(long okaoHandle, int pSwapParam);
	private native int MV_GetTrackingSwapParam(long okaoHandle, Int pSwapParam);
	private native int MV_ResetTracking(long okaoHandle);
	private native int MV_SetMajorSize(long okaoHandle, int nMajorSize);
	private native int MV_GetMajorSize(long okaoHandle, Int pnMajorSize);
	private native int MV_SetMajorSearchCycle(long okaoHandle, int nMajorSearchCycle);
	private native int MV_GetMajorSearchCycle(long okaoHandle, Int pnMajorSearchCycle);
	private native int MV_SetMajorAngle(long okaoHandle, int nPose, int nAngle);
	private native int MV_GetMajorAngle(long okaoHandle, int nPose, Int pAngle);
	/**
	 * Static and handle-free, so it can be called before CreateHandle once class initialization
	 * has loaded the library.
	 */
	public static native int GetVersion(Int pMajor, Int pMinor);
	
	// enum values

	// work mode
	public static final int DETECTION_MODE_DEFAULT = 0x00000000;
	public static final int DETECTION_MODE_MOTION1 = 0x00000001;
	public static final int DETECTION_MODE_MOTION2 = 0x00000002;
	public static final int DETECTION_MODE_MOTION3 = 0x00000003;
	public static final int DETECTION_MODE_MOVIE_A = 0x00000010;
	public static final int DETECTON_MODE_STILL = 0x00000004;
	public static final int DETECTON_MODE_MOVIE = 0x00000005;

	// detection precision level
	public static final int DET_METHOD_DETECTED = 0x00000000;
	/**
	 * The low byte holds DETECTED (0), TRACKED (1) or MAJOR (2), and the bits 0x100 and 0x200 are
	 * added on top. For example, DET_METHOD_TRACKED_HIGH = 0x100 | 0x001 = 0x101 and
	 * DET_METHOD_TRACKED_TLD = 0x200 | 0x001 = 0x201.
	 */
	public static final int DET_METHOD_TRACKED = 0x00000001;
	public static final int DET_METHOD_MAJOR = 0x00000002;
	public static final int DET_METHOD_DETECTED_HIGH = 0x00000100;
	/**
	 * Equals DET_METHOD_DETECTED_HIGH; both names map to 0x100.
	 */
	public static final int DET_METHOD_ACCURACY_HIGH = 0x00000100;
	public static final int DET_METHOD_TRACKED_HIGH = 0x00000101;
	/**
	 * ACCURACY_MIDDLE and TRACKED_MIDDLE equal DETECTED and TRACKED, so a middle value cannot be
	 * told from a plain one by value.
	 */
	public static final int DET_METHOD_ACCURACY_MIDDLE = 0x00000000;
	public static final int DET_METHOD_TRACKED_MIDDLE = 0x00000001;
	public static final int DET_METHOD_TLD = 0x00000200;
	public static final int DET_METHOD_TRACKED_TLD = 0x00000201;

	// acceptable roll angle
	public static final int ROLL_ANGLE_NONE = 0x00000000;
	/**
	 * U15, R15, D15 and L15 have the values of ROLL_ANGLE_0, 3, 6 and 9 below.
	 */
	public static final int ROLL_ANGLE_U15 = 0x00001001;
	public static final int ROLL_ANGLE_R15 = 0x00008008;
	public static final int ROLL_ANGLE_D15 = 0x00040040;
	public static final int ROLL_ANGLE_L15 = 0x00200200;
	/**
	 * Worked value: 0x00001001 | 0x00008008 | 0x00200200 = 0x00209209, which is steps 0, 3 and 9;
	 * step 6 (D15) is left out.
	 */
	public static final int ROLL_ANGLE_ULR15 = ROLL_ANGLE_U15
			| ROLL_ANGLE_R15 | ROLL_ANGLE_L15;
	/**
	 * Each roll step sets two bits twelve apart, so step n is (1 << n) | (1 << (n + 12)). For
	 * example, ROLL_ANGLE_1 = 0x002 | 0x2000 = 0x00002002.
	 */
	public static final int ROLL_ANGLE_0 = 0x00001001;
	public static final int ROLL_ANGLE_1 = 0x00002002;
	public static final int ROLL_ANGLE_2 = 0x00004004;
	public static final int ROLL_ANGLE_3 = 0x00008008;
	public static final int ROLL_ANGLE_4 = 0x00010010;
	public static final int ROLL_ANGLE_5 = 0x00020020;
	public static final int ROLL_ANGLE_6 = 0x00040040;
	public static final int ROLL_ANGLE_7 = 0x00080080;
	public static final int ROLL_ANGLE_8 = 0x00100100;
	public static final int ROLL_ANGLE_9 = 0x00200200;
	public static final int ROLL_ANGLE_10 = 0x00400400;
	public static final int ROLL_ANGLE_11 = 0x00800800;
	/**
	 * Steps 11, 0 and 1: 0x00800800 | 0x00001001 | 0x00002002 = 0x00803803.
	 */
	public static final int ROLL_ANGLE_U45 = 0x00803803;
	/**
	 * Union of steps 11, 0 and 1 (U45), steps 2 to 4, and steps 8 to 10: 0x00803803 | 0x0001C01C |
	 * 0x00700700 = 0x00F1FF1F. Steps 5 to 7, around step 6 (D15), are left out.
	 */
	public static final int ROLL_ANGLE_ULR45 = 0x00F1FF1F;
	/**
	 * All twelve steps, which is bits 0 to 23.
	 */
	public static final int ROLL_ANGLE_ALL = 0x00ffffff;
	/**
	 * Aliases of U15, R15, D15 and L15, with the same values.
	 */
	public static final int ROLL_ANGLE_UP = 0x00001001;
	public static final int ROLL_ANGLE_RIGHT = 0x00008008;
	public static final int ROLL_ANGLE_DOWN = 0x00040040;
	public static final int ROLL_ANGLE_LEFT = 0x00200200;

	/** 回転角度の拡張 */
	public static final int ROTATION_ANGLE_EXT0 = 0x00000000;
	public static final int ROTATION_ANGLE_EXT1 = 0x00001001;
	public static final int ROTATION_ANGLE_EXT2 = 0x00002002;
	/**
	 * 0x0000B00B = EXT1 | EXT2 | 0x00008008, which is bits 0, 1 and 3 plus their copies twelve
	 * bits up.
	 */
	public static final int ROTATION_ANGLE_EXTALL = 0x0000B00B;

	/** ラインスキャン距離（密度） */
	public static final int DENSITY_LOWEST = 0x00000032;
	/**
	 * In decimal the DENSITY_ values are 50 (LOWEST), 75, 100, 150 and 200 (HIGHEST), rising with
	 * the name.
	 */
	public static final int DENSITY_LOW = 0x0000004B;
	public static final int DENSITY_NORMAL = 0x00000064;
	public static final int DENSITY_HIGH = 0x00000096;
	public static final int DENSITY_HIGHEST = 0x000000C8;

	/** ポーズ */
	public static final int POSE_ANGLE_COUNT = 4;
	/**
	 * POSE_ANGLE_COUNT is 4 while the ids run from 0 to 4, because it counts FRONT through REAR
	 * and leaves out UNSPECIFIED.
	 */
	public static final int POSE_ANGLE_UNSPECIFIED = 0;
	public static final int POSE_ANGLE_FRONT = 1;
	public static final int POSE_ANGLE_HALF_PROFILE = 2;
	public static final int POSE_ANGLE_PROFILE = 3;
	public static final int POSE_ANGLE_REAR = 4;

	/** 個々の閾値パラメータインデックス */
	public static final int THRESHANGLE_15 = 0;
	public static final int THRESHANGLE_45 = 1;
	public static final int THRESHANGLE_75 = 2;

	/** 閾値パラメータにおける方向 */
	public static final int THRESHDIRECTION_UP = 0;
	public static final int THRESHDIRECTION_RIGHT = 1;
	public static final int THRESHDIRECTION_DOWN = 2;
	public static final int THRESHDIRECTION_LEFT = 3;

	/**
	 * HIGH is 0 and NORMAL is 15, so a larger value does not mean higher accuracy; do not compare
	 * these by size.
	 */
	public static final int TRACKING_ACCURACY_NORMAL = 15;
	public static final int TRACKING_ACCURACY_HIGH = 0;

	/** オブジェクトタイプ id */
	public static final int OBJ_TYPE_UNKNOWN = 0x00000000;
	/**
	 * Each type is a single bit from 0x10000 upward, so types can be tested with AND.
	 * OBJ_TYPE_PALM below has the same bit as OBJ_TYPE_HAND.
	 */
	public static final int OBJ_TYPE_FACE = 0x00010000;
	public static final int OBJ_TYPE_HUMAN = 0x00020000;
	public static final int OBJ_TYPE_OBJECT = 0x00040000;
	public static final int OBJ_TYPE_DOG = 0x00080000;
	public static final int OBJ_TYPE_CAT = 0x00100000;
	public static final int OBJ_TYPE_HAND = 0x00400000;
	public static final int OBJ_TYPE_EYE = 0x00200000;
	public static final int OBJ_TYPE_FIST = 0x00800000;
	public static final int OBJ_TYPE_PALM = 0x00400000;

	// pose yaw
	public static final int POSE_YAW_UNKNOWN = 0x00000000;
	/**
	 * As signed Java ints the yaw ids are 0x5A = 90, 0x2D = 45, 0xFFFFFFD3 = -45, 0xFFFFFFA6 = -90
	 * and 0xFFFFFF4C = -180. FRONT and UNKNOWN share 0.
	 */
	public static final int POSE_YAW_RF_PROFILE = 0x0000005A;
	public static final int POSE_YAW_RH_PROFILE = 0x0000002D;
	public static final int POSE_YAW_FRONT = 0x00000000;
	public static final int POSE_YAW_LH_PROFILE = 0xFFFFFFD3;
	public static final int POSE_YAW_LF_PROFILE = 0xFFFFFFA6;
	public static final int POSE_YAW_HEAD = 0xFFFFFF4C;
}
