/*
 * Holds a single active location backend and forwards the app's location calls to it. initLocation
 * must come first: it destroys any previous backend, picks the geo or Android API backend from the
 * entry's type, and configures it. The other calls then act on that backend. Without a backend,
 * startLocation returns -1, stop and destroy do nothing, and getLocationResult returns an empty
 * result.
 */
package com.zensatia.service.service.location

import com.zensatia.service.entry.location.LocationEntry
import com.zensatia.service.entry.location.LocationResult
import com.zensatia.service.entry.location.LocationType
import com.zensatia.service.manager.ManagerConstant
import com.zensatia.service.service.location.android.AndroidApiLocation
import com.zensatia.service.service.location.geo.GeoLocation
import com.zensatia.service.util.log.EteLog

import kotlin.jvm.JvmStatic

@Suppress("NOTHING_TO_INLINE")
object LocationUtil {

    private var mListener:ILocationListener? = null

    @JvmStatic
    fun initLocation(mEntry:LocationEntry){
        EteLog.d("LocationManager", "初始化定位mEntry:[$mEntry]")
        // Each call replaces the current implementation with a new one chosen by locationType.
        // Destroying the old one clears the callback of its entry, which may be this one.
        val callback = mEntry.mCallback
        mListener?.destroyLocation()
        // Puts the saved callback back, so the new backend receives it.
        mEntry.mCallback = callback
        // Used as an expression, this when must cover every LocationType, so a new type needs a
        // branch here.
        mListener = when (mEntry.locationType){
            LocationType.TYPE_GEO -> GeoLocation()
            LocationType.TYPE_ANDROID_API -> AndroidApiLocation()
        }
        mListener?.initLocation(mEntry)
    }

    @JvmStatic
    fun startLocation():Int{
        EteLog.d("LocationManager", "开始定位，检查定位是否可用")
        return mListener?.startLocation() ?: -1
    }

    @JvmStatic
    fun stopLocation(){
        EteLog.d("LocationManager", "停止定位")
        mListener?.stopLocation()
    }

    @JvmStatic
    fun destroyLocation(){
        EteLog.d("LocationManager", "销毁定位")
        mListener?.destroyLocation()
        // Once cleared, later calls fall back to the -1 and empty-result defaults until
        // initLocation runs again.
        mListener = null
    }

    @JvmStatic
    fun getErrorByCode(code:Int):String{
        // Codes missing from the table, such as the -1 from startLocation, get the fallback text.
        return ManagerConstant.ERROR_CODE[code] ?: "未知错误"
    }

    @JvmStatic
    fun getLocationResult():LocationResult{
        return mListener?.getLocationResult() ?: LocationResult()
    }
}
