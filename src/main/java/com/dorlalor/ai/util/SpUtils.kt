/*
 * Reads and writes app settings kept as strings in the SPUtils store under keys that start with
 * "SET_", turning them into booleans, numbers or normalised strings, with a fixed default for each
 * missing key. Boolean settings count as true only when the stored text is exactly "true", so any
 * other value, including case variants, reads as false. Most getters log what they read through
 * LogUtil or EteLog. Each put method writes to the same key its matching getter reads.
 */
package com.dorlalor.ai.util

import com.zensatia.service.util.log.EteLog
import me.goldze.mvvmhabit.utils.SPUtils

object SpUtils {
    @JvmStatic
    fun getPrecisionType(): String {
        // Returns the stored text unchanged, or "分:秒" when the key is unset.
        val precisionType = SPUtils.getInstance().getString("SET_精度控制", "分:秒")
        return precisionType
    }

    /**
     * 成绩播报 取布尔值（仅严格的 "true"/"false" 有效）
     */
    @JvmStatic
    fun getIsScorePlayer(): Boolean {
        // toBooleanStrictOrNull gives null for anything other than "true" or "false", and
        // comparing with true turns that null into false.
        val isPlaying = SPUtils.getInstance().getString("SET_成绩播报", "false").toBooleanStrictOrNull() == true
        LogUtil.writeOperation("是否成绩播报isPlaying:[$isPlaying]")
        return isPlaying
    }

    @JvmStatic
    fun getIsShowScore(): Boolean {
        val isShowScore = SPUtils.getInstance().getString("SET_实时评分", "false").toBooleanStrictOrNull() == true
        return isShowScore
    }

    @JvmStatic
    fun putIsShowScore(isMark: Boolean){
        // Stored as "true" or "false" text, the form getIsShowScore parses.
        SPUtils.getInstance().put("SET_实时评分" ,isMark.toString())
    }

    @JvmStatic
    fun isPlaySurplus():Boolean {
        // A missing key or any value other than exactly "true" gives false.
        val surplus = SPUtils.getInstance().getString("SET_剩余圈数播报","false") == "true"
        return surplus
    }

    @JvmStatic
    fun getTypeCard(): String {
        val typeCard = SPUtils.getInstance().getString("SET_读卡方式", "IC卡")
        return typeCard
    }

    /** 获取临时测试 */
    @JvmStatic
    fun isAllowTemp(): Boolean {
        val temp = SPUtils.getInstance().getString("SET_临时测试", "false")
        LogUtil.writeOperation("临时测试isTemp:[$temp]")
        return temp == "true"
    }

    /** 获取重复测试 */
    @JvmStatic
    fun isAllowRepeat(): Boolean {
        val repeat = SPUtils.getInstance().getString("SET_重复测试", "false")
        LogUtil.writeOperation("是否允许重复测试isRetryTest:[$repeat]")
        return repeat == "true"
    }

    /** 获取是否姓名播报 */
    @JvmStatic
    fun isNamePlaying(): Boolean {
        val isPlaying = SPUtils.getInstance().getString("SET_姓名播报", "false")
        LogUtil.writeOperation("是否姓名播报isPlaying:[$isPlaying]")
        return isPlaying == "true"
    }

    /** 获取是否学号递增 */
    @JvmStatic
    fun isStuIncremental(): Boolean {
        val isAdd = SPUtils.getInstance().getString("SET_学号递增", "false")
        LogUtil.writeOperation("是否学号递增isAdd:[$isAdd]")
        return isAdd == "true"
    }

    /** 获取跑道长度 */
    @JvmStatic
    fun getSpRunWay(): Int {
        val spRunWay = SPUtils.getInstance().getString("SET_跑道长度", "400")
        LogUtil.writeOperation("获取跑道默认长度length:[$spRunWay]")
        // A non-numeric stored value such as "abc" falls back to 400, while "200" gives 200.
        return spRunWay.toIntOrNull() ?: 400
    }

    @JvmStatic
    fun getCardFormat(): String {
        val cardFormat = SPUtils.getInstance().getString("SET_卡号格式", "10进制高")
        return cardFormat
    }

    /** 获取是否登录校验 */
    @JvmStatic
    fun getIsLoginVerify(): Boolean {
        val isPwdLogin = SPUtils.getInstance().getString("SET_登录校验", "false")
        LogUtil.writeOperation("是否登录校验isPwdLogin:[$isPwdLogin]")
        return isPwdLogin == "true"
    }

    @JvmStatic
    fun getIsRealTimeUpload(): Boolean {
        val isRealTimeUpload = SPUtils.getInstance().getString("SET_实时上传", "false")
        LogUtil.writeOperation("LiXian 实时上传 isRealTimeUpload = $isRealTimeUpload")
        return isRealTimeUpload == "true"
    }

    @JvmStatic
    fun getIsWriterScoreToIcCard(): Boolean {
        val isWriter = SPUtils.getInstance().getString("SET_成绩写入IC卡", "false")
        EteLog.d("LiXian 成绩写入IC卡 isWriter = $isWriter")
        return isWriter == "true"
    }

    @JvmStatic
    fun getIsOpenScreenDisplay(): Boolean {
        val isWriter = SPUtils.getInstance().getString("SET_双屏异显", "false")
        EteLog.d("LiXian 双屏异显 isWriter = $isWriter")
        return isWriter == "true"
    }

    @JvmStatic
    fun getIsThreeCommand(): Boolean {
        val isWriter = SPUtils.getInstance().getString("SET_三段发令", "false")
        EteLog.d("LiXian 三段发令 isThreeCommand = $isWriter")
        return isWriter == "true"
    }

    @JvmStatic
    fun getBaseUrl(): String {
        var baseUrl = SPUtils.getInstance().getString("SET_第三方域名", "")
        // Adds a trailing slash only when one is missing, so "api" becomes "api/" and "api/" stays
        // as it is.
        if (baseUrl.isNotEmpty() &&  !baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        LogUtil.writeOperation("获取第三方域名url:[$baseUrl]")
        return baseUrl
    }

    @JvmStatic
    fun putBaseUrl(url: String?) {
        // Null or empty input returns without writing, so this method cannot clear the stored
        // value.
        if (url.isNullOrEmpty()) return
        LogUtil.writeOperation("保存第三方域名url:[$url]")
        SPUtils.getInstance().put("SET_第三方域名", url)
    }

    @JvmStatic
    fun getSyncPlatform(): String {
        val platform = SPUtils.getInstance().getString("SET_平台选择", "")
        EteLog.d("LiXian 获取平台选择 platform = $platform")
        return platform
    }

    @JvmStatic
    fun putSyncPlatform(platform: String) {
        EteLog.d("LiXian 保存平台选择 platform = $platform")
        SPUtils.getInstance().put("SET_平台选择", platform)
    }

    @JvmStatic
    fun getAutoFinishTest() : String {
        val autoFinishTime = SPUtils.getInstance().getString("SET_自动结束测试", "关闭")
        EteLog.d("LiXian 自动结束测试 autoFinishTime = $autoFinishTime")
        return autoFinishTime
    }

    @JvmStatic
    fun putAutoFinishTest(mAutoFinishTime: String) {
        EteLog.d("LiXian 保存自动结束测试时间autoFinishTime:[$mAutoFinishTime]")
        SPUtils.getInstance().put("SET_自动结束测试", mAutoFinishTime)
    }

    @JvmStatic
    fun getIgnoreTime() : String {
        val ignoreTime = SPUtils.getInstance().getString("SET_忽略时间", "10")
        // Normalises the stored text through Int, so "015" becomes "15" and a non-integer such as
        // "1.5" becomes "10".
        val time = ignoreTime.toIntOrNull()?.toString() ?: "10"
        EteLog.d("LiXian 获取忽略时间 ignoreTime:[$time]")
        return time
    }

    @JvmStatic
    fun getIgnoreTimeMill() : Long {
        // getIgnoreTime always returns an integer string, so the result is that many seconds times
        // 1000; "15" gives 15000.
        val mls = getIgnoreTime().toLongOrNull() ?: 10L
        return mls * 1000
    }

    @JvmStatic
    fun getIsLikeSearch() : Boolean{
        val isLikeSearch = SPUtils.getInstance().getString("SET_模糊搜索", "false")
        EteLog.d("LiXian 获取是否模糊搜索 isLikeSearch:[$isLikeSearch]")
        return isLikeSearch == "true"
    }
}
