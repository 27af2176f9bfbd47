package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback

/**
 * 上传分页回调
 */
fun onUploadScoreProgress(
    uploadScoreCallback: UploadScoreCallback,
    totalPage: Int,
    pageNo: Int,
    uploadFailedList: MutableList<String>
) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, uploadFailedList)
    // Finishes only on the last page, e.g. page 3 of totalPage 3.
    if (pageNo == totalPage) {
        uploadScoreCallback.onFinish()
    }
}
