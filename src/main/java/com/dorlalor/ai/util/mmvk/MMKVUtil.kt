/*
 * Stores and reads app settings, login records, student lists and face-detection options in the
 * process-wide default MMKV store, with one fixed key per value. Every method goes straight to the
 * shared, lazily created store, with no cache in between, so a write is seen by the next read from
 * any caller. Scalars use MMKV's typed encode and decode with a fallback value. Lists and objects
 * are turned into JSON with Gson on save and parsed back on load. Some methods also write an
 * operation line through LogUtil when they read or save.
 */
package com.dorlalor.ai.util.mmvk

import com.blankj.utilcode.util.GsonUtils
import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.platform.login.LoginEntry
import com.lib.base.entry.Student
import com.lib.base.extend.isNotNullOrEmpty
import com.lib.base.extend.listToJson
import com.lib.base.extend.strOrNull
import com.tencent.mmkv.MMKV
import jp.ne.torledor.helper.IdentifyConfig
import kotlin.jvm.JvmStatic

object MMKVUtil {

    /**
     * The store is created on first use, not when the object loads. Because the first call to any
     * method here triggers defaultMMKV(), MMKV must be initialised before then.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }

    private const val TAG = "MMKVUtil"

    /**
     * This is generic string access for callers that choose their own key. The fallback is
     * returned only when the key was never written, since decodeString without a default yields
     * null for a missing key.
     */
    fun get(key: String, value: String): String {
        return mmkv.decodeString(key) ?: value
    }

    fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    //设置 -> 开启学生注册TTS提醒
    fun getIsNotifyTTS(): Boolean {
        return mmkv.decodeBool("SP_TTS_NOTIFY", false)
    }

    fun putNotifyTTS(isNotify: Boolean) {
        mmkv.encode("SP_TTS_NOTIFY", isNotify)
    }

    //设置 -> 是否开启密码
    fun getIsPwdSwitch(): Boolean {
        return mmkv.decodeBool("SP_PWD_SWITCH", false)
    }

    fun putPwdSwitch(isOpen: Boolean) {
        mmkv.encode("SP_PWD_SWITCH", isOpen)
    }

    @JvmStatic
    fun getSettingPwd(): String {
        // Reads the password saved by putSettingPwd. A missing key gives an empty string, never
        // null.
        return mmkv.decodeString("SP_PWD_NEW_SETTING") ?: ""
    }

    /**
     * Reads a separate key that no method in this object writes, so its value comes only from what
     * is already on disk.
     */
    fun getOldSettingPwd(): String {
        return mmkv.decodeString("SP_PWD_SETTING") ?: ""
    }

    fun putSettingPwd(pwd: String) {
        mmkv.encode("SP_PWD_NEW_SETTING", pwd)
    }

    //默认为1
    @JvmStatic
    fun getStartBeiXinNum(): String {
        // putStartBeiXinNum swaps null or empty input for "1" before saving. A value stored
        // through that method therefore never reads back empty. For example,
        // putStartBeiXinNum(null) followed by this getter returns "1".
        return mmkv.decodeString("START_BEIXIN") ?: "1"
    }

    @JvmStatic
    fun putStartBeiXinNum(beiXinNum: String?) {
        mmkv.encode("START_BEIXIN", if (beiXinNum.isNullOrEmpty()) "1" else beiXinNum)
    }

    //默认检测20次
    @JvmStatic
    fun getTestPersonCount(): String {
        return mmkv.decodeString("TEST_COUNT") ?: "20"
    }

    @JvmStatic
    fun putTestPersonCount(count: String?) {
        // A null or empty count falls back to "20" before saving, matching the getter's default.
        // So putTestPersonCount("") followed by getTestPersonCount() yields "20".
        mmkv.encode("TEST_COUNT", if (count.isNullOrEmpty()) "20" else count)
    }

    @JvmStatic
    fun getProjectNum(): String {
        // The non-null default makes decodeString return "" for a missing key, which is what keeps
        // the !! from throwing.
        return mmkv.decodeString("PROJECTID", "")!!
    }

    @JvmStatic
    fun putProjectNum(projectNum: String) {
        mmkv.encode("PROJECTID", projectNum)
    }

    @JvmStatic
    fun getBackupStuList(): MutableList<Student> {
        // A missing key reads as "" and then passes through strOrNull. When that yields null, the
        // elvis returns a new empty mutable list. Otherwise Gson parses the text as a JSON array
        // of Student. Each call returns a new list, so editing it changes nothing stored until
        // putBackupStuList is called.
        return mmkv.decodeString("SP_INPUT_ITEM", "")
            .strOrNull?.run {
                GsonUtils.fromJson<MutableList<Student>>(
                    this,
                    GsonUtils.getListType(Student::class.java)
                )
            }
            ?: mutableListOf()
    }

    @JvmStatic
    fun putBackupStuList(inputItems: List<Student>
    ) {
        // Overwrites the whole saved list in one write. Nothing is merged with what was stored
        // before.
        mmkv.encode("SP_INPUT_ITEM", inputItems.listToJson())
    }

    @JvmStatic
    fun getChooseStuIds(): MutableList<String> {
        // Same read path as the student backup, but the JSON array holds plain id strings saved by
        // putChooseStuIds.
        return mmkv.decodeString("SP_CHOOSE_CHOOSE", "")
            .strOrNull?.run {
                GsonUtils.fromJson<MutableList<String>>(
                    this,
                    GsonUtils.getListType(String::class.java)
                )
            }
            ?: mutableListOf()
    }

    @JvmStatic
    fun putChooseStuIds(chooseStus: MutableList<String>) {
        mmkv.encode("SP_CHOOSE_CHOOSE", chooseStus.listToJson())
    }

    @JvmStatic
    fun getBeixinList(): MutableList<BeiXinEntry> {
        // Same read path again, parsing the array into BeiXinEntry objects that putBeixinList
        // wrote.
        return mmkv.decodeString("CHECKLIST", "")
            .strOrNull?.run {
                GsonUtils.fromJson<MutableList<BeiXinEntry>>(
                    this,
                    GsonUtils.getListType(BeiXinEntry::class.java)
                )
            }
            ?: mutableListOf()
    }


    @JvmStatic
    fun putBeixinList(beixins: List<BeiXinEntry>
    ) {
        mmkv.encode("CHECKLIST", beixins.listToJson())
    }

    @JvmStatic
    fun getCurrentPlanCode(): String {
        // An empty string means no plan code has been saved yet.
        return mmkv.decodeString("PLANCODE", "")!!
    }

    @JvmStatic
    fun putCurrentPlanCode(planCode: String) {
        mmkv.encode("PLANCODE", planCode)
    }

    /**
     * 测试控制台位置
     */

    @JvmStatic
    fun saveTestCloudPlatformTip(isTip: Boolean) {
        mmkv.encode("SP_TEST_CLOUD_PLATFORM_IS_TIP", isTip)
    }

    @JvmStatic
    fun getTestCloudPlatformTip(): Boolean {
        return mmkv.decodeBool("SP_TEST_CLOUD_PLATFORM_IS_TIP", false)
    }

    @JvmStatic
    fun savePlatformAuthToken(authToken: String) {
        mmkv.encode("SMART_SPORTS_PLATFORM_AUTH_TOKEN", authToken)
    }

    @JvmStatic
    fun getPlatformAuthToken(): String {
        // Returns "" until savePlatformAuthToken has stored a token.
        return mmkv.decodeString("SMART_SPORTS_PLATFORM_AUTH_TOKEN", "")!!
    }

    @JvmStatic
    fun putTestCloudManagerLoginInfo(mLoginEntry: LoginEntry) {
        // The whole entry is stored as one Gson JSON string. Changing a single field therefore
        // means reading, editing and writing back the full object.
        mmkv.encode("SP_TEST_CLOUD_LOGIN_INFO", GsonUtils.toJson(mLoginEntry))
    }

    @JvmStatic
    fun getTestCloudManagerLoginInfo(): LoginEntry {
        // A missing key and an empty saved string both give a blank LoginEntry() rather than null.
        // Any other text is parsed by Gson into LoginEntry.
        val loginInfoJson = mmkv.decodeString("SP_TEST_CLOUD_LOGIN_INFO", "")
        return if (loginInfoJson.isNullOrEmpty()) {
            LoginEntry()
        } else {
            GsonUtils.fromJson(loginInfoJson, LoginEntry::class.java)
        }
    }

    @JvmStatic
    fun putTestCloudNormalLoginInfo(mLoginEntry: LoginEntry) {
        // Five login slots each use their own key, so saving one never changes another. All five
        // read back with the same blank-entry fallback.
        mmkv.encode("SP_TEST_CLOUD_NORMAL_LOGIN_INFO", GsonUtils.toJson(mLoginEntry))
    }

    /**
     * 测试登录
     */
    @JvmStatic
    fun getTestCloudNormalLoginInfo(): LoginEntry {
        val loginInfoJson = mmkv.decodeString("SP_TEST_CLOUD_NORMAL_LOGIN_INFO", "")
        return if (loginInfoJson.isNullOrEmpty()) {
            LoginEntry()
        } else {
            GsonUtils.fromJson(loginInfoJson, LoginEntry::class.java)
        }
    }

    /**
     * 工作环境位置
     */
    @JvmStatic
    fun putSmartSportsManagerLoginInfo(mLoginEntry: LoginEntry) {
        mmkv.encode("SP_SMART_SPORTS_LOGIN_INFO", GsonUtils.toJson(mLoginEntry))
    }

    @JvmStatic
    fun getSmartSportsManagerLoginInfo(): LoginEntry {
        val loginInfoJson = mmkv.decodeString("SP_SMART_SPORTS_LOGIN_INFO", "")
        return if (loginInfoJson.isNullOrEmpty()) {
            LoginEntry()
        } else {
            GsonUtils.fromJson(loginInfoJson, LoginEntry::class.java)
        }
    }

    /**
     * 正常登录
     */
    @JvmStatic
    fun putSmartSportsNormalLoginInfo(mLoginEntry: LoginEntry) {
        mmkv.encode("SP_COMMON_LOGIN_INFO", GsonUtils.toJson(mLoginEntry))
    }

    @JvmStatic
    fun getSmartSportsNormalLoginInfo(): LoginEntry {
        val loginInfoJson = mmkv.decodeString("SP_COMMON_LOGIN_INFO", "")
        return if (loginInfoJson.isNullOrEmpty()) {
            LoginEntry()
        } else {
            GsonUtils.fromJson(loginInfoJson, LoginEntry::class.java)
        }
    }

    //本地登陆
    @JvmStatic
    fun putLocalLoginInfo(mLoginEntry: LoginEntry) {
        mmkv.encode("SP_LOCAL_LOGIN_INFO", GsonUtils.toJson(mLoginEntry))
    }

    @JvmStatic
    fun getLocalLoginInfo(): LoginEntry {
        val loginInfoJson = mmkv.decodeString("SP_LOCAL_LOGIN_INFO", "")
        return if (loginInfoJson.isNullOrEmpty()) {
            LoginEntry()
        } else {
            GsonUtils.fromJson(loginInfoJson, LoginEntry::class.java)
        }
    }

    /*
    *   欧姆龙识别配置
    * */
    @JvmStatic
    fun putOkaoIdentifyConfig(identifyConfig: IdentifyConfig) {
        val identifyConfigJson = GsonUtils.toJson(identifyConfig)
        // Logs the config's string form, not its JSON, on every save.
        LogUtil.writeOperation("欧姆龙识别配置identifyConfig:[${identifyConfig}]")
        mmkv.encode("SP_OKAO_FACE_IDENTIFY_CONFIG", identifyConfigJson)
    }

    @JvmStatic
    fun getOkaoIdentifyConfig(): IdentifyConfig {
        val identifyConfigJson = mmkv.decodeString("SP_OKAO_FACE_IDENTIFY_CONFIG", "")
        // The emptiness check guards the parse, so a config that was never saved yields a default
        // IdentifyConfig().
        return if (identifyConfigJson.isNotNullOrEmpty()) {
            GsonUtils.fromJson(identifyConfigJson, IdentifyConfig::class.java)
        } else IdentifyConfig()
    }

    // 检测分数阈值
    @JvmStatic
    fun saveOkaoDetectionThreshold(detectionThreshold: Int) {
        mmkv.encode("SP_OKAO_FACE_DETECTION_THRESHOLD", detectionThreshold)
    }

    @JvmStatic
    fun getOkaoDetectionThreshold(): Int {
        // 600 is returned only while no threshold has been saved. A stored 0 reads back as 0.
        return mmkv.decodeInt("SP_OKAO_FACE_DETECTION_THRESHOLD", 600)
    }

    // 检测最小检测, 按宽比
    @JvmStatic
    fun saveOkaoMinPhoto(minWidth: Int) {
        mmkv.encode("SP_OKAO_FACE_MIN_PHOTO", minWidth)
    }

    @JvmStatic
    fun getOkaoMinPhoto(): Int {
        // The minimum and maximum use separate keys. Each default (160 here, 7000 below) applies
        // only while its own key is unset.
        return mmkv.decodeInt("SP_OKAO_FACE_MIN_PHOTO", 160)
    }

    // 检测最大检测, 按宽比
    @JvmStatic
    fun saveOkaoMaxPhoto(maxWidth: Int) {
        mmkv.encode("SP_OKAO_FACE_MAX_PHOTO", maxWidth)
    }

    @JvmStatic
    fun getOkaoMaxPhoto(): Int {
        return mmkv.decodeInt("SP_OKAO_FACE_MAX_PHOTO", 7000)
    }

    /**
     * 是否设置多选
     */
    @JvmStatic
    fun getIsMultiChoose(): Boolean {
        // Unlike the other switches here, this one defaults to true when never saved.
        return mmkv.decodeBool("MULTI", true)
    }

    @JvmStatic
    fun putIsMultiChoose(isMulti: Boolean) {
        mmkv.encode("MULTI", isMulti)
    }

    @JvmStatic
    fun getMarkFlag(): String {
        // Returns "NATIONAL" until putMarkFlag stores another value. The default also keeps the !!
        // from failing on a missing key.
        return mmkv.decodeString("SP_MARK_TYPE", "NATIONAL")!!
    }

    @JvmStatic
    fun putMarkFlag(markType: String) {
        mmkv.encode("SP_MARK_TYPE", markType)
    }

    //是否打开双击加圈标记，默认不打开
    @JvmStatic
    fun getIsDoubleAddCircle(): Boolean {
        // Every read adds one operation log line as well as returning the flag.
        val isAddCircle = mmkv.decodeBool("SP_DOUBLE_ADD_CIRCLE", false)
        LogUtil.writeOperation("MMKVUtil, 双击加圈是否打开isAddCircle:[${isAddCircle}]")
        return isAddCircle
    }

    //是否打开双击加圈标记，默认不打开
    @JvmStatic
    fun putDoubleAddCircle(isAddCircle: Boolean) {
        LogUtil.writeOperation("MMKVUtil, 保存双击加圈功能状态isAddCircle:[${isAddCircle}]")
        mmkv.encode("SP_DOUBLE_ADD_CIRCLE", isAddCircle)
    }

    //中长跑，获取男生跑步圈数，默认0圈
    @JvmStatic
    fun getBoyQs(): Int {
        // A missing key and a saved 0 read back the same, so 0 laps cannot be told apart from
        // unset.
        val boyQs = mmkv.decodeInt("SP_BOY_QS", 0)
        LogUtil.writeOperation("MMKVUtil, 中长跑，获取男生跑步圈数boyQs:[${boyQs}]")
        return boyQs
    }

    //中长跑，设置男生跑步圈数，默认0圈
    @JvmStatic
    fun putBoyQs(boyQs: Int) {
        LogUtil.writeOperation("MMKVUtil, 中长跑，保存男生跑步圈数boyQs:[${boyQs}]")
        mmkv.encode("SP_BOY_QS", boyQs)
    }

    //中长跑，获取女生跑步圈数，默认0圈
    @JvmStatic
    fun getGirlQs(): Int {
        val girlQs = mmkv.decodeInt("SP_GIRL_QS", 0)
        LogUtil.writeOperation("MMKVUtil, 中长跑，获取女生跑步圈数girlQs:[${girlQs}]")
        return girlQs
    }

    //中长跑，设置女生跑步圈数，默认0圈
    @JvmStatic
    fun putGirlQs(girlQs: Int) {
        LogUtil.writeOperation("MMKVUtil, 中长跑，保存女生跑步圈数girlQs:[${girlQs}]")
        mmkv.encode("SP_GIRL_QS", girlQs)
    }

    //自定义跑，获取男女生跑步圈数，默认0圈
    @JvmStatic
    fun getBoyGirlQsByNum(projectNum: String): Int {
        // The key is built from the project number and then upper-cased, so "a1" and "A1" both map
        // to SP_BOY_GIRL_QS_A1 and share one lap count. putBoyGirlQs must build the key the same
        // way for reads to find its writes.
        val key = "SP_BOY_GIRL_QS_${projectNum}".uppercase()
        val boyGirlQs = mmkv.decodeInt(key, 0)
        LogUtil.writeOperation("MMKVUtil, 自定义跑，获取男女生跑步圈数boyGirlQs:[${boyGirlQs}]")
        return boyGirlQs
    }

    //自定义跑，设置男女生跑步圈数，默认0圈
    @JvmStatic
    fun putBoyGirlQs(boyGirlQs: Int, projectNum: String) {
        // Uses the same key rule as getBoyGirlQsByNum. Note that this method takes the count first
        // and the project number second.
        val key = "SP_BOY_GIRL_QS_${projectNum}".uppercase()
        LogUtil.writeOperation("MMKVUtil, 自定义跑，保存男女生跑步圈数boyGirlQs:[${boyGirlQs}]")
        mmkv.encode(key, boyGirlQs)
    }
}
