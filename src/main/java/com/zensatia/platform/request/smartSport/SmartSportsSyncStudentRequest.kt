/*
 * Requests one page of students. The constructor copies the token, plan, project, device and page
 * size into fields. param builds the query map without the token and keys the device as
 * deviceUuid.
 */
package com.zensatia.platform.request.smartSport

import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest

/**
 * 获取学生信息
 */
class SmartSportsSyncStudentRequest(token:String,planCode: String, projectCode: String, deviceId: String, pageSize: Int = NUM_DEFAULT_SIZE) : BaseRequest() {
    var token = ""//这个可能为空值

    init {
        this.token = token
        this.planCode = planCode
        this.projectCode = projectCode
        this.deviceId = deviceId
        this.pageSize = pageSize
    }

    val param:Map<String,Any>
    get(){
        val map = mutableMapOf<String,Any>()
        map["planCode"] = planCode
        // Throws if projectCode was set to null after construction.
        map["projectCode"] = projectCode!!
        // The page index goes under pageNo here, while SmartSportsMarkRequest sends pageNum.
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["deviceUuid"] = deviceId
        return map
    }

}
