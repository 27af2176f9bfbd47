/*
 * Holds the shared constants for the platform client: platform names and base addresses, the
 * paging size, the token-expiry error codes, the request timeout and the result-type codes. The
 * two token-expiry codes have different types, a String for one platform and an Int for the other,
 * so each must be compared against a value of the matching type.
 */
package com.zensatia.platform.const_

/**
 * @Description 常量
 */
object Constant {

    /**
     * token过期
     */
    const val PLATFORM_SMART_SPORT_TOKEN_EXPIRED = "1015"

    /**
     * token过期, 平台返回的错误码
     */
    const val PLATFORM_TEST_CLOUD_TOKEN_EXPIRED = 903

    /**
     * 平台测试云
     */
    const val PLATFORM_TEST_CLOUD = "体测管理云平台"

    /**
     * 平台智慧体育考试平台
     */
    const val PLATFORM_SMART_SPORTS = "智慧体育考试平台"

    /**
     * 平台合作渠道
     */
    const val PLATFORM_JKKC = "示例合作渠道"


    /**
     * 平台智慧体育考试平台 BaseUrl
     */

    const val PLATFORM_SMART_SPORTS_URL = "https://exam-new.platform.example/"

    /**
     * 平台合作渠道 BaseUrl
     */

    const val PLATFORM_JKKC_URL = "https://exam.platform.example:8012/partner-sports/partner/"

    /**
     * 平台测试云 BaseUrl
     */
    const val PLATFORM_TEST_CLOUD_URL = "https://device-api-pt.platform.example/"

    /**
     * defaultSize 数据分页大小
     */
    const val NUM_DEFAULT_SIZE = 1000

    /**
     * 数字1
     */
    const val NUM_ONE = 1

    /**
     * 斜杆
     */
    const val SYMBOL_SLASH: String = "/"
    /**
     * RetrofitClient uses this as the connect, read and write timeout, in seconds.
     */
    const val TIME_OUT_SECOND = 15L
    /**
     * The result-type codes are not consecutive (2 is followed by 4), so compare against these
     * names rather than relying on their order.
     */
    const val ACHIEVEMENT_TYPE_NOT = -1
    const val ACHIEVEMENT_TYPE_NORMAL = 0
    const val ACHIEVEMENT_TYPE_FOUL = 1
    const val ACHIEVEMENT_TYPE_ABANDON = 2
    const val ACHIEVEMENT_TYPE_EXCEPTION = 4
    /**
     * 体测云平台密钥
     */
    const val PLATFORM_TEST_CLOUD_SECRET_KEY : String = "YOUR_TEST_CLOUD_SECRET_KEY"
}
