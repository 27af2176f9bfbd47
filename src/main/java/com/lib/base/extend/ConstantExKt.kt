/*
 * Shared constants: event-bus keys, separator strings, small numbers, and millisecond durations
 * that are derived from one another, so changing one base value changes every duration built on
 * it.
 */
package com.lib.base.extend

// ++++++++++++++++++++++++++++ bus 事件静态指定
const val BUS_INIT_FACE_SDK_COMPLETE = "BUS_INIT_FACE_SDK_COMPLETE"
const val BUS_STU_QUERY = "stuQuery"

const val BUS_SAVE = "save"
const val BUS_BACK = "back"

const val BUS_UPDATE_PROJECT = "BUS_ADD_PROJECT"

const val BUS_INIT_TTS_FAIL = "BUS_INIT_TTS_FAIL"

const val BUS_INIT_WRITER_PATH = "BUS_INIT_WRITER_PATH"

// ++++++++++++++++++++++++++++ 常用的几个静态字符串
const val SYMBOL_COLON = ":"

const val SYMBOL_POT = "."

const val SYMBOL_COMMA = ","

const val SYMBOL_DIAGONAL_LINE = "/"

const val SYMBOL_DOUBLE_LINE = "--"

const val SYMBOL_WELL = "#"

const val SYMBOL_SINGLE_QUOTES = "'"
const val SYMBOL_QUOTES = "\""

const val SYMBOL_SHORT_HORIZONTAL_LINE = "-"


const val SYMBOL_VERTICAL_LINE = "|"

// ++++++++++++++++++++++++++++ 常用的几个常用的数字
const val NUM_SEVENTEEN = 17
const val NUM_TWENTY = 20
const val NUM_SIXTY = 60

// ++++++++++++++++++++++++++++ 剩下的对应各自作用即可
const val NUM_ZERO = 0
const val NUM_ONE = 1
const val NUM_TWO = 2
const val NUM_THREE = 3
const val NUM_FOUR = 4
const val NUM_FIVE = 5
const val NUM_TEN = 10

const val NUM_FIFTY_NINE = 59

/**
 * Evaluates to 10000 ms.
 */
const val TIME_TENTH_SECOND = 10000L
const val TIME_FIFTY_MILLIS = 50L
/**
 * Evaluates to 50 * 2 = 100 ms. The next three are multiples of it: TIME_FIVE_MILLIS is 500,
 * TIME_THREE_MILLIS is 300 and TIME_TWO_MILLIS is 200.
 */
const val TIME_ONE_MILLIS = TIME_FIFTY_MILLIS * NUM_TWO
const val TIME_FIVE_MILLIS = TIME_ONE_MILLIS * NUM_FIVE
const val TIME_THREE_MILLIS = TIME_ONE_MILLIS * NUM_THREE
const val TIME_TWO_MILLIS = TIME_ONE_MILLIS * NUM_TWO

/**
 * 500 * 10 = 5000 ms.
 */
const val TIME_FIVE_SECOND = TIME_FIVE_MILLIS * NUM_TEN
/**
 * 500 * 2 = 1000 ms, so TIME_THREE_SECOND is 3000 ms.
 */
const val TIME_ONE_SECOND = TIME_FIVE_MILLIS * NUM_TWO
const val TIME_THREE_SECOND = TIME_ONE_SECOND * NUM_THREE
/**
 * 100 * 20 = 2000 ms.
 */
const val TIME_TWO_SECOND = TIME_ONE_MILLIS * NUM_TWENTY
/**
 * 60 * 1000 = 60000 ms; an Int times a Long gives a Long.
 */
const val TIME_ONE_MIN = NUM_SIXTY * TIME_ONE_SECOND

const val BOOLEAN_TRUE: Boolean = true
const val BOOLEAN_FALSE: Boolean = false

const val OTHER_EMPTY_CHAR = ""

// ########### 常量
/**
 * Action：外接usb设备操作
 */
const val ACTION_USB_PERMISSION = "com.android.USB_PERMISSION"
