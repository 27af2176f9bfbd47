/*
 * Reports an HTTP-level auth error as "500", appending Retrofit's response.message(), the HTTP
 * reason phrase, to fixed text.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse
import retrofit2.Response

fun authUserHttpError(callback: AuthUserCallback, response: Response<TestCloudBaseResponse<Boolean>>) {
    // The line break is inside the ${} expression, so the message gets no newline.
    callback.onFail("500", "请求服务器错误: ${response.message()
    }")
}
