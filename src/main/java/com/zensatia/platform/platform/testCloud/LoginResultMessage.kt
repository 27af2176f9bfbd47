package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.LoginCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse
import com.zensatia.platform.response.testCloud.TestCloudLoginResponse

fun loginFailed(callback: LoginCallback, result: TestCloudBaseResponse<TestCloudLoginResponse>) {
    // The string template renders a null msg as the literal text "null".
    callback.onFail("${result.msg}")
}
