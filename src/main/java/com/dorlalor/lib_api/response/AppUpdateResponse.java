package com.dorlalor.lib_api.response;

import com.dorlalor.lib_api.BaseResponse;

/**
 * 版本检查返回（system/app/checkVersionCode），result 原样保留。
 */
public class AppUpdateResponse extends BaseResponse<Object> {
}
