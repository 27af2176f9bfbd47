/*
 * A mutable data class that carries one face's registration or identification outcome. type
 * defaults to FACE_TYPE_REGISTER, and each instance gets its own fresh DetectionInfo.
 */
package com.dorlalor.lib.okao.face.entry

import com.dorlalor.lib.okao.face.FACE_TYPE_REGISTER
import com.ixdadex.okao.DetectionInfo

data class FaceEntry(
    var faceId: Int = 0,
    var albumIndex: Int = 0,
    var state: Int = 0, // 注册或者识别失败的情况
    var result: String = "", //注册失败具体原因
    var examNumber: String = "",//考生编号
    var photoPath: String = "",//用户照片
    var type: Int = FACE_TYPE_REGISTER,//注册或者识别
    var info: DetectionInfo = DetectionInfo(), //人脸检测信息
    var identifyScore: Int = 0, //识别分数
)
