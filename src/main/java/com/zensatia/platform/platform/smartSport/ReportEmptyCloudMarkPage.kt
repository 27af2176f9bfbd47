/*
 * Ends an empty mark fetch; page 1 first reports zero pages with an empty list.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback

suspend inline fun <T> getMarkEmptyPage(pageNo: Int, mIMarkCallback: IMarkCallback<T>) {
    if (pageNo == 1) mIMarkCallback.onGetMark(0, 1, ArrayList())

    mIMarkCallback.onFinish()
}
