/*
 * Passes one page's failed score uploads to the callback, finishing once pageNo equals totalPage.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.result.UploadScoreFailResult

fun <T> uploadScoreResult(
    uploadScoreCallback: UploadScoreCallback<T>, totalPage: Int, pageNo: Int, uploadFailedList: List<UploadScoreFailResult>
) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, uploadFailedList)
    if (pageNo == totalPage) {
        // Runs after onUploadedScore, so the last page is reported before the finish.
        uploadScoreCallback.onFinish()
    }
}
