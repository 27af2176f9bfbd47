/*
 * Wraps the AMap location client behind ILocationListener: initLocation stores the request entry,
 * privacy consent and API key, and startLocation checks permissions, then creates the client once
 * and starts it. The SDK listener turns each fix or failure into a LocationResult, keeps it for
 * getLocationResult and passes it to the entry's callback. initLocation must come before
 * startLocation, and destroyLocation releases the client and drops the callback.
 */
package com.zensatia.service.service.location.geo

import android.Manifest
import android.os.Build
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.entry.location.LocationEntry
import com.zensatia.service.entry.location.LocationResult
import com.zensatia.service.service.R
import com.zensatia.service.service.location.ILocationListener
import com.zensatia.service.util.log.EteLog

/**
 * @Description 高德定位
 */
class GeoLocation : ILocationListener {
    /**
     * Built once on first use and checked as a whole in isCheckLocation.
     */
    private val mPermissions: Array<String> by lazy {
        val mPermissionArray = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        )
        // plus() returns a new array; the checked array stays the three permissions above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mPermissionArray.plus(Manifest.permission.FOREGROUND_SERVICE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionArray.plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return@lazy mPermissionArray
    }
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationEntry: LocationEntry? = null
    /**
     * Counts non-null SDK callbacks since the last initLocation, for successes and failures alike.
     */
    private var mLocationCount = 0
    /**
     * Last result delivered, returned by getLocationResult. It stays null until the first
     * callback.
     */
    private var mLocationResult: LocationResult? = null

    /**
     * 定位监听
     */
    private val mLocationListener =
        AMapLocationListener { location -> callbackGeoLocationResult(location) }

    /**
     * Privacy consent and the key are set here, before startGeoLocation creates the client.
     * Without this call startGeoLocation sees a null entry and returns -3.
     */
    override fun initLocation(mEntry: LocationEntry) {
        mLocationEntry = mEntry
        mLocationCount = 0
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
        AMapUtilCoreApi.setCollectInfoEnable(true)
        AMapUtilCoreApi.setCollectIPEnable(true)
        AMapLocationClient.setApiKey(mEntry.geoKey)
    }

    /**
     * Returns 0 when started, -2 when a permission is missing, or -3 when the key is null or
     * empty.
     */
    override fun startLocation(): Int {
        val isCheckLocation = isCheckLocation()
        return if (isCheckLocation != 0) {
            isCheckLocation
        } else startGeoLocation()
    }

    override fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    /**
     * The entry is nulled here, so any later callback skips the user callback. A later
     * startLocation returns -3 until initLocation runs again.
     */
    override fun destroyLocation() {
        stopLocation()
        mLocationEntry?.mCallback = null
        mLocationEntry = null
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun getLocationResult(): LocationResult? {
        return mLocationResult
    }

    /**
     * 开始地图定位
     */
    private fun startGeoLocation(): Int {
        // A null entry counts as an empty key too, because the safe call yields null.
        if (mLocationEntry?.geoKey.isNullOrEmpty()) {
            EteLog.d("LocationManager", "高德地图key为空")
            return -3
        }
        // The client and its option are built once from the entry current at that moment. A later
        // initLocation with another interval or timeout has no effect until destroyLocation clears
        // the client.
        if (null == mLocationClient) {
            mLocationClient = AMapLocationClient(Utils.getApp())
            mLocationClient?.stopLocation()
            mLocationClient?.setLocationOption(getLocationOption())
            mLocationClient?.setLocationListener(mLocationListener)
        }
        mLocationClient?.startLocation()
        EteLog.d("LocationManager", "开始高德地图定位")
        return 0
    }

    /**
     * 返回高德地图定位结果
     */
    private fun callbackGeoLocationResult(mLocation: AMapLocation?) {
        EteLog.d("LocationManager", "返回高德定位结果mLocation:[$mLocation]")
        mLocation ?: return
        // Failures count too, so a failure followed by a success reports count 2.
        mLocationCount++
        val locationResult = LocationResult()
        locationResult.count = mLocationCount
        if (mLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
            EteLog.d("LocationManager", "定位成功mLocation:[$mLocation]")
            locationResult.code = 0
            locationResult.result = Utils.getApp().getString(R.string.location_success)
            locationResult.latitude = mLocation.latitude
            locationResult.longitude = mLocation.longitude
            locationResult.altitude = mLocation.altitude
            locationResult.locationType = mLocation.locationType
            locationResult.accuracy = mLocation.accuracy
            locationResult.floor = mLocation.floor
            locationResult.time = mLocation.time
            locationResult.address = mLocation.address
            locationResult.country = mLocation.country
            locationResult.province = mLocation.province
            locationResult.city = mLocation.city
            locationResult.district = mLocation.district
            locationResult.street = mLocation.street
            // In single-shot mode, each success starts the next request, so fixes keep coming
            // until stopLocation or destroyLocation. Permissions are not rechecked here.
            if (mLocationEntry?.isInterval != true) {
                startGeoLocation()
            }
        } else {
            EteLog.d("LocationManager", "定位失败mLocation:[$mLocation]")
            locationResult.time = System.currentTimeMillis()
            // 999.0 lies outside the valid latitude and longitude ranges, so it cannot be read as
            // a real position.
            locationResult.latitude = 999.0
            locationResult.longitude = 999.0
            locationResult.code = mLocation.errorCode
            locationResult.result = mLocation.errorInfo
            // A failure retries straight on the client, skipping the key check in
            // startGeoLocation.
            mLocationClient?.startLocation()
        }
        // The result is stored before the callback, so the callback already sees it through
        // getLocationResult.
        mLocationResult = locationResult
        mLocationEntry?.mCallback?.invoke(locationResult)
    }

    /**
     * 获取高德地图定位配置
     */
    private fun getLocationOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // 高精度定位模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // gps优先
        mOption.isGpsFirst = true
        if (mLocationEntry?.isInterval == true) {
            // 定位间隔时间，单位毫秒
            mOption.interval = (mLocationEntry?.interval ?: 10) * 1000L
        } else {
            // 单次定位
            mOption.isOnceLocation = true
        }
        // 设置网络请求超时时间，单位为毫秒
        mOption.httpTimeOut = (mLocationEntry?.timeout ?: 30) * 1000L
        // 设置是否返回地址信息
        mOption.isNeedAddress = mLocationEntry?.isDetailInfo ?: false
        // 不允许模拟位置
        mOption.isMockEnable = false
        // 关闭缓存机制
        mOption.isLocationCacheEnable = false
        // 设置定位语义化的语言类型
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        return mOption
    }

    /**
     * 判断权限
     */
    private fun isCheckLocation(): Int {
        // The spread passes each permission separately. If any one of them is missing, the result
        // is -2.
        if (!PermissionUtils.isGranted(*mPermissions)) {
            EteLog.d("LocationManager", "权限检测不通过")
            return -2
        }
        return 0
    }
}
