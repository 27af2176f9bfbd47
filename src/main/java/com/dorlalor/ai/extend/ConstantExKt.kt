/*
 * Shared compile-time constants: request codes, bundle keys, event-bus tags, preference keys,
 * query field codes, file extensions, serial device paths, host model names and route paths.
 * @file:JvmName fixes the generated class name as ConstantExKt, so Java callers refer to these as
 * ConstantExKt.NAME. Because each one is a const val, its value is inlined at every use, so
 * callers must be recompiled when a value changes.
 */
@file:JvmName("ConstantExKt")

package com.dorlalor.ai.extend

/* 系统项 */
const val QUERY_STOP_FRESH = 0x100
/**
 * 0x100 is 256 and 0x101 is 257.
 */
const val QUERY_STOP_BACK = 0x101
const val PARAMS_BUNDLE = "bundle"
const val PARAMS_EXAM_NUMBER = "examNumber"
const val PARAMS_PARAMS_1 = "PARAMS_PARAMS_1"
const val PARAMS_PARAMS_2 = "PARAMS_PARAMS_2"
const val PARAMS_PARAMS_3 = "PARAMS_PARAMS_3"
/**
 * The stored string differs from the constant name; any listener that matches by value must use
 * "BUS_INPUT_TYPE_EXAM_NUMBER".
 */
const val BUS_INPUT_EXAM_NUMBER = "BUS_INPUT_TYPE_EXAM_NUMBER" // 考号登记
const val BUS_PAGE_ACTIVE = "BUS_PAGE_ACTIVE" // 测试页面活跃

/* 首选项 */
const val SP_CHECK_LIST = "CHECKLIST" // 考项记录,测试报告界面展示用
/**
 * Preference data is found by the string value, not the constant name, so changing a value such as
 * "SP_SMART_SPORTS_LOGIN_INFO" stops previously saved data from being read.
 */
const val SP_SMART_SPORTS_MANAGER_LOGIN_INFO = "SP_SMART_SPORTS_LOGIN_INFO" // 智能运动管理端登录信息
const val SP_SMART_SPORTS_NORMAL_LOGIN_INFO = "SP_COMMON_LOGIN_INFO" // 智能运动普通端登录信息
const val SP_PLATFORM_AUTH_TOKEN = "SMART_SPORTS_PLATFORM_AUTH_TOKEN" // 测试云平台AuthToken
const val SP_TEST_CLOUD_MANAGER_LOGIN_INFO = "SP_TEST_CLOUD_LOGIN_INFO" // 测试云管理端登录信息
const val SP_TEST_CLOUD_NORMAL_LOGIN_INFO = "SP_TEST_CLOUD_NORMAL_LOGIN_INFO" // 测试云普通端（标准模式）登录信息
const val SP_OKAO_FACE_IDENTIFY_CONFIG = "SP_OKAO_FACE_IDENTIFY_CONFIG" // okao人脸识别参数
const val SP_OKAO_FACE_MAX_PHOTO = "SP_OKAO_FACE_MAX_PHOTO" // okao人脸最大照片数量
const val SP_OKAO_FACE_MIN_PHOTO = "SP_OKAO_FACE_MIN_PHOTO" // okao人脸最小照片数量
const val SP_OKAO_FACE_DETECTION_THRESHOLD = "SP_OKAO_FACE_DETECTION_THRESHOLD" // okao人脸识别检测阈值
const val SP_OKAO_FACE_IDENTIFY_THRESHOLD = "SP_OKAO_FACE_IDENTIFY_THRESHOLD" // okao人脸识别人脸匹配阈值
const val SP_TEST_CLOUD_PLATFORM_IS_TIP = "SP_TEST_CLOUD_PLATFORM_IS_TIP" // 测试云按钮弹标志
const val SP_DOUBLE_ADD_CIRCLE = "SP_DOUBLE_ADD_CIRCLE" // 标记单双加转圈圈
const val SP_PWD_SWITCH = "SP_PWD_SWITCH" // 数据管理考生id密码保护开关
const val SP_PWD_SETTING = "SP_PWD_SETTING" // 数据管理登录密码设置
/**
 * This key is separate from SP_PWD_SETTING, so the two settings are stored independently.
 */
const val SP_PWD_NEW_SETTING = "SP_PWD_NEW_SETTING" // 数据管理登录密码设置
const val SP_INPUT_ITEM = "SP_INPUT_ITEM" // 上一次登记的选项
const val SP_LOCAL_LOGIN_INFO = "SP_LOCAL_LOGIN_INFO" // 本地管理信息
const val SP_TTS_NOTIFY = "SP_TTS_NOTIFY" // TTS引导语提示开关

/* 查询标记项 */
const val QUERY_SHEET_NAME = "student"
/**
 * The query codes 1 to 8 are distinct; a duplicate would make two filters indistinguishable.
 */
const val QUERY_SCHOOL = 1
const val QUERY_GRADE = 2
const val QUERY_CLAZZ = 3
const val QUERY_PRO = 4 // 项目
const val QUERY_TIME = 5
const val QUERY_STATE = 6
const val QUERY_SEX = 7
const val QUERY_SCORE = 8

/* 标记项 */
const val SP_MARK_TYPE = "SP_MARK_TYPE" // 标记方式
const val SP_PROJECT_ID = "PROJECTID"
const val SP_GIRL_QS = "SP_GIRL_QS"
const val SP_BOY_QS = "SP_BOY_QS"
const val SP_BOY_GIRL_QS = "SP_BOY_GIRL_QS"

/* 选择项 */
const val SP_CHOOSE_CHOOSE = "SP_CHOOSE_CHOOSE"
/**
 * Short stored values such as "MULTI" are what is written to or compared against preferences.
 */
const val SP_CHOOSE_MULTI = "MULTI"
const val SP_CHOOSE_SCHOOL = "SCHOOL"
const val SP_CHOOSE_GRADE = "GRADE"
const val SP_CHOOSE_CLAZZ = "CLAZZ"

/* 文件项 */
const val FILE_EX_DB = "db"
const val FILE_EX_XLS = "xls"
const val FILE_EX_FORMAT_ZIP = "zip"
const val CODE_REQUEST: Int = 1000
const val CODE_SELECTED_FILE: Int = 1
const val CODE_SELECTED_AVATAR: Int = 2

/* 其他 */
const val OTHER_ADMIN_MANAGER_PWD = "ADMIN_PASSWORD_PLACEHOLDER" // 管理员密码
const val OTHER_DEFAULT_NEW_PWD = "NEW_PASSWORD_PLACEHOLDER" // 数据管理登录密码
const val OTHER_DEFAULT_OLD_PWD = "OLD_PASSWORD_PLACEHOLDER"
const val OTHER_CLICK_COUNT = 5
/**
 * These result codes are strings, so they are compared as text, not as numbers.
 */
const val OTHER_MISS_RUN_TEST = "-1002"
const val OTHER_EXCEPTION_RUN_TEST = "-1007"
const val OTHER_ABANDON_RUN_TEST = "-1006"
/**
 * An absolute path with a trailing slash, so a file name can be appended directly.
 */
const val OTHER_PATH_DOWNLOAD: String = "/storage/emulated/0/Download/"
const val OTHER_JKKC = ".jkkc"

/* 原版项 */
const val DEVICE_PATH_RK3568_ID_CARD = "/dev/ttyS9"
const val DEVICE_PATH_RK3568_ID_CARD_1 = "/dev/ttysWK2"
const val DEVICE_PATH_RK3288_ID_CARD = "/dev/ttysWK0"
const val LOCAL_ACCOUNT = "root"
const val LOCAL_PASSWORD = "LOCAL_PASSWORD_PLACEHOLDER"

/* 设备主机 */
const val HOST_VERSION_RK3288 = "rk3288"
const val HOST_VERSION_RK3566_R = "rk3566_r"
const val HOST_VERSION_RK3568_R = "rk3568_r"
const val HOST_VERSION_HT750 = "HT750"
const val HOST_VERSION_HT930 = "HT930"
const val HOST_VERSION_HT950 = "HT950"


/* 路由列表 */
const val ROUTER_ACT_HOME = "/app/home"
const val ROUTER_ACT_HELP = "/app/help"
const val ROUTER_ACT_WELCOME = "/app/welcome"
const val ROUTER_ACT_LOGIN = "/app/login"
const val ROUTER_ACT_CHOOSE = "/app/choose"
const val ROUTER_ACT_DATA_MANAGE = "/app/dataManage"
const val ROUTER_ACT_PRO_MANAGE = "/app/proManage"
const val ROUTER_ACT_RUN = "/app/run"
const val ROUTER_ACT_REPORT = "/app/report"
const val ROUTER_ACT_SETTING = "/app/setting"
const val ROUTER_ACT_PRINTER = "/app/printer"
const val ROUTER_ACT_PWD = "/app/password"
const val ROUTER_ACT_QUERY = "/app/query"
const val ROUTER_ACT_MARK = "/app/mark"
const val ROUTER_ACT_CHECK = "/app/check"
