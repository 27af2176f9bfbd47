/*
 * Shared constants for the face module: result codes, the recognition and liveness thresholds, the
 * enrollment file suffix and directories, and the licensing server settings.
 */
package com.dorlalor.face

/** 返回结果标识位 */
const val FLAG_FACE_ACTION_SUCCESS = 10000
/**
 * The overall success and failure flags are 10000 and 10001, outside the 100 to 118 detail codes
 * below, so no detail code can be mistaken for an overall result.
 */
const val FLAG_FACE_ACTION_FAIL = 10001
const val FLAG_FILE_NOT_EXIST = 100
const val FLAG_FACE_ENROLL_EMPTY = 101
const val FLAG_FACE_ADD_ENROLL_ERROR = 102
const val FLAG_FACE_ID_EMPTY = 103
const val FLAG_FACE_ENROLL_EXIST = 104
const val FLAG_FACE_NOT_FACE = 105
const val FLAG_FACE_MORE_FACE = 106
const val FLAG_FACE_QUALITY_LOW = 107
const val FLAG_FACE_BRIGHT_LOW = 108
const val FLAG_FACE_BRIGHT_HIGH = 109
const val FLAG_FACE_COVER = 110
const val FLAG_FACE_HAT = 111
const val FLAG_FACE_VAGUE = 112
const val FLAG_FACE_GLASSES = 113
const val FLAG_FACE_LIVE_COLOR_FAIL = 114
const val FLAG_FACE_CHECK_FAIL = 115
const val FLAG_FACE_ENROLL_FAIL = 116
const val FLAG_FACE_FACE_EMPTY = 117
const val FLAG_FACE_NOT_MATCH = 118

/** 识别阈值, 最小阈值0.63, 最大阈值0.90 */
const val FACE_THRESHOLD_MIN = 0.63f
/**
 * Upper end of the recognition threshold range; with the 0.63 minimum this leaves a window 0.27
 * wide.
 */
const val FACE_THRESHOLD_MAX = 0.9f

/** 活体阈值 */
const val LIVE_THRESHOLD = 0.5f

/** 人脸库文件后缀 */
const val FACE_FILE_EXTENSION = "faceDetect"

/** sdk初始化返回结果 */
const val LIC_SDK_SUCCESS = 1

/** 录入人脸或者读取人脸库的根路径 */
const val FACE_DIR_PATH = "/storage/emulated/0/JKKC_HOST/face/enroll"
/**
 * Kept apart from FACE_DIR_PATH but under the same base folder on shared external storage.
 */
const val FACE_DIR_PATH_ERROR = "/storage/emulated/0/JKKC_HOST/face/error"

/** 授权服务器参数 */
const val LIC_SERVER_IP = "203.0.113.10"
/**
 * Used together with the account, password and timeout below to reach the licensing server.
 */
const val LIC_SERVER_PORT = 50000
const val LIC_SERVER_ACCOUNT = "example_account"
const val LIC_SERVER_PWD = "PASSWORD_PLACEHOLDER"
const val LIC_SERVER_OUT_TIME = 30
