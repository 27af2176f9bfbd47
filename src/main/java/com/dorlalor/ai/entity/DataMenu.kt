/*
 * Models one data-management menu entry as an icon resource id, a display title and a string tag,
 * and builds the full menu list. getDataMenus creates a new list on each call, so whether the
 * face-conversion entry appears follows CommonUtils.isSelfFaceFunc() at that moment. Entries are
 * added in a fixed order, which sets the order the menu shows.
 */
package com.dorlalor.ai.entity

import com.dorlalor.ai.R
import com.dorlalor.ai.util.CommonUtils

/**
 * icon is an Android resource id, either drawable or mipmap; in every entry getDataMenus builds,
 * tag is one of the DATA_MENU_* constants below.
 */
data class DataMenu(var icon: Int, var titel: String, var tag: String) {

    /**
     * The tag strings are all distinct, so an entry can be told apart by its tag without relying
     * on its title.
     */
    companion object {
        const val DATA_MENU_CHECK = "check"
        const val DATA_MENU_SYNC_LIST = "sync"
        const val DATA_MENU_IMPORT_LIST = "import"
        const val DATA_MENU_DOWNLOAD_LIST = "download"
        const val DATA_MENU_SYNC_AVATAR = "sync_avatar"
        const val DATA_MENU_IMPORT_FACE = "import_face"
        const val DATA_MENU_FACE_CONVERT = "faceVerify"
        const val DATA_MENU_DELETE_LIST = "dele_info"
        const val DATA_MENU_DELETE_TEMP = "dele_temp"
        const val DATA_MENU_DELETE_AVATAR = "dele_avatar"
        const val DATA_MENU_DELETE_ACHIEVEMENT = "dele_grade"
        const val DATA_MENU_DATA_BACKUP = "backup"
        const val DATA_MENU_DATA_RECOVERY = "recovery"
        const val DATA_MENU_DOWNLOAD_MARK = "downloadMark"
        const val DATA_MENU_MARK = "mark"
        /**
         * Returns 13 entries, or 14 when the self-face function is enabled; for example,
         * DATA_MENU_DATA_RECOVERY ends up at index 12 or 13.
         */
        fun getDataMenus(): List<DataMenu> {
            val menus = ArrayList<DataMenu>()
            menus.add(DataMenu(R.drawable.ic_outline_fact_check_24, "自检", DATA_MENU_CHECK))
            menus.add(DataMenu(R.mipmap.data_ico_sync, "同步名单", DATA_MENU_SYNC_LIST))
            menus.add(DataMenu(R.mipmap.data_ico_import, "导入名单", DATA_MENU_IMPORT_LIST))
            menus.add(DataMenu(R.mipmap.data_ico_download, "下载名单模板", DATA_MENU_DOWNLOAD_LIST))
            menus.add(DataMenu(R.mipmap.data_ico_sync, "同步头像", DATA_MENU_SYNC_AVATAR))
            menus.add(
                DataMenu(
                    R.drawable.ic_baseline_face_24,
                    "导入头像",
                    DATA_MENU_IMPORT_FACE
                )
            )
            //仅在启用自有人脸功能时展示人脸转换
            if (CommonUtils.isSelfFaceFunc())
                // When added, this entry sits at index 6, directly after the avatar import, and
                // every later entry moves down one place.
                menus.add(
                    DataMenu(
                        R.drawable.setting_ic_face_verify,
                        "人脸转换",
                        DATA_MENU_FACE_CONVERT
                    )
                )
            menus.add(DataMenu(R.mipmap.data_ico_dele_info, "删除名单", DATA_MENU_DELETE_LIST))
            menus.add(DataMenu(R.mipmap.data_ico_dele_temp, "删除临时", DATA_MENU_DELETE_TEMP))
            menus.add(DataMenu(R.mipmap.data_ico_dele_avatar, "删除头像", DATA_MENU_DELETE_AVATAR))
            menus.add(
                DataMenu(
                    R.mipmap.data_ico_dele_grade,
                    "删除成绩",
                    DATA_MENU_DELETE_ACHIEVEMENT
                )
            )
            menus.add(
                DataMenu(
                    R.drawable.ic_baseline_star_outline_24,
                    "评分标准",
                    DATA_MENU_MARK
                )
            )
            menus.add(
                DataMenu(
                    R.mipmap.data_ico_backup,
                    "数据备份",
                    DATA_MENU_DATA_BACKUP
                )
            )
            menus.add(
                DataMenu(
                    R.mipmap.data_ico_recovery,
                    "数据恢复",
                    DATA_MENU_DATA_RECOVERY
                )
            )
            return menus
        }
    }
}
