/*
 * Reports an HTTP-level login error by appending Retrofit's response.message() to fixed text;
 * unlike auth errors, no "500" code is passed.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse
import com.zensatia.platform.response.testCloud.TestCloudLoginResponse
import retrofit2.Response

fun loginHttpError(
    callback: LoginCallback,
    response: Response<TestCloudBaseResponse<TestCloudLoginResponse>>,
) {
    // The break is inside ${}, so no newline enters the text.
    callback.onFail("请求服务器错误: ${response.message()
    }")
}
