package com.zensatia.service.db.dao

import com.zensatia.service.entry.hardware.HardwareInfoEntry

interface HardwareInfoDao : BaseDao<HardwareInfoEntry> {
    /**
     * 根据设备id查询条数，用于判断是否存在该设备号
     *
     * @param mDeviceId 设备号
     * @return 总数
     */
    fun getHardwareByDeviceId(mDeviceId: String): Int

    fun getLatestUploadHostHardwareInfo() : HardwareInfoEntry?

    fun getNotUploadHardwareInfoList() : MutableList<HardwareInfoEntry>

    /**
     * 保存或者更新
     *
     * @param mHardwareInfo 硬件信息
     */
    fun saveOrUpdate(mHardwareInfo: HardwareInfoEntry){
        // deviceId is non-null, so the count query always runs.
        val resCount = getHardwareByDeviceId(mHardwareInfo.deviceId)
        // A count of zero or less means a new row; any positive count updates instead.
        if (resCount > 0){
            //存在数据，更新这条数据
            updateItem(mHardwareInfo)
        }else{
            // 存入数据
            insertItem(mHardwareInfo)
        }
    }

    fun updateDeviceNetworkType(id: String,networkType: Int)

    fun deleteWithoutId(id:String)

    /**
     * Delete runs before insert, so rows matching these items are removed before the same list is
     * written again.
     */
    fun saveAll(list: MutableList<HardwareInfoEntry>) {
        deleteAll(list)
        insertItems(list)
    }

}
