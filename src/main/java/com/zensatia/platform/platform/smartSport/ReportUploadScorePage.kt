/*
 * Reports the failed uploads from one page of scores.
 */
package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.UploadScoreCallback
import com.zensatia.platform.result.UploadScoreFailResult

suspend inline fun <T> uploadScorePage(uploadScoreCallback: UploadScoreCallback<T>, totalPage: Int, pageNo: Int, failUploadList: List<UploadScoreFailResult>) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, failUploadList)
    // Finishing depends on pageNo equalling totalPage, e.g. page 3 of 3, not on a next-page flag.
    if (pageNo == totalPage) uploadScoreCallback.onFinish()
}
