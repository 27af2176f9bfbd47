/*
 * Forwards an expired login during mark fetching to the callback's onLoginExpired.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback

suspend inline fun getMarkLoginExpired(mIMarkCallback: IMarkCallback<*>) {
    mIMarkCallback.onLoginExpired()
}
