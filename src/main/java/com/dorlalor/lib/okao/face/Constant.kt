/*
 * Shared constants for the face library: album and detection limits and thresholds, named small
 * integers, and result codes. Face-processing results use 0 for success (FACE_DETECTION_SUCCESS)
 * and negative codes from -1 to -13 for failures. Camera events use their own codes, 100 to 110.
 * FACE_TYPE_REGISTER and FACE_TYPE_IDENTIFY tag whether an entry came from registration or
 * identification.
 */
package com.dorlalor.lib.okao.face

/**
 * The trailing full-width comma is part of the string, so any text appended to this tag follows it
 * directly.
 */
const val LOG_TAG = "OKAO人脸识别，"


/**
 * 特征库中每个人的最大注册数量
 */
const val ALBUM_MAX_DATA_NUM = 1

/**
 * 特征库的最大用户数量
 */
const val ALBUM_MAX_USER_NUM = 1000

/**
 * 特征库数量
 */
const val DETECTION_ALBUM = 6

/**
 * 最大输出图片数
 */
const val DETECTION_PART_MAX_COUNT = 5

/**
 * 允许侦测到的人脸的最大尺寸设定
 */
const val DETECTION_MAX_RANGE_SIZE = 8192


/**
 * 允许侦测到的人脸的最小尺寸设定
 */
const val DETECTION_MIN_RANGE_SIZE = 80


/**
 * 最大预处理图像尺寸（宽或者高）
 */
const val DETECTION_PHOTO_MAX_SIZE = 7000


/**
 * 最小预处理图像尺寸（宽或者高）
 */
const val DETECTION_PHOTO_MIN_SIZE = 160


/**
 * 动态图片检测
 */
const val DETECTION_MODE_MOVIE = 5


/**
 * 静态图片检测
 */
const val DETECTION_MODE_STILL = 4

/**
 * 检测默认计数
 */
const val DETECTION_DEFAULT_COUNT = 5

/**
 * 检测周期，决定多久进行一次人脸检测
 */
const val DETECTION_CYCLE = 15

/**
 * 回调次数
 */
const val DETECTION_CALLBACK_COUNT = 3

/**
 * 检查间隔
 */
const val DETECTION_SEARCH_INTERVAL = 0


/**
 * 阈值间隔
 */
const val DETECTION_THRESHOLD_INTERVAL = 50


/**
 * 检测阈值
 */
const val DETECTION_DETECTION_THRESHOLD = 600

/**
 * 识别阈值
 */
const val DETECTION_IDENTIFY_THRESHOLD = 650

/**
 * Named integer literals; each value matches its name.
 */
const val NUMBER_ZERO = 0

const val NUMBER_ONE = 1

const val NUMBER_TWO = 2

const val NUMBER_THREE = 3

const val NUMBER_TEN = 10


/**
 * This has the same value, -1, as FACE_STATE_NO_INIT, so a bare int of -1 cannot tell these two
 * cases apart without knowing which call returned it.
 */
const val ENROLL_FILE_NO_EXISTS = -1


//未发生实际请求，人脸识别尚未初始化
const val FACE_STATE_NO_INIT = -1

// 人数请求不正确
const val FACE_STATE_COUNT_ERROR = -2

// 未检测到人脸
const val FACE_STATE_NO_FACE = -3

// 此次请求的人脸检测错误
const val FACE_STATE_DETECTION_ERROR = -4

// 此次请求的位图，转换或格式错误，不支持
const val FACE_STATE_NOT_SUPPORT = -5

// 该请求的位图因转换错误而有错误。
const val FACE_STATE_CONVERT = -6

// 照片尺寸与请求的尺寸不合身
const val FACE_STATE_PHOTO_SIZE_ERROR = -7

// 未能从人脸提取功能
const val FACE_STATE_GET_FEATURE_ERROR = -8

// 识别失败，识别失败，未在档案中找到相似的人脸。
const val FACE_STATE_IDENTIFY_FAIL = -9

//保存人脸失败
const val FACE_STATE_SAVE_ALBUM_FAIL = -10

//册人脸信息文件不存在。
const val FACE_STATE_NOT_EXIST_ALBUM = -11

//无法转换文件：文件名不符合要求
const val FACE_STATE_NO_CONVERT = -12

//未初始化人脸识别系统
const val FACE_CONFIG_IS_NULL = -13

//注册

const val FACE_TYPE_REGISTER = 1
// 识别
const val FACE_TYPE_IDENTIFY = 2

//识别成功
const val FACE_DETECTION_SUCCESS = 0


/**
 * 注册或者识别的相机未关闭，请先不要进行注册或者识别
 */
const val FACE_EXCEPTION_CAMERA_ACCESS = 100

/**
 * 相机初始化成功
 */
const val FACE_INIT_CAMERA_SUCCESS = 101

/**
 * 已开启相机
 */
const val FACE_EXCEPTION_CAMERA_OPENED = 102


/**
 * previewView 不能为空
 */
const val FACE_EXCEPTION_PREVIEW_VIEW_EMPTY = 103


/**
 * context 不能为空
 */
const val FACE_EXCEPTION_CONTEXT_EMPTY = 104


/**
 * 相机处于异常状态无法使用，请重试
 */
const val FACE_EXCEPTION_READY_ERROR = 105


/**
 * 识别摄像头关闭超时
 */
const val FACE_CAMERA_CLOSE_TIMEOUT = 106


/**
 * 识别摄像头配置失败
 */
const val FACE_EXCEPTION_CONFIG_SESSION = 107


/**
 * 识别未连接，请检查您的相机是否已经连接
 */
const val FACE_CAMERA_DISCONNECTED = 108


/**
 * 识别摄像头为空
 */
const val FACE_CAMERA_EMPTY = 109


/**
 * 已经自动关闭摄像头，
 */
const val FACE_DETECTION_THAN_LESS = 110
