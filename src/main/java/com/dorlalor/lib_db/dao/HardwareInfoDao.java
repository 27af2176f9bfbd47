/*
 * Declares the Room queries on t_hardware_info: replacing inserts, a network-type update keyed by
 * uniqueId, a count by deviceId, a delete of all other rows, and reads of rows with uploadState 0
 * and of the newest type 1 row.
 */
package com.dorlalor.lib_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorlalor.lib_db.entity.HardwareInfo;

import java.util.List;

@Dao
public interface HardwareInfoDao {

    /**
     * 新增或替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOrUpdate(HardwareInfo mHardwareInfo);

    /**
     * Inserts the whole list, and any row that conflicts with an existing one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<HardwareInfo> infos);

    /**
     * 更新硬件网络类型
     */
    @Query("update t_hardware_info set networkType = :value where uniqueId = :id")
    void updateDeviceNetworkType(String id, int value);

    /**
     * 查询该设备id的数量
     */
    @Query("select count(*) from t_hardware_info where deviceId = :mDeviceId")
    int getHardwareByDeviceId(String mDeviceId);

    /**
     * 根据id排除 目的是删除除入参id以外的数据
     */
    @Query("delete from t_hardware_info where uniqueId != :id")
    void deleteWithoutId(String id);

    /**
     * 查询没上传过的设备信息列表
     */
    @Query("select * from t_hardware_info where uploadState = 0")
    List<HardwareInfo> getNotUploadHardwareInfoList();

    /**
     * 查询最新的主机信息
     */
    @Query("select * from t_hardware_info where type = 1 order by createTime desc limit 1")
    HardwareInfo getLatestUploadHostHardwareInfo();
}
