/*
 * Converts objects into field-to-value maps through a JSON round trip.
 */
package com.lib.smart.exam.util

import com.alibaba.fastjson.JSON

object FastJsonUtils {

    /** 对象转成字段名 → 值的表（空字段不带），作查询参数用 */
    @JvmStatic
    fun jsonToMap(obj: Any): Map<String, Any> = JSON.parseObject(JSON.toJSONString(obj))
}
