/*
 * Holds the face SDK's integer status codes: zero is success and every failure is negative.
 * General failures run from -1 to -8, and license failures are grouped from -20 to -25.
 */
package com.norsalix.face.base;

public class ErrorCode {
    public static int SUCCESS = 0;
    public static int FAIL = -1;
    public static int NOT_MEMORY = -2;
    public static int LICENSE_MISMATCH = -3;
    public static int NOT_EXIST_OBJ = -4;
    public static int OBJ_IS_EXIST = -5;
    public static int DETECT_NOT_FACE = -6;
    public static int INVALID_PARAM = -7; //错误参数
    public static int INIT_FAILED = -8; //初始化失败
    public static int LICENSE_NOT_FOUND = -20;
    public static int LICENSE_READ_ERROR = -21; //证书读取失败
    public static int LICENSE_WRITE_ERROR = -22;
    public static int LICENSE_BAD = -23;
    public static int LICENSE_NETWORK_ERROR = -24;
    public static int LICENSE_USERNAME_PASSWORD = -25; //用户名或密码不正确
}
