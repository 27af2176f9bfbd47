package com.zensatia.platform.platform.testCloud

import com.zensatia.platform.callback.UploadScoreCallback

fun onUploadScoreResult(
    uploadScoreCallback: UploadScoreCallback, totalPage: Int, pageNo: Int, uploadFailedList: MutableList<String>
) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, uploadFailedList)
    // As with progress, onFinish follows only the page numbered totalPage.
    if (pageNo == totalPage) {
        uploadScoreCallback.onFinish()
    }
}
