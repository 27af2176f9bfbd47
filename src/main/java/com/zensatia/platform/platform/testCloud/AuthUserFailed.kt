/*
 * Forwards a failed auth result's message to the callback under code "500", sending empty text
 * when msg is null.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse

fun authUserFailed(callback: AuthUserCallback, result: TestCloudBaseResponse<Boolean>) {
    callback.onFail("500", result.msg ?: "")
}
