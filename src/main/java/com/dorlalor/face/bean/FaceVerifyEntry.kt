package com.dorlalor.face.bean

/**
 * startFaceVerify方法 -> 验证人脸 -> 结果
 */

data class FaceVerifyEntry(
    var isSuccess: Boolean = false,
    var state: Int = 0, //状态码
    var reason: String = "", //结果
    var results: MutableList<String> = mutableListOf() //唯一id
)
