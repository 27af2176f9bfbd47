/*
 * Shared values: the default platform address, server result codes for success, expired token and
 * failure, plus small numeric and text constants.
 */
package com.lib.smart.exam

internal const val EXAM_BASE_URL = "https://exam.example/"

internal const val SMART_SPORT_CODE_ACTION_SUCCESS = "0"

//重新请求登录的token响应码
internal const val SMART_SPORT_CODE_TOKEN_EXPIRED = "1015"

//错误码
internal const val SMART_SPORT_CODE_ACTION_FAIL = "20001"

const val NUM_ONE = 1
const val NUM_DEFAULT_SIZE = 1000
const val TIME_SIXTY_SECOND = 60L
const val SYMBOL_SLASH = "/"
