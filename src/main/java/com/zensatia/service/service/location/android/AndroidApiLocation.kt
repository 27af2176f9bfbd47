/*
 * Gets the device position from the platform LocationManager's GPS provider and passes it to the
 * callback on the entry given to initLocation. initLocation must run first. startLocation then
 * checks that state and the permissions, and on success launches a coroutine that reads the last
 * known GPS fix every interval seconds. When there is no fix, it registers mListener for live
 * updates instead. Both paths lead to callResult, which stores the latest LocationResult and, for
 * one-shot entries, stops polling before notifying. stopLocation and destroyLocation end the loop
 * through the shared isLocation flag and job reference.
 */
package com.zensatia.service.service.location.android

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.entry.location.LocationEntry
import com.zensatia.service.entry.location.LocationResult
import com.zensatia.service.service.R
import com.zensatia.service.service.location.ILocationListener
import com.zensatia.service.util.log.EteLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AndroidApiLocation : ILocationListener {

    private var mLocationEntry: LocationEntry? = null

    private var mLocationJob: Job? = null

    private var mManager: LocationManager? = null

    private var mLocationResult: LocationResult? = null

    /**
     * Counts polling iterations. Only initLocation and destroyLocation reset it, so it keeps
     * rising across a stop and a restart.
     */
    private var mLocationCount: Int = 0

    /**
     * Guards the polling loop. cancelJob clears it, so the while loop exits even when stopLocation
     * is called from inside that coroutine.
     */
    private var isLocation: Boolean = false

    override fun initLocation(mEntry: LocationEntry) {
        EteLog.d("LocationManager_Android_Api", "初始化AndroidApi定位")
        mLocationEntry = mEntry
        // 定位计数
        mLocationCount = 0
        // 获取LocationManager实例
        val systemService = Utils.getApp().getSystemService(Context.LOCATION_SERVICE)
        // If the service is not a LocationManager, mManager keeps its previous value, and
        // isCheckLocation reports -1 when that value is null.
        if (systemService is LocationManager) {
            mManager = systemService
        }
    }

    override fun startLocation(): Int {
        EteLog.d("LocationManager_Android_Api", "开始定位")
        // 定位条件检测
        val checkCode = isCheckLocation()
        // Nonzero codes come from isCheckLocation: -1 means not initialized, -6 means the GPS
        // provider is off, -5 means location is off on API 28 and above, and -2 means permissions
        // are missing.
        return if (checkCode != 0) {
            checkCode
        } else {
            // 开启定位任务
            startLocationJob()
            // 定位条件符合，返回0
            0
        }
    }

    override fun stopLocation() {
        // Removes any live-update registration made by requestLocationUpdates before the polling
        // job is cancelled.
        mManager?.removeUpdates(mListener)
        cancelJob()
    }

    override fun destroyLocation() {
        stopLocation()
        mLocationCount = 0
        mManager = null
        mLocationEntry?.let { entry ->
            entry.mCallback = null
            mLocationEntry = null
        }
    }

    override fun getLocationResult(): LocationResult? {
        return mLocationResult
    }

    /**
     * 开启定位任务
     */
    private fun startLocationJob() {
        // 定位前先取消Job
        cancelJob()
        // 定位状态设置为true
        isLocation = true
        EteLog.d("LocationManager_Android_Api", "开始定位任务")
        // 创建Job开启定位
        mLocationJob = CoroutineScope(Dispatchers.IO).launch {
            // 定位间隔获取
            val interval = (mLocationEntry?.interval ?: 30) * 1000L
            // 定位最大计数获取
            val maxCount = mLocationEntry?.maxLocationCount ?: 60
            // 循环定位
            while (isLocation) {
                // 定位次数累加
                ++mLocationCount
                // 获取最后一次定位信息
                val lastKnownLocation =
                    mManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastKnownLocation != null) {
                    EteLog.d("LocationManager_Android_Api", "最后一次定位信息不为空，直接返回定位结果")
                    callResult(lastKnownLocation)
                } else {
                    requestLocationUpdates()
                }
                // 定位次数是否达到最大次数判断
                if (mLocationCount > maxCount) {
                    // 定位次数达到最大，停止定位
                    stopLocation()
                } else {
                    // 定位间隔
                    delay(interval)
                }
            }
        }
    }

    /**
     * 请求定位
     */
    private suspend fun requestLocationUpdates() {
        withContext(Dispatchers.Main) {
            try {
                // Asks for GPS updates at most every 1000 ms or every 1 metre, delivered to
                // mListener on the main looper. Registering the same listener again replaces its
                // earlier request. Exceptions such as a denied permission are only logged.
                mManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000L,
                    1.0F,
                    mListener,
                    Looper.getMainLooper()
                )
            } catch (ex: Exception) {
                EteLog.d("LocationManager_Android_Api", "请求定位异常ex:[$ex]")
            }
        }
    }

    /**
     * 返回定位结果
     */
    private fun callResult(mLocation: Location) {
        EteLog.d("LocationManager_Android_Api", "返回AndroidApi定位结果mLocation:[${mLocation}]")
        val mResult = LocationResult()
        mResult.count = mLocationCount
        mResult.code = 0
        mResult.result = Utils.getApp().getString(R.string.location_success)
        mResult.latitude = mLocation.latitude
        mResult.longitude = mLocation.longitude
        mResult.altitude = mLocation.altitude
        mResult.accuracy = mLocation.accuracy
        mResult.time = mLocation.time
        mLocationResult = mResult
        // A null entry or an isInterval of false counts as one-shot, so the first result stops
        // both polling and live updates before the callback runs.
        if (mLocationEntry?.isInterval != true) {
            // 不是连续定位，停止定位
            stopLocation()
        }
        // Runs on an IO thread when reached from polling and on the main thread when reached from
        // mListener.
        mLocationEntry?.let { entry ->
            entry.mCallback?.invoke(mResult)
        }
    }

    /**
     * 取消定位任务
     */
    private fun cancelJob() {
        EteLog.d("LocationManager_Android_Api", "取消定位任务")
        // 定位状态设置为false，用来跳出定位的while循环
        isLocation = false
        // 取消Job
        mLocationJob?.cancel()
        mLocationJob = null
    }

    /**
     * 定位条件检测
     * @return Int 不为0的时候，定位条件不符合
     */
    private fun isCheckLocation(): Int {
        mLocationEntry?.let {
            mManager?.let { mLocationManager ->
                // 检测GPS模块是否可用
                if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    EteLog.d("LocationManager_Android_Api", "GSP定位不可用")
                    // The checks run in a fixed order, so the first failing condition decides the
                    // returned code.
                    return -6
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (!mLocationManager.isLocationEnabled) {
                        EteLog.d("LocationManager_Android_Api", "定位功能不可用")
                        return -5
                    }
                }
                // 需要的所有权限是否都通过
                if (!PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                    )
                ) {
                    EteLog.d("LocationManager", "权限检测不通过")
                    return -2
                }
                return 0
            } ?: kotlin.run {
                EteLog.d("LocationManager_Android_Api", "未初始化")
                return -1
            }
        } ?: kotlin.run {
            EteLog.d("LocationManager_Android_Api", "未初始化")
            return -1
        }
    }

    /**
     * 定位结果监听
     */
    private val mListener = LocationListener { location ->
        callResult(location)
    }
}
