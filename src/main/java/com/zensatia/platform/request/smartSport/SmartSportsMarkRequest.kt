/*
 * Pages through corrected score data: the constructor keeps token and pageSize, and param sends
 * planCode, pageNum and pageSize, leaving token out.
 */
package com.zensatia.platform.request.smartSport

import com.zensatia.platform.const_.Constant.NUM_DEFAULT_SIZE
import com.zensatia.platform.request.BaseRequest

/**
 * 终端本地成绩订正数据同步 请求
 * @param pageSize 一次同步的学生成绩数目
 */
class SmartSportsMarkRequest(token:String,pageSize:Int = NUM_DEFAULT_SIZE) : BaseRequest() {
    var token = ""//可能为空值

    init {
        this.token = token
        this.pageSize = pageSize
    }

    val param:Map<String,Any>
    get(){
        val map = mutableMapOf<String,Any>()
        // This constructor never sets planCode, so the map carries whatever value it already
        // holds.
        map["planCode"] = planCode
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return map
    }

}
