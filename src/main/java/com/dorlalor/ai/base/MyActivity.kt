/*
 * Base activity for the app's data-bound screens: it fixes the screen to landscape, full screen
 * and always on, and scales layouts to a 640dp design width. During onCreate it binds any title
 * bar entry from initTitleBar and then calls initView, so subclasses override those hooks. It
 * keeps one loading dialog that is created on first use and reused afterwards. A keyboard-input
 * helper is tied to the resume, pause and destroy callbacks only after initInputType has been
 * called. Fragment screens are opened inside MyFragmentActivity.
 */
package com.dorlalor.ai.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

import com.dorlalor.ai.BR
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.ScreenUtils
import com.dorlalor.ai.util.inputType.InputTypeUtil
import com.lib.base.core.BaseActivity
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.dialog.MyDialog
import com.xuexiang.xui.utils.StatusBarUtils

import me.jessyan.autosize.internal.CustomAdapt

open class MyActivity<V : ViewDataBinding, VM : BaseViewModel<out BaseModel>> : BaseActivity<V, VM>(),
    CustomAdapt {
    /**
     * 是否使用键盘回调工具
     */
    private var isInputType: Boolean = false
    /**
     * Created lazily by showDialog and reused for every later show and dismiss, so at most one
     * loading dialog exists per activity.
     */
    private var mDialog: MyDialog? = null


    /**
     * Layouts are scaled so that the screen width counts as 640dp.
     */
    override fun getSizeInDp(): Float {
        return 640f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Orientation and window flags are set before super.onCreate, while the binding only exists
     * after it, so initTitleBar and initView must run after the super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //强制设置为横向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ScreenUtils.hideNavigationBar(activity)
        ScreenUtils.makeFullScreen(activity, true)
        StatusBarUtils.fullScreen(window)
        //屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // A null title entry leaves the titleEntry binding variable unset.
        initTitleBar()?.let {
            binding.setVariable(BR.titleEntry, it)
        }
        initView()
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return 0
    }

    open fun initView() {

    }

    open fun initTitleBar(): TitleBarEntry? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // These InputTypeUtil lifecycle calls run only once initInputType has set the flag; if it
        // is called after onResume, input starts only on the next resume.
        if (isInputType) {
            InputTypeUtil.startInputType()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isInputType) {
            InputTypeUtil.stopInputType()
        }
    }

    override fun onDestroy() {
        if (isInputType) {
            InputTypeUtil.destroyInputType()
        }
        super.onDestroy()
    }

    /**
     * 初始化输入法工具
     */
    open fun initInputType(
        mContainer: FrameLayout? = null,
        mCallback: (inputType: String) -> Unit
    ) {
        // Setting this flag links the helper to onResume, onPause and onDestroy.
        isInputType = true
        InputTypeUtil.initInputType(mContainer)
        InputTypeUtil.setInputResultListener(this, mCallback)
    }

    override fun showDialog(title: String) {
        // The title is used only when the dialog is first built; updateMessage then applies it on
        // every call, so a dialog that is already loading just changes its text and is not shown
        // again.
        if (null == mDialog) {
            mDialog = MyDialog(this@MyActivity.context, title)
        }
        if (!mDialog!!.isLoading()) {
            mDialog!!.show()
        }
        mDialog!!.updateMessage(title)
    }

    fun showLoadingDialog(@StringRes res: Int) {
        showDialog(getString(res))
    }

    fun showLoadingDialog() {
        showDialog("")
    }

    override fun dismissDialog() {
        // Dismisses only while loading, so extra calls or calls made before any showDialog do
        // nothing.
        if (null != mDialog && mDialog!!.isLoading()) {
            mDialog!!.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    override fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        // The target fragment is passed by class name under the fragment extra; the optional
        // arguments go under the bundle extra only when they are non-null.
        val intent = Intent(context, MyFragmentActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        startActivity(intent)
    }
}
