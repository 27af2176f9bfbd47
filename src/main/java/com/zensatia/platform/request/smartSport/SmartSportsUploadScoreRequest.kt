/*
 * Holds the token, plan, device and page size for uploading scores; it defines no parameter map,
 * so the values stay in its own fields and those inherited from BaseRequest.
 */
package com.zensatia.platform.request.smartSport

import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest

/**
 * 上传成绩
 */
class SmartSportsUploadScoreRequest(token:String,planCode: String, deviceId: String, pageSize: Int = NUM_DEFAULT_SIZE) : BaseRequest() {
    var token = ""//token 这个可能为空值

    init {
        this.deviceId = deviceId
        this.token = token
        this.planCode = planCode
        this.pageSize = pageSize
    }
}
