/*
 * Delivers one page of marks to the callback, then calls onFinish when no further page follows.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.IMarkCallback

suspend inline fun <T> getMarkPage(mIMarkCallback: IMarkCallback<T>, totalPage: Int, pageNo: Int, finalMarkList: List<T>, hasNestPage: Boolean) {
    mIMarkCallback.onGetMark(totalPage, pageNo, finalMarkList)

    if (!hasNestPage) mIMarkCallback.onFinish()
}
