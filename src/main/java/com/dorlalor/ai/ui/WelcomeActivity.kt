/*
 * Acts as the start screen: it asks for storage, phone-state and camera permissions, and once all
 * are granted it prepares app data in the background and then routes to the login or home screen.
 * Permission handling loops through requestPermission. A plain denial asks again. A permanent
 * denial opens the app's settings page, and the result launcher calls requestPermission again on
 * return. allPermissionAllow starts the IO setup and, on a separate 2000 ms timer, navigation,
 * which ends this activity. Every resume resets one MMKV flag, and every resource lookup adapts
 * density first.
 */
package com.dorlalor.ai.ui

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityWelcomeBinding
import com.dorlalor.ai.print.PrintUtil
import com.dorlalor.ai.util.ARouterUtils
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mark.MarkUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.service.PlatformServiceUtil
import com.dorlalor.ai.viewmodel.WelcomeViewModel
import com.lib.base.dialog.TipsDialog
import com.lib.base.util.log.writeOperation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.core.Constant
import me.jessyan.autosize.AutoSizeCompat

class WelcomeActivity : MyActivity<ActivityWelcomeBinding, WelcomeViewModel>() {

    /**
     * Set in initView; its only job is to re-run the permission check when the user comes back
     * from the system settings page.
     */
    private var mActLauncher: ActivityResultLauncher<Intent>? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_welcome
    }

    override fun initVariableId(): Int {
        return 64
    }

    override fun initView() {
        super.initView()
        KeyboardUtils.hideSoftInput(binding.root)
        // Registered here, before the activity is started, as the Activity Result API requires.
        // The callback ignores the result code and simply checks all permissions again.
        mActLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestPermission() }
        requestPermission()
        // Runs whether or not permissions are granted yet, since it is not part of the permission
        // callback chain.
        PrintUtil.init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first launch, so the flag is cleared each time this
        // screen becomes visible.
        initMMkvData()
    }

    private fun requestPermission() {
        val needPermissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        )

        // Fast path when everything was granted earlier; no system dialog is shown.
        if (PermissionUtils.isGranted(*needPermissions)) {
            // 已经授权
            allPermissionAllow()
        } else {
            // Three outcomes: all granted proceeds; any permission denied with "don't ask again"
            // shows the settings dialog; any other denial requests again, repeating until the user
            // grants or blocks.
            PermissionUtils
                    .permission(*needPermissions)
                    .callback { isAllGranted, _, deniedForever, _ ->
                        if (isAllGranted) {
                            // 全部授权成功
                            allPermissionAllow()
                        } else if (deniedForever.isNotEmpty()) {
                            // 有权限拒绝且不再提示
                            TipsDialog.Builder(context)
                                    .titleRes(R.string.base_dialog_tip_title)
                                    .contentRes(R.string.base_permission_allow)
                                    .autoDismiss(true)
                                    .confirmClickListener {
                                        // Opens this app's details page so the user can grant
                                        // permissions by hand; launching through mActLauncher
                                        // makes the return trigger requestPermission again.
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        val uri = Uri.fromParts("package", packageName, "")
                                        intent.data = uri
                                        mActLauncher?.launch(intent)
                                    }
                                    .build()
                                    .show()
                        } else {
                            // 权限被拒绝
                            requestPermission()
                        }
                    }
                    .request()
        }
    }

    private fun allPermissionAllow() {
        // The setup steps run in this order on an IO thread. Navigation below is scheduled
        // independently and does not wait for them to complete.
        lifecycleScope.launch(Dispatchers.IO) {
            createFileDir()
            // 启动服务管理器
            initServiceManager()
            // 初始化国标码数据
            MarkUtils.initNationalMark()
            // 初始化检测项目
            ProjectUtil.initTestProject()
            cancel()
        }
        // Posted on the root view, so it runs on the main thread 2000 ms after permissions
        // succeed.
        binding.root.postDelayed({
            navigation()
        }, 2000)
    }

    private fun navigation() {
        // The login page is chosen only when both checks are true; for example, verify enabled but
        // no platform login goes to home.
        val isLoginVerify = SpUtils.getIsLoginVerify()
        if (isLoginVerify && PlatformManager.isPlatformLogin()) {
            // 登录页
            writeOperation("进入登录页")
            ARouterUtils.navigation("/app/login")
        } else {
            // 主页
            writeOperation("进入登首页")
            ARouterUtils.navigation("/app/home")
        }
        // Finishing removes this screen from the back stack, so Back from login or home does not
        // return here.
        finish()
    }

    private fun createFileDir() {
        // mkdirs also creates missing parent folders; directories that already exist are skipped.
        Constant.getDirs().forEach { dir ->
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    private fun initServiceManager() {
        PlatformServiceUtil.initServiceManager()
    }

    private fun initMMkvData() {
        MMKVUtil.putDoubleAddCircle(false)
    }

    /**
     * Overridden so that every resource access, including layout inflation, applies the density
     * conversion before returning.
     */
    override fun getResources(): Resources {
        // 以宽度 640 为基准适配屏幕密度
        AutoSizeCompat.autoConvertDensity(super.getResources(), 640f, true)
        return super.getResources()
    }
}
