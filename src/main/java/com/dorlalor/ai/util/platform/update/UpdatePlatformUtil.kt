/*
 * Switches the app's sync platform among three fixed names and offers checks based on the stored
 * platform. For the first listed name, updatePlatform saves the platform and a fixed base URL in
 * SpUtils, passes the URL to PlatformManager and calls callback at once. For any other name it
 * first shows a confirm dialog and then PlatformManager's login dialog, and it saves the platform
 * and URL only when login succeeds. If login is cancelled, PlatformManager gets back the URL read
 * from SpUtils, so the saved values always stay the last confirmed ones.
 */
package com.dorlalor.ai.util.platform.update

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.platform.PlatformManager

object UpdatePlatformUtil {
    /**
     * 获取平台列表
     */
    @JvmStatic
    fun getPlatformList(): MutableList<String> {
        // Builds a new list on each call, so callers may change it. The names must match the
        // string literals compared in updatePlatform, showLoginPlatformDialog and the checks
        // below.
        return mutableListOf<String>(
            "健康快车渠道",
            "体测管理云平台",
            "智慧体育考试平台"
        )
    }

    /**
     * 切换平台
     * @param platform 平台
     * @param callback 回调
     */
    @JvmStatic
    fun updatePlatform(mContext:Context, platform: String, callback: (platform: String, baseUrl: String) -> Unit, cancel: () -> Unit) {
        // Uses an exact string match, so any other value, including an empty string, goes through
        // login verification.
        if (platform == "健康快车渠道") {
            // 若切换新平台是健康快车平台，则不需要账号验证
            SpUtils.putSyncPlatform(platform)
            SpUtils.putBaseUrl("https://partner.example:8012/sports/partner/")
            // SpUtils is written together with PlatformManager because the login-cancel path later
            // restores PlatformManager from the value stored here.
            PlatformManager.setPlatformBaseUrl("https://partner.example:8012/sports/partner/")
            LogUtils.d("切换平台成功，保存BaseUrl:[https://partner.example:8012/sports/partner/]，platform:[$platform]")
            callback("健康快车渠道", "https://partner.example:8012/sports/partner/")//更新 平台
        } else {
            changePlatformLoginDialog(mContext, {
                // 若切换新平台不是健康快车平台，则需要账号验证
                showLoginPlatformDialog(mContext, platform, callback, cancel)
            }, {
                // Declining verification only shows a toast and calls cancel. The stored platform
                // and URL are left unchanged.
                ToastUtils.showShort(R.string.platform_cancel_identify)
                cancel()
            })
        }
    }

    /**
     * 登录新平台账号密码验证
     */
    @JvmStatic
    private fun showLoginPlatformDialog(mContext: Context, platform: String, callback: (platform: String, baseUrl: String) -> Unit, cancel: () -> Unit) {
        PlatformManager.showLoginPlatformDialog(mContext, platform, {
            // A platform name not handled below gives an empty base URL, and that empty URL is
            // still saved and passed to callback.
            val baseUrl: String = when (platform) {
                "体测管理云平台" -> {
                    "https://device-api.example/"
                }
                "智慧体育考试平台" -> {
                    "https://exam-api.example/"
                }
                else -> ""
            }
            // 验证登录成功，将当前平台保存缓存
            SpUtils.putSyncPlatform(platform)
            SpUtils.putBaseUrl(baseUrl)
            PlatformManager.setPlatformBaseUrl(baseUrl)
            LogUtils.d("登录成功，保存BaseUrl:[${baseUrl}]，platform:[${platform}]")
            callback(platform, baseUrl)
        },{
            //取消还原
            val baseUrl=SpUtils.getBaseUrl()
            PlatformManager.setPlatformBaseUrl(baseUrl)
            LogUtils.d("登录失败，还原BaseUrl:[${baseUrl}]")
            cancel()
        })
    }

    /**
     * 连接url框是否可编辑，只有健康快车平台或未选择平台时进行编辑
     */
    @JvmStatic
    fun isPlatformUrlVisible(platform: String): Boolean {
        // An empty string means no platform has been chosen yet. The method is true only for that
        // case and for the first listed name.
        return platform.isEmpty() || platform == "健康快车渠道"
    }

    /**
     * 检测是否是智慧体育考试平台
     */
    @JvmStatic
    fun getIsSmartSportsPlatform(): Boolean{
        // Reads the stored value, so it changes only after a switch has completed and been saved.
        return SpUtils.getSyncPlatform() == "智慧体育考试平台"
    }

    /**
     * 验证过期弹框
     */
    @JvmStatic
    fun showValidExpiredDialog(mContext: Context, mContent:String, callback: () -> Unit){
        val title = mContext.getString(R.string.platform_authentication_expired)
        // Only the positive button runs callback. The negative button shows a toast and does not
        // notify the caller.
        DialogUtil.showCommonDialog(mContext, title, mContent, positiveCallback = {
            callback()
        }, negativeCallback = {
            ToastUtils.showShort(R.string.platform_cancel_identify)
        })
    }

    /**
     * 登录新平台账号密码验证弹框
     */
    @JvmStatic
    private fun changePlatformLoginDialog(mContext: Context, mSureCallback: () -> Unit, mCancelCallback: () -> Unit){
        val title = mContext.getString(R.string.base_dialog_tip_title)
        val content = mContext.getString(R.string.platform_login_tip)
        val mLeftBtn = mContext.getString(R.string.platform_goto_verify)
        // With canceledOnTouchOutside set to false, a tap outside the dialog does not close it.
        DialogUtil.showCommonDialog(mContext, title, content, mLeftBtn, canceledOnTouchOutside = false, positiveCallback = {
            mSureCallback() // 验证平台
        }, negativeCallback = {
            mCancelCallback() // 取消切换
        })
    }
}
