/*
 * Keeps hardware records for this host device and its attached slave devices in a local database,
 * sends the records not yet uploaded to a server, and acts on the server's verdict on whether the
 * device is banned. init is expected to run first: on an IO thread it stores the HardwareEntry,
 * which the banned dialog reads, opens the database and derives the on/off time strings that every
 * record copies. Slave records arrive through addSalveDevice or addSalveDeviceList, which raise
 * isAddHardware while inserting so that no upload is sent meanwhile. startUploadHardwareInfo
 * schedules a repeating task that inserts the host record once, uploads pending rows when online
 * and refreshes the host's onTime. A successful response marks the rows uploaded, prunes the table
 * and may show a dialog that exits the app; all of this state is shared by the IO threads, the
 * scheduler, the Retrofit callback and the UI thread.
 */
package com.zensatia.service.service.hardware

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ThreadUtils.SimpleTask
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.service.db.EteDatabase
import com.zensatia.service.dialog.CommonDialog
import com.zensatia.service.entry.dialog.CommonDialogEntry
import com.zensatia.service.entry.hardware.ConnectType
import com.zensatia.service.entry.hardware.HardwareConfig
import com.zensatia.service.entry.hardware.HardwareEntry
import com.zensatia.service.entry.hardware.HardwareInfoEntry
import com.zensatia.service.entry.hardware.SlaveEntry
import com.zensatia.service.entry.hardware.StateEntry
import com.zensatia.service.manager.ManagerConstant
import com.zensatia.service.net.api.ServiceApi
import com.zensatia.service.net.bean.BaseResponse
import com.zensatia.service.net.exception.ExceptionTranslate
import com.zensatia.service.net.http.RetrofitClient
import com.zensatia.service.service.R
import com.zensatia.service.util.ServiceUtil
import com.zensatia.service.util.log.EteLog
import com.zensatia.service.util.unique.UniqueUtils

import java.lang.reflect.Method
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadHardwareUtil {

    /**
     * SharedPreferences key holding the last banned verdict from the server, so that
     * checkBannedDevice can block the device while offline or after a restart.
     */
    private const val BANNED_DEVICE = "BANNED_DEVICE"

    private const val TAG = "HardwareManager"

    // 设备类型
    private const val TYPE_HOST = 1
    /**
     * The host record is stored with TYPE_HOST, and records built from a SlaveEntry with
     * TYPE_SLAVE.
     */
    private const val TYPE_SLAVE = 2

    // 网络类型
    private const val CONNECT_UNKNOWN = 0
    /**
     * Codes written by getNetworkType: Wi-Fi gives 2, any of 2G to 5G gives 1, and every other
     * network type gives 0.
     */
    private const val CONNECT_CELLULAR = 1
    private const val CONNECT_WIFI = 2

    // 从机连接方式
    private const val CONNECT_24G = 1
    /**
     * The host record always uses CONNECT_OTHER (99), while convertHardwareInfo maps each
     * ConnectType of a slave to its own code.
     */
    private const val CONNECT_BLE = 2
    private const val CONNECT_TUYA = 3
    private const val CONNECT_58G = 4
    private const val CONNECT_OTHER = 99

    // 已上报状态
    private const val HARDWARE_UPLOADED = 1

    /**
     * Set only in init, so showing the banned dialog before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHardwareEntry: HardwareEntry
    /**
     * Stops startUploadHardwareInfo from scheduling a second task; only stopUploadHardwareInfo
     * clears it.
     */
    private var isStartUpload = false
    /**
     * Lets the banned dialog be shown once per start of the upload task; startUploadHardwareInfo
     * resets it.
     */
    private var isShowDialog = false
    /**
     * Null means the verdict is not yet known in this process; it is filled from preferences by
     * checkBannedDevice or from the server by paraResultData.
     */
    private var isBannedDevice: Boolean? = null

    /**
     * While true, uploadDeviceInfo returns without sending, so a tick that coincides with a slave
     * insert leaves its rows for the next tick.
     */
    internal var isAddHardware = false

    private val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mUploadTask: SimpleTask<String>? = null
    /**
     * offTime is the last recorded onTime of the previous session, and onTime is the start time of
     * this one; both are copied into every new record.
     */
    private var offTime = ""
    private var onTime = ""
    /**
     * Copied from HardwareEntry.deviceId and sent both as the request's deviceId and as the host
     * record's deviceId.
     */
    private var mHostId = ""

    /**
     * Serial number of the host record inserted by this process; deleteWithoutId keeps only this
     * row.
     */
    internal var deviceRecordId: String? = null
    /**
     * Set once the host record is saved, so later ticks do not insert another host row.
     */
    internal var isInserted = false

    /**
     * 初始化
     */
    @JvmStatic
    fun init(hardwareEntry: HardwareEntry) {

        // The whole setup runs on an IO thread, so init returns before the database is open.
        ServiceUtil.executeByIo({

            mHardwareEntry = hardwareEntry

            mHostId = mHardwareEntry.deviceId

            EteDatabase.init(Utils.getApp(), hardwareEntry.mDBPath)
            // Reads the database, so it must follow EteDatabase.init.
            initOffAndOnTime()

        })


    }

    /**
     * 添加从机
     */
    @JvmStatic
    fun addSalveDevice(mEntry: SlaveEntry) {
        // Raised on the caller's thread before the insert is queued, so a tick already running is
        // blocked at once; the last lambda passed to executeByIo clears it.
        isAddHardware = true
        ServiceUtil.executeByIo({

            val convertHardwareInfo = convertHardwareInfo(mEntry)
            EteDatabase.getInstance().hardwareInfoDao.insertItem(convertHardwareInfo)

        }, null, null) {

            isAddHardware = false

        }
    }

    @JvmStatic
    fun addSalveDeviceList(mEntries: List<SlaveEntry>) {
        isAddHardware = true
        ServiceUtil.executeByIo({

            // The whole list is converted first and then inserted with a single call.
            val hardwareInfoList = mEntries.map { convertHardwareInfo(it) }
            EteDatabase.getInstance().hardwareInfoDao.insertItems(hardwareInfoList)

        }, null, null) {

            isAddHardware = false
        }

    }

    /**
     * 开始上报硬件信息，每60秒上报一次，通过查库查询没有成功上报的设备数据
     */
    @JvmStatic
    fun startUploadHardwareInfo() {

        // A second call while the task is running returns without scheduling anything.
        if (isStartUpload) return

        isStartUpload = true
        // Cleared so that a banned verdict can show the dialog again after the task is restarted.
        isShowDialog = false
        initUploadTask()

    }

    /**
     * 关闭上报硬件信息
     */
    @JvmStatic
    fun stopUploadHardwareInfo() {

        isStartUpload = false
        mUploadTask?.cancel()
        mUploadTask = null

    }

    /**
     * 初始化开机时间和关机时间
     */
    private fun initOffAndOnTime() {

        // Example: if the latest uploaded host row says onTime T1, the last tick of the previous
        // session, then offTime becomes T1 and onTime becomes now; with no such row, or a null
        // onTime, offTime equals onTime.
        val latestUploadHostHardwareInfo =
            EteDatabase.getInstance().hardwareInfoDao.getLatestUploadHostHardwareInfo()

        onTime = dateFormat.format(Date())

        if (null != latestUploadHostHardwareInfo) {

            offTime = latestUploadHostHardwareInfo.onTime ?: onTime

        } else {

            offTime = onTime

        }

    }

    /**
     * 检查设备是否被禁用
     */
    @JvmStatic
    internal fun checkBannedDevice() {

        // Preferences are read only while the value is still null; after that the in-memory value
        // is reused, which paraResultData may have replaced.
        isBannedDevice = isBannedDevice ?: SPUtils.getInstance().getBoolean(BANNED_DEVICE, false)
        EteLog.d(
            TAG,
            "检查禁用设备isBannedDevice:[$isBannedDevice]"
        )
        // Not null here, because the elvis fallback always yields a Boolean.
        if (isBannedDevice!!) showDeviceBannedDialog()

    }

    private fun initUploadTask() {
        mUploadTask = object : SimpleTask<String>() {

            // Runs on the single thread of ThreadUtils' fixed-rate pool, so two ticks never
            // overlap.
            override fun doInBackground(): String {

                if (!isInserted) {

                    deviceRecordId = UniqueUtils.getUniqueFlag()

                    val hardwareEntry = HardwareInfoEntry(
                        serialNumber = deviceRecordId!!,
                        name = DeviceUtils.getModel().uppercase(Locale.ROOT),
                        type = TYPE_HOST,
                        deviceId = mHostId,
                        networkType = getNetworkType(),
                        osVersion = DeviceUtils.getSDKVersionName(),
                        appVersion = AppUtils.getAppVersionName(),
                        offTime = offTime,
                        onTime = onTime,
                        firmwareVersion = getFirmwareVersion(),
                        hardwareVersion = getHardwareVersion(),
                        connectType = CONNECT_OTHER,
                        uploadState = ManagerConstant.HARDWARE_UNLOADED,
                        createTime = System.currentTimeMillis(),
                    )

                    EteDatabase.getInstance().hardwareInfoDao.saveOrUpdate(hardwareEntry)

                    isInserted = true

                }

                // The offline branch only re-checks the stored banned flag, so a device known to
                // be banned is blocked even without the server.
                if (NetworkUtils.isAvailable() && NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO) {

                    // The host row's network type is refreshed on each online tick, because the
                    // connection may have changed since the row was inserted.
                    deviceRecordId?.run {
                        EteDatabase.getInstance().hardwareInfoDao.updateDeviceNetworkType(
                            this,
                            getNetworkType()
                        )
                    }

                    val deviceList =
                        EteDatabase.getInstance().hardwareInfoDao.getNotUploadHardwareInfoList()

                    if (deviceList.isNotEmpty()) {

                        EteLog.i(
                            TAG, "Start upload device info. deviceList:[$deviceList]"
                        )
                        uploadDeviceInfo(deviceList)
                    }
                } else {

                    checkBannedDevice()

                }

                // Each tick writes the current time into the latest uploaded host row, so the next
                // session's initOffAndOnTime reads it as offTime, within about 60 seconds of when
                // the app last ran.
                val latestUploadHostHardwareInfo =
                    EteDatabase.getInstance().hardwareInfoDao.getLatestUploadHostHardwareInfo()

                latestUploadHostHardwareInfo?.run {
                    onTime = dateFormat.format(System.currentTimeMillis())
                    EteDatabase.getInstance().hardwareInfoDao.saveOrUpdate(this)
                }
                // The result is not used; onSuccess does nothing.
                return ""
            }

            override fun onSuccess(result: String) {
            }

            // An exception in a tick cancels the task and schedules a fresh one; isInserted is
            // kept, so the host row is not inserted again, but isShowDialog is reset.
            override fun onFail(t: Throwable) {
                super.onFail(t)
                stopUploadHardwareInfo()
                startUploadHardwareInfo()
            }

        }.apply {
            // The first run comes after 2 seconds, then one every 60 seconds.
            ThreadUtils.executeBySingleAtFixRate(this, 2, 60, TimeUnit.SECONDS)
        }
    }

    /**
     * 上报硬件信息（没有上报过的信息，每隔 60 秒就会上报一次）。
     * 上报成功后，表里的数据会删除除了主机信息和上报期间新增信息外的所有硬件信息。
     *
     * @param hardwareEntries 硬件信息
     */
    @JvmStatic
    internal fun uploadDeviceInfo(hardwareEntries: MutableList<HardwareInfoEntry>) {

        if (isAddHardware) return

        val callback: Callback<BaseResponse<StateEntry>> =
            object : Callback<BaseResponse<StateEntry>> {

                override fun onResponse(
                    call: Call<BaseResponse<StateEntry>>,
                    response: Response<BaseResponse<StateEntry>>
                ) {

                    // An HTTP error, an empty body, succ not true, or null data all leave the rows
                    // unmarked, so the next tick sends them again.
                    if (!response.isSuccessful) {
                        EteLog.d(
                            TAG, "上报硬件信息，请求服务器错误: ${response.message()}"
                        )
                        return
                    }

                    val result = response.body()
                    if (result == null) {
                        EteLog.d(
                            TAG, "上报硬件信息，服务器响应为空"
                        )
                        return
                    }

                    // Comparing with true treats a null succ as failure.
                    if (result.succ == true) {

                        val data = result.data

                        if (data == null) {
                            EteLog.d(
                                TAG, "上报硬件信息失败"
                            )
                            return
                        }

                        EteLog.d(
                            TAG, "上报硬件信息成功"
                        )

                        // The banned verdict is handled before the rows are marked and pruned.
                        paraResultData(data)

                        deleteWithoutId(hardwareEntries)

                    } else {

                        EteLog.d(
                            TAG, "上报硬件信息，${result.msg ?: "请求服务器错误"}"
                        )

                    }
                }

                override fun onFailure(call: Call<BaseResponse<StateEntry>>, t: Throwable) {
                    t.printStackTrace()
                    EteLog.d(
                        TAG,
                        "上报硬件信息错误message:[${ExceptionTranslate.translateException(t).message}]"
                    )
                }
            }

        // The request carries the host id and every pending row, host and slaves together.
        val hardwareConfig: HardwareConfig = HardwareConfig(
            deviceId = mHostId, list = hardwareEntries
        )

        RetrofitClient.createService(ServiceApi::class.java).uploadHardwareInfo(hardwareConfig)
            .enqueue(callback)

    }

    /**
     * 标记信息为已上报，并删除所有上报的信息数据，除了主机的信息
     */
    private fun deleteWithoutId(mHardwareEntries: MutableList<HardwareInfoEntry>) {
        // The entries are changed in place before saving. The delete then removes every row except
        // the one with deviceRecordId, and rows added while the upload ran are put back.
        mHardwareEntries.forEach { it.uploadState = HARDWARE_UPLOADED }
        // Example: the host and two slaves were uploaded and one slave was added while the request
        // ran; afterwards the table holds the host row and that new slave, which is still pending.
        // If deviceRecordId is null, rows are only marked and nothing is deleted.
        EteDatabase.getInstance().hardwareInfoDao.saveAll(mHardwareEntries)
        deviceRecordId?.run {
            val pendingEntries =
                EteDatabase.getInstance().hardwareInfoDao.getNotUploadHardwareInfoList()
            EteDatabase.getInstance().hardwareInfoDao.deleteWithoutId(this)
            if (pendingEntries.isNotEmpty()) {
                EteDatabase.getInstance().hardwareInfoDao.insertItems(pendingEntries)
            }
        }
    }

    /**
     * 解析上报信息返回结果
     */
    @JvmStatic
    private fun paraResultData(mEntry: StateEntry) {

        // State 2 means banned; any other value means not banned.
        isBannedDevice = mEntry.state == 2

        EteLog.d(
            TAG,
            "设备:[$mHostId]，名称:[${DeviceUtils.getModel()}]，是否禁用isBannedDevice:[$isBannedDevice]"
        )
        // Persisted so that offline ticks and later launches can block the device without asking
        // the server.
        SPUtils.getInstance().put(BANNED_DEVICE, isBannedDevice!!)
        if (isBannedDevice!!) {
            showDeviceBannedDialog()
        } else {
            EteLog.d(
                TAG, "设备:[$mHostId]，名称:[${DeviceUtils.getModel()}]，未禁用"
            )
        }
    }

    /**
     * 显示设备已被禁用的提示窗口
     */
    @JvmStatic
    private fun showDeviceBannedDialog() {

        if (isShowDialog) {

            EteLog.d(
                TAG, "已显示禁用对话框"
            )
            return
        }

        // With no top activity it returns before setting isShowDialog, so a later check tries
        // again.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        isShowDialog = true
        ThreadUtils.runOnUiThread {

            // The dialog cannot be dismissed by touching outside it, and confirming it exits the
            // app.
            CommonDialog(
                CommonDialogEntry(mContext = topActivity,
                    mTitle = topActivity.getString(R.string.hardware_exception_title),
                    mContent = topActivity.getString(R.string.hardware_exception_content),
                    isOutTouchCancel = false,
                    themeColor = mHardwareEntry.mThemeColor,
                    mSureCallback = {

                        AppUtils.exitApp()
                        return@CommonDialogEntry true

                    })
            ).apply {

                initDialog()
                show()

            }

        }
    }


    /**
     * 获取网络信息
     */
    @JvmStatic
    internal fun getNetworkType(): Int {
        // Wi-Fi maps to CONNECT_WIFI, 2G to 5G map to CONNECT_CELLULAR, and every other type falls
        // through to CONNECT_UNKNOWN.
        when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> return CONNECT_WIFI
            NetworkUtils.NetworkType.NETWORK_2G, NetworkUtils.NetworkType.NETWORK_3G, NetworkUtils.NetworkType.NETWORK_4G, NetworkUtils.NetworkType.NETWORK_5G -> return CONNECT_CELLULAR
            else -> {}
        }
        return CONNECT_UNKNOWN
    }

    /**
     * 获取固件版本
     */
    @JvmStatic
    fun getFirmwareVersion(): String {

        // The property is read by reflection on the non-public
        // android.os.SystemProperties.get(String). Any exception returns an empty string, and a
        // null result leaves version as an empty string.
        val propertyKey: Any = "ro.vendor.sdkversion"
        var version: Any = ""
        val propertyValue: Any?

        try {
            val systemProperties: Class<*> = Class.forName("android.os.SystemProperties")
            val getMethod: Method = systemProperties.getMethod("get", String::class.java)
            getMethod.setAccessible(true)
            // get is static, so the receiver passed to invoke is ignored.
            propertyValue = getMethod.invoke(systemProperties, propertyKey)
        } catch (ignored: Exception) {
            return version as String
        }
        if (propertyValue != null) {
            version = propertyValue
        }

        return version.toString()
    }

    /**
     * 获取硬件版本
     */
    @JvmStatic
    internal fun getHardwareVersion(): String {

        return ""

    }

    /**
     * 将 {@link SlaveEntry} 转为 {@link HardwareInfoEntry}
     */
    @JvmStatic
    private fun convertHardwareInfo(mEntry: SlaveEntry): HardwareInfoEntry {
        // The when must cover every ConnectType to compile, so adding a new type requires a code
        // for it here.
        val connectMode = when (mEntry.connectType) {
            ConnectType.CONNECT_24G -> CONNECT_24G
            ConnectType.CONNECT_58G -> CONNECT_58G
            ConnectType.CONNECT_BLE -> CONNECT_BLE
            ConnectType.CONNECT_TUYA -> CONNECT_TUYA
            ConnectType.CONNECT_OTHER -> CONNECT_OTHER
        }

        // A slave row gets the slave's own id, name and firmware version, and takes the network
        // type, OS and app versions and on/off times from this host.
        return HardwareInfoEntry(
            serialNumber = UniqueUtils.getUniqueFlag(),
            name = mEntry.slaveName,
            type = TYPE_SLAVE,
            deviceId = mEntry.slaveId,
            networkType = getNetworkType(),
            osVersion = DeviceUtils.getSDKVersionName(),
            appVersion = AppUtils.getAppVersionName(),
            offTime = offTime,
            onTime = onTime,
            firmwareVersion = mEntry.firmwareVersion,
            hardwareVersion = mEntry.firmwareVersion,
            connectType = connectMode,
            uploadState = ManagerConstant.HARDWARE_UNLOADED,
            createTime = System.currentTimeMillis(),
        )

    }


}
