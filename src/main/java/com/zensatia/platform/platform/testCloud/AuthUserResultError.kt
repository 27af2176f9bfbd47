/*
 * Reports an erroneous auth result as "500" with its msg, or empty text when msg is null.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.AuthUserCallback
import com.zensatia.platform.response.testCloud.TestCloudBaseResponse

fun authUserError(callback: AuthUserCallback, result: TestCloudBaseResponse<Boolean>) {
    callback.onFail("500", result.msg ?: "")
}
