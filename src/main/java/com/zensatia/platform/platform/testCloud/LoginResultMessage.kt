package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse
import com.zensatia.platform.response.testCloud.TestCloudLoginResponse

fun loginFailed(callback: LoginCallback, result: TestCloudBaseResponse<TestCloudLoginResponse>) {
    // A null msg is passed on as empty text rather than the literal text "null".
    callback.onFail("${result.msg ?: ""}")
}
