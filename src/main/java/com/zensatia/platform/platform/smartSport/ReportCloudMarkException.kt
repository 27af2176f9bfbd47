/*
 * Reports an HTTP exception from a cloud mark call by passing the exception's message unchanged to
 * the callback's onError.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback
import com.zensatia.platform.exception.HttpResponseException

internal class ReportCloudMarkException(
    private val callback: IMarkCallback<*>,
    private val exception: HttpResponseException
) {
    suspend operator fun invoke() {
        callback.onError(exception.message)
    }
}
