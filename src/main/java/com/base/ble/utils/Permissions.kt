/*
 * Checks and requests Bluetooth and location runtime permissions through PermissionUtils, and
 * reports whether location services are on. Each request method wraps its two lambdas in a
 * SimpleCallback: onGranted runs the first and onDenied the second.
 */
package com.base.ble.utils

import android.Manifest
import android.location.LocationManager
import android.os.Build

import androidx.core.location.LocationManagerCompat

import com.lib.base.core.BaseApplication
import com.xuexiang.xutil.system.PermissionUtils

object Permissions {

    /**
     * Both constants here are checked and requested together by the Bluetooth methods below.
     */
    private val BLE_PERMISSIONS = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN
    )
    /**
     * Fine and coarse location are always checked and requested as one pair.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 是否有蓝牙权限
     */
    fun isBlePermissionGranted(): Boolean {
        return PermissionUtils.isGranted(*BLE_PERMISSIONS)
    }

    /**
     * 请求蓝牙权限
     */
    fun requestBlePermission(grantedCallback: () -> Unit, onDeniedCallback: () -> Unit) {
        PermissionUtils.permission(*BLE_PERMISSIONS)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    grantedCallback()
                }

                override fun onDenied() {
                    onDeniedCallback()
                }
            }).request()
    }

    /**
     * 是否有定位权限
     */
    fun isLocationPermissionGranted(): Boolean {
        return PermissionUtils.isGranted(*LOCATION_PERMISSIONS)
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission(grantedCallback: () -> Unit, onDeniedCallback: () -> Unit) {
        PermissionUtils.permission(*LOCATION_PERMISSIONS)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    grantedCallback()
                }

                override fun onDenied() {
                    onDeniedCallback()
                }
            }).request()
    }

    /**
     * 获取位置服务是否已经打开
     */
    fun isLocationEnabled(): Boolean {
        // Below API 23 this returns true without checking; from API 23 it asks the LocationManager
        // taken from the application instance, not from any caller's context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManagerCompat.isLocationEnabled(
                BaseApplication.getInstance()
                    .getSystemService(LocationManager::class.java)
            )
        } else {
            true
        }
    }
}
