/*
 * Passes an already formed error string for a cloud mark call to the callback's onError.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback

internal class ReportCloudMarkError(
    private val callback: IMarkCallback<*>,
    private val error: String
) {
    suspend operator fun invoke() {
        callback.onError(error)
    }
}
