package com.dorlalor.face.bean

/**
 * 提供服务方法 -> 根据批量录入的文件夹初始化人脸库 -> 结果
 */

data class FaceEnrollEntry(
    var examNumber: String = "", //准考证号
    var state: Int = 0,          //状态码
    var reason: String = "",     //录入失败的原因
    var name: String = "",       //名称
    var path: String = "",       //照片文件路径
    var faceArray: ByteArray? = null  //人脸模板数据
)
