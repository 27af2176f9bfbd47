/*
 * Loading dialog that stays in immersive full-screen mode. show() first marks the window
 * non-focusable, then shows it, then applies the immersive flags to the decor view, and finally
 * restores focusability. The constructors only forward to MiniLoadingDialog.
 */
package com.lib.base.dialog

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

class MyDialog : MiniLoadingDialog {

    constructor(mContext: Context, tipMessage: String?) : super(mContext, tipMessage)

    constructor(mContext: Context) : super(mContext)

    constructor(mContext: Context, themeResId: Int) : super(mContext, themeResId)

    constructor(mContext: Context, themeResId: Int, tipMessage: String) : super(mContext, themeResId, tipMessage)

    override fun show() {
        // The window is added without taking focus, and the immersive flags below are set before
        // it becomes focusable.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        fullScreenImmersive(window?.decorView)
        // Focusability is restored afterwards so the dialog can receive input again.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * 设置全屏沉浸
     *
     * @param view 输入 根布局
     */
    private fun fullScreenImmersive(view: View?) {
        // IMMERSIVE_STICKY needs KITKAT or later, so on older devices the view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
