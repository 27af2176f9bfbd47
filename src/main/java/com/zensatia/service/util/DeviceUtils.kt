/*
 * Produces a per-install device identifier and exposes the Android ID and the firmware version.
 * The identifier is looked up first in an in-memory field, then in a private SharedPreferences
 * file. If neither has it, it is derived from the Android ID, or from a random UUID when the
 * Android ID is empty. Whatever is derived is written back to both stores.
 */
package com.zensatia.service.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.service.hardware.UploadHardwareUtil
import java.util.UUID

object DeviceUtils {

    private const val KEY_UDID = "KEY_UDID"

    private var mApp: Application? = null
    private lateinit var sp: SharedPreferences

    @Volatile
    private var udid = ""

    @JvmStatic
    fun init(mApp: Application) {
        this.mApp = mApp
    }

    /**
     * 获取当前设备唯一标识符
     *
     * @return 设备唯一标识符
     */
    @JvmStatic
    fun getUniqueDeviceId(): String {
        return getUniqueDeviceId(getApplication())
    }

    @JvmStatic
    fun getAndroidID(): String {
        return getAndroidID(getApplication())
    }

    @JvmStatic
    fun getFirmwareVersion(): String {
        return UploadHardwareUtil.getFirmwareVersion()
    }

    @JvmStatic
    private fun getApplication():Application {
        // Prefers the Application passed to init and falls back to Utils.getApp. It throws only
        // when both are null.
        if (Utils.getApp()==null && mApp ==null){
            throw ExceptionInInitializerError("平台服务未初始化")
        }
        return mApp ?:Utils.getApp()
    }

    // 创建一个方法来初始化 sp
    private fun initSP(context: Context) {
        // Creates the preferences handle once; later calls with a different context reuse the
        // first handle.
        if (!::sp.isInitialized) {
            sp = context.getSharedPreferences("UniqueSP", Context.MODE_PRIVATE)
        }
    }

    @SuppressLint("PrivateApi")
    private operator fun get(key: String, defaultValue: String): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java, String::class.java)
            get.invoke(null, key, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    private fun getUniqueDeviceId(context: Context): String {
        initSP(context)
        return getUniqueDeviceId(context, "", true)
    }

    private fun getUniqueDeviceId(
        context: Context, prefix: String,
        saveCache: Boolean
    ): String {
        if (!saveCache) {
            return getUniqueDeviceIdReal(context, prefix)
        }
        // Double-checked locking on the volatile field means the preference read and any
        // derivation happen inside the lock when the cache is empty.
        if (udid.isEmpty()) {
            synchronized(DeviceUtils::class.java) {
                if (udid.isEmpty()) {
                    val spId: String? = sp.getString(KEY_UDID, null)
                    if (spId != null) {
                        udid = spId
                    } else {
                        return getUniqueDeviceIdReal(context, prefix)
                    }
                }
            }
        }
        return udid
    }

    @JvmStatic
    private fun getUniqueDeviceIdReal(context: Context, prefix: String): String {
        try {
            // Example: a non-empty Android ID with an empty prefix yields "2" followed by the 32
            // hex digits of its name-based UUID, the same on every derivation. Without an Android
            // ID, the result is "9" followed by 32 random hex digits.
            val androidID: String = getAndroidID(context)
            if (!TextUtils.isEmpty(androidID)) {
                return saveUdid(
                    prefix + "2",
                    androidID
                )
            }
        } catch (ignored: java.lang.Exception) {
        }
        return saveUdid(
            prefix + "9",
            ""
        )
    }

    @JvmStatic
    @SuppressLint("HardwareIds", "MissingPermission")
    private fun getAndroidID(context: Context): String {
        val id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // A null ID, or one equal to this fixed value, is reported as empty, which leads
        // getUniqueDeviceIdReal to the random fallback.
        return if ("9774d56d682e549c" == id || id == null) "" else id // 已知问题
    }

    private fun saveUdid(prefix: String, id: String): String {
        udid = getUdid(prefix, id)
        // apply writes to disk asynchronously, but the in-memory field is already set, so later
        // calls in this process see the value at once.
        sp.edit().putString(KEY_UDID, udid).apply()
        return udid
    }

    private fun getUdid(prefix: String, id: String): String {
        return if (id == "") {
            prefix + UUID.randomUUID().toString().replace("-", "")
        } else prefix + UUID.nameUUIDFromBytes(id.toByteArray()).toString()
            .replace("-", "")
    }

}
