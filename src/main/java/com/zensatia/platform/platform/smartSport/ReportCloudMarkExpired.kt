package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback

/**
 * Expiry is a separate signal here; onFinish is not called.
 */
suspend inline fun getMarkCode1015(mIMarkCallback: IMarkCallback<*>) {
    mIMarkCallback.onLoginExpired()
}
