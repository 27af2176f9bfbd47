package com.zensatia.service.entry.dialog

import android.content.Context
import com.zensatia.service.service.R

/**
 * @Note 通用dialog配置项
 */
data class CommonDialogEntry(
    var mContext: Context,
    var mTitle: String = "",
    var mContent: String = "",
    var mSureContent: String = mContext.getString(R.string.upload_ok),
    var mCancelContent: String = mContext.getString(R.string.upload_cancel),
    var themeColor: Int = R.color.color_3F73ED,
    var isShowLoading: Boolean = false,
    var isShowSure: Boolean = true,
    var isShowCancel: Boolean = true,
    var isShowClose: Boolean = true,
    var isOutTouchCancel: Boolean = true,
    var mSureCallback: (() -> Boolean)? = null,
    var mCancelCallback: (() -> Boolean)? = null,
)
