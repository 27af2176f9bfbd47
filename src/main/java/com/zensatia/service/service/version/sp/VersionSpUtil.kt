/*
 * Decides once-a-day upgrade reminders from two preference entries: the version marked as not to
 * be reminded about, and the day of the last reminder. Until putNoticeUpgradeDate records today,
 * isNoticeUpgrade keeps returning true for any version other than the muted one.
 */
package com.zensatia.service.service.version.sp

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.zensatia.service.util.log.EteLog

object VersionSpUtil {

    /**
     * Uses a day-level format, so any two times within the same calendar day produce equal
     * strings.
     */
    private val DATE_FORMAT = TimeUtils.getSafeDateFormat("yyyy-MM-dd")

    @JvmStatic
    fun isNoticeUpgrade(version:String): Boolean {
        //获取行前不再提醒的版本
        val notNoticeVersion = getNotNoticeVersion()
        EteLog.d("UploadLogManager", "获取上次不再提醒的版本notNoticeVersion:[$notNoticeVersion]，当前版本version:[$version]")
        if (notNoticeVersion!=version){
            val noticeDate = SPUtils.getInstance().getString("DATE_NOTICE_UPGRADE", "")
            val nowDate = TimeUtils.getNowString(DATE_FORMAT)
            EteLog.d("UploadLogManager", "获取上次提醒升级的时间noticeDate:[$noticeDate]，当前时间nowDate:[$nowDate]")
            // This is true whenever the stored day differs from today, including when nothing has
            // been stored yet and the default empty string is returned.
            return noticeDate != nowDate
        }else{
            return false
        }
    }

    @JvmStatic
    fun putNoticeUpgradeDate() {
        val nowDate = TimeUtils.getNowString(DATE_FORMAT)
        SPUtils.getInstance().put("DATE_NOTICE_UPGRADE", nowDate)
    }

    @JvmStatic
    private fun getNotNoticeVersion():String{
        val version = SPUtils.getInstance().getString("VERSION_NOT_NOTICE", "")
        EteLog.d("UploadLogManager", "获取不再提醒升级的版本version:[$version]")
        return version
    }

    @JvmStatic
    fun putNotNoticeVersion(version:String) {
        EteLog.d("UploadLogManager", "保存不再提醒升级的版本version:[$version]")
        SPUtils.getInstance().put("VERSION_NOT_NOTICE", version)
    }

}
