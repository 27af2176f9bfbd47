package jp.ne.torledor.helper

/**
 * 识别参数配置
 */
data class IdentifyConfig(
    var detectionThreshold:Int = 600,       //检测阈值
    var identifyThreshold:Int = 650,        //识别阈值
    var detectionCount:Int = 5,             //检测次数
    var thresholdInterval:Int = 50,
    var callbackCount:Int = 3,
) {
}
