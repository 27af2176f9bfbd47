/*
 * Settings screen that shows a QR code of the unique device ID and hides two gestures behind
 * repeated clicks: one on the QR code for the double-add-circle dialog, and one on the domain
 * container for the third-party domain section. Opening the screen deletes compressed app logs,
 * and closing it refreshes the self-face flag that the entry screen checks. activeDeviceDialog
 * reports an existing license, or asks for an activation code and writes a device file when the
 * code matches.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.text.InputType

import com.zensatia.service.manager.log.LogManager
import com.zensatia.service.util.DeviceUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivitySettingBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.CommonUtils
import com.dorlalor.ai.util.EncryptionUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.setting.SettingUtil
import com.dorlalor.ai.viewmodel.SettingViewModel
import com.lib.base.extend.showShort
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 设置界面
 */
class SettingActivity : MyActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    override fun initVariableId(): Int {
        return 53
    }

    override fun initTitleBar(): TitleBarEntry {

        return TitleBarEntry(
            title = getString(R.string.home_setting_manager),
            leftClickCallback = {
                if (SpUtils.getSpRunWay() < 1) {
                    showShort(R.string.setting_max_0)
                } else {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * The device ID is computed lazily on first use and then reused for both the QR code and the
     * activation file.
     */
    private val deviceId: String by lazy {
        DeviceUtils.getUniqueDeviceId()
    }

    override fun initView() {
        super.initView()

        binding.ivQr.setImageBitmap(SettingUtil.createQRCode(context, deviceId))
        //屏蔽长按
        binding.ivQr.setOnLongClickListener {
            // Returning true consumes long presses on the QR image.
            return@setOnLongClickListener true
        }

        //连续点击二维码，打开双击加圈设置
        SettingUtil.onMultiClickListener(binding.ivQr) {
            LogUtil.writeOperation("连续5次点击二维码，显示“双击加圈功能”对话框")
            SettingUtil.openDoubleAddCircle(context)
        }

        //连续点击域名容器，显示第三方域名设置
        SettingUtil.onMultiClickListener(binding.actSettingCl1) {
            LogUtil.writeOperation("连续5次点击域名容器，显示“第三方域名”对话框")
            // The platform section is only ever switched on here, never back off.
            if (!viewModel.platformVisible.get()) {
                viewModel.platformVisible.set(true)
            }
        }
    }

    override fun initData() {
        super.initData()
        //清除所有压缩日志
        LogManager.deleteAppZipLogFile()
    }

    override fun onDestroy() {
        // The self-face flag is refreshed before teardown so later screens see any change made
        // here.
        CommonUtils.updateSelfFaceFunc()
        super.onDestroy()
    }

    private fun activeDeviceDialog() {
        if (LogUtil.hasLicense()) {    //已经激活
            showShort(R.string.setting_active_complete)
            // An existing license only marks the device active and shows a toast, with no dialog.
            viewModel.isActive.set(true)
        } else {                       //未激活
            viewModel.isActive.set(false)
            val title: String = getString(R.string.setting_active_dev)
            val content: String = getString(R.string.setting_input_active_num)
            val dialog = MaterialDialog.Builder(context)
                .iconRes(R.mipmap.icon_tip)
                .title(title)
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .input("", "", false) { dialog: MaterialDialog, input: CharSequence ->
                    LogUtil.writeOperation("通用输入对话框，点击确定按钮")
                    // The dialog closes before the code is checked, so a wrong code needs the
                    // dialog opened again.
                    dialog.dismiss()
                    // The input must equal a fixed 18-character code, matching inputRange(18, 18).
                    // On success a file named after the device ID with the .jkkc extension is
                    // written, holding the encrypted device ID, a comma and the Android ID.
                    if ("ACTIVATION-CODE-18" == input.toString()) {
                        LogUtil.writeFile(
                                "$deviceId.jkkc",
                                EncryptionUtil.encrypt("YOUR_KEY", deviceId, "YOUR_KEY") + "," + DeviceUtils.getAndroidID()
                        )
                        showShort(R.string.setting_active_success)
                        viewModel.isActive.set(true)
                    } else {
                        showShort(R.string.setting_active_fail)
                    }
                }
                .inputRange(18, 18)
                .positiveText(R.string.base_dialog_sure)
                .negativeText(R.string.base_dialog_cancel)
                .cancelable(false)
                .build()
            // Being non-cancelable, the dialog closes only through its buttons.
            dialog.show()
        }
    }
}
