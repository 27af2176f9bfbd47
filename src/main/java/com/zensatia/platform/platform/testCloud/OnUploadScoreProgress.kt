/*
 * Reports one uploaded page's failed scores, then finishes the upload after the last page.
 */
package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.result.UploadScoreFailResult

/**
 * 上传分页回调
 */
fun <T> uploadScoreFailed(
    uploadScoreCallback: UploadScoreCallback<T>,
    totalPage: Int,
    pageNo: Int,
    uploadFailedList: List<UploadScoreFailResult>
) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, uploadFailedList)
    // The last page is found by page number, so page 3 of 3 finishes.
    if (pageNo == totalPage) {
        uploadScoreCallback.onFinish()
    }
}
