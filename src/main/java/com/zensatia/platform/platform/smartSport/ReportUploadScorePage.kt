package com.zensatia.platform.platform.smartSport

import com.zensatia.platform.callback.UploadScoreCallback

suspend inline fun <T> reportUploadScorePage(uploadScoreCallback: UploadScoreCallback, totalPage: Int, pageNo: Int, failUploadList: ArrayList<T>) {
    uploadScoreCallback.onUploadedScore(totalPage, pageNo, failUploadList)
    // Completion depends on pageNo equal to totalPage, not on a next-page flag.
    if (pageNo == totalPage) uploadScoreCallback.onFinish()
}
