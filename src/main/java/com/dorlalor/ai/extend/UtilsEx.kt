/*
 * Two extension checks, one for view models and one for activities, report whether the network is
 * up. When it is down they show a short toast, so the caller only needs to stop when the result is
 * false.
 */
package com.dorlalor.ai.extend

import android.app.Activity
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.lib.base.core.BaseApplication
import me.goldze.mvvmhabit.utils.NetworkUtil

fun AndroidViewModel.isNetworkAvailable(): Boolean {
    if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
        ToastUtils.showShort(R.string.base_net_not_available)
        return false
    }
    return true
}

fun Activity.isNetworkAvailable(): Boolean {
    if (!NetworkUtil.isNetworkAvailable(BaseApplication.getInstance())) {
        ToastUtils.showShort(R.string.base_net_not_available)
        return false
    }
    return true
}
