/*
 * Extends AppCompatDialog so that creation inflates a data-binding layout as the content view and
 * then calls the overridable initView hook; mBinding is valid only from that point on. show()
 * marks the window not focusable while it appears, optionally hides the navigation bar, and then
 * makes the window focusable again. Helper methods change position, gravity and size by writing to
 * the window's layout attributes.
 */
package com.lib.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lib.base.R

open class BaseEteDialog<DB : ViewDataBinding> : AppCompatDialog {

    private var mLayoutRes: Int
    var mContext: Context
    lateinit var mBinding: DB


    /**
     * Every instance uses the style XUIDialog_Custom regardless of caller.
     */
    constructor(mContext: Context, mLayoutRes: Int) : super(mContext, R.style.XUIDialog_Custom) {
        this.mContext = mContext
        this.mLayoutRes = mLayoutRes
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initBinding must run before initView, because overrides of initView read mBinding.
        initBinding()
        initView()
    }

    /**
     * 初始化页面
     */
    open fun initView() {
        // Offsets the window by 1 horizontally and -50 vertically from where its gravity places
        // it.
        setPosition(1, -50)
    }


    /**
     * 初始化绑定并设置内容视图
     */
    private fun initBinding() {
        // The content frame serves only as the parent for resolving layout parameters;
        // setContentView attaches the root.
        val mRootGroup = findViewById<ViewGroup>(android.R.id.content)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            mLayoutRes, mRootGroup, false
        )
        setContentView(mBinding.root)
    }

    /**
     * 设置坐标
     */
    fun setPosition(x: Int, y: Int) {
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.x = x
        params?.y = y
        // The attributes object is reassigned to the window so the changed values take effect.
        window?.attributes = params
    }

    /**
     * 设置显示位置
     */
    fun setGravity(gravity: Int) {
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = gravity
        window?.attributes = params
    }


    override fun show() {
        // Keeping the window unfocusable while it is added stops it from taking focus before the
        // navigation bar flags are set; window!! throws if the dialog has no window.
        disableFocus(window!!)
        super.show()
        if (isHideNavigationBar()) {
            hideNavigationBar(window!!)
        }
        enableFocus(window!!)
    }

    /**
     * 禁用焦点
     */
    private fun disableFocus(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    /**
     * 隐藏虚拟按键
     */
    private fun hideNavigationBar(window: Window) {
        // 隐藏虚拟按键
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Whenever the system UI visibility changes, for example after the user swipes the bars
        // in, the full immersive flag set is applied again to hide the bars once more.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  //全屏
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * 启用焦点
     */
    private fun enableFocus(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Subclasses return false to leave the navigation bar visible when the dialog is shown.
     */
    open fun isHideNavigationBar(): Boolean {
        return true
    }

    /**
     * Sizes go straight into the window attributes, so pixel values or the MATCH_PARENT and
     * WRAP_CONTENT constants apply. Nothing changes if there is no window, and the dialog is
     * returned for chaining.
     */
    fun setDialogSize(width: Int, height: Int): BaseEteDialog<DB> {
        window?.let {
            val attributes = it.attributes
            attributes.width = width
            attributes.height = height
            it.attributes = attributes
        }

        return this
    }
}
